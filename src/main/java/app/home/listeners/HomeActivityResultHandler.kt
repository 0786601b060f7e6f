/*
 * Handles activity results, with the integer kind choosing how. Kind 0 starts a reservation
 * checkout coroutine on the HomeActivity lifecycle scope when the checkout result asks for a
 * search. Kind 1 clears the checkout fragment's loading state. Any other kind reads a scanned
 * membership string into the concession view model and publishes it, or sets a generic error
 * state. The activity passed in must be the type the chosen kind casts to.
 */
package app.home.listeners

import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import checkout.model2.CheckoutContractResult
import com.soldevex.feature.checkout.concessions.ui.ConcessionMembershipActivity
import com.soldevex.feature.checkout.ui.activity.PoeCheckoutActivity
import com.soldevex.home.ui.view.HomeActivity
import concession.ConcessionViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import scanner.ResultWrapper

class HomeActivityResultHandler(val activity: FragmentActivity, val kind: Int) :
    ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val contractResult = result as CheckoutContractResult?
                if (contractResult?.kickOffSearch == true) {
                    val homeActivity = activity as HomeActivity
                    // Because the coroutine runs in lifecycleScope, it is cancelled if the
                    // activity is destroyed.
                    homeActivity.lifecycleScope.launch(
                        block = HomeActivity.ReservationCheckoutCoroutine(homeActivity, contractResult, null)
                    )
                }
            }
            1 -> {
                val success = result as Boolean?
                if (success != null) {
                    (activity as PoeCheckoutActivity).findCheckoutFragment()?.element()?.setLoading(false)
                }
            }
            else -> {
                val wrapper = result as ResultWrapper?
                val vm = (activity as ConcessionMembershipActivity).viewModel
                val value = wrapper?.value
                if (value != null) {
                    // The scanned membership record is a pipe-separated list of at least six fields
                    val split = value.split("|")
                    // For "A|B|C|D|E|F" the key is A, the card issue number C, the card type code
                    // D, the membership number E, and the expiry is parsed from F. B and any
                    // fields after the sixth are not read.
                    if (split.size >= 6) {
                        val key = split[0]
                        val cardIssueNumber = split[2]
                        val cardTypeCode = split[3]
                        val membershipNumber = split[4]
                        // The month is parsed as an abbreviated name in the device locale. A value
                        // that does not parse leaves the expiry null instead of raising an error.
                        val date = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).let {
                            try {
                                it.parse(split[5])
                            } catch (e: Exception) {
                                null
                            }
                        }
                        val currentData = vm.membershipData
                        // copy keeps every membership field not named here.
                        vm.membershipData = currentData.copy(
                            cardTypeCode = cardTypeCode,
                            expiryDate = date,
                            membershipNumber = membershipNumber,
                            key = key,
                            cardIssueNumber = cardIssueNumber
                        )
                        // This is published only after membershipData is replaced, so the
                        // published content includes the scanned fields.
                        vm.publishMembershipContent()
                    } else {
                        // Fewer than six fields counts as a failed scan.
                        vm.state.value = ConcessionViewModel.State.Error.GenericErrorState(Exception())
                    }
                } else {
                    // A null wrapper or a null value gives the same generic error as a malformed
                    // record.
                    vm.state.value = ConcessionViewModel.State.Error.GenericErrorState(Exception())
                }
            }
        }
    }
}
