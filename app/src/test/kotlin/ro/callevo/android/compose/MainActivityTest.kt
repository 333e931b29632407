/*
 * End-to-end tests that launch MainActivity through ActivityScenario under the custom runner and
 * drive the Compose UI by semantics. They check screens, stored state, clipboard, speech, share
 * intents, scheduled work and notifications against the stub server. launch closes any earlier
 * scenario before starting, and waits poll in real time because network and storage work runs off
 * the test thread. Many controls are picked by their index among clickable nodes, so the order of
 * buttons on a screen is something these tests depend on.
 */
package ro.callevo.android.compose

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextReplacement
import java.time.LocalDate
import java.util.Locale
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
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
import ro.callevo.android.core.data.extensions.adjustForListen
import ro.callevo.android.day.domain.interactor.SyncTodayWordWork
import ro.callevo.dex.favorite.data.datasource.FavoriteDefinitionsPrefsDataSource
import ro.callevo.dex.theme.data.datasource.ThemePrefsDataSource

/** The app's jobs, each from MainActivity as Android starts it, against the stub server. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest : AppTestSupport() {

    /**
     * An empty rule attaches to whatever activity the scenario launches instead of starting one
     * itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private var scenario: ActivityScenario<MainActivity>? = null

    /**
     * Closing the previous scenario first keeps one activity alive, so a relaunch shows what
     * stored state, such as the theme or cache, gives within the same app process.
     */
    private fun launch(link: String? = null) {
        scenario?.close()
        scenario = if (link == null) ActivityScenario.launch(MainActivity::class.java)
        else ActivityScenario.launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(context, MainActivity::class.java))
    }

    private val context: Application get() = ApplicationProvider.getApplicationContext()

    private fun clickables() = compose.onAllNodes(hasClickAction())

    /**
     * Counts every node containing the text, so a message shown twice gives 2.
     */
    private fun count(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

    /**
     * Goes through the activity's back dispatcher, as a system Back would.
     */
    private fun pressBack() = scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    /**
     * Reads the pixel at (2, 2) of the root image, which the theme test compares with the theme's
     * primary light colour.
     */
    private fun headerColor() = compose.onRoot().captureToImage().toPixelMap()[2, 2]

    @After
    fun close() {
        scenario?.close()
    }

    /** Waits in real time, since the app's requests and storage run on their own threads. */
    private fun waitUntil(condition: () -> Boolean) {
        // 100 rounds of 100 ms give about ten seconds, plus idle waits, before failing.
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
        // Waits for Home's marker text, so the index counts clickables on Home and not on the
        // previous screen.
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
    fun homeActionsOpenTheirScreensAndBackReturns() {
        launch()
        // Each of the first three actions opens its titled screen; clickable 0 there is back, and
        // after returning the title must be gone.
        for ((action, title) in listOf(0 to "Cuvintele zilei", 1 to "Favorite", 2 to "Căutare")) {
            homeAction(action)
            waitForText(title)
            clickables()[0].performClick()
            waitForText("v3.7.4")
            assertEquals(0, count(title))
        }
        // Action 3 opens the Database destination, which shows only the coming-soon text.
        homeAction(3)
        waitForText("În curând")
        pressBack()
        waitForText("v3.7.4")
        // With only Home left, Back finishes the activity instead of popping.
        pressBack()
        scenario!!.onActivity { assertTrue(it.isFinishing) }
    }

    @Test
    @Offline
    fun homeWithoutTodaysWordStillShowsItsActionsAndTheErrorOnce() {
        launch()
        // The server never starts here, yet the error appears exactly once and Home's actions
        // still work.
        waitForText("Nu există conexiune la internet.")
        assertEquals(1, count("Nu există conexiune la internet."))
        homeAction(2)
        waitForText("Căutare")
    }

    @Test
    fun themeDialogRecoloursTheAppAndTheChoiceIsKept() {
        launch()
        // Action 4 opens the theme dialog.
        homeAction(4)
        waitForText("Alege tema")
        compose.onNode(hasText("Crăciun")).performClick()
        waitUntil { headerColor() == Theme.Christmas.primaryLightColor }
        val stored = GlobalContext.get().get<ThemePrefsDataSource>().themeId
        // The choice is stored asynchronously, so the preference flow is polled until it holds the
        // Christmas id.
        waitUntil { runBlocking { stored.first() } == Theme.Christmas.id }

        // Relaunching and waiting for content means the header is drawn from the stored theme, not
        // from Theme.Default.
        launch()
        waitForText(dayWordRecord().getString("reason"))
        assertEquals(Theme.Christmas.primaryLightColor, headerColor())
    }

    @Test
    fun searchListsDefinitionsAndTheCacheServesThemWithTheServiceStopped() {
        launch()
        homeAction(2)
        search("carte")
        waitForText("Scriere tipărită și legată în volum.")
        val reason = dayWordRecord().getString("reason")

        // With the server stopped, the second search can only be answered from the local cache the
        // first one filled.
        stopServer()
        launch()
        waitForText(reason)
        homeAction(2)
        search("carte")
        waitForText("Scriere tipărită și legată în volum.")
    }

    @Test
    fun searchErrorShowsOnceAndALaterSearchShowsItsResults() {
        launch()
        homeAction(2)
        // The server stops after Search opens, so the first query fails with the network error,
        // which must show once.
        stopServer()
        search("carte")
        waitForText("Nu există conexiune la internet.")
        assertEquals(1, count("Nu există conexiune la internet."))
        // After the restart, replacing the field text sends a new query whose results replace the
        // error.
        startServer()
        compose.onNode(hasSetTextAction()).performTextReplacement("casă")
        waitForText("Clădire destinată locuirii.")
    }

    @Test
    fun cardListensCopiesAndShares() {
        launch()
        homeAction(2)
        search("zăpadă")
        waitForText("fulgi de gheață")
        // back, field, clear icon, then the card's listen, favorite, copy, share
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // The shadow engine never initialises by itself, so its listener is called with SUCCESS to
        // let the listen action speak.
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        clickables()[3].performClick()
        // "f." starts a word and is spoken in full; the "a." that ends "nea." is no abbreviation
        assertTrue(shadowOf(tts).lastSpokenText.endsWith("s. feminin Precipitație solidă formată din fulgi de gheață; nea."))
        // Speech must use Romanian for Romania.
        assertEquals(Locale.forLanguageTag("ro-RO"), shadowOf(tts).currentLanguage)
        // a compound abbreviation is spoken whole, not as its shorter prefix's expansion
        assertEquals("adjectiv demonstrativ", "adj.dem.".adjustForListen())

        // Copy at index 5 puts the plain text, without markup, on the clipboard and shows a toast.
        clickables()[5].performClick()
        val plain = "ZĂPADĂ, zăpezi, s. f. Precipitație solidă formată din fulgi de gheață; nea."
        assertEquals(plain, context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        assertEquals("Copiat", ShadowToast.getTextOfLatestToast())

        // Share at index 6 starts a chooser that wraps a send intent carrying the same plain text.
        clickables()[6].performClick()
        val chooser = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(plain, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun suggestionsListEarlierSuccessfulSearchesAndOneTapSearchesIt() {
        launch()
        homeAction(2)
        // This search adds no suggestion: the final check finds no node containing it, unlike
        // carte, which had results.
        search("nimic")
        compose.waitForIdle()
        // Relaunching makes the suggestions come from storage, not from the last screen's memory.
        launch()
        homeAction(2)
        search("carte")
        waitForText("Scriere tipărită")
        // back, field, then the field's clear icon
        clickables()[2].performClick()
        waitForText("Căutări recente")
        assertEquals(0, count("nimic"))
        compose.onNode(hasText("carte")).performClick()
        waitForText("Scriere tipărită")
    }

    @Test
    fun wordsOfTheDayListTheLastElevenDaysWithTheirActionsSideBySide() {
        launch()
        homeAction(0)
        waitForText(dayWordRecord().getString("reason"))
        // back, then the first card's listen, copy and share
        val (listen, copy, share) = (1..3).map { clickables()[it].fetchSemanticsNode().boundsInRoot }
        // Each button's right edge must not pass the next one's left edge, so the three sit in one
        // row, left to right.
        assertTrue(listen.right <= copy.left && copy.right <= share.left)

        // Index 10 is the eleventh item, which must be the word from ten days ago.
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(10)
        waitForText(dayWordRecord(LocalDate.now().minusDays(10)).getString("reason"))
    }

    @Test
    fun favoriteIsAddedAndRemoved() {
        launch()
        homeAction(2)
        search("soare")
        waitForText("Astrul central")
        // back, field, clear icon, then the card's listen, favorite, copy, share
        clickables()[4].performClick()
        assertEquals("Adăugat la favorite", ShadowToast.getTextOfLatestToast())
        val favorites = GlobalContext.get().get<FavoriteDefinitionsPrefsDataSource>().getFavoriteDefinitions()
        // Favorites are stored as definition ids, written asynchronously, so the store is polled
        // until it holds exactly the one id.
        waitUntil { runBlocking { favorites.first() } == listOf("1061") }
        launch()
        homeAction(1)
        waitForText("Astrul central")
        // On the favorites card, index 2 follows back and listen and removes the favorite, leaving
        // the empty-state message.
        clickables()[2].performClick()
        waitForText("Nu ai definiții favorite.")
    }

    @Test
    fun linksOpenTheSearchForTheirWordOrHome() {
        // A definition link opens Search for its word above Home, so back from it lands on Home.
        launch("https://dexonline.ro/definitie/carte")
        waitForText("Scriere tipărită")
        clickables()[0].performClick()
        waitForText(dayWordRecord().getString("reason"))

        // The today-word link has one path segment, so it opens Home alone and no Search title
        // appears.
        launch("https://dexonline.ro/cuvantul-zilei")
        waitForText(dayWordRecord().getString("reason"))
        assertEquals(0, count("Căutare"))
    }

    @Test
    fun dailySyncIsScheduledItsWorkPostsTheNotificationAndATapOpensTheApp() {
        val workManager = WorkManager.getInstance(context)
        // The daily sync is registered as unique work under sync_job at app start, before any
        // activity is launched.
        val scheduled = workManager.getWorkInfosForUniqueWork("sync_job").get().single()
        assertTrue(SyncTodayWordWork::class.java.name in scheduled.tags)

        // Granted first, since showNotification returns without posting when this permission is
        // missing on API 33 and up.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Built with the app's configured worker factory, so the worker gets its dependencies as
        // it would from WorkManager.
        val worker = TestListenableWorkerBuilder<SyncTodayWordWork>(context)
            .setWorkerFactory(workManager.configuration.workerFactory)
            .build()
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })

        val record = dayWordRecord()
        val notification = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .allNotifications.single()
        assertEquals(record.getString("word"), shadowOf(notification).contentTitle)
        // The expected text is the record's HTML definition with every tag removed by a simple
        // pattern.
        assertEquals(record.getJSONObject("definition").getString("htmlRep").replace(Regex("<[^>]*>"), ""),
            shadowOf(notification).contentText)

        // Sending the content intent and idling the main looper lets Robolectric record the
        // started activity.
        notification.contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component?.className)
    }
}
