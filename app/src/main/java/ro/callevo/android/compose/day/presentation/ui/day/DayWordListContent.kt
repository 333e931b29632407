/*
 * Shows the list of day words, or a loading or empty screen in its place. DayWordListContent gets
 * DayWordsViewModel from Koin, collects its loading, empty and data flows, and picks which screen
 * to show. DayWordList lays the words out by window width and stops text-to-speech when the list
 * changes or leaves. Two previews render the content in light and dark themes.
 */
package ro.callevo.android.compose.day.presentation.ui.day

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.ImmutableList
import org.koin.compose.viewmodel.koinViewModel
import ro.callevo.android.compose.R
import ro.callevo.android.compose.core.presentation.components.EmptyScreen
import ro.callevo.android.compose.core.presentation.components.LoadingScreen
import ro.callevo.android.compose.core.presentation.components.LocalTextToSpeech
import ro.callevo.android.compose.core.presentation.resources.PreviewDarkAppTheme
import ro.callevo.android.compose.core.presentation.resources.PreviewLightAppTheme
import ro.callevo.android.compose.day.presentation.DayWordsViewModel
import ro.callevo.android.compose.day.presentation.model.DayWordUi
import ro.callevo.dex.core.extensions.emptyImmutableList

@Composable
fun DayWordListContent(
    windowSizeClass: WindowSizeClass
) {

    val viewModel: DayWordsViewModel = koinViewModel()
    // Each flow starts from a default until it emits. With false, false and an empty list, the
    // first frame takes the list branch and draws no items.
    val isLoading by viewModel.isLoading.collectAsState(false)
    val isEmpty by viewModel.isEmpty.collectAsState(false)
    val list by viewModel.data.collectAsState(initial = emptyImmutableList())
    // Loading is checked first, so if both flags are true the loading screen wins over the empty
    // message.
    if (isLoading) {
        LoadingScreen()
    } else if (isEmpty) {
        EmptyScreen(text = R.string.error_no_day_words)
    } else {
        DayWordList(list, windowSizeClass)
    }
}

@Composable
internal fun DayWordList(
    dayWords: ImmutableList<DayWordUi>,
    windowSizeClass: WindowSizeClass
) {
    // Only expanded widths get the two-column grid; compact and medium widths fall back to the
    // single column below.
    if (windowSizeClass.widthSizeClass == WindowWidthSizeClass.Expanded) {
        LazyVerticalGrid(columns = GridCells.Fixed(2)) {
            // Keys must be unique within a lazy layout, so two words sharing a datetime would
            // clash. Keying by datetime keeps each item's state tied to its word when the list
            // reorders.
            items(items = dayWords, key = { dayWord ->
                dayWord.datetime
            }) { dayWordUi ->
                DayWordCard(dayWordUi)
            }
        }
    } else {
        LazyColumn {
            items(items = dayWords, key = { dayWord ->
                dayWord.datetime
            }) { dayWordUi ->
                DayWordCard(dayWordUi)
            }
        }
    }
    // The speech instance is read here, during composition, so the dispose block can stop the
    // engine provided above this composable.
    val textToSpeech = LocalTextToSpeech.current
    // Stop any ongoing speech when the list changes or leaves the composition
    DisposableEffect(dayWords) {
        onDispose {
            textToSpeech.stop()
        }
    }


}

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
private fun PreviewDayWordListLight() {
    PreviewLightAppTheme {
        // The window size class comes from the hosting activity, so the preview's layout follows
        // that activity's width.
        DayWordListContent(calculateWindowSizeClass(LocalActivity.current!!))
    }
}

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
@Preview(showBackground = true, backgroundColor = 0xFF000000)
private fun PreviewDayWordListDark() {
    BoxWithConstraints {
        PreviewDarkAppTheme {
            DayWordListContent(calculateWindowSizeClass(LocalActivity.current!!))
        }
    }
}
