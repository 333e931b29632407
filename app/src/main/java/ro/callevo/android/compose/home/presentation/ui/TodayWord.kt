/*
 * Renders a daily-word card. TodayWord stacks a header, the word's HTML body converted to an
 * AnnotatedString, and, only when a reason is present, an italic reason paragraph. The private
 * Header lays out a source label, the source name and the lbl_today string in one ConstraintLayout
 * row. Data flows one way from TodayWordUi into Text composables, with no state kept between
 * compositions.
 */
package ro.callevo.android.compose.home.presentation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import ro.callevo.android.compose.R
import ro.callevo.android.compose.core.extensions.htmlToAnnotatedString
import ro.callevo.android.compose.core.presentation.resources.dimenLargeSize
import ro.callevo.android.compose.core.presentation.resources.dimenMediumSize
import ro.callevo.android.compose.core.presentation.resources.dimenXLargeSize
import ro.callevo.android.compose.day.presentation.model.TodayWordUi

@Composable
fun TodayWord(
    ui: TodayWordUi,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(dimenXLargeSize)
    ) {
        Header(ui = ui)

        Spacer(modifier = Modifier.height(dimenLargeSize))

        Text(
            text = ui.html.htmlToAnnotatedString(),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge
        )

        // The reason block, including its extra spacer, is emitted only when ui.reason is
        // non-null. An empty string still produces the spacer and an empty Text.
        ui.reason?.let { reason ->
            Spacer(modifier = Modifier.height(dimenXLargeSize))

            Text(
                text = reason.htmlToAnnotatedString(),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium.plus(TextStyle(fontStyle = FontStyle.Italic)),
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@Composable
private fun Header(ui: TodayWordUi) {
    // Falls back to the no_value string resource when the source name is null, so the source slot
    // is never left without text.
    val sourceName = ui.sourceName?: stringResource(id = R.string.no_value)

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // The refs are created up front, so lblSource can link to today even though today's Text
        // is declared later.
        val (lblSource, sourceText, today) = createRefs()

        Text(
            text = stringResource(R.string.lbl_source),
            modifier = Modifier.constrainAs(lblSource) {
                // Linking both top and bottom to today's edges centres this label vertically on
                // the today text, which is the only element anchored to the parent's top.
                top.linkTo(today.top)
                bottom.linkTo(today.bottom)
                start.linkTo(parent.start)
            },
            color = MaterialTheme.colorScheme.onSurface,
            maxLines = 2,
            style = MaterialTheme.typography.bodyMedium.plus(TextStyle(fontStyle = FontStyle.Italic))
        )

        Text(
            text = sourceName,
            modifier = Modifier.constrainAs(sourceText) {
                // sourceText copies lblSource's vertical centring and starts dimenMediumSize after
                // the label's end.
                top.linkTo(lblSource.top)
                bottom.linkTo(lblSource.bottom)
                start.linkTo(lblSource.end, margin = dimenMediumSize)
            },
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodyMedium
        )

        Text(
            text = stringResource(id = R.string.lbl_today),
            modifier = Modifier.constrainAs(today) {
                // Pinned to the parent's top-end corner, this text is the vertical reference that
                // the other two texts align to.
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            },
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
