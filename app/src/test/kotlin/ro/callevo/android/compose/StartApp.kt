/*
 * A manual run rather than an assertion test. It tries to bind the stub server to the port of the
 * tests' base URL, and on BindException it uses whatever already listens there and leaves it
 * running. It polls the Compose tree until the first screen's source label appears, then prints
 * every non-root node's text and saves a PNG of the root. The native graphics mode is what lets
 * the capture render, and the qualifiers fix the phone-sized window it is drawn in.
 */
package ro.callevo.android.compose

import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.FileOutputStream
import java.net.BindException
import java.net.URL
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.DictionaryServer

/**
 * The README's start: launches the app's launcher activity as Android does, against the stub
 * server that the tests' koin.properties names (started here unless one already runs there),
 * prints the texts of the first screen and writes a screenshot to target/app-start.png, on a phone
 * sized screen. Run only on request (-Dtest=StartApp).
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {

    /**
     * An empty rule sets no content of its own. It attaches to whichever Compose activity the
     * scenario launches, so its node queries see the app's real first screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        // A null server means another process owns the port; the run then reuses that server and
        // skips the stop at the end.
        val server = try {
            DictionaryServer.start(URL(AppTestSupport.baseUrl).port)
        } catch (e: BindException) {
            null
        }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Resolves the activity the manifest marks as launcher, so the run starts where a tap on
        // the icon would. NEW_TASK is needed because the intent is started from the application
        // context.
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ActivityScenario.launch<android.app.Activity>(launcher).use {
            // Waits up to about ten seconds, 100 rounds of idling plus a 100 ms sleep, for the
            // source label that marks a loaded first screen. If the label never appears, the run
            // still goes on to print and capture whatever is shown.
            repeat(100) {
                compose.waitForIdle()
                if (compose.onAllNodes(hasText("Sursa:")).fetchSemanticsNodes().isNotEmpty()) return@repeat
                Thread.sleep(100)
            }
            println("Started ${launcher.component?.className}")
            // Prints each text entry of every node except the root, one per line, in the tree's
            // order.
            compose.onAllNodes(isRoot().not()).fetchSemanticsNodes().forEach { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { println("  $it") }
            }
            // The path is relative to the working directory, so a target folder must exist there.
            // The quality of 100 has no effect on a PNG, which is lossless.
            FileOutputStream("target/app-start.png").use {
                compose.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            println("Screenshot: target/app-start.png")
        }
        // Only a server this run started itself is stopped.
        server?.stop()
    }
}
