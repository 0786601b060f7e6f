/*
 * Flow collector that forwards only non-empty strings downstream and drops empty ones.
 */
package app.push

import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector(private val downstream: FlowCollector<String>) :
   FlowCollector<String> {
   override suspend fun emit(value: String) {
      if (value.isNotEmpty()) downstream.emit(value)
   }
}
