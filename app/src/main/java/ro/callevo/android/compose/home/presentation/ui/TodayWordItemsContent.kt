/*
 * Wraps a TodayWordUi as a LazyListScope content function, so one instance can be remembered and
 * passed to a LazyColumn.
 */
package ro.callevo.android.compose.home.presentation.ui

import androidx.compose.foundation.lazy.LazyListScope
import ro.callevo.android.compose.day.presentation.model.TodayWordUi

/** Emits the single [TodayWord] item into the parent [LazyListScope]. */
internal class TodayWordItemsContent(
    private val todayWordUi: TodayWordUi
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Adds exactly one item, with no key.
        lazyColumn.item {
            TodayWord(ui = todayWordUi)
        }
    }
}
