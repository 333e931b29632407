/*
 * Lays out the home screen as a full-size ConstraintLayout that stacks a header, a gradient band,
 * right-aligned secondary actions and a today-word area filling the rest of the height. Children
 * are placed only through string ids passed to layoutId, which must match the refs created in
 * homeConstraintSet. The same onNavigate callback goes to both Header and ActionsSecondary.
 */
package ro.callevo.android.compose.home.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.layoutId
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import ro.callevo.android.compose.R
import ro.callevo.android.compose.core.presentation.components.EmptyScreen
import ro.callevo.android.compose.core.presentation.components.NavDestination
import ro.callevo.android.compose.core.presentation.resources.dimenLargeSize
import ro.callevo.android.compose.core.presentation.resources.dimenXLargeSize
import ro.callevo.android.compose.day.presentation.model.TodayWordUi

/**
 * A null todayWordUi selects the empty-state message instead of the word list.
 */
@Composable
fun HomeContent(
    todayWordUi: TodayWordUi?,
    onNavigate: (NavDestination) -> Unit
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxSize(),
        constraintSet = homeConstraintSet()
    ) {
        Header(
            modifier = Modifier.layoutId("header"),
            onNavigate = onNavigate
        )

        // The vertical gradient runs from primary at y = 20 px to background at y = 60 px, and the
        // default clamping keeps solid colours outside that range.
        Box(modifier = Modifier
            .layoutId("middle")
            .fillMaxWidth()
            .height(dimenXLargeSize)
            .background(
                brush = Brush.verticalGradient(
                listOf(
                    MaterialTheme.colorScheme.primary,
                    MaterialTheme.colorScheme.background),
                    startY = 20f,
                    endY = 60f))
        )

        ActionsSecondary(
            modifier = Modifier.layoutId("actionsSecondary"),
            onNavigate = onNavigate
        )

        // Both branches share this modifier, so the list or the empty screen fills the same
        // "todayWord" slot.
        val modifier = Modifier.layoutId("todayWord")
        if (todayWordUi != null) {
            LazyColumn(modifier = modifier) {
                // TodayWordItemsContent is a function that is applied to this list scope to add the
                // rows.
                TodayWordItemsContent(todayWordUi)(this)
            }
        } else {
            EmptyScreen(modifier = modifier, text = R.string.error_no_day_words)
        }
    }
}

/**
 * Each id here must equal a layoutId string above, or that child is laid out without these
 * constraints.
 */
private fun homeConstraintSet() = ConstraintSet {
    val header = createRefFor("header")
    val middle = createRefFor("middle")
    val actionsSecondary = createRefFor("actionsSecondary")
    val todayWord = createRefFor("todayWord")

    constrain(header) {
        end.linkTo(parent.end)
        start.linkTo(parent.start)
        top.linkTo(parent.top)
    }

    constrain(middle) {
        end.linkTo(parent.end)
        start.linkTo(parent.start)
        top.linkTo(header.bottom)
    }

    // With only the end linked, the actions hug the right edge, inset by dimenLargeSize.
    constrain(actionsSecondary) {
        end.linkTo(parent.end, margin = dimenLargeSize)
        top.linkTo(middle.bottom)
    }

    // fillToConstraints stretches the area between the actions' bottom and the parent's bottom, so
    // the list scrolls inside the leftover height.
    constrain(todayWord) {
        end.linkTo(parent.end)
        start.linkTo(parent.start)
        bottom.linkTo(parent.bottom )
        top.linkTo(actionsSecondary.bottom)
        height = Dimension.fillToConstraints
    }


}
