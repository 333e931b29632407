/*
 * Wraps an optional favorite callback as a click handler; null does nothing.
 */
package ro.callevo.android.compose.search.presentation.ui

internal class FooterFavoriteClick(
    private val onFavoriteClick: (() -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        onFavoriteClick?.invoke()
    }

}
