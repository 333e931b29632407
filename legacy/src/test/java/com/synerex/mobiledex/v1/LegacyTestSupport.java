/*
 * Starts one stub server per test class on a free port. Before each test it replaces the legacy
 * app's singletons and points its Config URLs at that server. The reflection relies on each
 * singleton keeping itself in a static field named mInstance. Rebuilt types also need a
 * no-argument constructor, while DBStorageManager is only cleared, so its next use creates it
 * lazily.
 */
package com.synerex.mobiledex.v1;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.synerex.dex.application.Config;
import com.synerex.mobiledex.v1.access.persistance.memory.DBMemoryManager;
import com.synerex.mobiledex.v1.access.persistance.storage.DBStorageManager;
import com.synerex.mobiledex.v1.application.DexMobileApplication;
import com.synerex.mobiledex.v1.business.PreferenceManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import stubs.DictionaryServer;

/**
 * Runs the legacy app against the stub server. The app's singletons that hold the context of an
 * earlier test's application are created anew before each test, as a fresh process would.
 */
public abstract class LegacyTestSupport {

	protected static DictionaryServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the system pick a free port, and baseUrl then reports the one chosen.
		server = DictionaryServer.start(0);
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void pointAtServer() throws Exception {
		// A singleton that is an open SQLiteOpenHelper is closed before it is replaced, so its
		// database handle does not outlive the earlier test's application.
		renew(DBMemoryManager.class);
		renew(PreferenceManager.class);
		Field storage = DBStorageManager.class.getDeclaredField("mInstance");
		storage.setAccessible(true);
		storage.set(null, null);
		// Written before every test because some tests overwrite these statics, for example with a
		// closed port.
		Config.DEFINITIONS_URL = server.baseUrl() + "definitie/%s/xml";
		Config.WORD_OF_THE_DAY_URL = server.baseUrl() + "rss/cuvantul-zilei";
		Config.OFFLINE_DATABASE_URL = server.baseUrl() + "offline/dex.db";
	}

	private static void renew(Class<?> type) throws Exception {
		Constructor<?> constructor = type.getDeclaredConstructor();
		constructor.setAccessible(true);
		Field instance = type.getDeclaredField("mInstance");
		instance.setAccessible(true);
		if (instance.get(null) instanceof SQLiteOpenHelper) {
			((SQLiteOpenHelper) instance.get(null)).close();
		}
		// Each renewed singleton is a fresh instance built through its private constructor, as a
		// new process would build it.
		instance.set(null, constructor.newInstance());
	}

	protected static void goOffline() {
		ConnectivityManager connectivityManager = (ConnectivityManager) DexMobileApplication.getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clears both the mobile and the wifi entry of the shadow, so ConnectivityManager reports
		// neither network.
		shadowOf(connectivityManager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(connectivityManager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
	}

	/** Runs the main looper until the condition holds, as the app's threads report back. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 200 rounds of a 50 ms sleep, about ten seconds. Each round drains the main looper
		// so that callbacks posted by the app's threads run before the condition is checked again.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Checked once more after the loop, so a condition met in the last round still passes.
		assertTrue("timed out", condition.getAsBoolean());
	}
}
