/*
 * Runs one of two actions chosen by the selector: updating the register form's last name, or
 * passing a name to the receiver.
 */
package app.register

import kotlinx.coroutines.flow.update
import kotlin.reflect.jvm.internal.impl.name.Name

class DispatchLambda(
    private val selector: Int,
    private val receiver: Any,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (selector) {
            0 -> {
                val viewModel = receiver as RegisterViewModel
                val str = arg as String
                viewModel.state.update {
                    // The field's second component is reset to null along with the new text.
                    it.copy(
                        lastName = RegisterViewModel.InputFieldContents(
                            str, null
                        )
                    )
                }
            }
            else -> {
                val request = arg as Name?
                val functions = receiver as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope

                // A null argument fails here with a NullPointerException.
                functions.N(request!!)
            }
        }
    }
}
