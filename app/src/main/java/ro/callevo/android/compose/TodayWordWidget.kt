/*
 * Shows a home-screen widget with today's word definition and its source, opening the app's
 * today-word page when tapped. load fetches the word on a MainScope coroutine, stores the result
 * in Compose state and asks Glance to redraw every instance. provideGlance starts that load and
 * renders from the state, drawing nothing until data arrives. Deleting a widget cancels the shared
 * scope.
 */
package ro.callevo.android.compose

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.appWidgetBackground
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.background
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.updateAll
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.text.FontStyle
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import ro.callevo.android.compose.core.presentation.MainActivity
import ro.callevo.dex.core.Resource
import ro.callevo.dex.core.extensions.removeHtmlTags
import ro.callevo.dex.day.domain.interactor.GetTodayWordUseCase
import ro.callevo.dex.day.domain.model.DayWordModel

class TodayWordWidget : GlanceAppWidget(), KoinComponent {

    private val getTodayWordUseCase by inject<GetTodayWordUseCase>()
    /**
     * Injected rather than passed in because load takes no parameters, yet updateAll needs a
     * Context.
     */
    private val context by inject<Context>()

    private val coroutineScope = MainScope()

    /**
     * Null until the first load finishes; because it is Compose state, each new value recomposes
     * the content below.
     */
    private var todayWordResource by mutableStateOf<Resource<DayWordModel?>?>(null)

    override suspend fun onDelete(context: Context, glanceId: GlanceId) {
        // After cancellation, coroutines that load launches later are cancelled before their body
        // runs, so no more fetches happen.
        coroutineScope.cancel()
        super.onDelete(context, glanceId)
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // load data
        load()

        // show widget
        provideContent {
            // Draws nothing while the resource or its data is null; the state change from load
            // brings the composition back here with a model.
            val model = todayWordResource?.data ?: return@provideContent

            Row(
                modifier = GlanceModifier
                    .fillMaxSize()
                    .background(Color.White, Color.White)
                    .appWidgetBackground()
                    .appWidgetBackgroundRadius()
                    .padding(horizontal = 16.dp, vertical = 5.dp),
            ) {
                val activityIntent = Intent(context, MainActivity::class.java)

                // The path prefix is appended right after the host with no separator, so it must
                // start with a slash to form a valid URI.
                activityIntent.data = Uri.parse("https://${context.getString(R.string.website_host)}${context.getString(R.string.website_pathPrefix_todayWord)}")

                Column(modifier = GlanceModifier.clickable(actionStartActivity(activityIntent))) {
                    DayWordColumn(model, context)
                }
            }
        }
    }

    @Composable
    private fun ColumnScope.DayWordColumn(model: DayWordModel, context: Context) {
        Row(
            modifier = GlanceModifier.padding(top = 8.dp),
        ) {
            Text(
                text = context.getString(R.string.lbl_source),
                style = TextStyle(
                    color = ColorProvider(R.color.colorPrimary),
                    fontStyle = FontStyle.Italic
                )
            )
            // The leading space separates the source name from the label in the row.
            Text(
                text = " " + model.definition.sourceName,
                style = TextStyle(
                    color = ColorProvider(R.color.colorPrimary),
                    fontWeight = FontWeight.Bold
                )
            )
        }

        // Tags are stripped because Glance Text shows plain strings, not HTML markup.
        Text(
            text = model.definition.htmlRep.removeHtmlTags(),
            modifier = GlanceModifier.padding(top = 3.dp),
            style = TextStyle(color = ColorProvider(Color.Black))
        )
    }

    /**
     * Returns at once; the result lands in todayWordResource later, and then every instance of
     * this widget is redrawn.
     */
    fun load() {
        coroutineScope.launch {
            todayWordResource = getTodayWordUseCase()

            // notify glance that the data changed => redraw
            updateAll(context)
        }
    }
}
