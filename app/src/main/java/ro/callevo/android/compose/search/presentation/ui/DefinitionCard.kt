/*
 * Renders one definition as a Material card with three stacked parts: a header showing the source
 * label and name, the definition's HTML as styled text, and a footer row of listen, favorite, copy
 * and share actions. DefinitionCard builds the card and column and passes the same DefinitionUi to
 * Header and Footer. The only callback runs from the Favorite action through Footer's
 * onFavoriteClick into DefinitionCard, which forwards the definition id to onClick. Header and
 * Footer place their children with ConstraintSets whose string ids must match the children's
 * layoutId modifiers.
 */
package ro.callevo.android.compose.search.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import ro.callevo.android.compose.R
import ro.callevo.android.compose.core.extensions.htmlToAnnotatedString
import ro.callevo.android.compose.core.presentation.components.Copy
import ro.callevo.android.compose.core.presentation.components.Favorite
import ro.callevo.android.compose.core.presentation.components.Listen
import ro.callevo.android.compose.core.presentation.components.Share
import ro.callevo.android.compose.core.presentation.resources.dimenMediumSize
import ro.callevo.android.compose.core.presentation.resources.dimenSmallSize
import ro.callevo.android.compose.core.presentation.resources.PreviewDarkAppTheme
import ro.callevo.android.compose.core.presentation.resources.PreviewLightAppTheme
import ro.callevo.android.compose.search.presentation.model.DefinitionUi

@Composable
fun DefinitionCard(
    definitionUi: DefinitionUi,
    onClick: ((String) -> Unit)? = null,
) {
    Card(
        modifier = Modifier.padding(dimenMediumSize),
        shape = RoundedCornerShape(dimenSmallSize)
    ) {
        // Scoping to definitionUi lets html and id below resolve to its properties, while Header
        // and Footer still receive the whole object.
        with(definitionUi) {
            // Padding is applied on start, top and end only, so no extra bottom padding is added
            // under the footer row.
            Column(
                modifier = Modifier
                    .padding(
                        start = dimenMediumSize,
                        top = dimenMediumSize,
                        end = dimenMediumSize
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Header
                Header(definitionUi = definitionUi)

                // Definition html
                Spacer(modifier = Modifier.height(dimenMediumSize))

                // The HTML is converted to an AnnotatedString on every recomposition of this
                // scope, because the result is not remembered.
                Text(
                    text = html.htmlToAnnotatedString(),
                    style = MaterialTheme.typography.bodyMedium
                )

                // Footer
                Footer(definitionUi = definitionUi, onFavoriteClick = {
                    onClick?.invoke(id)
                })
            }
        }
    }
}

@Composable
fun Header(
    definitionUi: DefinitionUi
) {
    // A null sourceName falls back to the no_value string resource, so the source Text always has
    // something to show.
    val sourceName = definitionUi.sourceName ?: stringResource(id = R.string.no_value)

    ConstraintLayout(
        constraintSet = headerConstraintSet(),
        modifier = Modifier.fillMaxWidth()
    ) {
        // Only the label is capped at two lines; the source text has no line limit.
        Text(
            text = stringResource(id = R.string.lbl_source),
            modifier = Modifier.layoutId("label"),
            maxLines = 2,
            style = MaterialTheme.typography.bodySmall.plus(TextStyle(fontStyle = FontStyle.Italic))
        )
        Text(
            text = sourceName,
            modifier = Modifier.layoutId("source"),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * The ids "label" and "source" must equal the layoutId strings used in Header, or those children
 * do not get these constraints.
 */
private fun headerConstraintSet(): ConstraintSet = ConstraintSet {
    val label = createRefFor("label")
    val source = createRefFor("source")

    constrain(label) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    }
    // Linking both top and bottom to the label centres the source vertically on the label, one
    // dimenMediumSize to its right.
    constrain(source) {
        top.linkTo(label.top)
        bottom.linkTo(label.bottom)
        start.linkTo(label.end, margin = dimenMediumSize)
    }
}

@Composable
fun Footer(
    definitionUi: DefinitionUi,
    onFavoriteClick: (() -> Unit)? = null
) {
    ConstraintLayout(
        constraintSet = footerConstraintSet(),
        modifier = Modifier.fillMaxWidth()
    ) {
        Listen(
            text = definitionUi.listen,
            modifier = Modifier.layoutId("listen")
        )
        // Tapping calls onFavoriteClick only when one was given, otherwise nothing happens. The
        // icon state comes only from isFavorite and is not toggled here.
        Favorite(
            isFavorite = definitionUi.isFavorite,
            modifier = Modifier.layoutId("favorite"),
            onClick = { onFavoriteClick?.invoke() }
        )
        Copy(
            text = definitionUi.text,
            modifier = Modifier.layoutId("copy")
        )
        Share(
            text = definitionUi.text,
            modifier = Modifier.layoutId("share")
        )
    }
}

/**
 * Favorite, copy and share are chained leftward from the parent's end: share ends at the parent
 * end, copy ends where share starts, and favorite ends where copy starts. Listen stays at the
 * start, so any spare width falls between listen and favorite. Each child links top and bottom to
 * the parent, which centres it vertically.
 */
private fun footerConstraintSet(): ConstraintSet = ConstraintSet {
    val listen = createRefFor("listen")
    val favorite = createRefFor("favorite")
    val copy = createRefFor("copy")
    val share = createRefFor("share")

    constrain(listen) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
    }
    constrain(favorite) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        end.linkTo(copy.start)
    }
    constrain(copy) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        end.linkTo(share.start)
    }
    constrain(share) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        end.linkTo(parent.end)
    }
}

/**
 * DefinitionUiProvider supplies the sample values. DefinitionCard is called without onClick, so
 * favorite taps do nothing in the preview.
 */
@Preview
@Composable
private fun PreviewDefinitionCardLight(
    @PreviewParameter(provider = DefinitionUiProvider::class)
    definitionUi: DefinitionUi
) {
    PreviewLightAppTheme {
        DefinitionCard(definitionUi)
    }
}

@Preview
@Composable
private fun PreviewDefinitionCardDark(
    @PreviewParameter(provider = DefinitionUiProvider::class)
    definitionUi: DefinitionUi
) {
    // Same card and sample data as the light preview, rendered under the dark preview theme.
    PreviewDarkAppTheme {
        DefinitionCard(definitionUi)
    }
}
