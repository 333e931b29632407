package ro.callevo.android.compose

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.koin.core.context.GlobalContext
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ro.callevo.android.compose.core.presentation.MainActivity
import ro.callevo.android.compose.core.presentation.resources.Theme
import ro.callevo.android.compose.home.presentation.ui.ThemeViewModel
import ro.callevo.android.day.domain.interactor.SyncTodayWordWork
import ro.callevo.dex.favorite.data.datasource.FavoriteDefinitionsPrefsDataSource
import ro.callevo.dex.theme.data.datasource.ThemePrefsDataSource

/** The app's jobs, each from MainActivity as Android starts it, against the stub server. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest : AppTestSupport() {

    @get:Rule
    val compose = createEmptyComposeRule()

    private var scenario: ActivityScenario<MainActivity>? = null

    private fun launch() {
        scenario?.close()
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    @After
    fun close() {
        scenario?.close()
    }

    /** Waits in real time, since the app's requests and storage run on their own threads. */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(100) {
            compose.waitForIdle()
            if (condition()) return
            Thread.sleep(100)
        }
        fail("timed out")
    }

    private fun waitForText(text: String) =
        waitUntil { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /** Home's primary actions, in order: words of the day, favorites, search. */
    private fun homeAction(index: Int) {
        waitForText("v3.7.4")
        compose.onAllNodes(hasClickAction())[index].performClick()
        compose.waitForIdle()
    }

    private fun search(word: String) {
        compose.onNode(hasSetTextAction()).performTextInput(word)
    }

    @Test
    fun homeShowsTodaysWord() {
        launch()
        waitForText(dayWordRecord().getString("reason"))
        waitForText(dayWordRecord().getJSONObject("definition").getString("sourceName"))
    }

    @Test
    fun searchListsDefinitionsAndTheCacheServesThemWithTheServiceStopped() {
        launch()
        homeAction(2)
        search("carte")
        waitForText("Scriere tipărită și legată în volum.")
        val reason = dayWordRecord().getString("reason")

        stopServer()
        launch()
        waitForText(reason)
        homeAction(2)
        search("carte")
        waitForText("Scriere tipărită și legată în volum.")
    }

    @Test
    fun suggestionsListEarlierSuccessfulSearches() {
        launch()
        homeAction(2)
        search("carte")
        waitForText("Scriere tipărită")
        launch()
        homeAction(2)
        search("nimic")
        compose.waitForIdle()
        launch()
        homeAction(2)
        waitForText("Căutări recente")
        waitForText("carte")
        assertEquals(0, compose.onAllNodes(hasText("nimic")).fetchSemanticsNodes().size)
    }

    @Test
    fun favoriteIsAddedAndRemoved() {
        launch()
        homeAction(2)
        search("soare")
        waitForText("Astrul central")
        // back, field, clear icon, then the card's listen, favorite, copy, share
        compose.onAllNodes(hasClickAction())[4].performClick()
        val favorites = GlobalContext.get().get<FavoriteDefinitionsPrefsDataSource>().getFavoriteDefinitions()
        waitUntil { runBlocking { favorites.first() } == listOf("1061") }
        launch()
        homeAction(1)
        waitForText("Astrul central")
        compose.onAllNodes(hasClickAction())[2].performClick()
        waitForText("Nu ai definiții favorite.")
    }

    @Test
    fun chosenThemeIsKeptAcrossRestarts() {
        launch()
        homeAction(2)
        scenario!!.onActivity { activity ->
            activity.getViewModel<ThemeViewModel>().changeTheme(Theme.Christmas)
        }
        val stored = GlobalContext.get().get<ThemePrefsDataSource>().themeId
        waitUntil { runBlocking { stored.first() } == Theme.Christmas.id }
        launch()
        waitForText(dayWordRecord().getString("reason"))
        val header = compose.onRoot().captureToImage().toPixelMap()[2, 2]
        assertEquals(Theme.Christmas.primaryLightColor, header)
    }

    @Test
    fun dailySyncIsScheduledAndItsWorkPostsTheNotification() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val workManager = WorkManager.getInstance(context)
        val scheduled = workManager.getWorkInfosForUniqueWork("sync_job").get().single()
        assertTrue(SyncTodayWordWork::class.java.name in scheduled.tags)

        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val worker = TestListenableWorkerBuilder<SyncTodayWordWork>(context)
            .setWorkerFactory(workManager.configuration.workerFactory)
            .build()
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })

        val record = dayWordRecord()
        val notification = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .allNotifications.single()
        assertEquals(record.getString("word"), shadowOf(notification).contentTitle)
        assertEquals(record.getJSONObject("definition").getString("htmlRep").replace(Regex("<[^>]*>"), ""),
            shadowOf(notification).contentText)
    }
}
