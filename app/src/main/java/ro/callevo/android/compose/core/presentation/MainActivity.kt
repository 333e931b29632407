/*
 * Hosts the whole Compose UI in one activity. onCreate asks for the notification permission,
 * builds the first back stack from the launching intent, then sets content that observes the
 * stored theme and shows a navigation display. The display maps each NavDestination key to its
 * screen and passes the shared app state so screens can navigate and show snackbars. Back pops the
 * stack while more than one entry remains and finishes the activity once only Home is left.
 */
package ro.callevo.android.compose.core.presentation

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.navigation3.rememberViewModelStoreNavEntryDecorator
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.runtime.rememberNavBackStack
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import androidx.navigation3.ui.NavDisplay
import org.koin.compose.viewmodel.koinViewModel
import ro.callevo.android.compose.R
import ro.callevo.android.compose.core.presentation.components.EmptyScreen
import ro.callevo.android.compose.core.presentation.components.NavDestination
import ro.callevo.android.compose.core.presentation.resources.DexTheme
import ro.callevo.android.compose.core.presentation.resources.Theme
import ro.callevo.android.compose.core.presentation.ui.goBack
import ro.callevo.android.compose.core.presentation.ui.rememberAppState
import ro.callevo.android.compose.day.presentation.ui.day.DayWordsScreen
import ro.callevo.android.compose.favorite.presentation.ui.FavoritesDefinitionListScreen
import ro.callevo.android.compose.home.presentation.ui.HomeScreen
import ro.callevo.android.compose.home.presentation.ui.ThemeViewModel
import ro.callevo.android.compose.search.presentation.ui.SearchScreen

/**
 * The app's single activity: the chosen theme, the snackbar host and the navigation over
 * NavDestination, with Home always at the bottom of the back stack.
 */
class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestNotificationPermission()
        // Computed once outside setContent; the array only seeds rememberNavBackStack, which
        // restores its own saved stack on recreation.
        val startDestinations = startDestinations(intent)

        setContent {
            // Theme.Default is used until the view model's LiveData emits, so the first frame
            // never waits for the stored theme.
            val theme by koinViewModel<ThemeViewModel>().dataLiveData.observeAsState(Theme.Default)
            DexTheme(theme = theme, dynamicColor = false) {
                val appState = rememberAppState(
                    windowSizeClass = calculateWindowSizeClass(this),
                    navBackStack = rememberNavBackStack(*startDestinations),
                )
                // Inside, onBack calls appState.goBack while more than one key is stacked and
                // otherwise finishes, so Back on Home leaves the app; the two decorators give each
                // entry its own saved UI state and its own ViewModel store, dropped when the entry
                // is popped.
                Scaffold(snackbarHost = { SnackbarHost(appState.snackbarHost) }) { padding ->
                    NavDisplay(
                        backStack = appState.navBackStack,
                        modifier = Modifier.padding(padding),
                        onBack = { if (appState.navBackStack.size > 1) appState.goBack() else finish() },
                        entryDecorators = listOf(
                            rememberSaveableStateHolderNavEntryDecorator(),
                            rememberViewModelStoreNavEntryDecorator(),
                        ),
                        entryProvider = entryProvider {
                            entry<NavDestination.Home> { HomeScreen(appState) }
                            // The key carries the word, so each Search entry is built for the word
                            // it was pushed with.
                            entry<NavDestination.Search> { key -> SearchScreen(appState, key.word) }
                            entry<NavDestination.DayWord> { DayWordsScreen(appState) }
                            entry<NavDestination.Favorites> { FavoritesDefinitionListScreen(appState) }
                            entry<NavDestination.Database> { EmptyScreen(text = R.string.msg_coming_soon) }
                        },
                    )
                }
            }
        }
    }

    /**
     * A definition link (https://website_host/website_pathPrefix_definition/word) opens the search
     * for its word above Home; any other start, the today-word link included, opens Home.
     */
    private fun startDestinations(intent: Intent?): Array<NavKey> {
        // Only ACTION_VIEW intents with data count; a launcher start gives a null uri and
        // therefore Home alone.
        val uri = intent?.takeIf { it.action == Intent.ACTION_VIEW }?.data
        val definitionPrefix = getString(R.string.website_pathPrefix_definition).trim('/')
        // The host must match exactly and the path needs at least two segments. For a path
        // /P/carte, where P is the trimmed prefix, pathSegments is [P, carte] and carte is the
        // word; a one-segment path such as the today-word link gives null.
        val word = uri?.takeIf { it.host == getString(R.string.website_host) }?.pathSegments
            ?.takeIf { it.size > 1 && it[0] == definitionPrefix }?.get(1)
        // Home sits under Search, so Back from a link-opened search lands on Home instead of
        // closing the app.
        return if (word != null) arrayOf(NavDestination.Home, NavDestination.Search(word)) else arrayOf(NavDestination.Home)
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); on older
        // versions nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
        }
    }
}
