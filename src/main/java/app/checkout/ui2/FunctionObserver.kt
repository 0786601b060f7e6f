/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped function, so
 * two wrappers around the same function count as one observer.
 */
package app.checkout.ui2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * LiveData Observer that delegates to a function.
 */
public class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any observer implementing FunctionAdapter compares by delegate; other objects, including
     * null, are unequal.
     */
    override fun equals(other: Any?): Boolean {
        val otherObserver = other as? Observer<*>
        val otherFunctionObserver = otherObserver as? FunctionAdapter
        return otherFunctionObserver?.let {
            getFunctionDelegate() == otherFunctionObserver.getFunctionDelegate()
        } ?: false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
