/*
 * Exposes the value of a ValueSource receiver as a property reference, and fails with a cast error
 * for any other receiver.
 */
package app.compose.lambdas

import composition.ValueSource
import kotlin.jvm.internal.PropertyReference0Impl

class ValueGetterReference(receiver: Any?, ownerClass: Class<*>, name: String, signature: String, flags: Int) : PropertyReference0Impl(receiver, ownerClass, name, signature, flags) {
  override fun get(): Any? = (receiver as ValueSource<*>).value
}
