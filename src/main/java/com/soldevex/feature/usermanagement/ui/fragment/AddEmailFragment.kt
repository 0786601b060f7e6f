/*
 * Lets the user enter an email address and hands a valid one back to the hosting activity. The
 * address is held in the view model's errorMessage LiveData. onCreate prefills it from the
 * navigation arguments, the layout is data-bound to the view model, and the keyboard's editor
 * action calls onSubmit. When a CardPaymentEventDismissed event arrives, the current value is
 * checked with isValidEmail. A valid value is returned as the "data" extra with RESULT_OK and the
 * activity finishes; otherwise the form shows an error.
 */
package com.soldevex.feature.usermanagement.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.booking.detail.NavigationCommandHandler
import app.fragment.base.AddEmailFragmentArgs
import app.fragment.base.AddEmailFragmentBase
import app.ui.binding.FormFabBinding
import app.ui.input.bindEditorAction
import app.usermanagement.viewmodel.CardPaymentViewModel
import validation.isValidEmail
import app.viewstate.EventObserver
import kotlin.jvm.internal.FunctionAdapter

class AddEmailFragment : AddEmailFragmentBase() {
    val viewModel by viewModels<CardPaymentViewModel>()
    lateinit var binding: FormFabBinding

    private val navArgs by navArgs<AddEmailFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onCreateView, so the focus check there already sees the prefilled
        // value. A null existingEmail leaves the field empty, and the field then takes focus.
        viewModel.errorMessage.value = navArgs.existingEmail
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = FormFabBinding.inflate(inflater, container, false)
        view.lifecycleOwner = viewLifecycleOwner
        view.viewModel = viewModel

        view.form.bindEditorAction {
            viewModel.onSubmit()
        }

        // set focus on the email input to immediately show the keyboard
        // but only if there's no pre-existing email
        if (viewModel.errorMessage.value == null) {
            view.form.apply {
                requestFocus()
            }
        }

        binding = view

        return view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel(viewModel)

        // Any new value clears an error that is currently shown, so an error from a failed check
        // lasts only until the value changes.
        viewModel.errorMessage.observe(viewLifecycleOwner, EmailFragmentObserver {
            binding.form.hideError()
        })

        // This is a second observer on the same LiveData. Each change is also passed to invoke on
        // a NavigationCommandHandler built for this fragment.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer(NavigationCommandHandler(4, this)::invoke))

        // return a valid email to the calling activity, otherwise flag the input
        viewModel.delegateEvents.observe(viewLifecycleOwner,
            EventObserver {
                if (it is CardPaymentViewModel.CardPaymentEvent.CardPaymentEventDismissed) {
                    val errorMessage = viewModel.errorMessage.value
                    // A null value, where nothing has been entered, takes the error branch just as
                    // a value rejected by isValidEmail does.
                    if (errorMessage != null && errorMessage.isValidEmail()) {
                        val returnIntent = Intent()
                        returnIntent.putExtra("data", errorMessage)
                        // activity is null once the fragment is detached, and then nothing is
                        // returned and nothing is finished.
                        activity?.setResult(Activity.RESULT_OK, returnIntent)
                        activity?.finish()
                    } else {
                        binding.form.showError()
                    }
                }
            })
    }

    /**
     * Observer that wraps a lambda. equals and hashCode both go through the wrapped function, so
     * two wrappers around the same function compare equal and hash alike.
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
