/*
 * Adapts a DispatchLambda into a LiveData Observer that passes each value straight to it. Equality
 * and hash follow the wrapped function, so two wrappers around equal lambdas count as the same
 * observer.
 */
package com.soldevex.feature.quavemex

import androidx.lifecycle.Observer
import app.ui.dispatch.DispatchLambda
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: DispatchLambda) :
  Observer<Any?>, FunctionAdapter {
  override fun onChanged(value: Any?) {
    function.invoke(value)
  }

  override fun getFunctionDelegate(): Function<*> = function


  override fun equals(other: Any?): Boolean {
    if (other !is Observer<*> || other !is FunctionAdapter)
      return false;
    return functionDelegate == other.functionDelegate;
  }

  override fun hashCode(): Int {
    return functionDelegate.hashCode();
  }
}
