/*
 * Creates and toggles a boolean loading flag held in a MutableStateFlow; collectors see only the
 * latest value, so quick loading and unloading pairs may never be observed.
 */
package ro.callevo.android.compose.core.extensions

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A loading flag that starts false, the flow counterpart of [LoadingLiveData].
 */
fun LoadingFlow(): MutableStateFlow<Boolean> = MutableStateFlow(false)

fun loading(flow: MutableStateFlow<Boolean>) {
    flow.value = true
}

fun unloading(flow: MutableStateFlow<Boolean>) {
    flow.value = false
}
