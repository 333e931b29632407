/*
 * Shows the home screen from the view model's state, rendering either a loading indicator or the
 * home content, passing the content's navigation requests to the app state and reporting an error
 * as a snackbar.
 */
package ro.callevo.android.compose.home.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import org.koin.compose.viewmodel.koinViewModel
import ro.callevo.android.compose.core.presentation.components.LoadingScreen
import ro.callevo.android.compose.core.presentation.ui.AppState
import ro.callevo.android.compose.core.presentation.ui.navigate
import ro.callevo.android.compose.core.presentation.ui.showSnackbar
import ro.callevo.android.compose.day.presentation.TodayViewModel

@Composable
fun HomeScreen(appState: AppState) {
    // koinViewModel keeps the same instance across recompositions, so its state is not recreated.
    val viewModel: TodayViewModel = koinViewModel()
    val uiState = viewModel.uiState

    with(uiState) {
        // Loading hides the content; without a word the header and actions still show, and an
        // error is shown once.
        if (isLoading) LoadingScreen() else HomeContent(data) { appState.navigate(it) }
        if (error != null) {
            // The error is a string resource id that is resolved here to text.
            val message = stringResource(error)
            // Keyed on the text, so the snackbar runs again only when the message changes.
            LaunchedEffect(message) { appState.showSnackbar(message) }
        }
    }
}
