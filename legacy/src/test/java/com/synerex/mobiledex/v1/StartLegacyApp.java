/*
 * Resolves the app's launcher activity through the package manager, builds it with Robolectric and
 * runs its queued main-thread work, then hands the decor view to print and draws it into a bitmap.
 * The Config URL fields are set first, so code that reads them while the activity starts already
 * sees the chosen server.
 */
package com.synerex.mobiledex.v1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synerex.dex.application.Config;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.DictionaryServer;

/**
 * The README's start: launches the app's launcher activity as Android does, against the stub
 * server at -Dstub.url (or one started here), prints the texts of the first screen and writes a
 * screenshot to target/legacy-start.png, on a phone sized screen. Run only on request
 * (-Dtest=StartLegacyApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartLegacyApp {

	@Test
	public void start() throws Exception {
		// Without -Dstub.url a server starts on a free port; with it, server stays null and the
		// URL is used as given, so it needs its trailing slash, since the paths are appended
		// straight onto it.
		String url = System.getProperty("stub.url");
		DictionaryServer server = url == null ? DictionaryServer.start(0) : null;
		String base = url != null ? url : server.baseUrl();
		Config.DEFINITIONS_URL = base + "definitie/%s/xml";
		Config.WORD_OF_THE_DAY_URL = base + "rss/cuvantul-zilei";
		Config.OFFLINE_DATABASE_URL = base + "offline/dex.db";

		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
		Activity activity = Robolectric.buildActivity(
				Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
		// Idling runs what the activity posted during setup, so the output shows the screen after
		// that work.
		shadowOf(Looper.getMainLooper()).idle();

		View root = activity.getWindow().getDecorView();
		System.out.println("Started " + info.activityInfo.name);
		print(root);
		// Width and height come from layout; with the qualifiers above, 411 by 891 dp at xhdpi
		// (2x) gives about 822 by 1782 pixels.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/legacy-start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/legacy-start.png");
		if (server != null) {
			server.stop();
		}
	}

	/**
	 * An invisible or gone view is skipped with its whole subtree; a text view prints its text, or
	 * its hint in brackets when empty, and children follow in index order, depth first.
	 */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && (((TextView) view).length() > 0 || ((TextView) view).getHint() != null)) {
			TextView text = (TextView) view;
			System.out.println("  " + (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
