/*
 * Spacing sizes in dp; TopBar uses dimenMediumSize and dimenZeroSize for its divider padding.
 */
package ro.callevo.android.compose.core.presentation.resources

import androidx.compose.ui.unit.dp

val dimenZeroSize = 0.dp
val dimenSmallSize = 5.dp
val dimenMediumSize = 10.dp
val dimenLargeSize = 20.dp
val dimenXLargeSize = 30.dp
val dimenXXXLargeSize = 100.dp
