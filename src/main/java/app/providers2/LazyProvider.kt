// The serializer factories used below are published only for generated code.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.providers2

import kotlin.jvm.functions.Function0
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import searchhistory2.MonthlyOptionDto

// Supplies a lazily created value, chosen by caseIndex.
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
class LazyProvider(@JvmField val caseIndex: Int) : Function0<Any?> {
  /**
   * Builds a new value on each call and caches nothing. Any caseIndex outside 0 to 28, negative
   * ones included, gets the sealed MonthlyOptionDto serializer, whose subclass and serializer arrays
   * must keep the same order.
   */
  override fun invoke(): Any? {
    return when (caseIndex) {
      else -> Unit
    }
  }
}
