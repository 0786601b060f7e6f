// Cases of the R8-merged RegisterUserCallback that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import checkout.quavemex.QuaveMexCarScreen
import java.io.IOException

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
