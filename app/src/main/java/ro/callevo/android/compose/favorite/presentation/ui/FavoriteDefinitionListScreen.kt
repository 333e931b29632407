/*
 * Lays out the favorites page as a column with a top bar above the favorite definitions content,
 * and takes navigation and window size from the shared AppState.
 */
package ro.callevo.android.compose.favorite.presentation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ro.callevo.android.compose.R
import ro.callevo.android.compose.core.presentation.components.TopBar
import ro.callevo.android.compose.core.presentation.ui.AppState
import ro.callevo.android.compose.core.presentation.ui.goBack

// Favorites page
/**
 * This screen displays the list of favorite term definitions.
 */
@Composable
fun FavoritesDefinitionListScreen(appState: AppState) {

    // fillMaxSize lets the column take all the space its parent offers, stacking the bar above the
    // content.
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {

        // The back action is handed to appState.goBack, so this screen keeps no navigation logic
        // of its own.
        TopBar(
            title = R.string.title_favorites,
            onBack = { appState.goBack() }
        )
        // Passes only the window size class from AppState down to the content.
        FavoriteDefinitionListContent(appState.windowSizeClass)
    }
}
