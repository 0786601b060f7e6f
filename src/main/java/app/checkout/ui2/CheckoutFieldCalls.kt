package app.checkout.ui2

import android.content.Context
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import app.checkout3.CheckoutView
import app.checkout3.CheckoutViewModel
import app.checkout3.LoginFlowView
import app.ui.adapters.DiallingCodeAdapter
import app.ui.binding.ActionButtonsBinding
import app.ui.binding.ButtonProgressBinding
import app.ui.binding.CheckoutDetailsBinding
import app.ui.binding.ProfileItemBinding
import app.ui.binding.ProgressItemBinding2
import databinding.PersonalDetailsBaseBinding
import java.lang.ref.WeakReference
import java.util.WeakHashMap

// The checkout screens hold their personal-details form as the data binding of its include
// (CheckoutDetailsBinding); the field helpers work on the form's view binding. These forms take the
// include and hand its views, as PersonalDetailsBaseBinding, to the helpers in CheckoutBindingsKt.

private val personalDetailsForms = WeakHashMap<View, WeakReference<PersonalDetailsBaseBinding>>()

/**
 * The personal-details form of this include as its view binding: the binding is reused for the
 * include while it is held, so the anchor the form errors set stays with the form.
 */
val CheckoutDetailsBinding.personalDetails: PersonalDetailsBaseBinding
    get() = personalDetailsForms[root]?.get()
        ?: PersonalDetailsBaseBinding.bind(root).also { personalDetailsForms[root] = WeakReference(it) }

fun ButtonProgressBinding.bindCheckoutButton(
    viewModel: LoginFlowView,
    personalDetailsBinding: CheckoutDetailsBinding,
    scrollView: NestedScrollView,
    checkoutFunction: () -> Unit
) = bindCheckoutButton(viewModel, personalDetailsBinding.personalDetails, scrollView, checkoutFunction)

fun ProfileItemBinding.bindPaymentFields(
    personalDetailsBinding: CheckoutDetailsBinding,
    paymentFieldViewModel: CheckoutViewModel<*>,
) = bindPaymentFields(personalDetailsBinding.personalDetails, paymentFieldViewModel)

fun ProgressItemBinding2.bindVehicleField(
    vehicleFieldViewModel: CheckoutView,
    personalDetailsBinding: CheckoutDetailsBinding
) = bindVehicleField(vehicleFieldViewModel, personalDetailsBinding.personalDetails)

fun LifecycleOwner.observeCheckoutState(
    viewModel: LoginFlowView,
    binding: CheckoutDetailsBinding,
    diallingCodeAdapter: DiallingCodeAdapter?,
    updateCheckoutButtonCallback: () -> Unit
) = observeCheckoutState(viewModel, binding.personalDetails, diallingCodeAdapter, updateCheckoutButtonCallback)

// The same helpers called with the binding first (the Poa and base activities' call form).

@JvmName("bindVehicleFieldOf")
fun bindVehicleField(field: ProgressItemBinding2, vehicleFieldViewModel: CheckoutView, personalDetailsBinding: CheckoutDetailsBinding) =
    field.bindVehicleField(vehicleFieldViewModel, personalDetailsBinding)

@JvmName("bindPaymentFieldsOf")
fun bindPaymentFields(field: ProfileItemBinding, personalDetailsBinding: CheckoutDetailsBinding, paymentFieldViewModel: CheckoutViewModel<*>) =
    field.bindPaymentFields(personalDetailsBinding, paymentFieldViewModel)

@JvmName("bindCheckoutButtonOf")
fun bindCheckoutButton(
    button: ButtonProgressBinding,
    viewModel: LoginFlowView,
    personalDetailsBinding: CheckoutDetailsBinding,
    scrollView: NestedScrollView,
    checkoutFunction: () -> Unit
) = button.bindCheckoutButton(viewModel, personalDetailsBinding, scrollView, checkoutFunction)

fun bindTermsAndConditions(button: ButtonProgressBinding, context: Context) = button.bindTermsAndConditions(context)

@JvmName("observeCheckoutStateOf")
fun observeCheckoutState(
    owner: LifecycleOwner,
    viewModel: LoginFlowView,
    binding: CheckoutDetailsBinding,
    diallingCodeAdapter: DiallingCodeAdapter?,
    updateCheckoutButtonCallback: () -> Unit
) = owner.observeCheckoutState(viewModel, binding, diallingCodeAdapter, updateCheckoutButtonCallback)

fun CheckoutDetailsBinding.bindPhoneInput(
    activity: androidx.fragment.app.FragmentActivity,
    registrationTextFactory: RegistrationTextFactory,
    diallingCodeAdapter: DiallingCodeAdapter?
) = personalDetails.bindPhoneInput(activity, registrationTextFactory, diallingCodeAdapter)

@JvmName("bindPhoneInputOf")
fun bindPhoneInput(
    field: CheckoutDetailsBinding,
    activity: androidx.fragment.app.FragmentActivity,
    registrationTextFactory: RegistrationTextFactory,
    diallingCodeAdapter: DiallingCodeAdapter?
) = field.bindPhoneInput(activity, registrationTextFactory, diallingCodeAdapter)

fun bindVoucherActions(voucher: ActionButtonsBinding, scanCode: () -> Unit, applyVoucher: (String?) -> Unit) =
    voucher.bindVoucherActions(scanCode, applyVoucher)
