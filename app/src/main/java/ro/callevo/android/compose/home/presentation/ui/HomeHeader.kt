/*
 * Builds a full-width header bar on the theme's primary colour holding a logo, a version label and
 * ActionsPrimary. Header only declares the children and tags each with a layout id, and
 * headerConstraintSet places them by those same ids. Navigation requests from ActionsPrimary go
 * straight up through onNavigate.
 */
package ro.callevo.android.compose.home.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import ro.callevo.android.compose.R
import ro.callevo.android.compose.core.extensions.versionName
import ro.callevo.android.compose.core.presentation.components.NavDestination
import ro.callevo.android.compose.core.presentation.resources.dimenLargeSize
import ro.callevo.android.compose.core.presentation.resources.dimenSmallSize
import ro.callevo.android.compose.core.presentation.resources.dimenXLargeSize

/**
 * The caller's modifier is applied first, then full width and the primary background are added to
 * it.
 */
@Composable
internal fun Header(
    modifier: Modifier = Modifier,
    onNavigate: (NavDestination) -> Unit,
) = ConstraintLayout(
    modifier = modifier
        .fillMaxWidth()
        .background(color = MaterialTheme.colorScheme.primary),
    constraintSet = headerConstraintSet(),
) {

    Image(
        modifier = Modifier
            .layoutId("logo")
            .size(150.dp),
        painter = painterResource(id = R.drawable.ic_launcher_inverse),
        contentDescription = "",
    )

    // Shows the version with a leading v, so 1.2 becomes v1.2, in onPrimary to contrast with the
    // primary background.
    Text(
        modifier = Modifier.layoutId("version"),
        text = "v${LocalContext.current.versionName()}",
        color = MaterialTheme.colorScheme.onPrimary,
        style = MaterialTheme.typography.bodyLarge,
    )

    ActionsPrimary(
        modifier = Modifier.layoutId("actions"),
        onNavigate = onNavigate,
    )
}

private fun headerConstraintSet() = ConstraintSet {
    // Each name must equal a layoutId set in Header, or that child is not placed by these rules.
    val logo = createRefFor("logo")
    val version = createRefFor("version")
    val actions = createRefFor("actions")

    constrain(logo) {
        top.linkTo(
            anchor = parent.top,
            margin = dimenSmallSize,
        )
        start.linkTo(
            anchor = parent.start,
            margin = dimenXLargeSize,
        )
    }

    constrain(version) {
        start.linkTo(
            anchor = parent.start,
            margin = dimenLargeSize,
        )
        bottom.linkTo(
            anchor = parent.bottom,
        )
    }

    // Actions are linked both below the logo and to the parent bottom, so ConstraintLayout centres
    // them vertically between those two anchors.
    constrain(actions) {
        top.linkTo(
            anchor = logo.bottom,
            margin = dimenLargeSize,
        )
        end.linkTo(
            anchor = parent.end,
            margin = dimenLargeSize,
        )
        bottom.linkTo(
            anchor = parent.bottom,
        )
    }
}
