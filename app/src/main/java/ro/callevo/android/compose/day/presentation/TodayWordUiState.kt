/*
 * Holds a loading flag, optional today-word content and an optional error value.
 */
package ro.callevo.android.compose.day.presentation

import ro.callevo.android.compose.day.presentation.model.TodayWordUi

data class TodayWordUiState(
    val isLoading: Boolean = false,
    val data: TodayWordUi? = null,
    val error: Int? = null,
)
