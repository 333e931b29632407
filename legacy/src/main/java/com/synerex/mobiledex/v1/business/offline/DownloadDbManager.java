/*
 * Streams the body into a ".part" file beside the target and renames it into place only after the
 * whole body has arrived, so this method never leaves a partial body under the database name. The
 * time preference is written after the rename. That is why validateOfflineDatabaseFile treats a
 * nonzero time together with a non-empty file as a present copy. The one instance is created
 * lazily under the class lock.
 */
package com.synerex.mobiledex.v1.business.offline;

import com.synerex.dex.access.WSConstants;
import com.synerex.dex.access.common.OnRequestCompleted;
import com.synerex.dex.application.Config;
import com.synerex.mobiledex.v1.application.DexMobileApplication;
import com.synerex.mobiledex.v1.business.PreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the offline database from Config.OFFLINE_DATABASE_URL into the app's storage, and
 * tells whether a complete copy is there. The time of the last complete download is kept under
 * PreferenceManager.OFFLINE_DATABASE.
 */
public class DownloadDbManager {

	private static final String OFFLINE_DATABASE_FILE = "dex_offline.db";

	/**
	 * Created by the first getInstance call; the synchronized accessor keeps two threads from each
	 * creating one.
	 */
	private static DownloadDbManager mInstance;

	public static synchronized DownloadDbManager getInstance() {
		if (mInstance == null) {
			mInstance = new DownloadDbManager();
		}
		return mInstance;
	}

	private DownloadDbManager() {
	}

	public File getOfflineDatabaseFile() {
		// getDatabasePath places the file in the app's databases directory, where SQLiteDatabase
		// can open it by path.
		return DexMobileApplication.getContext().getDatabasePath(OFFLINE_DATABASE_FILE);
	}

	/**
	 * The time of the last complete download, or 0 when there is none.
	 */
	public long getDownloadTime() {
		return PreferenceManager.instance().getLong(PreferenceManager.OFFLINE_DATABASE, 0);
	}

	/**
	 * True when a download completed and its file is still there.
	 */
	public boolean validateOfflineDatabaseFile() {
		File file = getOfflineDatabaseFile();
		// A recorded time whose file has since gone missing or is empty counts as absent, so both
		// checks are needed.
		return getDownloadTime() > 0 && file.isFile() && file.length() > 0;
	}

	/**
	 * Downloads on a new thread; the listener is called on that thread with the file, or with
	 * WS_ERROR_NO_CONNECTIVITY. A partial download is removed.
	 */
	public void download(final OnRequestCompleted onRequestCompleted) {
		new Thread() {

			@Override
			public void run() {
				File file = getOfflineDatabaseFile();
				// The download goes to this sibling path, so if it stops midway only the ".part"
				// file is left.
				File partial = new File(file.getPath() + ".part");
				try {
					// The databases directory may not exist before any database is created, and
					// FileOutputStream does not create parent folders.
					file.getParentFile().mkdirs();
					HttpURLConnection connection = (HttpURLConnection) new URL(Config.OFFLINE_DATABASE_URL).openConnection();
					try {
						// Any status other than 200 is a failure and goes to the catch below
						// carrying the server's reason phrase.
						if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
							throw new IOException(connection.getResponseMessage());
						}
						InputStream in = connection.getInputStream();
						OutputStream out = new FileOutputStream(partial);
						try {
							byte[] buffer = new byte[8192];
							// Copies in 8 KB chunks until read returns -1 at the end of the
							// stream.
							for (int read; (read = in.read(buffer)) != -1;) {
								out.write(buffer, 0, read);
							}
						} finally {
							out.close();
							in.close();
						}
					} finally {
						connection.disconnect();
					}
					// Only a complete copy is moved to the name readers check. A failed rename is
					// reported like a network failure.
					if (!partial.renameTo(file)) {
						throw new IOException("cannot move " + partial);
					}
					// Recorded last, so validateOfflineDatabaseFile never sees a time before the
					// file is in place.
					PreferenceManager.instance().putLong(PreferenceManager.OFFLINE_DATABASE, System.currentTimeMillis());
					onRequestCompleted.onSuccess(file);
				} catch (IOException e) {
					partial.delete();
					// Every IOException, whether from the HTTP status, the stream or the rename,
					// is reported with the same no-connectivity code. String.valueOf turns a null
					// message into the text "null".
					onRequestCompleted.onFailure(null, String.valueOf(e.getMessage()), WSConstants.WS_ERROR_NO_CONNECTIVITY);
				}
			}
		}.start();
	}
}
