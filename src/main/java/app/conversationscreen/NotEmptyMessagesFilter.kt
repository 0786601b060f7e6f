/*
 * Passes a value to the downstream collector only when it is a non-empty list; every value must be
 * a list.
 */
package app.conversationscreen

import kotlinx.coroutines.flow.FlowCollector

class NotEmptyMessagesFilter<T>( private val downstream: FlowCollector<T> ) :
    FlowCollector<T> {
    override suspend fun emit( value: T ) {
        val list = value as List<*>
        if( list.isNotEmpty() ) downstream.emit( value  )
    }
}
