/*
 * String extensions that reshape HTML before display, strip tags for listening, and parse HTML
 * into styled Compose text.
 */
package ro.callevo.android.compose.core.extensions

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import ro.callevo.dex.core.extensions.removeHtmlTags

fun String.adjustHtml(): String {
    var s = this
    s = s.replace("abbr", "tt", true)
    (1..100).forEach {
        // For each n from 1 to 100, bold numbers like <b>3</b> become <br><br><b>3.</b>, except
        // directly after an opening parenthesis.
        s = s.replace("<b>$it.</b>", "<br><br><b>$it.</b>", true)
            .replace("<b>$it</b>", "<br><br><b>$it.</b>", true)
            .replace("(<br><br><b>$it.</b>", "(<b>$it.</b>", true)
    }
    return s
}

fun String.adjustForListen(): String = this.removeHtmlTags()

/**
 * Styled text from HTML: bold, italic, underline, monospace and line breaks.
 */
fun String.htmlToAnnotatedString(): AnnotatedString = AnnotatedString.fromHtml(this)
