/*
 * Hosts a user registration form. onCreate reads the registration config from the navigation
 * arguments into RegisterUserViewModel and builds the dialling-code adapter. onCreateView inflates
 * and wires the data-bound form, and onViewCreated subscribes to the view model's LiveData using
 * viewLifecycleOwner, so observers stop when the view is destroyed even though the fragment lives
 * on. A consent wall screen reports back through onActivityResult, and a FinishAuth event ends the
 * hosting activity with an OK result.
 */
package com.soldevex.feature.usermanagement.ui.fragment

import app.checkout3.ActionCallback
import app.ui.adapters.DiallingCodeAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.booking.ui.CallbackDispatcher2
import clicks.TitleClickListener
import com.soldevex.R
import app.booking.detail.NavigationCommandHandler
import app.account.ConsentWallModel
import app.ui.binding.ContactFormBinding as FragmentRegisterUserBinding
import app.ui.dispatch.DispatchLambda
import app.viewstate.EventObserver
import app.extensions.autoCleared
import app.help.ContactHelper
import app.ui.input.scrollOnFocus
import app.ui.input.setTextValue
import keyboard.KeyboardUtils
import app.di2.ListingFetcher
import androidx.navigation.NavArgsLazy
import app.cardscan.FocusScrollListener
import registration.RegistrationTextFactory
import app.requests.RequestHandler
import app.fragment.base.RegisterUserFragmentArgs
import app.fragment.base.RegisterUserCallback
import app.fragment.base.RegisterUserFragmentBase
import signup.SubmitFocusListener
import app.checkout.ui2.MiscClickListener
import app.ui6.setupToolbarNavigation
import app.usermanagement.viewmodel.RegisterUserViewModel

class RegisterUserFragment : RegisterUserFragmentBase() {

    /**
     * Being lateinit, reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repository: ListingFetcher

    /**
     * Null until onCreate creates it; onCreateView then attaches it to the phone section's
     * spinner, so onCreate must run first.
     */
    var countryCodeAdapter: DiallingCodeAdapter? = null

    /** The dialling-code spinner's adapter (the dialling codes observer fills it). */
    fun getDiallingCodeAdapter(): DiallingCodeAdapter? = countryCodeAdapter

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes and every
     * observer in onViewCreated shares this one instance.
     */
    val viewModel: RegisterUserViewModel by viewModels()

    /**
     * Holds the inflated form; it is assigned only at the end of onCreateView, so it must not be
     * read before then.
     */
    var binding: FragmentRegisterUserBinding by autoCleared()

    /**
     * Parsed lazily on first access, which happens in onCreate; a fragment started without
     * arguments throws IllegalStateException there.
     */
    private val navArgs: RegisterUserFragmentArgs by NavArgsLazy(RegisterUserFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the consent wall screen
        if (requestCode == 2) {
            // Only an OK result that carries a ConsentWallModel under the "data" extra goes to the
            // consent handler; the return skips the cancel below.
            if (resultCode == Activity.RESULT_OK) {
                val consentWallModel = data?.getParcelableExtra<ConsentWallModel>("data")
                if (consentWallModel != null) {
                    val model = viewModel
                    model.consentHandler.handle(false, ActionCallback(9, model, consentWallModel))
                    return
                }
            }
            // Reached for a cancelled result or an OK result without the model, so both end the
            // flow through navigator().cancel().
            navigator().cancel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleActions.add(RequestHandler(app.fragment.base.RegisterUserRequestHandler(13, this)))
        countryCodeAdapter = DiallingCodeAdapter(requireContext(), R.layout.register_user_spinner_item_text)
        // Pushing the config into LiveData here lets the registrationConfig observer in
        // onViewCreated receive it as soon as it subscribes.
        viewModel.registrationConfig.value = navArgs.registrationConfig
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val textFactory = RegistrationTextFactory(requireContext())
        // Inflated with attachToParent false because the fragment manager attaches the returned
        // root itself.
        val fragmentBinding: FragmentRegisterUserBinding = androidx.databinding.DataBindingUtil.inflate(inflater, com.soldevex.jp.R.layout.fragment_register_user, container, false)
        // Lets LiveData bound in the layout update the views only while the view lifecycle is
        // active.
        fragmentBinding.lifecycleOwner = viewLifecycleOwner
        fragmentBinding.setFormState(viewModel)
        fragmentBinding.titleText.text = textFactory.title()
        fragmentBinding.titleText.setOnClickListener(TitleClickListener(8, this))
        fragmentBinding.emailField.setTextValue(textFactory.label(R.string.profile_label_name, R.string.profile_label_name_hint))
        fragmentBinding.phoneField.setTextValue(textFactory.label(R.string.profile_label_phone, R.string.profile_label_phone_hint))

        val inputPhone = fragmentBinding.addressSection
        inputPhone.labelText.text = textFactory.phoneLabel()
        inputPhone.spinner.setAdapter(countryCodeAdapter)

        // Keep focused fields visible inside the scroll view
        val scrollView = fragmentBinding.scrollView
        fragmentBinding.firstNameField.scrollOnFocus(scrollView)
        fragmentBinding.lastNameField.scrollOnFocus(scrollView)
        fragmentBinding.emailField.scrollOnFocus(scrollView)
        fragmentBinding.phoneField.scrollOnFocus(scrollView)
        // The phone input takes a FocusScrollListener that is also given its section view, instead
        // of the scrollOnFocus helper used by the other fields.
        inputPhone.inputText.onFocusChangeListener = FocusScrollListener(scrollView, inputPhone)

        ContactHelper.setPrivacyAndTermsText(requireActivity(), fragmentBinding.termsCheckBox)

        fragmentBinding.submitButton.onFocusChangeListener = SubmitFocusListener(0, this)
        fragmentBinding.submitButton.setOnClickListener(MiscClickListener(2, this, fragmentBinding))

        // Assigned last, so binding holds a fully wired form before onViewCreated reads
        // binding.toolbar.
        binding = fragmentBinding
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves the same as the system back button.
        if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        val activity = requireActivity()
        // currentFocus is null when no view has focus, and then no keyboard is hidden.
        activity.currentFocus?.let { KeyboardUtils.hideKeyboard(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(viewModel)
        setupToolbarNavigation(binding.toolbar, null)
        viewModel.registerUserSuccess.observe(viewLifecycleOwner, EventObserver { event ->
            if (event is RegisterUserViewModel.AuthEvent.FinishAuth) {
                val activity = requireActivity()
                // The caller receives RESULT_OK with a boolean true under "data", and then the
                // activity closes.
                val intent = Intent().apply { putExtra("data", true) }
                activity.setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
            }
        })
        viewModel.registrationConfig.observe(viewLifecycleOwner, Observer(NavigationCommandHandler(5, this)::invoke))
        viewModel.registrationFormComponentViewModelImp.formErrors.observe(viewLifecycleOwner, Observer(DispatchLambda(4, this)::invoke))
        viewModel.registrationFormComponentViewModelImp.diallingCodes.observe(viewLifecycleOwner, Observer(RegisterUserCallback(0, this)::invoke))
        // The dialling codes and their selected index arrive as separate LiveData values, each
        // with its own observer.
        viewModel.registrationFormComponentViewModelImp.diallingCodeIndex.observe(viewLifecycleOwner, Observer(CallbackDispatcher2(25, this)::invoke))
    }
}
