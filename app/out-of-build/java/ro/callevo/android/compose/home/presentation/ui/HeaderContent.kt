/*
 * Draws the home header's children inside a motion layout: a 150 dp logo, the app version prefixed
 * with "v", and the primary actions. Each child is tagged with a layout id ("logo", "version",
 * "actions"), and the layout's constraint sets use that id to place it. Navigation requests from
 * the actions pass to onNavigate unchanged.
 */
package ro.callevo.android.compose.home.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.InvalidationStrategy
import androidx.constraintlayout.compose.MotionLayoutScope
import ro.callevo.android.compose.R
import ro.callevo.android.compose.core.extensions.versionName

@Composable
fun MotionLayoutScope.HeaderContent(
    contentTracker: MutableState<Unit>,
    invalidationStrategy: InvalidationStrategy,
    compositionSource: Ref<CompositionSource>,
    onNavigate: (Any) -> Unit,
) {
    // Writes the caller-owned tracker state on every composition of this content.
    contentTracker.value = Unit

    // Changes the source from Unknown to Content only when the strategy has no
    // observed-state-change callback. A source already set to another value is left alone.
    if (invalidationStrategy.onObservedStateChange == null && compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    Image(
        painter = painterResource(id = R.drawable.ic_launcher_inverse),
        contentDescription = "",
        modifier = Modifier
            .layoutId("logo")
            .size(150.dp)
    )
    val context = LocalContext.current
    Text(
        text = "v${context.versionName()}",
        modifier = Modifier.layoutId("version"),
        color = MaterialTheme.colorScheme.onPrimary,
        style = MaterialTheme.typography.bodyLarge
    )
    ActionsPrimary(
        modifier = Modifier.layoutId("actions"),
        onNavigate = onNavigate
    )
}
