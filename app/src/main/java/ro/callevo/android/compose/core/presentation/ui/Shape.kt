/*
 * Corner rounding for the Material theme: small and medium components get 4 dp corners, large ones
 * 8 dp.
 */
package ro.callevo.android.compose.core.presentation.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(8.dp)
)
