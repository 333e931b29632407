/*
 * Base class for app tests that share a stub dictionary server and a full app teardown. A rule
 * starts the server before each online test, and stopApp undoes the process-wide state the app
 * leaves, so the next test's application starts from scratch. The server reference lives in the
 * companion, so starting and stopping are idempotent and a test may stop and restart the server
 * midway.
 */
package ro.callevo.android.compose

import java.net.URL
import java.time.LocalDate
import java.util.Properties
import android.app.Application
import androidx.glance.GlanceId
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Rule
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import stubs.DictionaryServer

/**
 * Runs the app against the stub server, on the port that the tests' koin.properties names. Koin
 * is started by the app's own startup initializer, once per test's application.
 */
abstract class AppTestSupport {

    /**
     * Starts the server for each test not marked [Offline], after the app's start-up work has run
     * (the widget receiver that the test's application registers fetches today's word at once).
     */
    @get:Rule(order = 1)
    val server = object : TestWatcher() {
        override fun starting(description: Description) {
            if (description.getAnnotation(Offline::class.java) == null) startServer()
        }
    }

    /**
     * Ends the app as its process would: the next test's application starts androidx.startup,
     * Koin and WorkManager anew. The widget's pending load ends first, as the widget ends it when
     * it is deleted, so that it can't resume without Koin.
     */
    @After
    fun stopApp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context).registeredReceivers.mapNotNull { it.broadcastReceiver as? TodayWordWidgetReceiver }
            .forEach { runBlocking { it.glanceAppWidget.onDelete(context, object : GlanceId {}) } }
        // getInstance is null when WorkManager was never initialised, hence the safe call; all
        // work is cancelled while Koin still runs.
        WorkManagerImpl.getInstance()?.cancelAllWork()
        stopKoin()
        // Nulling these static singletons makes the next test's AppInitializer and WorkManager
        // initialise again instead of returning this test's instances.
        clear(AppInitializer::class.java, "sInstance")
        clear(WorkManagerImpl::class.java, "sDefaultInstance")
        clear(WorkManagerImpl::class.java, "sDelegatedInstance")
        stopServer()
    }

    /**
     * Sets a static field to null; a renamed field fails with NoSuchFieldException.
     */
    private fun clear(type: Class<*>, field: String) =
        type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)

    companion object {
        // The path is relative to the working directory, so the tests must run from the module
        // directory that holds src/test/assets.
        val baseUrl: String = Properties()
            .apply { java.io.File("src/test/assets/koin.properties").inputStream().use { load(it) } }
            .getProperty("dex_online_base_url")

        private var server: DictionaryServer? = null

        fun startServer() {
            if (server == null) server = DictionaryServer.start(URL(baseUrl).port)
        }

        fun stopServer() {
            server?.stop()
            // Cleared so that a later startServer starts a fresh server.
            server = null
        }

        /** The record the stub serves for a date, as the app reads it. */
        fun dayWordRecord(date: LocalDate = LocalDate.now()): JSONObject =
            JSONObject(URL("${baseUrl}cuvantul-zilei/${date.year}/%02d/%02d/json".format(date.monthValue, date.dayOfMonth)).readText())
                .getJSONObject("requested").getJSONObject("record")
    }
}

/** A test whose app never reaches the service, nor has cached what it serves. */
annotation class Offline
