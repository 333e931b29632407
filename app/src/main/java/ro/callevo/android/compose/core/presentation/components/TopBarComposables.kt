/*
 * TopBarComposables holds reusable top-bar content in the form of composable lambdas rather than
 * functions, so each one can be passed directly into a slot parameter.
 */
package ro.callevo.android.compose.core.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import ro.callevo.android.compose.R
import ro.callevo.android.compose.core.presentation.resources.dimenLargeSize

/**
 * The lambda reads the theme color and the painter only when it is invoked inside a composition,
 * so its tint follows whichever theme encloses the call site.
 */
internal object TopBarComposables {
    // Back arrow icon tinted with the surface content color.
    val backIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = "",
            modifier = Modifier.size(dimenLargeSize),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface)
        )
    }
}
