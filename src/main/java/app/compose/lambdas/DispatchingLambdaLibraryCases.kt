// Cases of the R8-merged DispatchingLambda that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import androidx.lifecycle.Lifecycle
import changeflags.ChangeFlags
import app.checkout4.CheckoutController
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import kotlinx.coroutines.launch
import concurrency.WorkScope
import handlers.ResultHandler
import lifecycleui.LifecycleEffects
import lifecycleui.LifecycleOwnerHolder
import app.listing2.Listing
import listing.ListingViews
import logging.AppLogger
import payments.PaymentMethodMapping
import advertising.AdvertisingContext
import advertising.ClockLoadContinuation
import weldelix.WeldeLixViewModel
import app.pelnedor.SearchActionContinuation
import bookings.session.ActiveStartStopSession
      /**
       * Case 1 receives either a user or an error. With a user and a current user id, it starts a
       * load for that id unless the same token is already pending.
       */
      1 -> {
        val user: User? = p1 as User?
        val error = p2 as Throwable?
        if (user != null) {
          val context = first as AdvertisingContext
          val myId = context.userRepository.currentUserId()
          if (myId != null) {
            val receiverId = myId.toInt()
            // Example: with a pending entry of 42 to (abc, true), user id 42 and token abc,
            // nothing launches. Token xyz, or a flag of false, does launch.
            val pendingMap = context.preferenceStorage.pendingRequests()
            val token = second as String?
            // Nothing to launch when the entry already holds this value and is flagged (or has gone missing)
            val alreadyPending = pendingMap.containsKey(receiverId) && pendingMap[receiverId]?.first == token &&
              (pendingMap[receiverId]?.second != false)
            if (!alreadyPending) {
              context.applicationScope.launch(block = ClockLoadContinuation(context, receiverId, token, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
          }
        } else {
          // With no user, the error is only logged, even when it is null.
          AppLogger.logger.d(error)
        }
        return Unit
      }
      /**
       * Case 2 starts the search action in the work scope and returns at once, without waiting for
       * it to finish.
       */
      2 -> {
        val listingId = p1 as String
        val cardType = p2 as WeldeLixViewModel.UiState.Card.CardType
        (first as WorkScope).launch(block = SearchActionContinuation(second as WeldeLixViewModel, listingId, cardType, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        return Unit
      }
      /**
       * Cases 3 and 4 call a composable with the composer passed in and flags from
       * ChangeFlags.update(1). The captured first and second values are its other arguments.
       */
      3 -> {
        val composer = p1 as composition.GroupComposer
        val flags = ChangeFlags.update(1)
        @Suppress("UNCHECKED_CAST")
        ListingViews.workEditorLauncher(first as Listing, second as Function1<Any?, Unit>, composer, flags)
        return Unit
      }
      4 -> {
        val composer = p1 as composition.GroupComposer
        val flags = ChangeFlags.update(1)
        LifecycleEffects.lifecycleEffect(first as LifecycleOwnerHolder, second as Lifecycle.a_2, composer, flags)
        return Unit
      }
