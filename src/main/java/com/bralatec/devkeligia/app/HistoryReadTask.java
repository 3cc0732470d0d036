/*
 * Parses the history file and collects every historical-record element into a list. It prepends
 * that list to the model's history under dataLock. It then posts sortAndNotify to the model's
 * handler, so sorting and observer calls run on the handler's thread rather than on the executor.
 */
package com.bralatec.devkeligia.app;

import android.content.ComponentName;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the history file that {@link HistoryPersistTask} wrote back into an
 * {@link IntentHistoryModel}, then has the model re-sort its activities and notify its observers
 * on its handler. Runs on the model's executor.
 */
final class HistoryReadTask implements Runnable {

	final IntentHistoryModel model;

	HistoryReadTask(IntentHistoryModel model) {
		this.model = model;
	}

	@Override
	public void run() {
		final List<HistoricalRecord> records = new ArrayList<>();
		try (FileInputStream in = model.appContext.openFileInput(model.historyFileName)) {
			final XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			// Only start tags named historical-record count; the enclosing historical-records tag
			// and any other element are passed over.
			for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT;
					type = parser.next()) {
				if (type == XmlPullParser.START_TAG
						&& HistoryPersistTask.TAG_RECORD.equals(parser.getName())) {
					// Attributes are looked up by name, so their order within the element does not
					// matter.
					records.add(new HistoricalRecord(
							ComponentName.unflattenFromString(parser.getAttributeValue(null,
									HistoryPersistTask.ATTRIBUTE_ACTIVITY)),
							Long.parseLong(parser.getAttributeValue(null,
									HistoryPersistTask.ATTRIBUTE_TIME)),
							Float.parseFloat(parser.getAttributeValue(null,
									HistoryPersistTask.ATTRIBUTE_WEIGHT))));
				}
			}
		} catch (IOException | XmlPullParserException e) {
			// A missing file is an empty history; an unreadable one keeps what was read before
			// the fault.
		}

		// Held on the same dataLock that HistoryPersistTask copies under, so a write never sees
		// only part of the stored records added.
		synchronized (model.dataLock) {
			// Choices made while the file was being read are newer, so the stored ones go first.
			model.history.addAll(0, records);
		}
		model.handler.post(new Runnable() {
			@Override
			public void run() {
				model.sortAndNotify();
			}
		});
	}

}
