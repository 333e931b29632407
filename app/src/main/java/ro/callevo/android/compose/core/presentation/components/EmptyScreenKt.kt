/*
 * EmptyScreen fills the space it is given and centers a single text label in the surface's content
 * color. It is a placeholder for screens with nothing to show, and callers can pass any string
 * resource in place of the default.
 */
package ro.callevo.android.compose.core.presentation.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ro.callevo.android.compose.R

@Composable
fun EmptyScreen(modifier: Modifier = Modifier, @StringRes text: Int = R.string.error_no_content) {
    // Calling fillMaxSize before wrapContentSize lets the Box take the full area while the text
    // keeps its own size and is centered in it.
    Box(modifier = modifier.fillMaxSize().wrapContentSize(align = Alignment.Center)) {
        Text(text = stringResource(text), color = MaterialTheme.colorScheme.onSurface)
    }
}
