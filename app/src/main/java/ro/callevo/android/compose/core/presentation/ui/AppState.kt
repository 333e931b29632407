package ro.callevo.android.compose.core.presentation.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.rememberNavBackStack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ro.callevo.android.compose.core.presentation.components.NavDestination

/**
 * A class that holds the state of the application.
 *
 * @property snackbarHost The [SnackbarHostState] for showing snackbars.
 * @property coroutineScope The [CoroutineScope] for launching coroutines.
 * @property windowSizeClass The [WindowSizeClass] of the device.
 * @property navBackStack The [NavBackStack] for navigation.
 */
class AppState(
    val snackbarHost: SnackbarHostState,
    val coroutineScope: CoroutineScope,
    val windowSizeClass: WindowSizeClass,
    val navBackStack: NavBackStack<NavKey>,
)

/**
 * A composable function that creates and remembers an [AppState] instance.
 *
 * @param snackbarHost The [SnackbarHostState] to use. Defaults to a new instance.
 * @param coroutineScope The [CoroutineScope] to use. Defaults to [rememberCoroutineScope].
 * @param windowSizeClass The [WindowSizeClass] of the device.
 * @param navBackStack The [NavBackStack] for navigation. Defaults to a new instance with [NavDestination.Home] as the initial destination.
 * @return A remembered [AppState] instance.
 */
@Composable
fun rememberAppState(
    snackbarHost: SnackbarHostState = remember { SnackbarHostState() },
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    windowSizeClass: WindowSizeClass,
    navBackStack: NavBackStack<NavKey> = rememberNavBackStack(NavDestination.Home),
): AppState = remember(snackbarHost, coroutineScope, windowSizeClass, navBackStack) {
    // A new AppState is built whenever any key changes, such as windowSizeClass on resize.
    // Otherwise the same instance survives recomposition.
    AppState(snackbarHost, coroutineScope, windowSizeClass, navBackStack)
}

/**
 * Extension function to show a snackbar message.
 *
 * @param message The message to display in the snackbar.
 */
fun AppState.showSnackbar(message: String) {
    // showSnackbar suspends until the snackbar is dismissed, so it runs in a launched coroutine
    // and this function returns at once. The coroutine is cancelled along with coroutineScope.
    coroutineScope.launch {
        snackbarHost.showSnackbar(message)
    }
}

/**
 * Navigates back to the previous screen by removing the last destination from the back stack.
 */
fun AppState.goBack() {
    // The first destination stays, so the stack never empties.
    if (navBackStack.size > 1) {
        navBackStack.removeLastOrNull()
    }
}

/**
 * Navigates to a new destination by adding it to the back stack.
 *
 * @param destination The [NavDestination] to navigate to.
 */
fun AppState.navigate(destination: NavDestination) {
    // Nothing stops a duplicate: navigating to the current top destination pushes a second copy.
    navBackStack.add(destination)
}
