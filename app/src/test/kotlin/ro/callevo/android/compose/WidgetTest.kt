/*
 * Drives the home-screen widget as a launcher would. It binds widget id 1 to the receiver in
 * Robolectric's AppWidgetManager shadow, sends the update broadcast to that receiver, then polls
 * the rendered views until the day word's definition appears. It then checks the exact sequence of
 * texts shown, and that tapping the widget starts MainActivity with the day-word page as its data.
 */
package ro.callevo.android.compose

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ro.callevo.android.compose.core.presentation.MainActivity

/** The home-screen widget, updated through its receiver as the launcher asks. */
@RunWith(AppTestRunner::class)
class WidgetTest : AppTestSupport() {

    /**
     * Flattens a view tree depth first, parent before children, so the texts come out in layout
     * order. A view that is not a group yields only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    @Test
    fun widgetShowsTodaysWordAndOpensTheApp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        val receiver = ComponentName(context, TodayWordWidgetReceiver::class.java)
        // Ties id 1 to the receiver so the broadcast below reaches it; the minimum sizes give the
        // widget a layout size to render at.
        widgets.addBoundWidget(1, AppWidgetProviderInfo().apply { provider = receiver; minWidth = 250; minHeight = 110 })
        context.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(receiver)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(1))
        )
        val definition = dayWordRecord().getJSONObject("definition")
        // The widget shows the definition as plain text, so the expected string strips every tag
        // from the record's HTML. For example, "<b>apă</b> s. f." becomes "apă s. f.".
        val plainText = definition.getString("htmlRep").replace(Regex("<[^>]*>"), "")
        var shown = emptyList<View>()
        // The widget content arrives asynchronously. Each round advances the main looper by 100 ms
        // and sleeps 100 ms for background work, giving up after 100 rounds so the assertion below
        // reports what was last shown.
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shown = widgets.getViewFor(1)?.let(::views).orEmpty()
            if (shown.any { it is TextView && it.text.toString() == plainText }) break
            Thread.sleep(100)
        }
        val texts = shown.filterIsInstance<TextView>().map { it.text.toString() }
        // Exactly three text views, in order: the label, the source name with a leading space, and
        // the plain definition.
        assertEquals(listOf("Sursa:", " " + definition.getString("sourceName"), plainText), texts)

        // The first view with a click listener is taken as the widget's tap target. The activity
        // it starts is recorded by the application's shadow.
        shown.first { it.hasOnClickListeners() }.performClick()
        val started = shadowOf(context).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals("https://dexonline.ro/cuvantul-zilei", started.dataString)
    }
}
