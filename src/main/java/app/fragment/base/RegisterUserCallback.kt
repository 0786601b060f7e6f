package app.fragment.base

import checkout.quavemex.QuaveMexCarScreen
import com.soldevex.feature.usermanagement.ui.fragment.RegisterUserFragment
import java.io.IOException

/**
 * The kind value selects both the target type and the expected argument type; a mismatch throws
 * ClassCastException.
 */
internal class RegisterUserCallback
(private val kind: Int,
 private val target: Any
) : (Any?) -> Any? {
  override fun invoke(argument: Any?): Any? {
    when (kind) {
      0 -> {
        argument as List<SimpleListItem>
        (target as RegisterUserFragment).getDiallingCodeAdapter()?.populate(argument)
      }
      1 -> {
        argument as TitledItem
        (target as ReservationScreenViewModel).setTimesForRoute(argument)
      }
      2 -> {
        argument as List<CarItem>
        target as QuaveMexCarScreen
        target.setItems(argument)
        // Items are set first so the rebuilt template shows them.
        target.buildTemplate()
      }
      3 -> {
        // Only the exception's type is checked; its content is unused.
        argument as IOException
        (target as yn.d_2).y = true
      }
      else -> {
        argument as Boolean
        (target as DismissibleDialog).dismiss()
      }
    }
    return Unit
  }
}
