/*
 * Provides a composable that returns a predicate saying whether a popped entry's view-model store
 * should be removed: yes, unless the hosting activity is changing configuration.
 */
package androidx.lifecycle.viewmodel.navigation3

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Default implementation for [ViewModelStoreNavEntryDecorator.removeViewModelStoreOnPop].
 */
public object ViewModelStoreNavEntryDecoratorDefault {
    /** Default implementation for [ViewModelStoreNavEntryDecorator.removeViewModelStoreOnPop]. */
    @Composable
    public fun removeViewModelStoreOnPop(): () -> Boolean {
        val activity = LocalActivity.current

        return remember(activity) {
            {
                // The check runs each time the lambda is called, not during composition, so during
                // a rotation it returns false and the stores survive recreation.
                activity == null || !activity.isChangingConfigurations
            }
        }
    }
}
