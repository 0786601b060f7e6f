/*
 * Shows a password entry form whose wording depends on whether the screen was opened with the
 * postCheckout navigation argument. onCreate copies that argument into the view model's
 * isSubmitting flag. onCreateView then reads the flag to choose the hint, the footer message and
 * whether the info button is visible, so onCreate must run first. onViewCreated observes the view
 * model, marking the input invalid when a PasswordTooShort event arrives.
 */
package com.soldevex.feature.usermanagement.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import app.fragment.base.FragmentSwitchFunction
import app.fragment.base.SetPasswordFragmentArgs
import app.fragment.base.SetPasswordFragmentBase
import app.requests.RequestHandler
import app.ui.binding.FormScreenBinding
import app.ui.input.BooleanOperator
import app.usermanagement.viewmodel.SetPasswordViewModel
import app.viewstate.EventObserver
import com.soldevex.common.ui.widget.hint

import app.fragment.base.CallbackAdapter

import app.fragment.base.SetPasswordRequestHandler
import com.soldevex.jp.R

class SetPasswordFragment : SetPasswordFragmentBase() {

    /**
     * Assigned only in onCreateView, so the animation callbacks and observers that touch it must
     * run after the view exists, or the access throws.
     */
    lateinit var binding: FormScreenBinding

    val viewModel: SetPasswordViewModel by viewModels()

    private val args: SetPasswordFragmentArgs by navArgs()

    override fun onEnterAnimationEnd() {
        binding.inputForm.requestFocus()
    }

    override fun onExitAnimationStart() {
        binding.inputForm.clearFocus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleActions += RequestHandler(SetPasswordRequestHandler(8, this))
        // Must be set before onCreateView reads isSubmitting, or the first layout would show the
        // normal wording regardless of the argument.
        viewModel.isSubmitting = args.postCheckout
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FormScreenBinding.inflate(inflater).apply {
            // Ties the layout's bound data to the view's lifecycle rather than the fragment's, so
            // updates stop when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@SetPasswordFragment.viewModel

            inputForm.apply {
                val handledAction = FragmentSwitchFunction(1, this@SetPasswordFragment)
                setOnEditorActionListener(BooleanOperator(handledAction))

                // Focus the input only while no password has been entered yet
                if (this@SetPasswordFragment.viewModel.password.value == null) {
                    requestFocus()
                }

                // The hint, footer message and info button visibility all follow the same
                // isSubmitting flag.
                hint = if (this@SetPasswordFragment.viewModel.isSubmitting) getString(R.string.set_password_hint_post_checkout)
                else getString(R.string.set_password_hint)
            }
            val formattedMessage = if (this@SetPasswordFragment.viewModel.isSubmitting) getString(R.string.set_password_message_post_checkout)
            else getString(R.string.set_password_message)

            footerText.text = formattedMessage
            // The info button is hidden unless the screen is in the post-checkout flow.
            btnInfo.isGone = !this@SetPasswordFragment.viewModel.isSubmitting
        }

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(viewModel)

        viewModel.events.observe(
            viewLifecycleOwner,
            EventObserver { state ->
                when (state) {
                    is SetPasswordViewModel.SetPasswordUiState.PasswordTooShort -> {
                        binding.inputForm.showInvalidState()
                    }

                    else -> {}
                }
            },
        )

        viewModel.password.observe(
            viewLifecycleOwner,
            CallbackAdapter(10, this),
        )
    }
}
