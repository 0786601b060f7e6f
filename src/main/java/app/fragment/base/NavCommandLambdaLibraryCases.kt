// Cases of the R8-merged NavCommandLambda that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.animation.ValueAnimator
import app.chat.ChatController
import app.events.details.ChatEvent
import com.soldevex.common.ui.widget.ActiveTimerCircle
import kotlinx.coroutines.launch
      3 -> {
        // animatedValue must be a Float. Each frame stores it and redraws.
        val animation = nC as ValueAnimator
        val angle = animation.animatedValue as Float
        with((target as ActiveTimerCircle)) {
          DEFAULT_VALUE = angle
          invalidate()
        }
      }
      else -> {
        // Any type other than 0–3 is treated as a chat event. The event is handled in the
        // controller's scope, so invoke returns before handling finishes.
        val event = nC as ChatEvent
        val controller = target as ChatController
        controller.scope.launch {
          controller.handleChatEvent(event)
        }
        Unit
      }
