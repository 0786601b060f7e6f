/*
 * Shows a form that collects a customer's name and address, plus date of birth when the booking
 * was already billed, and sends each edit to InsuranceDetailsFormViewModel. The navigation
 * arguments are parsed in onCreate, and onCreateView and onViewCreated both read them, so that
 * step must come first. onCreateView attaches the text watchers and picks the labels from the
 * billed flag. onViewCreated sets the expiry countdown and the booking, then observes the view
 * model for form validity, success, remaining time, terms clicks, prefill data and checkout data.
 * Any checkout data makes the screen navigate up, and the close menu item finishes the activity.
 */
package com.soldevex.feature.bookings.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.extensions.autoCleared
import app.booking.detail.HiltInsuranceFormFragment
import app.booking.detail.InsuranceFormSubmitListener
import com.soldevex.core.R
import com.soldevex.core.databinding.FragmentInsuranceFormBinding
import app.inject.FormDependencies
import app.format.MessageFormatter
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import app.ui.dispatch.InsuranceDetailsFormViewModel
import app.viewstate.EventObserver
import app.callbacks.ActionDispatcher
import textviews.enableLinkClicks
import app.ui.input.setTextWatcher

class InsuranceFormFragment : HiltInsuranceFormFragment() {
  private lateinit var args: InsuranceFormFragmentArgs
  private var binding: FragmentInsuranceFormBinding by autoCleared()
  val viewModel by viewModels<InsuranceDetailsFormViewModel>()

  @Inject lateinit var jpTextFactory: MessageFormatter
  @Inject lateinit var formDependencies: FormDependencies

  /** The consent repository, set by FragmentInjector (the app component's pricingRepository). */
  lateinit var injectedHelper: paymentrepo.ConsentRepository

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // fromBundle throws IllegalArgumentException when "form_input" is absent, but it accepts a
    // stored null, so args.formInput can still be null later.
    args = InsuranceFormFragmentArgs.fromBundle(requireArguments())
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding =
      FragmentInsuranceFormBinding.inflate(inflater, container, false).apply {
        inputFirstName.setTextWatcher({ viewModel.setFirstName(it) }, null)
        inputLastName.setTextWatcher({ viewModel.setSurname(it) }, null)

        // Customers who were already billed also have to give their date of birth.
        val isBilled = args.formInput?.isAlreadyBilled == true
        containerDob.isVisible = isBilled
        footerText.isVisible = !isBilled
        // The footer gets this price text even while it is hidden. The success observer in
        // onViewCreated later replaces the text and shows the footer.
        footerText.text = getString(R.string.insurance_form_text__total_price, args.formInput?.totalPriceFormatted)
        if (isBilled) {
          // Each date part goes through parseNumber, so an empty or non-numeric entry reaches the
          // view model as null instead of throwing. The watchers are only attached when the fields
          // are visible.
          dob1.setTextWatcher({ viewModel.setDobDay(parseNumber(it)) }, null)
          dob2.setTextWatcher({ viewModel.setDobMonth(parseNumber(it)) }, null)
          dob3.setTextWatcher({ viewModel.setDobYear(parseNumber(it)) }, null)
        }

        addressLine1.setTextWatcher({ viewModel.setAddressOne(it) }, null)
        addressLine2.setTextWatcher({ viewModel.setAddressTwo(it) }, null)
        city.setTextWatcher({ viewModel.setCity(it) }, null)
        postcode.setTextWatcher({ viewModel.setPostCode(it) }, null)

        submitButton.setOnClickListener {
          // A new listener is built on each click, carrying this fragment and the billed flag.
          InsuranceFormSubmitListener(this@InsuranceFormFragment, isBilled).onClick(it)
        }
        submitButton.text =
          getString(
            if (isBilled) R.string.insurance_form_button__finish
            else R.string.insurance_form_button__update_booking
          )

        // Tapping the link inside the terms text calls onTermsClicked, and onViewCreated handles
        // that through termsClicks.
        val linkText = if (isBilled) R.string.insurance_form_link__confirm else R.string.insurance_form_link__cancel
        val termLinkText = jpTextFactory.buildLinkText(
          fullText = R.string.insurance_form_link__terms__text,
          linkText = linkText,
          linkCallback = { viewModel.onTermsClicked() }
        )
        termsConditions.text = termLinkText
        termsConditions.enableLinkClicks()
      }
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val formInput = args.formInput
    if (formInput != null) {
      val expiresTimestamp = formInput.expiresTimestamp
      // Without an expiry there is no countdown to show in the title.
      if (expiresTimestamp > 0L) {
        val timerViewModel = viewModel
        // expiryTime is assigned before pingTimer is called.
        timerViewModel.expiryTime = DateTime(expiresTimestamp)
        timerViewModel.pingTimer()
      } else binding.title.isVisible = false
    }
    // This is null when formInput is null.
    viewModel.booking.value = args.formInput?.booking
    observeViewModel(viewModel)
    viewModel.formState.observe(viewLifecycleOwner) {
      // The submit button stays disabled until the form state reports that it is valid.
      binding.submitButton.isEnabled = it.isValid
    }
    viewModel.submitSucceeded.observe(viewLifecycleOwner) {
      if (it) {
        // On success the footer is shown even for billed customers, whose footer was hidden in
        // onCreateView. A false value changes nothing.
        binding.footerText.text = getString(R.string.insurance_form_text__success)
        binding.footerText.isVisible = true
      }
    }
    viewModel.timeRemaining.observe(viewLifecycleOwner) { binding.title.text = it }
    // Each terms-click event creates an ActionDispatcher with this fragment and invokes it.
    viewModel.termsClicks.observe(viewLifecycleOwner, EventObserver { ActionDispatcher(25, this)() })
    viewModel.userAddress.observe(viewLifecycleOwner) {
      binding.apply {
        // A null address, or a null field in it, sets that input to an empty string.
        addressLine1.setText(it?.address1 ?: "")
        addressLine2.setText(it?.address2 ?: "")
        city.setText(it?.city ?: "")
        postcode.setText(it?.postalCode ?: "")
      }
    }
    viewModel.userProfile.observe(viewLifecycleOwner) {
      binding.apply {
        inputFirstName.setText(it?.firstName ?: "")
        inputLastName.setText(it?.lastName ?: "")
      }
    }
    viewModel.checkoutData.observe(viewLifecycleOwner) {
      // Every emission triggers navigateUp, whatever its value.
      findNavController().navigateUp()
    }
    (requireActivity() as MenuHost).addMenuProvider(object : MenuProvider {
      override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Only close_item is handled here. Returning false leaves every other item to other
        // handlers.
        if (menuItem.itemId == R.id.close_item) {
          requireActivity().finish()
          return true
        }
        return false
      }

      override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_options, menu)
      }
    }, viewLifecycleOwner, Lifecycle.State.RESUMED)
  }

  /**
   * For example, "12" gives 12, while "", "ab" or an overflowing "99999999999" throws
   * NumberFormatException and gives null.
   */
  private fun parseNumber(sequence: CharSequence): Int? = try {
    Integer.parseInt(sequence.toString())
  } catch (e: NumberFormatException) {
    null
  }
}
