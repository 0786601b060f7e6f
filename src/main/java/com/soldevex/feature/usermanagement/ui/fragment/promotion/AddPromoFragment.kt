/*
 * Lets the user enter a promotion code and submit it through a PromotionsViewModel that is scoped
 * to the activity, so other fragments of the same activity share its state. The view model answers
 * with one-shot events. An error marks the input field. A success shows a dialog that closes on
 * its own, and its dismissal picks the next screen. A separate delegate event sends the user to
 * request a phone number first. The binding gets the view model and viewLifecycleOwner so the
 * layout can bind to its LiveData.
 */
package com.soldevex.feature.usermanagement.ui.fragment.promotion

import com.soldevex.jp.R

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.soldevex.core.databinding.FragmentAddPromoBinding
import app.extensions.autoCleared
import app.dialog5.AutoDismissImageDialog
import app.viewstate.EventObserver
import app.ui.input.bindEditorAction
import keyboard.KeyboardUtils as Keyboard
import app.hilt.promotion.AddPromoFragmentBase
import com.soldevex.feature.usermanagement.viewmodel.PromotionsViewModel
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity

class AddPromoFragment : AddPromoFragmentBase() {

    var binding: FragmentAddPromoBinding by autoCleared()
    private val viewModel by activityViewModels<PromotionsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddPromoBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@AddPromoFragment.viewModel

            // The keyboard's editor action and the submit button both call submitPromoCode, so
            // either way the code is sent by the same path.
            inputPromo.bindEditorAction {
                this@AddPromoFragment.viewModel.submitPromoCode()
            }

            submitButton.setOnClickListener {
                this@AddPromoFragment.viewModel.submitPromoCode()
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the soft keyboard for whichever view in the activity holds focus, so it does not
        // stay open over the next screen.
        requireActivity().currentFocus
                ?.also { Keyboard.hideKeyboard(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel(viewModel)

        viewModel.uiState
                .observe(viewLifecycleOwner, ::updateForState)

        viewModel.events
                .observe(viewLifecycleOwner, EventObserver {
                    when (it) {
                        is PromotionsViewModel.Event.Error -> {
                            binding.inputPromo.showError()
                        }
                        is PromotionsViewModel.Event.Success -> {
                            // If show returns null, no dismiss listener is set, and no navigation
                            // follows the success.
                            AutoDismissImageDialog.show(
                                    requireActivity(),
                                    getString(R.string.promo_code_added)
                            )?.setOnDismissListener(DismissListener(this))
                        }
                    }
                })

        // Without a stored phone number, a promotion code first asks for one.
        viewModel.delegateEvents
                .observe(viewLifecycleOwner, EventObserver {
                    if (it == PromotionsViewModel.UiEvent.ShowPhoneVerificationRequired) {
                        // Passing isAddingPromotionsFlow as true tells the phone request screen
                        // that it was opened from promotion entry.
                        startActivity(UserManagementActivity.createRequestPhoneIntent(requireContext(), isAddingPromotionsFlow = true))
                    }
                })

        // Focuses the code field as soon as the view exists.
        binding.inputPromo.requestFocus()
    }

    /**
     * Chooses the next screen once the success dialog closes, only while this screen is still
     * shown. When the current destination offers the action to parking preferences it goes there.
     * Otherwise it opens the wallet and removes this screen from the back stack.
     */
    private class DismissListener(private val fragment: AddPromoFragment) : DialogInterface.OnDismissListener {
        override fun onDismiss(di: DialogInterface) {
            // The dialog can close after this fragment is detached, and findNavController needs an
            // attached fragment, so it returns early in that case.
            if (!fragment.isAdded) return
            with(fragment.findNavController()) {
                // The action ids below belong to this destination. Any other current destination,
                // for example after the user has already moved on, means nothing is navigated.
                if (currentDestination?.id != R.id.addPromoFragment) return
                if (currentDestination?.getAction(R.id.addPromoFragment_to_parkingPreferencesFragment) != null) {
                    navigate(ActionOnlyNavDirections(R.id.addPromoFragment_to_parkingPreferencesFragment))
                } else {
                    navigate(
                            R.id.action_addPromoFragment_to_walletFragment,
                            null,
                            navOptions {
                                // Inclusive popUpTo also removes this screen, so pressing Back
                                // from the wallet skips the filled-in code entry.
                                popUpTo(R.id.addPromoFragment) { inclusive = true }
                            }
                    )
                }
            }
        }
    }

}
