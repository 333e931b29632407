/*
 * Builds ImmutableList values and uses a persistent empty list for empty results.
 */
package ro.callevo.dex.core.extensions

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

fun <T> emptyImmutableList(): ImmutableList<T> = persistentListOf()

/**
 * An empty vararg skips the copy and returns the shared empty form.
 */
fun <T> immutableListOf(vararg elements: T): ImmutableList<T> = if (
    elements.isNotEmpty()
) {
    elements.toList().toImmutableList()
} else {
    emptyImmutableList()
}
