/*
 * setupFlipper accepts a Context but has an empty body, so calls do nothing.
 */
package ro.callevo.android.compose

import android.content.Context

object FlipperManager {
    fun setupFlipper(context: Context) {
    }
}
