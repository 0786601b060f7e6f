/*
 * Collects a phone number, offering the platform phone-number hint, and returns the result to the
 * hosting activity. onCreate copies the navigation arguments into AddPhoneNumberViewModel,
 * prefills phoneNumber and builds the dialling-code adapter. requestPhoneHint is reached from a
 * registered callback, from an entry without animation and from touches on the input. The hint
 * result comes back through an activity-result launcher, which stores and verifies the picked
 * number. onViewCreated links the view model, spinner and form through LiveData observers. A
 * PhoneNumberAdded event finishes the activity with RESULT_OK, and an InvalidPhoneNumber event
 * flags the input.
 */
package com.soldevex.feature.usermanagement.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.callbacks.ThunkInvoker
import app.fragment.base.AddPhoneNumberFragmentArgs
import app.fragment.base.AddPhoneNumberFragmentBase
import app.ui.adapters.DiallingCodeAdapter
import app.ui.binding.SpinnerFormBinding
import app.ui.input.bindEditorAction
import app.usermanagement.viewmodel.AddPhoneNumberViewModel
import app.viewstate.EventObserver
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import com.soldevex.jp.R
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.launch
import inputbinding.setFormText

class AddPhoneNumberFragment : AddPhoneNumberFragmentBase() {
    /**
     * Assigned in onCreate. requestPhoneHint and the launcher callback both read it, so neither
     * may run before onCreate.
     */
    private lateinit var signInClient: SignInClient
    private var diallingCodeAdapter: DiallingCodeAdapter? = null
    private val viewModel by viewModels<AddPhoneNumberViewModel>()
    lateinit var binding: SpinnerFormBinding

    private val navArgs by navArgs<AddPhoneNumberFragmentArgs>()

    /**
     * It is registered in a property initializer, that is, during construction.
     * registerForActivityResult requires registration before the fragment is created.
     */
    private val intentSenderLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    // This throws ApiException when the result holds no usable number. The catch
                    // then leaves the model and the form untouched.
                    val phoneNumberRaw = signInClient.getPhoneNumberFromIntent(result.data)
                    val phoneNumber = phoneNumberRaw.parseNationalNumber()
                    viewModel.phoneNumber.value = phoneNumber
                    viewModel.verifyPhoneNumber()
                    binding.form.clearFocus()
                } catch (e: ApiException) {
                    // no number was picked
                }
            }
        }

    /**
     * Returns true when a hint request was started. It returns false when skipped because a number
     * is already set or the input has focus. For example, once a picked hint sets phoneNumber,
     * later touches return false. binding must already be set by onCreateView, or the lateinit
     * read throws.
     */
    fun requestPhoneHint(): Boolean {
        if (viewModel.phoneNumber.value == null && !binding.form.hasFocus()) {
            val request = GetPhoneNumberHintIntentRequest.builder().build()
            // Failures of the request are ignored. Only a successful request launches the picker,
            // and any exception thrown while launching is swallowed.
            signInClient.getPhoneNumberHintIntent(request)
                .addOnFailureListener { }
                .addOnSuccessListener { result ->
                    try {
                        intentSenderLauncher.launch(IntentSenderRequest.Builder(result).build())
                    } catch (e: java.lang.Exception) {
                        // ignore
                    }
                }
                .addOnCompleteListener { }
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Adds a ThunkInvoker that calls requestPhoneHint to the inherited callbacks list.
        callbacks.add(ThunkInvoker {
            requestPhoneHint()
        })

        val context = requireActivity()
        signInClient = Identity.getSignInClient(context)
        viewModel.isGooglePayAvailable = navArgs.isGooglePayAvailable
        viewModel.requiresSmsVerification = navArgs.requiresSmsVerification
        viewModel.isGooglePayReady = navArgs.isGooglePayReady
        viewModel.existingPhoneNumber = navArgs.existingPhoneNumber

        // prefill phone number when available
        val existingNumber = if (navArgs.googlePayPaymentMethodData != null) {
            navArgs.googlePayPaymentMethodData?.phoneNumber
        } else {
            viewModel.existingPhoneNumber
        }
        // A null source leaves phoneNumber null, which keeps requestPhoneHint willing to offer the
        // hint.
        viewModel.viewModelScope.launch {
            viewModel.phoneNumber.value = existingNumber?.parsePhoneNumber()
        }
        // prefill Google Pay data when available
        viewModel.googlePayPaymentMethodData = navArgs.googlePayPaymentMethodData

        diallingCodeAdapter = DiallingCodeAdapter(
            requireContext(),
            R.layout.dropdown_small_item
        )
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // nextAnim is 0 when this transition has no animation resource. Exits and animated entries
        // don't request the hint here.
        if (nextAnim == 0 && enter) {
            // offer the phone number hint when entering without an animation
            requestPhoneHint()
        }
        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = SpinnerFormBinding.inflate(inflater, null, false)
        view.lifecycleOwner = viewLifecycleOwner
        view.viewModel = viewModel

        view.spinner.setAdapter(diallingCodeAdapter)

        // Each touch on the input calls requestPhoneHint, whose Boolean becomes the listener's
        // return value.
        view.form.setOnInputTouchListener { _, _ ->
            // auto-show phone hint
            requestPhoneHint()
        }

        view.form.bindEditorAction {
            viewModel.verifyPhoneNumber()
        }

        // pick the caption for the current flow
        val isLoggedIn = navArgs.existingPhoneNumber != null
        // The first matching branch wins, and isLoggedIn only matters when isGooglePayReady is
        // true. For example, with isGooglePayReady and isGooglePayAvailable both false and Google
        // Pay data present, googlepay_no_wallet is chosen. Without that data, the SMS follow-up
        // text is chosen.
        val captionRes = when {
            viewModel.isGooglePayReady && isLoggedIn -> {
                R.string.enter_otc
            }
            viewModel.isGooglePayReady && !isLoggedIn -> {
                R.string.enter_phone_number
            }
            viewModel.isGooglePayAvailable -> {
                R.string.googlepay_provide_number
            }
            navArgs.googlePayPaymentMethodData != null -> {
                R.string.googlepay_no_wallet
            }
            else -> {
                R.string.pro_app_sms_verification_followup
            }
        }
        view.captionText.text = view.captionText.context.getText(captionRes)

        // When Google Pay data is present, the info button is removed from the layout.
        if (navArgs.googlePayPaymentMethodData != null) {
            view.btnPhoneInfo.visibility = View.GONE
        }

        binding = view

        return view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel(viewModel)

        viewModel.navigationEvents.observe(viewLifecycleOwner, EventObserver {
            if (it is AddPhoneNumberViewModel.AddPhoneNumberEvent.PhoneNumberAdded) {
                val activity = requireActivity()
                val returnIntent = Intent()
                returnIntent.putExtra(
                    "data",
                    it.googlePayPaymentMethodData
                )
                activity.setResult(Activity.RESULT_OK, returnIntent)
                activity.finish()
            } else if (it is AddPhoneNumberViewModel.AddPhoneNumberEvent.InvalidPhoneNumber) {
                binding.form.showError()
            }
        })

        // The spinner lists the app's dialling codes; the one picked (by default, then by the user) is the
        // model's selection, which the saved number starts with.
        viewModel.diallingCodes.observe(viewLifecycleOwner, EmailFragmentObserver {
            diallingCodeAdapter?.populate(it)
        })
        // Each pick by the user writes the adapter's item at that position to
        // selectedDiallingCode.
        binding.spinner.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
                viewModel.selectedDiallingCode.value = diallingCodeAdapter!!.getItem(position)
            }

            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
        }

        // A null index falls back to position 0. getItem relies on the adapter already holding
        // that position, and the diallingCodes observer above is what fills it.
        viewModel.selectedDiallingCodeIndex.observe(viewLifecycleOwner, EmailFragmentObserver {
            binding.spinner.setSelection(it ?: 0)
            viewModel.selectedDiallingCode.value = diallingCodeAdapter!!.getItem(it ?: 0)
        })

        viewModel.phoneNumber.observe(viewLifecycleOwner, EmailFragmentObserver {
            // A null or empty number leaves the form text as it is. notifyDataSetChanged runs in
            // every case, so the dropdown redraws whenever the number changes.
            val hasText = it?.number?.isNotEmpty() ?: false
            if (hasText) {
                setFormText(binding.form, it?.number)
            }
            diallingCodeAdapter?.notifyDataSetChanged()
        })

        viewModel.isPhoneNumberSubmitting.observe(viewLifecycleOwner, EmailFragmentObserver {
            // Only false stops the button's loading state. True and null leave that state
            // unchanged.
            if (it == false) {
                binding.btnSubmit.loading = false
            }
        })
    }

    /**
     * This is the same lambda-wrapping Observer as in AddEmailFragment. Equality and hash follow
     * the wrapped function.
     */
    private class EmailFragmentObserver<T>(private val function: (T) -> Unit) :
        Observer<T>,
        FunctionAdapter {

        override fun getFunctionDelegate(): Function<*>
            = function

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> &&
                    other is FunctionAdapter &&
                    this.functionDelegate == other.functionDelegate
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }

        override fun onChanged(value: T) {
            function(value)
        }
    }
}
