/*
 * Copies the model's history under its dataLock, then writes the copy as one XML document that
 * replaces the file's previous contents on every run. The tag and attribute names are shared with
 * HistoryReadTask, so the two must change together.
 */
package com.bralatec.devkeligia.app;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlSerializer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes the history of an {@link IntentHistoryModel} to the app's private file named by its
 * historyFileName, as the XML that {@link HistoryReadTask} reads:
 * {@code <historical-records><historical-record activity="pkg/.Cls" time="..." weight="..."/>...}.
 * Runs on the model's executor.
 */
final class HistoryPersistTask implements Runnable {

	/**
	 * HistoryReadTask matches on these names; renaming one leaves files already written unreadable
	 * as records.
	 */
	static final String TAG_RECORDS = "historical-records";
	static final String TAG_RECORD = "historical-record";
	static final String ATTRIBUTE_ACTIVITY = "activity";
	static final String ATTRIBUTE_TIME = "time";
	static final String ATTRIBUTE_WEIGHT = "weight";

	final IntentHistoryModel model;

	HistoryPersistTask(IntentHistoryModel model) {
		this.model = model;
	}

	@Override
	public void run() {
		// The copy is taken when the task runs, after any read queued before it has filled the
		// history, so the file never loses the records it held.
		final List<HistoricalRecord> records;
		synchronized (model.dataLock) {
			records = new ArrayList<>(model.history);
		}

		// MODE_PRIVATE without MODE_APPEND truncates the file, so each run writes the full history
		// rather than adding to it.
		try (FileOutputStream out = model.appContext.openFileOutput(model.historyFileName,
				Context.MODE_PRIVATE)) {
			final XmlSerializer serializer = Xml.newSerializer();
			serializer.setOutput(out, "UTF-8");
			serializer.startDocument("UTF-8", true);
			serializer.startTag(null, TAG_RECORDS);
			for (int i = 0; i < records.size(); i++) {
				final HistoricalRecord record = records.get(i);
				serializer.startTag(null, TAG_RECORD);
				// flattenToString gives the package/class form that
				// ComponentName.unflattenFromString turns back into a component on read.
				serializer.attribute(null, ATTRIBUTE_ACTIVITY, record.activity.flattenToString());
				serializer.attribute(null, ATTRIBUTE_TIME, String.valueOf(record.time));
				// Float's string form parses back with Float.parseFloat to the same value, so
				// weights survive a write and read unchanged.
				serializer.attribute(null, ATTRIBUTE_WEIGHT, String.valueOf(record.weight));
				serializer.endTag(null, TAG_RECORD);
			}
			serializer.endTag(null, TAG_RECORDS);
			serializer.endDocument();
		} catch (IOException e) {
			// The history stays in memory; the next choice writes it again.
		}
	}

}
