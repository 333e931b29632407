/*
 * Small Context helpers: sharing plain text through the system chooser, showing a short toast from
 * a string resource, and reading the installed version name.
 */
package ro.callevo.android.compose.core.extensions

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Opens the system share sheet with the text.
 */
fun shareText(context: Context, text: String) {
    val send = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, text)
    // Wrapping the send intent in a chooser makes the system ask for a target app each time
    // instead of reusing a default one.
    context.startActivity(Intent.createChooser(send, null))
}

fun toastMessage(context: Context, @StringRes messageId: Int) {
    Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show()
}

/**
 * The installed version's name, or empty when the package manager has none.
 */
fun Context.versionName(): String =
    packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
