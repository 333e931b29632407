/*
 * Loads today's word once, when the view model is created. The result is published through the
 * Compose-observable uiState: isLoading is set before the call, then the state is replaced with
 * either the mapped word or an error string resource.
 */
package ro.callevo.android.compose.day.presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ro.callevo.android.compose.core.extensions.getStringRes
import ro.callevo.android.compose.day.presentation.mapper.mapperModelToTodayUi
import ro.callevo.dex.core.Resource
import ro.callevo.dex.day.domain.interactor.GetTodayWordUseCase

class TodayViewModel(private val getTodayWordUseCase: GetTodayWordUseCase) : ViewModel() {
    /**
     * Each update copies the previous state, so fields a branch does not set keep their values.
     */
    var uiState by mutableStateOf(TodayWordUiState())

    init {
        viewModelScope.launch {
            // Set before the suspending call so the UI shows loading while it runs.
            uiState = uiState.copy(isLoading = true)
            // Both branches clear isLoading. An error keeps the current word and only sets
            // error.
            uiState = when (val data = getTodayWordUseCase()) {
                is Resource.Success -> uiState.copy(
                    isLoading = false,
                    data = mapperModelToTodayUi(data.data),
                )
                is Resource.Error -> uiState.copy(
                    isLoading = false,
                    error = data.getStringRes(),
                )
            }
        }
    }

}
