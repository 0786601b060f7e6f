/*
 * Binds checkout data and view-model state onto generated view bindings: account credit and the
 * payment split, membership cards, voucher actions, terms-and-privacy links, phone and vehicle
 * fields, and the checkout button. The plain bind functions set text, icons, listeners and
 * visibility once from the values passed in. The LifecycleOwner observe functions subscribe to
 * LiveData and redraw on every emission. Several click handlers scroll to an entry of the
 * personal-details anchorPoints list by index, so that list's order must match the indices used
 * here: 1 for vehicle, 2 for payment, and EMAIL/PHONE from AnchorPointIndex. The observers call
 * updateCheckoutButtonCallback after state changes so the caller can recompute the checkout
 * button.
 */
package app.checkout.ui2

import com.soldevex.jp.R

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.account.BaseVehicle
import app.activityresult.BaseCheckoutActivity
import app.ui.adapters.DiallingCodeAdapter
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import app.ui.binding.ButtonImageBinding
import app.ui.binding.ButtonProgressBinding
import app.ui.binding.CardTextBinding
import app.ui.binding.CheckboxTextBinding
import app.ui.binding.IncludedPairBinding
import databinding.PersonalDetailsBaseBinding
import app.ui.binding.ProfileCardBinding
import app.ui.binding.ProfileItemBinding
import app.ui.binding.ProgressItemBinding2
import app.ui.binding.SpinnerFieldBinding
import app.ui.binding.ToolbarTitleBinding
import databinding.VoucherActionButtonsBinding
import app.ui.text.ImageLoader
import app.listing.data.acceptsAutoPay
import checkout.model2.CheckoutPrice
import checkout.model2.CheckoutSummary
import checkout.model2.UserConcession
import checkout.model2.isFullyPaidByCoupon
import payment.PaymentAllocation
import payment.hasCreditPayment
import app.text.spans.ClickableLinkSpan
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyForegroundColor
import app.text.spans.applyTypefaceWithDefaults
import app.text.spans.findMatches
import app.payment.intent.UserManager
import app.ui4.DimensionUtils
import app.checkout3.CheckoutView
import app.checkout3.CheckoutViewModel
import app.checkout3.LoginFlowView
import app.checkout.model.iconResSmall
import app.checkout.model.iconResLarge

public fun CardTextBinding.bindAccountCredit(summary: CheckoutSummary) {
    // Returns before touching visibility when there is no allocation, so the card keeps whatever
    // visibility it had before.
    val paymentAllocation = summary.paymentAllocation ?: return
    val hasCredit = paymentAllocation.hasCreditPayment()

    root.visibility = if (hasCredit) View.VISIBLE else View.GONE

    val accountCreditFormatted = paymentAllocation.accountCredit?.formatted
    val maskedAccountCreditText = titleText.context.getString(R.string.account_credit_x_available, accountCreditFormatted)

    // The same formatted amount is passed as the match text to both span calls, so only that
    // substring inside the sentence is coloured and set in the bold font, not the surrounding
    // words.
    titleText.text = ResourceSpannableBuilder(titleText.context, maskedAccountCreditText).apply {
        applyForegroundColor(R.color.bright_green, accountCreditFormatted)
        applyTypefaceWithDefaults(R.font.stadium_bold, accountCreditFormatted)
    }
}

/**
 * Shows a concession the user can still add. Title and small icon come from state.client, and the
 * action button only forwards the tap to onAddMembership.
 */
fun ButtonImageBinding.bind(state: CheckoutViewModel.Concession.ApplicableConcession, onAddMembership: () -> Unit) {
    root.visibility = View.VISIBLE
    titleView.text = state.client.title
    iconView.setImageResource(state.client.iconResSmall)
    actionButton.setOnClickListener {
        onAddMembership.invoke()
    }
}

/**
 * Shows a membership already attached. priceText receives the client title, avatar the large icon,
 * nameText the expiry line and ratingText the membership number, and tapping titleText2 forwards
 * to onChangeMembership.
 */
fun ProfileCardBinding.bind(state: CheckoutViewModel.Concession.AvailableConcession, onChangeMembership: () -> Unit) {
    root.visibility = View.VISIBLE
    priceText.text = state.client.title
    iconView.setImageResource(state.client.iconResSmall)
    avatar.setImageResource(state.client.iconResLarge)
    // A null expiryDate is formatted as an empty string, so the line reads as the bare label
    // instead of containing a null.
    nameText.text = root.context.getString(R.string.membership_expiry, state.expiryDate ?: "")
    ratingText.text = root.context.getString(R.string.membership_number, state.membershipNumber)
    titleText2.setOnClickListener {
        onChangeMembership.invoke()
    }
}

/**
 * Fills a two-row breakdown: secondItem shows the account-credit amount with an info icon, and
 * firstItem shows the card amount taken from cash. The whole pair is hidden unless the allocation
 * includes a credit payment.
 */
public fun IncludedPairBinding.bindPaymentAllocation(paymentAllocation: PaymentAllocation) {
    val context = root.context
    val hasCredit = paymentAllocation.hasCreditPayment()
    root.visibility = if (hasCredit) View.VISIBLE else View.GONE

    secondItem.apply {
        subtitleText.text = ResourceSpannableBuilder(context, context.getText(R.string.account_credit)).apply {
            applyForegroundColor(R.color.black)
        }
        // The info icon opens a dialog titled with the account_credit string, with
        // account_credit_info as its body; both strings are resolved at tap time.
        leftIcon.setOnClickListener {
            val infoText = context.getString(R.string.account_credit_info)
            val infoTitle = context.getString(R.string.account_credit)
            infoTitle.showInfoDialog(infoText, context)
        }
        leftIcon.visibility = View.VISIBLE
        // A null credit amount leaves detailText with null text rather than an empty span.
        detailText.text = paymentAllocation.accountCredit?.formatted?.let { text ->
            ResourceSpannableBuilder(context, text).apply {
                applyForegroundColor(R.color.black)
            }
        }
    }

    firstItem.apply {
        subtitleText.text = ResourceSpannableBuilder(context, context.getText(R.string.credit_card)).apply {
            applyForegroundColor(R.color.black)
        }
        // The card row gets cash.formatted as plain text without spans, so it keeps the view's
        // default styling, unlike the credit row.
        detailText.text = paymentAllocation.cash?.formatted
    }

}

/**
 * Sets up the checkout toolbar as the support action bar.
 */
public fun BaseCheckoutActivity<*, *>.setupToolbar(
    toolbarBinding: ToolbarTitleBinding
) {
    // supportActionBar only refers to this toolbar after this call, so the apply block below must
    // come after it.
    setSupportActionBar(toolbarBinding.toolbar)
    supportActionBar?.apply {
        setDisplayHomeAsUpEnabled(true)
        setDisplayShowHomeEnabled(true)
        // A null title keeps the action bar from drawing the activity label next to the up arrow.
        title = null
    }
}

/**
 * Gives a card-like lift: 4dp with a tinted spot shadow from API 28 (P), where
 * setOutlineSpotShadowColor exists, and 2dp with the default shadow on older versions.
 */
public fun ViewGroup.applyCardElevation() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        ViewCompat.setElevation(this, DimensionUtils.dpToPx(4f, context))
        setOutlineSpotShadowColor(ContextCompat.getColor(context, R.color.transparent_black_0_18))
    } else {
        ViewCompat.setElevation(this, DimensionUtils.dpToPx(2f, context))
    }
}

/**
 * Wires three voucher buttons. rightButton only reveals the scan-or-enter container, primaryButton
 * starts scanning through scanCode, and leftButton passes the typed code to applyVoucher.
 */
public fun VoucherActionButtonsBinding.bindVoucherActions(scanCode: () -> Unit, applyVoucher: (String?) -> Unit) {
    rightButton.setOnClickListener {
        containerScanOrEnterVoucher.visibility = View.VISIBLE
    }
    primaryButton.setOnClickListener {
        scanCode.invoke()
    }
    leftButton.setOnClickListener {
        // The code is read when the button is tapped, so the latest typed value is sent, blank or
        // not.
        applyVoucher.invoke(voucherCodeInput.text.toString())
    }
}

/**
 * Binds the checkout button to scroll to the correct anchor point when clicked.
 * If the button is enabled, scrolls to the top of the personal details form.
 * If disabled, scrolls to the specific field that needs attention.
 *
 * @param viewModel ViewModel that controls button state
 * @param personalDetailsBinding Binding containing anchor points and fields
 * @param scrollView NestedScrollView to perform the scrolling
 * @param checkoutFunction Function to execute when button is enabled and clicked
 */
public fun ButtonProgressBinding.bindCheckoutButton(
    viewModel: LoginFlowView,
    personalDetailsBinding: PersonalDetailsBaseBinding,
    scrollView: NestedScrollView,
    checkoutFunction: () -> Unit
) {
    // isButtonEnabled is read on each tap, not at bind time, so later state changes take effect
    // without rebinding.
    actionButton.setOnClickListener {
        when (viewModel.isButtonEnabled) {
            true -> {
                // Scrolls to the top of the form first, then runs the checkout action.
                scrollView.scrollToView(personalDetailsBinding.anchorPoint)
                checkoutFunction.invoke()
            }

            else -> {
                // getAnchorPointIndex chooses which field to reveal; the index must lie within
                // anchorPoints, or the lookup throws an index-out-of-bounds exception.
                scrollView.scrollToView(
                    personalDetailsBinding.anchorPoints[viewModel.getAnchorPointIndex(
                        personalDetailsBinding
                    )]
                )
            }
        }
    }
}

public fun ProfileItemBinding.bindPaymentFields(
    personalDetailsBinding: PersonalDetailsBaseBinding,
    paymentFieldViewModel: CheckoutViewModel<*>,
) {
    container.setOnClickListener {
        // Scrolls to the payment anchor at index 2 only while the payment is not validated. Once
        // validated, a tap does nothing here, and removal goes through actionButton instead.
        if (paymentFieldViewModel.paymentFieldViewModel.paymentState.value?.toPaymentState() !is PaymentState.Validated) {
            scrollToAnchorPoint(
                scrollView = personalDetailsBinding.scrollView,
                anchorPointView = personalDetailsBinding.anchorPoints[2]
            )
        }
    }
    // Removing the payment is left to the view model; the UI updates when observePaymentState sees
    // the new state.
    actionButton.setOnClickListener { paymentFieldViewModel.removePayment() }
}

/**
 * Configures the phone input field with its hint text and country code dropdown,
 * and the click listener of the address button.
 *
 * @param activity The hosting FragmentActivity
 * @param registrationTextFactory Provides the phone number field hint text
 * @param diallingCodeAdapter Adapter containing country calling codes for the dropdown
 */
public fun PersonalDetailsBaseBinding.bindPhoneInput(
    activity: FragmentActivity,
    registrationTextFactory: RegistrationTextFactory,
    diallingCodeAdapter: DiallingCodeAdapter?
) {
    inputPhone.apply {
        hintText.text = registrationTextFactory.phoneNumberLabel.text
        // The adapter may be null; observeCheckoutState later fills it through setList when
        // dialling codes arrive.
        dropdown.setAdapter(diallingCodeAdapter)
    }
    addressButton.setOnClickListener {
        // The address picker is started for a result from the hosting activity.
        AddressSelectionActivity2.getForCheckoutIntent(activity).startActivityForResult(activity)
    }
}

/**
 * Binds click listener to the vehicle field.
 * Only handles click events when field is not showing actions.
 *
 * @param vehicleFieldViewModel ViewModel managing vehicle field state
 * @param personalDetailsBinding Binding containing anchor points
 */
public fun ProgressItemBinding2.bindVehicleField(
    vehicleFieldViewModel: CheckoutView,
    personalDetailsBinding: PersonalDetailsBaseBinding
) {
    container.setOnClickListener {
        // Uses anchorPoints[1] as the vehicle anchor, matching bindPaymentFields' use of index 2
        // for payment.
        if (vehicleFieldViewModel.state2.value?.toState2() !is CheckoutView.VehicleFieldViewModel.DisplayState.ShowingActions) {
            scrollToAnchorPoint(
                scrollView = personalDetailsBinding.scrollView,
                anchorPointView = personalDetailsBinding.anchorPoints[1]
            )
        }
    }
}

/**
 * Builds one sentence from the two link labels and turns each occurrence of each label into a
 * clickable span. Terms opens the web view at the terms path, and privacy opens the privacy-policy
 * intent.
 */
public fun ButtonProgressBinding.bindTermsAndConditions(context: Context) {
    messageView.apply {
        val termsMessage = context.getString(R.string.terms_and_conditions)
        val privacyMessage = context.getString(R.string.privacy)
        val combinedMessage = context.getString(R.string.terms_and_privacy_checkboxlabel_new, termsMessage, privacyMessage)
        val message = ResourceSpannableBuilder(context, combinedMessage).apply {
            // findMatches yields start/end pairs, and every pair gets its own span, so a label
            // that appears twice becomes two links.
            findMatches(termsMessage, false, false).forEach { range ->
                setSpan(ClickableLinkSpan(object : ClickableLinkSpan.OnSpanClickListener {
                    override fun onClick(view: View?) {
                        context.startActivity(
                            WebViewActivity.WebViewIntents.getStartUrlIntent(context, "/terms-and-conditions/")
                        )
                    }
                }, true), range.first, range.second, 0x21) // Exclusive between points
            }
            findMatches(privacyMessage, false, false).forEach { range ->
                setSpan(ClickableLinkSpan(object : ClickableLinkSpan.OnSpanClickListener {
                    override fun onClick(view: View?) {
                        context.startActivity(
                            WebViewActivity.WebViewIntents.getPrivacyPolicyIntent(context)
                        )
                    }
                }, true), range.first, range.second, 0x21) // Exclusive between points
            }
        }

        // Text is assigned only after all spans are attached, then links are enabled on the view.
        text = message
        ImageLoader.enableLinks(this)
    }
}

/**
 * Observes and updates payment field UI based on payment state changes.
 */
public fun LifecycleOwner.observePaymentState(
    context: FragmentActivity,
    viewModel: CheckoutViewModel<*>,
    binding: ProfileItemBinding,
    userManager: UserManager,
    updateCheckoutButtonCallback: () -> Unit
) {
    // Each emission is converted with toPaymentState and drives the label text, style, icon and
    // remove-button visibility. Every branch except Loading calls updateCheckoutButtonCallback, so
    // a card still loading does not change the button.
    viewModel.paymentFieldViewModel.paymentState.observe(this) { fieldState -> val paymentState = fieldState.toPaymentState()
        when (paymentState) {
            is PaymentState.Validated -> {
                binding.actionButton.visibility = View.VISIBLE
                binding.labelText.setTextAppearance(R.style.PaymentLabelValidated)
                binding.labelText.text = paymentState.cardData.getMaskedCardDetails(context)
                binding.iconImage.setImageResource(R.drawable.ic_tick_bright_green)?.apply {
                    binding.iconImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
                updateCheckoutButtonCallback.invoke()
            }

            is PaymentState.Error -> {
                binding.actionButton.visibility = View.VISIBLE
                binding.labelText.setTextAppearance(R.style.PaymentLabelError)
                binding.labelText.text = paymentState.message
                // The colour is set after setTextAppearance, so the red from userManager overrides
                // any colour the style applies.
                binding.labelText.setTextColor(userManager.getColor(R.attr.red))
                updateCheckoutButtonCallback.invoke()
            }

            is PaymentState.Empty -> {
                // INVISIBLE rather than GONE keeps the remove button's space, so the row does not
                // shift when a card appears.
                binding.actionButton.visibility = View.INVISIBLE
                binding.labelText.setTextAppearance(R.style.PaymentLabelEmpty)
                binding.labelText.text = context.getString(R.string.add_credit_card)
                binding.iconImage.setImageResource(R.drawable.ic_arrow_right)
                updateCheckoutButtonCallback.invoke()
            }

            is PaymentState.Loading -> {
                // Loading changes only the text; style, icon and button visibility keep whatever
                // the previous state set.
                binding.labelText.text = context.getString(R.string.adding_card)
            }

            is PaymentState.Invalid -> {
                binding.actionButton.visibility = View.VISIBLE
                // Invalid shows the rejected card from its original data, styled as an error, with
                // the same colour override as Error.
                binding.labelText.text = paymentState.originalCardData.getMaskedCardDetails(context)
                binding.labelText.setTextAppearance(R.style.PaymentLabelError)
                binding.labelText.setTextColor(userManager.getColor(R.attr.red))
                updateCheckoutButtonCallback.invoke()
            }
        }
    }
}

/**
 * Observes checkout state and updates UI components accordingly.
 * Sets up observers for dialing codes, selected index, UI state, and form errors.
 */
public fun LifecycleOwner.observeCheckoutState(
    viewModel: LoginFlowView,
    binding: PersonalDetailsBaseBinding,
    diallingCodeAdapter: DiallingCodeAdapter?,
    updateCheckoutButtonCallback: () -> Unit
) {
    // The code list and the selected index are observed separately. With a null adapter the list
    // is dropped, while the index still selects an item on inputPhone.
    viewModel.diallingCodes.observe(this) { codesList ->
        diallingCodeAdapter?.setList(codesList)
    }
    viewModel.diallingCodeIndex.observe(this) { index ->
        binding.inputPhone.setSelectedItem(index)
    }
    viewModel.uiState.observe(this) { state ->
        when (val state = state.toUiState()) {
            // Logged out: shows the login card with its prompt and the benefits list, and hides
            // the voucher buttons.
            LoginFlowView.UiState.LoginState.LoginViewState -> {
                binding.apply {
                    root.context.getString(R.string.login_to_continue).apply {
                        loginCardView.visibility = View.VISIBLE
                        loginView.loginTextView.text = this
                    }
                    actionButtonsSectionBinding.voucherButtonsGroup.visibility = View.GONE
                    benefitsContainer.visibility = View.VISIBLE
                    checkOutCardView.visibility = View.VISIBLE
                    checkoutButton.visibility = View.VISIBLE
                }
            }

            // After login the login card is hidden, the voucher buttons replace the benefits list,
            // and focus moves to the phone field.
            LoginFlowView.UiState.LoginState.LoginSuccessfulViewState -> {
                updateCheckoutButtonCallback.invoke()
                binding.apply {
                    loginCardView.visibility = View.GONE
                    root.context.getString(R.string.login).apply {
                        loginView.loginTextView.text = this
                    }
                    actionButtonsSectionBinding.voucherButtonsGroup.visibility = View.VISIBLE
                    benefitsContainer.visibility = View.GONE
                    checkOutCardView.visibility = View.VISIBLE
                    checkoutButton.visibility = View.VISIBLE
                    inputPhone.editText.requestFocus()
                }
            }

            LoginFlowView.UiState.LoginState.LoginLoadingViewState -> {
                binding.apply {
                    loginCardView.visibility = View.VISIBLE
                    root.context.getString(R.string.logging_in).apply {
                        loginView.loginTextView.text = this
                        checkOutCardView.visibility = View.VISIBLE
                    }
                    checkOutCardView.visibility = View.GONE
                }
            }

            is LoginFlowView.UiState.LoginState.ErrorVerifyingPhoneViewState -> {
                // Shows state.message when present, otherwise the connection-error string.
                binding.loginView.loginTextView.text = state.message ?: binding.root.context.getString(R.string.login_error_connection).apply {
                    binding.loginView.loginTextView.text = this
                }
                binding.loginCardView.visibility = View.VISIBLE
            }

            else -> {}
        }
    }
    // Each form error styles its field as an error and stores that field's anchor in
    // anchorPointView, using the index from AnchorPointIndex.
    viewModel.formErrors.observe(this) { error ->
        when (val error = error.toFormErrorsState()) {
            is LoginFlowView.UiState.FormErrorsState.InvalidEmailFormat -> {
                binding.apply {
                    emailError.text = error.error
                    emailInputFieldContainer.apply {
                        // The error background is paired with isSelected = true, matching how
                        // setErrorMessage marks a field in error.
                        background = ContextCompat.getDrawable(context, R.drawable.profile_item_error_background)
                        isSelected = true
                    }
                    anchorPointView = anchorPoints[AnchorPointIndex.EMAIL.value]
                }
            }

            is LoginFlowView.UiState.FormErrorsState.InvalidPhoneFormat -> {
                binding.apply {
                    inputPhone.apply {
                        editText.apply {
                            error?.let { requestFocus() }
                            hint = context.getString(R.string.add_phone_number)
                        }
                        hintText.setTextAppearance(R.style.CheckoutText_Error)
                        hintText.error = error.error
                        border.background = ContextCompat.getDrawable(root.context, R.drawable.error_background)
                        dropdown.setDropDownBackgroundDrawable(ContextCompat.getDrawable(root.context, R.drawable.error_background))
                    }
                    anchorPointView = anchorPoints[AnchorPointIndex.PHONE.value]
                }
            }

            is LoginFlowView.UiState.FormErrorsState.EmptyPhone -> {
                binding.apply {
                    inputPhone.apply {
                        editText.apply {
                            error?.let { requestFocus() }
                            hint = context.getString(R.string.add_phone_number)
                        }
                        hintText.setTextAppearance(R.style.CheckoutText_Error)
                        hintText.error = error.error
                        border.background = ContextCompat.getDrawable(root.context, R.drawable.error_background)
                        dropdown.setDropDownBackgroundDrawable(ContextCompat.getDrawable(root.context, R.drawable.error_background))
                    }
                    anchorPointView = anchorPoints[AnchorPointIndex.PHONE.value]
                }
            }

            else -> {}
        }
    }

}
/**
 * Observes vehicle state changes and updates the vehicle field UI accordingly.
 * Handles different states: showing actions, selected vehicle, and available to select.
 *
 * @param context Context used to format the vehicle name
 * @param viewModel ViewModel managing vehicle field state
 * @param binding Binding for vehicle field views
 */
public fun LifecycleOwner.observeVehicleState(
    context: FragmentActivity,
    viewModel: CheckoutView,
    binding: ProgressItemBinding2
)
{
    // VehicleSelected marks the binding selected and shows the formatted name, with EV formatting
    // when isEvEnabled. The other two states only clear the selection and leave the earlier name
    // text as it was.
    viewModel.state2.observe(this) { state ->
        when (val state = state.toState2()) {
            is CheckoutView.VehicleFieldViewModel.DisplayState.ShowingActions -> binding.isSelected = false
            is CheckoutView.VehicleFieldViewModel.DisplayState.VehicleSelected -> {
                binding.isSelected = true
                binding.labelText2.text = state.vehicle.getFormattedName(context, state.isEvEnabled)
            }
            is CheckoutView.VehicleFieldViewModel.DisplayState.AvailableToSelect -> binding.isSelected = false
        }
    }
}

/**
 * A non-null message, even an empty one, switches the field to its error look: warning icon at the
 * end, visible message, selected container and error background. Null reverses each of these.
 */
public fun SpinnerFieldBinding.setErrorMessage(errorMessage: String?) {
    if (errorMessage != null) {
        errorIcon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_warning, 0)
        errorText.text = errorMessage
        errorText.visibility = View.VISIBLE
        fieldContainer.isSelected = true
        fieldContainer.background = ContextCompat.getDrawable(root.context, R.drawable.profile_item_error_background)
    } else {
        errorIcon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        errorText.text = null
        errorText.visibility = View.GONE
        fieldContainer.isSelected = false
        fieldContainer.background = ContextCompat.getDrawable(root.context, R.drawable.profile_item_background)
    }
}

/**
 * Sets up the checkout button state.
 */
public fun ButtonProgressBinding.setCheckoutButtonState(
    enabled: Boolean,
    buttonText: String?,
    isPrimary: Boolean
) {
    // The progress bar follows enabled and the button background follows isPrimary; the two are
    // set independently, and this function does not change whether the button can be clicked.
    progressBar.visibility = if (enabled) View.VISIBLE else View.GONE

    actionButton.apply {
        text = buttonText

        val backgroundResource = when {
            isPrimary -> R.drawable.checkout_button
            else -> R.drawable.disabled_button_background
        }
        background = ContextCompat.getDrawable(root.context, backgroundResource)
    }
}

public fun VoucherActionButtonsBinding.updateVoucherVisibility(state: UserConcession?) {
    // The applied-voucher view shows for any non-null concession, whether or not it has a code.
    val shouldShow = state != null
    voucherApplied.visibility = if (shouldShow) View.VISIBLE else View.GONE
    if (containerScanOrEnterVoucher.visibility == View.VISIBLE) {
        // The entry container closes only when it is open and the concession carries a non-empty
        // code; a null state or blank code leaves it open.
        if (!state?.code.isNullOrEmpty()) {
            containerScanOrEnterVoucher.visibility = View.GONE
        }
    }
}

public fun ProfileItemBinding.updateSummaryVisibility(price: CheckoutPrice, listing: JpListing?) {
    // The row is hidden when the coupon covers the whole price or the listing has privateNetwork
    // set. A null listing falls through to visible.
    val hasVoucher = isFullyPaidByCoupon(price)

    when {
        hasVoucher -> root.visibility = View.GONE
        (listing?.privateNetwork == true) -> root.visibility = View.GONE
        else -> root.visibility = View.VISIBLE
    }
}

/**
 * Sets the visibility of the auto-pay checkbox based on listing configuration and user settings.
 *
 * @param listing Listing checked for auto-pay support
 * @param vehicles List of user's registered vehicles to check existing auto-pay status
 *
 * Note: Hides checkbox if user already has any auto-pay vehicles
 */
public fun CheckboxTextBinding.setAutoPayVisibility(
    listing: JpListing?,
    vehicles: List<BaseVehicle>?
) {
    // Only entries that are Vehicle count; other BaseVehicle kinds are ignored, and a null list
    // counts as having no auto-pay vehicle.
    val hasAutoPayVehicles = vehicles?.any { it is Vehicle && it.autoPay } ?: false

    // Visible only for a non-null listing that accepts auto-pay; a null listing always hides the
    // checkbox.
    val visibility = when {
        listing != null && listing.acceptsAutoPay() && !hasAutoPayVehicles -> View.VISIBLE
        else -> View.GONE
    }

    root.visibility = visibility
}
