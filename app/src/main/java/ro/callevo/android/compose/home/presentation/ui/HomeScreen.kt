package ro.callevo.android.compose.home.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.koin.compose.viewmodel.koinViewModel
import ro.callevo.android.compose.core.presentation.components.LoadingScreen
import ro.callevo.android.compose.core.presentation.ui.AppState
import ro.callevo.android.compose.core.presentation.ui.navigate
import ro.callevo.android.compose.core.presentation.ui.showSnackbar
import ro.callevo.android.compose.day.presentation.TodayViewModel

@Composable
fun HomeScreen(appState: AppState) {
    val viewModel: TodayViewModel = koinViewModel()
    val uiState = viewModel.uiState

    with(uiState) {
        // Branches are tried in order: loading hides any data or error, and present data hides an
        // error. When none holds, nothing is drawn.
        when {
            isLoading -> LoadingScreen()
            data != null -> HomeContent(data) { appState.navigate(it) }
            error != null -> appState.showSnackbar(stringResource(error))
        }
    }
}
