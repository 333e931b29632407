/*
 * Strips HTML-like tags from strings with a non-greedy regex.
 */
package ro.callevo.dex.core.extensions

fun String.removeHtmlTags(): String = replace(Regex("<.*?>"), "")
