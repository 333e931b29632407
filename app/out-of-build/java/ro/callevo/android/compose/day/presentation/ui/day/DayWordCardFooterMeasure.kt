/*
 * Wraps a Measurer2 as a placement lambda. When the placement phase invokes it, the measurer
 * places the measurables using the placeables stored in placeableMap.
 */
package ro.callevo.android.compose.day.presentation.ui.day

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class DayWordCardFooterMeasure(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {

    /**
     * Places the measured children using the layout solved by the [measurer].
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables, placeableMap)
    }
}
