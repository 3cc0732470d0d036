package android.app.wallpaper;

/**
 * Test-only stand-in: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class, which
 * the SDK 35 android-all lacks, so WallpaperManager would not load without it. Nothing uses it.
 */
public final class WallpaperDescription {
}
