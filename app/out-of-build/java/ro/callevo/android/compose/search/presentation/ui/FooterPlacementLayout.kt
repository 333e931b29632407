/*
 * Serves as a placement callback that hands its stored measurables and their placeables to the
 * measurer's performLayout, which positions them in the given placement scope.
 */
package ro.callevo.android.compose.search.presentation.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class FooterPlacementLayout(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(
            scope,
            measurables,
            placeableMap,
        )
    }

}
