/*
 * Renders a full-width search text field that keeps its own text state and reports each edit
 * upward. The trailing button clears the field and reports an empty string, and its icon switches
 * from search to close once the text is not blank.
 */
package ro.callevo.android.compose.search.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import ro.callevo.android.compose.R
import ro.callevo.android.compose.core.presentation.ui.dimenMediumSize
import ro.callevo.android.compose.core.presentation.ui.dimenZeroSize

@Composable
fun SearchBox(onValueChange: (String) -> Unit) {
    // The remembered state survives recomposition; the caller receives only the plain text, never
    // the selection or composition.
    val textState = remember { mutableStateOf(TextFieldValue("")) }

    TextField(
        value = textState.value,
        onValueChange = {
            textState.value = it
            onValueChange(it.text)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimenMediumSize, dimenMediumSize, dimenMediumSize, dimenZeroSize),
        label = { Text(text = stringResource(id = R.string.hint_search)) },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        shape = MaterialTheme.shapes.small,
        trailingIcon = {
            IconButton(
                onClick = {
                    textState.value = TextFieldValue("")
                    onValueChange("")
                },
            ) {
                // Whitespace-only text counts as empty here, so for "  " the search icon still
                // shows.
                val drawableId = if (textState.value.text.isNotBlank()) {
                    R.drawable.ic_close
                } else {
                    R.drawable.ic_search
                }

                // Tinted with onSurface so the icon follows the current theme colours.
                Image(
                    painter = painterResource(id = drawableId),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(MaterialTheme.colors.onSurface),
                )
            }
        }
    )
}
