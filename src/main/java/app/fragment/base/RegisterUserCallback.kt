/*
 * A single-argument callback that passes a list of dialling codes to the register fragment's
 * adapter, if there is one, and returns Unit.
 */
package app.fragment.base

import com.soldevex.feature.usermanagement.ui.fragment.RegisterUserFragment
import com.soldevex.diallingcodes.domain.DiallingCode

internal class RegisterUserCallback
(private val kind: Int,
 private val target: Any
) : (Any?) -> Any? {
  override fun invoke(argument: Any?): Any? {
    // Every kind value takes the same branch, so kind does not change the outcome.
    when (kind) {
      else -> {
        argument as List<DiallingCode>
        (target as RegisterUserFragment).getDiallingCodeAdapter()?.populate(argument)
      }
    }
    return Unit
  }
}
