// Cases of the R8-merged ContainerMapper that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.content.Context
import app.dialog2.BaseActivity
import app.register.AccountMerger
import app.register.RegisterViewModel
import app.registration.buildRegistrationConfig
import app.vehicledata.VehicleSummary
import app.vehicles.VehicleListViewModel
import com.soldevex.feature.bookings.ui.fragment.ChargingFragment
import com.soldevex.feature.usermanagement.data.model.RegistrationModel
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import com.stripe.android.link.LinkController
import com.stripe.android.link.LinkControllerInteractor
import zendesk.ui.android.conversation.quickreply.QuickReplyView
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
            1 -> {
                // The merge uses a fixed configuration whose first flag is set and the other three
                // are cleared.
                val registrationConfig = RegistrationConfig.buildRegistrationConfig(true, false, false, false)
                val registrationModel = RegistrationModel()
                val viewModel = target as RegisterViewModel
                val oAuthToken = viewModel.userManager.tokenStore.oAuthToken
                // Copies the stored access token into the model; with no stored token, the model
                // gets a null token.
                registrationModel.mergingAccessToken = oAuthToken?.accessToken
                // The merge task runs in the view model's scope, so clearing the view model
                // cancels it.
                viewModel.viewModelScope.launch(block = AccountMerger.MergeTask(viewModel, registrationConfig, registrationModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                return Unit
            }
            2 -> {
                val id = first as String
                val text = second as String
                val quickReplyView = target as QuickReplyView
                val onOptionClicked = quickReplyView.e.a
                // The listener is optional, but the options are disabled even when no listener is
                // set.
                onOptionClicked?.invoke(Oq.a_2(id, text))
                val container = quickReplyView.a
                val childCount = container.childCount
                for (i in 0 until childCount) {
                    val childAt = container.getChildAt(i)
                    val option = if (childAt is Oq.d_2) childAt else null
                    // Disable every option except the selected one
                    if (option != null && !option.isSelected && option.childCount > 0) {
                        option.getChildAt(0).isEnabled = false
                    }
                }
                return Unit
            }
            3 -> {
                val composer = first as androidx.compose.runtime.Composer
                val changed = updateChangedFlags(1)
                S0.s2_2.a(target as Function0<*>, composer, changed)
                return Unit
            }
            4 -> {
                val account = first as LinkController.LinkAccount?
                val state = second as LinkControllerInteractor.State
                // Returns the interactor's result for the account, which may be null, and the
                // current state.
                return LinkControllerInteractor.b(target as Context, account, state)
            }
            5 -> {
                (target as ChargingFragment).requireActivity().finish()
                return Unit
            }
            else -> {
                val list = first as List<*>?
                val viewModel = target as VehicleListViewModel
                // A null list clears both the vehicles and the auto-pay vehicle.
                viewModel.vehicles.value = list
                val autoPayVehicle = viewModel.autoPayVehicle
                // Picks the first vehicle flagged for auto-pay; with none flagged, the value
                // becomes null. Every element is cast to VehicleSummary, so any other type throws
                // ClassCastException.
                autoPayVehicle.value = list?.firstOrNull { (it as VehicleSummary).autoPay } as VehicleSummary?
                return Unit
            }
