/*
 * Declares a pair of lifecycle actions, each reporting completion through a LoadResult that
 * carries no value.
 */
package app.events

import futures.LoadResult

interface AsyncActions {
    fun initialize(): LoadResult<Void>
    fun release(): LoadResult<Void>
}
