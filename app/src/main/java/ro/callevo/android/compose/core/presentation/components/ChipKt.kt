/*
 * Shared chip control: Chip wraps an outlined Material 3 button around one line of body-medium
 * text with a hairline primary-colored border, and the two preview functions render it under the
 * light and dark preview themes.
 */
package ro.callevo.android.compose.core.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ro.callevo.android.compose.core.presentation.resources.PreviewDarkAppTheme
import ro.callevo.android.compose.core.presentation.resources.PreviewLightAppTheme
import ro.callevo.android.compose.core.presentation.resources.dimenMediumSize
import ro.callevo.android.compose.core.presentation.resources.dimenSmallSize

@Composable
fun Chip(
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    // Because the padding is chained onto the caller's modifier, the spacing sits outside the
    // border. A missing onClick makes taps do nothing, but the button still stays enabled.
    OutlinedButton(
        onClick = { onClick?.invoke() },
        modifier = modifier.padding(
            start = dimenMediumSize,
            top = dimenSmallSize,
            end = dimenMediumSize,
            bottom = dimenSmallSize
        ),
        border = BorderStroke(
            width = Dp.Hairline,
            color = MaterialTheme.colorScheme.primary
        )
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * This preview and the dark one render the same sample text, so any difference between them comes
 * only from the theme.
 */
@Composable
fun PreviewChipLight() {
    PreviewLightAppTheme {
        Chip(text = "Hi there")
    }
}

@Composable
fun PreviewChipDark() {
    PreviewDarkAppTheme {
        Chip(text = "Hi there")
    }
}
