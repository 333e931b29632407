/*
 * Renders a single-line Material 3 search field whose text is controlled entirely by the caller.
 * It shows `default` and reports each edit through `onValueChange`, keeping no state of its own.
 * The trailing button always sends an empty string to clear the field. The keyboard's search
 * action only hides the soft keyboard and does not report a value.
 */
package ro.callevo.android.compose.search.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import ro.callevo.android.compose.R
import ro.callevo.android.compose.core.presentation.resources.dimenMediumSize
import ro.callevo.android.compose.core.presentation.resources.dimenZeroSize

/**
 * The caller must pass each value received in onValueChange back as default, or typed text and
 * clearing will not appear.
 */
@Composable
fun SearchTextField(
    default: String,
    onValueChange: (String) -> Unit
) {
    // This can be null when no software keyboard controller is available, hence the safe call in
    // onSearch.
    val softKeyboard = LocalSoftwareKeyboardController.current

    // Padding is medium on start, top and end, and zero at the bottom.
    TextField(
        value = default,
        onValueChange = onValueChange,

        modifier = Modifier
            .fillMaxWidth()
            .padding(dimenMediumSize, dimenMediumSize, dimenMediumSize, dimenZeroSize),
        readOnly = false,
        label = {
            Text(text = "Search")
        },
        trailingIcon = {
            val iconColor = MaterialTheme.colorScheme.onSurface
            IconButton(onClick = {
                onValueChange.invoke("")
            }) {
                // Shows a clear icon while there is text, otherwise a search icon
                Image(
                    painter = painterResource(
                        id = if (default.isNotBlank()) {
                            // With text of "  ", isNotBlank is false, so the search icon shows,
                            // yet tapping still sends "" and clears the spaces.
                            R.drawable.ic_close
                        } else {
                            R.drawable.ic_search
                        },
                    ),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(iconColor)
                )
            }
        },
        singleLine = true,
        keyboardOptions = KeyboardOptions.Default.copy(
            imeAction = ImeAction.Search
        ),
        keyboardActions = KeyboardActions(
            onSearch = {
                softKeyboard?.hide()
            }
        ),
    )
}
