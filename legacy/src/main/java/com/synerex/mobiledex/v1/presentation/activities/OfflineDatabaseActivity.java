/*
 * Shows whether the offline database is present, and downloads it on a button tap. The button
 * stays disabled for the whole download, so a second tap cannot start a second thread.
 * DownloadDbManager calls back on its own thread, so both outcomes post to the UI thread before
 * touching views. On success the status is re-read from the manager rather than taken from the
 * callback's argument.
 */
package com.synerex.mobiledex.v1.presentation.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.synerex.dex.access.common.OnRequestCompleted;
import com.synerex.mobiledex.v1.R;
import com.synerex.mobiledex.v1.business.offline.DownloadDbManager;
import com.synerex.mobiledex.v1.util.Utils;

import org.apache.http.client.methods.HttpRequestBase;

/**
 * Shows whether the offline database is present and downloads it.
 */
public class OfflineDatabaseActivity extends Activity implements View.OnClickListener {

	private TextView mStatusTextView;
	private Button mDownloadButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.offline_database_activity_layout);

		mStatusTextView = (TextView) this.findViewById(R.id.status_text_view);
		mDownloadButton = (Button) this.findViewById(R.id.download_button);
		mDownloadButton.setOnClickListener(this);
		showStatus();
	}

	/**
	 * Present only when the manager sees both a recorded time and a non-empty file. The time is
	 * then shown as a long date in the device's locale.
	 */
	private void showStatus() {
		if (DownloadDbManager.getInstance().validateOfflineDatabaseFile()) {
			mStatusTextView.setText(this.getString(R.string.offline_database_present,
					Utils.formatDate(DownloadDbManager.getInstance().getDownloadTime())));
		} else {
			mStatusTextView.setText(R.string.offline_database_absent);
		}
	}

	@Override
	public void onClick(View view) {
		mDownloadButton.setEnabled(false);
		// Replaced by the final status or the error text when the callback runs.
		mStatusTextView.setText(R.string.offline_database_downloading);
		DownloadDbManager.getInstance().download(new OnRequestCompleted() {

			@Override
			public void onSuccess(Object object) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mDownloadButton.setEnabled(true);
						showStatus();
					}
				});
			}

			@Override
			public void onFailure(HttpRequestBase request, String result, int requestErrorId) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mDownloadButton.setEnabled(true);
						mStatusTextView.setText(R.string.error_occurred);
					}
				});
			}
		});
	}
}
