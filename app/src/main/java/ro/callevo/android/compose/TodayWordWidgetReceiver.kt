/*
 * Binds the widget to system broadcasts and starts its word load when the receiver creates it.
 */
package ro.callevo.android.compose

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class TodayWordWidgetReceiver : GlanceAppWidgetReceiver() {

    override val glanceAppWidget: GlanceAppWidget =
        TodayWordWidget()
            .also { widget -> widget.load() }
}
