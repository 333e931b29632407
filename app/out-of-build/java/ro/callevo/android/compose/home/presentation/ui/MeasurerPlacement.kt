package ro.callevo.android.compose.home.presentation.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

/**
 * Lays out the [measurables] with the given [measurer], placing the
 * measured [placeableMap] into the placement scope.
 */
class MeasurerPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // with(measurer) brings the Measurer2 member extension performLayout into scope for this
        // placement scope.
        with(measurer) {
            placementScope.performLayout(measurables, placeableMap)
        }
    }
}
