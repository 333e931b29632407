/*
 * Shared spacing sizes in density-independent pixels, from 0 to 100 dp.
 */
package ro.callevo.android.compose.core.presentation.ui

import androidx.compose.ui.unit.dp

val dimenZeroSize = 0.dp
val dimenSmallSize = 5.dp
val dimenMediumSize = 10.dp
val dimenLargeSize = 20.dp
val dimenXLargeSize = 30.dp
val dimenXXXLargeSize = 100.dp
