/*
 * Shows search results as scrollable definition cards, using two columns on Expanded-width windows
 * and one column otherwise. DefinitionListContent reads the result stream from SearchViewModel and
 * sends each card's clicked id to FavoritesViewModel.toggleFavoriteDefinition. DefinitionList
 * chooses the layout and stops speech from LocalTextToSpeech when its list is replaced or removed.
 * Two previews feed five fixed items into DefinitionList, one in light mode and one in dark mode.
 */
package ro.callevo.android.compose.search.presentation.ui

import android.content.res.Configuration
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Surface
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import org.koin.compose.viewmodel.koinViewModel
import ro.callevo.android.compose.core.presentation.components.LocalTextToSpeech
import ro.callevo.android.compose.favorite.presentation.FavoritesViewModel
import ro.callevo.android.compose.search.presentation.SearchViewModel
import ro.callevo.android.compose.search.presentation.model.DefinitionUi
import ro.callevo.dex.core.extensions.emptyImmutableList

/**
 * Entry point for the results area. The caller supplies only the window size class, and the data
 * comes from the view models below.
 */
@Composable
fun DefinitionListContent(
    windowSizeClass: WindowSizeClass,
) {
    // koinViewModel ties each view model to the nearest ViewModelStoreOwner, so recomposition
    // reuses the same instances and does not create new ones.
    val viewModel: SearchViewModel = koinViewModel()
    val favoritesViewModel: FavoritesViewModel = koinViewModel()

    // Starts empty, so the list renders with no items until the first emission arrives. Errors
    // are shown by the search screen.
    val data by viewModel.data.collectAsState(emptyImmutableList())

    // The lambda sends the card's id straight to the favorites toggle, so a repeated click on the
    // same card flips its state back.
    DefinitionList(
        definitions = data,
        windowSizeClass = windowSizeClass,
        onClick = { id: String -> favoritesViewModel.toggleFavoriteDefinition(id) }
    )
}

/**
 * Lays out a given list with no view model access, which lets the previews call it directly with
 * fixed data.
 */
@Composable
private fun DefinitionList(
    definitions: ImmutableList<DefinitionUi>,
    windowSizeClass: WindowSizeClass,
    onClick: ((String) -> Unit)? = null
) {
    // Only the Expanded width class gets two columns. Compact and Medium both fall back to a
    // single column.
    val isLarge: Boolean = windowSizeClass.widthSizeClass == WindowWidthSizeClass.Expanded

    if (isLarge) {
        // With 2 fixed columns, cards fill row by row. Five items give three rows, and the last
        // row holds one card.
        LazyVerticalGrid(columns = GridCells.Fixed(2)) {
            // Items are keyed by definition id, so ids must be unique within the list, because
            // lazy layouts reject duplicate keys. Keys also keep each card's item state tied to
            // its definition when the list reorders.
            items(
                count = definitions.size,
                key = { index -> definitions[index].id }
            ) { index ->
                val item = definitions[index]
                DefinitionCard(
                    definitionUi = item,
                    onClick = onClick
                )
            }
        }
    } else {
        // This branch repeats the grid's keys and card call, so both layouts show the same
        // content. A change to one branch needs the same change in the other.
        LazyColumn {
            items(
                count = definitions.size,
                key = { index -> definitions[index].id }
            ) { index ->
                val item = definitions[index]
                DefinitionCard(
                    definitionUi = item,
                    onClick = onClick
                )
            }
        }
    }

    // Read during composition so the same instance is captured for the dispose callback below.
    val textToSpeech = LocalTextToSpeech.current

    // Stop any ongoing speech when the list changes or leaves the composition
    DisposableEffect(definitions) {
        // The effect does nothing on start. All its work is this cleanup, which runs before a
        // restart for a new list and on final removal.
        onDispose {
            textToSpeech.stop()
        }
    }
}

/**
 * Light-mode preview, wrapped in BoxWithConstraints so maxWidth and maxHeight give the preview's
 * size.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Preview
@Composable
private fun PreviewDefinitionListLight() = BoxWithConstraints {
    // The size class comes from the preview's bounds, so a wide preview shows the grid layout.
    WindowSizeClass.calculateFromSize(size = DpSize(width = maxWidth, height = maxHeight)).run {
        // Ids 1 to 5 are distinct, as the lazy keys require. The sources alternate between two
        // names.
        val list: ImmutableList<DefinitionUi> = listOf(
            DefinitionUi(
                id = "1",
                html = "Lorem ipsum dolor sit amet",
                text = "Lorem ipsum dolor sit amet",
                listen = "Lorem ipsum dolor sit amet",
                sourceName = "DEX"
            ),
            DefinitionUi("2", "Lorem ipsum dolor sit amet", "Lorem ipsum dolor sit amet", "Lorem ipsum dolor sit amet", "DEX"),
            DefinitionUi("3", "Lorem ipsum dolor sit amet", "Lorem ipsum dolor sit amet", "Lorem ipsum dolor sit amet", "DTLR"),
            DefinitionUi("4", "Lorem ipsum dolor sit amet", "Lorem ipsum dolor sit amet", "Lorem ipsum dolor sit amet", "DEX"),
            DefinitionUi("5", "Lorem ipsum dolor sit amet", "Lorem ipsum dolor sit amet", "Lorem ipsum dolor sit amet", "DTLR")
        ).toImmutableList()

        // Surface fills the preview and supplies the theme's surface background behind the cards.
        Surface(
            modifier = Modifier.fillMaxSize()
        ) {
            // No onClick is passed, so the cards get null and clicks do nothing here.
            DefinitionList(
                windowSizeClass = this,
                definitions = list
            )
        }
    }
}

/**
 * Same setup as the light preview, but with the night UI mode flag set, so only theme-dependent
 * styling differs.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PreviewDefinitionListDark() = BoxWithConstraints {
    WindowSizeClass.calculateFromSize(size = DpSize(width = maxWidth, height = maxHeight)).run {
        val list: ImmutableList<DefinitionUi> = listOf(
            DefinitionUi(
                id = "1",
                html = "Lorem ipsum dolor sit amet",
                text = "Lorem ipsum dolor sit amet",
                listen = "Lorem ipsum dolor sit amet",
                sourceName = "DEX"
            ),
            DefinitionUi("2", "Lorem ipsum dolor sit amet", "Lorem ipsum dolor sit amet", "Lorem ipsum dolor sit amet", "DEX"),
            DefinitionUi("3", "Lorem ipsum dolor sit amet", "Lorem ipsum dolor sit amet", "Lorem ipsum dolor sit amet", "DTLR"),
            DefinitionUi("4", "Lorem ipsum dolor sit amet", "Lorem ipsum dolor sit amet", "Lorem ipsum dolor sit amet", "DEX"),
            DefinitionUi("5", "Lorem ipsum dolor sit amet", "Lorem ipsum dolor sit amet", "Lorem ipsum dolor sit amet", "DTLR")
        ).toImmutableList()

        Surface(
            modifier = Modifier.fillMaxSize()
        ) {
            // Inside run, this is the computed WindowSizeClass receiver, not the
            // BoxWithConstraints scope.
            DefinitionList(
                windowSizeClass = this,
                definitions = list
            )
        }
    }
}
