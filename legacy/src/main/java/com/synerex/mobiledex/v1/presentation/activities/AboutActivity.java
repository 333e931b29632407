/*
 * Fills one text view from a format string with three arguments: the app's name, then the version
 * name and version code that DexMobileApplication reports. With name Dex, version 1.0 and code 1,
 * the screen reads "Dex, versiunea 1.0 (1)".
 */
package com.synerex.mobiledex.v1.presentation.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.synerex.mobiledex.v1.R;
import com.synerex.mobiledex.v1.application.DexMobileApplication;

/**
 * Shows the app's name and version.
 */
public class AboutActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.about_activity_layout);

		TextView aboutTextView = (TextView) this.findViewById(R.id.about_text_view);
		aboutTextView.setText(this.getString(R.string.about_version, this.getString(R.string.app_name),
				DexMobileApplication.getApplicationVersionName(), DexMobileApplication.getApplicationVersionCode()));
	}
}
