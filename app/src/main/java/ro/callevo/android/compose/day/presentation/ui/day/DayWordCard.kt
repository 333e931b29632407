/*
 * Renders one "day word" as a card: a header row with the source label, source name and date, a
 * centered image, the HTML body, an optional italic reason, and a footer of listen, copy and share
 * actions. Every part reads its values from the same DayWordUi, which DayWordCard passes down to
 * Header and Footer. Header positions its texts with a separate ConstraintSet matched by layoutId
 * strings, while Footer builds its constraints inline from refs. Two preview functions render the
 * card in the light and dark preview themes for each value supplied by DayWordUiProvider.
 */
package ro.callevo.android.compose.day.presentation.ui.day

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.transformations
import coil3.transform.RoundedCornersTransformation
import ro.callevo.android.compose.R
import ro.callevo.android.compose.core.extensions.htmlToAnnotatedString
import ro.callevo.android.compose.core.presentation.components.Copy
import ro.callevo.android.compose.core.presentation.components.Listen
import ro.callevo.android.compose.core.presentation.components.Share
import ro.callevo.android.compose.core.presentation.resources.PreviewDarkAppTheme
import ro.callevo.android.compose.core.presentation.resources.PreviewLightAppTheme
import ro.callevo.android.compose.core.presentation.resources.dimenLargeSize
import ro.callevo.android.compose.core.presentation.resources.dimenMediumSize
import ro.callevo.android.compose.core.presentation.resources.dimenSmallSize
import ro.callevo.android.compose.day.presentation.model.DayWordUi

@Composable
fun DayWordCard(dayWordUi: DayWordUi) {
    Card(
        modifier = Modifier
            .padding(dimenMediumSize)
            .fillMaxWidth(),
        shape = RoundedCornerShape(dimenSmallSize),
    ) {
        // Padding is applied to start, top and end only, so no bottom padding separates the footer
        // row from the card's lower edge.
        Column(
            modifier = Modifier.padding(
                start = dimenMediumSize,
                top = dimenMediumSize,
                end = dimenMediumSize,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Header(dayWordUi)
            Spacer(modifier = Modifier.height(dimenMediumSize))
            // The request is built from the current composition's Context and cross-fades on load.
            // The image is shown as a fixed 128dp square centered in the otherwise start-aligned
            // column, with a 10f corner radius applied to the bitmap by the transformation.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(dayWordUi.imageUrl)
                    .crossfade(enable = true)
                    .transformations(RoundedCornersTransformation(10f))
                    .build(),
                contentDescription = "",
                modifier = Modifier
                    .size(128.dp)
                    .align(Alignment.CenterHorizontally),
            )
            Spacer(modifier = Modifier.height(dimenMediumSize))
            // The body is stored as HTML and converted to an AnnotatedString by a project
            // extension before display.
            Text(
                text = dayWordUi.html.htmlToAnnotatedString(),
                style = MaterialTheme.typography.bodyMedium,
            )
            // When reason is null, both the large spacer and the italic text are skipped, so the
            // footer follows the body directly.
            dayWordUi.reason?.let { reason ->
                Spacer(modifier = Modifier.height(dimenLargeSize))
                Text(
                    text = reason.htmlToAnnotatedString(),
                    style = MaterialTheme.typography.bodySmall.plus(
                        TextStyle(
                            fontStyle = FontStyle.Italic,
                        ),
                    ),
                )
            }
            Footer(dayWordUi)
        }
    }
}

@Composable
fun Header(dayWordUi: DayWordUi) {
    // A null source name falls back to the no_value string resource, so the source Text always
    // receives a string.
    val sourceName = dayWordUi.sourceName ?: stringResource(R.string.no_value)
    ConstraintLayout(
        constraintSet = headerConstraintSet(),
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The "label", "source" and "date" layoutIds must match the ids passed to createRefFor in
        // headerConstraintSet, or these constraints are not applied to the Texts.
        Text(
            text = stringResource(R.string.lbl_source),
            modifier = Modifier.layoutId("label"),
            maxLines = 2,
            style = MaterialTheme.typography.bodySmall.plus(
                TextStyle(
                    fontStyle = FontStyle.Italic,
                ),
            ),
        )
        Text(
            text = sourceName,
            modifier = Modifier.layoutId("source"),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodySmall,
        )
        Text(
            text = dayWordUi.datetime,
            modifier = Modifier.layoutId("date"),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * The date is the anchor: it is pinned to the parent's top and end. The label is linked top and
 * bottom to the date, which centers it vertically on the date's row at the parent's start. The
 * source name is centered on the label in the same way and begins dimenMediumSize after the
 * label's end. Because the source name has no end constraint, a long name is not stopped before
 * the date.
 */
private fun headerConstraintSet(): ConstraintSet {
    return ConstraintSet {
        val txtSourceLbl = createRefFor("label")
        val txtSourceName = createRefFor("source")
        val txtDate = createRefFor("date")
        constrain(txtSourceLbl) {
            top.linkTo(txtDate.top)
            bottom.linkTo(txtDate.bottom)
            start.linkTo(parent.start)
        }
        constrain(txtSourceName) {
            top.linkTo(txtSourceLbl.top)
            bottom.linkTo(txtSourceLbl.bottom)
            start.linkTo(txtSourceLbl.end, dimenMediumSize)
        }
        constrain(txtDate) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
    }
}

@Composable
fun Footer(dayWordUi: DayWordUi) {
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Listen sits at the start edge. Share is pinned to the end edge and Copy's end is linked
        // to Share's start, so Copy and Share form a group on the right.
        val (listen, copy, share) = createRefs()

        // Listen receives the listen field, while Copy and Share both receive text.
        Listen(
            text = dayWordUi.listen,
            modifier = Modifier.constrainAs(listen) {
                start.linkTo(parent.start)
            },
        )
        Copy(
            text = dayWordUi.text,
            modifier = Modifier.constrainAs(copy) {
                end.linkTo(share.start)
            },
        )
        Share(
            text = dayWordUi.text,
            modifier = Modifier.constrainAs(share) {
                end.linkTo(parent.end)
            },
        )
    }
}

/**
 * Each preview wraps the card in its preview theme and takes its DayWordUi values from
 * DayWordUiProvider.
 */
@Composable
private fun PreviewWordCardLight(
    @PreviewParameter(DayWordUiProvider::class) dayWordUi: DayWordUi,
) {
    PreviewLightAppTheme {
        DayWordCard(dayWordUi)
    }
}

@Composable
private fun PreviewWordCardDark(
    @PreviewParameter(DayWordUiProvider::class) dayWordUi: DayWordUi,
) {
    PreviewDarkAppTheme {
        DayWordCard(dayWordUi)
    }
}
