/*
 * Shows a card that lets the user pick one of a set of themes, drawn as a title followed by one
 * radio row per theme. ThemeDialog gets a ThemeViewModel from Koin and observes its dataLiveData,
 * so the checked row follows whatever theme that LiveData last emitted. Tapping a row sends that
 * theme to changeTheme. ThemeOption only draws a row and reports taps; it holds no state of its
 * own.
 */
package ro.callevo.android.compose.home.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.compose.viewmodel.koinViewModel
import ro.callevo.android.compose.R
import ro.callevo.android.compose.core.presentation.resources.dimenLargeSize
import ro.callevo.android.compose.core.presentation.resources.dimenMediumSize
import ro.callevo.android.compose.core.presentation.resources.Theme

@Composable
fun ThemeDialog(themes: Set<Theme> = Theme.values().toSet()) {
    // koinViewModel scopes the view model to the current owner, so recomposition keeps the same
    // instance instead of making a new one.
    val viewModel = koinViewModel<ThemeViewModel>()
    // Until dataLiveData emits, Theme.Default counts as the selected theme, so its row is checked
    // on the first frame.
    val themeState = viewModel.dataLiveData.observeAsState(Theme.Default)

    Card(
        modifier = Modifier.padding(dimenMediumSize),
        shape = RoundedCornerShape(dimenMediumSize)
    ) {

        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.surface)
                .padding(dimenLargeSize),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.title_select_theme),
                modifier = Modifier.padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = dimenMediumSize
                )
            )

            // Rows follow the set's iteration order; the default set comes from toSet, which keeps
            // enum declaration order.
            themes.forEach { theme ->
                ThemeOption(
                    text = stringResource(theme.theme),
                    color = if (isSystemInDarkTheme()) theme.primaryDarkColor else theme.primaryLightColor,
                    isSelected = themeState.value == theme
                ) {
                    // The checked row changes only after the view model's LiveData emits the new
                    // theme, not directly on tap.
                    viewModel.changeTheme(theme)
                }
            }
        }
    }
}

/**
 * Draws one selectable row tinted with color; both the row and its radio button call the same
 * onClick.
 */
@Composable
private fun ThemeOption(text: String, color: Color, isSelected: Boolean, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        elevation = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            disabledBackgroundColor = MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
                .compositeOver(MaterialTheme.colors.surface),
            disabledContentColor = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
        )
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            RadioButton(
                selected = isSelected,
                onClick = onClick,
                colors = RadioButtonDefaults.colors(selectedColor = color, unselectedColor = color)
            )

            Spacer(Modifier.width(dimenMediumSize))

            Text(
                text = text,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = color,
                style = MaterialTheme.typography.body1
            )
        }
    }
}
