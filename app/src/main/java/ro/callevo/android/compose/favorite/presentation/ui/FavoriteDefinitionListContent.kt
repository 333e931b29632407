/*
 * Shows the user's favorite definitions. The entry composable gets a view model from Koin,
 * collects its loading, empty and data flows, and picks a loading screen, an empty message or the
 * list. The list lays cards out in two fixed columns on expanded-width windows and in one column
 * otherwise, keying each card by definition id, and stops text-to-speech when the list changes.
 * Two previews render the list in light and dark mode, deriving the window class from the
 * available space.
 */
package ro.callevo.android.compose.favorite.presentation.ui

import android.content.res.Configuration
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import org.koin.compose.viewmodel.koinViewModel
import ro.callevo.android.compose.R
import ro.callevo.android.compose.core.presentation.components.EmptyScreen
import ro.callevo.android.compose.core.presentation.components.LoadingScreen
import ro.callevo.android.compose.core.presentation.components.LocalTextToSpeech
import ro.callevo.android.compose.favorite.presentation.FavoritesViewModel
import ro.callevo.android.compose.favorite.presentation.model.FavoriteDefinitionUi
import ro.callevo.android.compose.search.presentation.ui.DefinitionCard
import ro.callevo.dex.core.extensions.emptyImmutableList

@Composable
fun FavoriteDefinitionListContent(
    windowSizeClass: WindowSizeClass
) {
    val viewModel: FavoritesViewModel = koinViewModel()
    // Initial values are false, false and an empty list, so before the first emission the list
    // branch renders with no items.
    val isLoading by viewModel.isLoading.collectAsState(false)
    val isEmpty by viewModel.isEmpty.collectAsState(false)
    val favoriteList by viewModel.data.collectAsState(emptyImmutableList())

    // Loading is checked before emptiness, so while isLoading is true the empty message never
    // shows, even if isEmpty is already true.
    when {
        isLoading -> LoadingScreen()
        isEmpty -> EmptyScreen(text = R.string.error_no_favorites)
        else -> FavoriteDefinitionList(
            definitions = favoriteList,
            windowSizeClass = windowSizeClass,
            onClick = viewModel::toggleFavoriteDefinition
        )
    }
}

@Composable
internal fun FavoriteDefinitionList(
    definitions: ImmutableList<FavoriteDefinitionUi>,
    windowSizeClass: WindowSizeClass,
    onClick: ((id: String) -> Unit)? = null
) {
    // Only Expanded width gets the grid; Compact and Medium widths both fall through to the single
    // column.
    if (windowSizeClass.widthSizeClass == WindowWidthSizeClass.Expanded) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2)
        ) {
            // Keys by id keep each item's state when the list reorders; Compose lazy layouts throw
            // if two definitions share an id.
            items(
                items = definitions,
                key = { definition -> definition.id }
            ) { definitionUi ->
                DefinitionCard(
                    definitionUi = definitionUi,
                    onClick = onClick
                )
            }
        }
    } else {
        LazyColumn {
            items(
                items = definitions,
                key = { definition -> definition.id }
            ) { definitionUi ->
                DefinitionCard(
                    definitionUi = definitionUi,
                    onClick = onClick
                )
            }
        }
    }
    // The TextToSpeech instance is read during composition and captured, so onDispose stops the
    // same instance that was current then.
    val tts = LocalTextToSpeech.current
    // Stop any ongoing speech when the list changes or leaves the composition
    DisposableEffect(definitions) {
        // Because the key is the list value, replacing it with an unequal list disposes the old
        // effect first, stopping speech before the new effect starts.
        onDispose {
            tts.stop()
        }
    }
}

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Preview
@Composable
private fun PreviewFavoriteDefinitionListLight() {
    BoxWithConstraints {
        // No onClick is passed here, so the cards get null.
        FavoriteDefinitionList(
            definitions = PreviewDefinitionUiList.toImmutableList(),
            windowSizeClass = WindowSizeClass.calculateFromSize(DpSize(maxWidth, maxHeight))
        )
    }
}

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PreviewFavoriteDefinitionListDark() {
    BoxWithConstraints {
        FavoriteDefinitionList(
            definitions = PreviewDefinitionUiList.toImmutableList(),
            windowSizeClass = WindowSizeClass.calculateFromSize(DpSize(maxWidth, maxHeight))
        )
    }
}
