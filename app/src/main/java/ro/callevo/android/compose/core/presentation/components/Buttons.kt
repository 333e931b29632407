/*
 * Icon buttons that act on a piece of text, plus a favorite toggle, each drawn as a tinted
 * drawable inside a Material 3 IconButton. Share, Copy and Listen read what they need from
 * composition locals (context, clipboard, text-to-speech engine) while composing, then use those
 * captured values in their click handlers. Favorite keeps no state of its own: the caller owns
 * both the flag and the toggle callback.
 */
package ro.callevo.android.compose.core.presentation.components

import android.content.ClipData
import android.speech.tts.TextToSpeech
import androidx.compose.foundation.Image
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ro.callevo.android.compose.R
import ro.callevo.android.compose.core.extensions.shareText
import ro.callevo.android.compose.core.extensions.toastMessage

@Composable
fun Share(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The context is read here because `.current` is composable and cannot be called inside the
    // non-composable onClick lambda.
    val context = LocalContext.current
    val painter = painterResource(R.drawable.ic_share)

    IconButton(
        onClick = { shareText(context, text) },
        modifier = modifier,
        colors =
            IconButtonDefaults.iconButtonColors(
                contentColor = MaterialTheme.colorScheme.tertiary,
            ),
    ) {
        Image(
            painter = painter,
            contentDescription = "",
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary),
        )
    }
}

@Composable
fun Copy(
    text: String,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val clipboard = LocalClipboard.current
    val painter = painterResource(R.drawable.ic_copy)
    // This is resolved during composition for the same reason. The one string serves as the clip's
    // label, and the toast reuses the same resource id.
    val label = stringResource(R.string.msg_copied)

    IconButton(
        onClick = {
            val clipboardData = ClipData.newPlainText(label, text)
            clipboard.nativeClipboard.setPrimaryClip(clipboardData)
            toastMessage(context, R.string.msg_copied)
        },
        modifier = modifier,
        colors =
            IconButtonDefaults.iconButtonColors(
                contentColor = MaterialTheme.colorScheme.tertiary,
            ),
    ) {
        Image(
            painter = painter,
            contentDescription = "",
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary),
        )
    }
}

@Composable
fun Listen(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The engine comes from an ancestor provider, and this button neither creates nor shuts it
    // down.
    val speech: TextToSpeech = LocalTextToSpeech.current
    val painter = painterResource(R.drawable.ic_volume)

    IconButton(
        onClick = {
            speech.apply {
                // stop interrupts any speech in progress, and QUEUE_FLUSH also drops utterances
                // still waiting, so repeated taps restart the text instead of queueing it. "ID" is
                // the utterance id and is the same on every call.
                stop()
                speak(text, TextToSpeech.QUEUE_FLUSH, null, "ID")
            }
        },
        modifier = modifier,
        colors =
            IconButtonDefaults.iconButtonColors(
                contentColor = MaterialTheme.colorScheme.tertiary,
            ),
    ) {
        Image(
            painter = painter,
            contentDescription = "",
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary),
        )
    }
}

@Composable
fun Favorite(
    isFavorite: Boolean,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    val context = LocalContext.current
    val painter =
        painterResource(if (isFavorite) R.drawable.ic_heart_fill else R.drawable.ic_heart)
    // The message is chosen from the flag at composition time, before onClick runs, so tapping
    // while isFavorite is true shows the remove message.
    val messageId = if (isFavorite) R.string.msg_favorite_remove else R.string.msg_favorite_add

    IconButton(
        onClick = {
            onClick?.invoke()
            toastMessage(context, messageId)
        },
        modifier = modifier,
        colors =
            IconButtonDefaults.iconButtonColors(
                contentColor = MaterialTheme.colorScheme.tertiary,
            ),
    ) {
        Image(
            painter = painter,
            contentDescription = "",
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary),
        )
    }
}
