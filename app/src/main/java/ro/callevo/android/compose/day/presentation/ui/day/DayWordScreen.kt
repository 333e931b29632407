/*
 * Builds the day-words screen as a full-size, top-aligned column that stacks a titled top bar
 * above the word list, both driven by the shared AppState.
 */
package ro.callevo.android.compose.day.presentation.ui.day

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ro.callevo.android.compose.R
import ro.callevo.android.compose.core.presentation.components.TopBar
import ro.callevo.android.compose.core.presentation.ui.AppState
import ro.callevo.android.compose.core.presentation.ui.goBack

@Composable
fun DayWordsScreen(appState: AppState) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The trailing lambda hands back navigation to AppState through goBack.
        TopBar(R.string.title_words_day) { appState.goBack() }
        // Only the window size class is passed down, not the whole AppState.
        DayWordListContent(appState.windowSizeClass)
    }
}
