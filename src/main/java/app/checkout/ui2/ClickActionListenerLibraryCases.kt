// Cases of the R8-merged ClickActionListener that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.booking.help.BookingHelpViewModel
import app.camera3.FeatureFlagKey
import app.car.CarSelectionDialog
import app.dialog5.SingleOptionDialog
import app.hilt.fragment.QuaveMexGetCarCompleteDialog
import app.hilt.fragment.QuaveMexLearnMoreDialog
import app.listeners.ListenerHolder
import app.payment.selection.SelectVehicleDialog
import analytics.AnalyticsProvider
import app.ui.binding.InflatedItemBinding
import com.exponea.sdk.view.InAppMessageDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.soldevex.feature.help.ui.fragment.AppHelpFragment
import com.soldevex.feature.usermanagement.ui.fragment.promotion.PromotionsListFragment
import com.stripe.android.stripe3ds2.views.ChallengeFragment
import education.LearnMoreScreenText
            /**
             * Case 0 builds a bottom sheet from the inflated item layout, with its title and
             * subtitle taken from string resources. Its action button gets a ClickLambda of case 0
             * that holds the dialog, so that case's action receives the dialog as its target.
             */
            0 -> {
                val context = target as Context
                val binding = InflatedItemBinding.inflate(LayoutInflater.from(context))
                val dialog = BottomSheetDialog(context)
                dialog.setContentView(binding.rootLayout)
                binding.subtitleText.text = context.getString(2132083045)
                binding.titleText.text = context.getString(2132083044)
                val button = binding.actionButton
                button.setOnClickListener(ClickLambda(0, dialog))
                dialog.show()
            }

            1 -> {
                val holder = target as ListenerHolder
                // The holder's listener is optional. With none set, the click does nothing;
                // otherwise the listener receives a fixed integer id, not the view.
                holder.listener?.invoke(2131428736)
            }

            2 -> {
                val dialog = target as SelectVehicleDialog
                // Case 2 treats the click as a back press on the vehicle dialog.
                dialog.onBackPressed()
            }

            3 -> {
                val fragment = target as AppHelpFragment
                fragment.viewModel.send(BookingHelpViewModel.HelpState.Loading)
            }

            /**
             * Cases 4 and 5 pass the clicked view to static handlers on library classes, with the
             * target cast to their type.
             */
            4 -> InAppMessageDialog.a(target as InAppMessageDialog, view)

            5 -> ChallengeFragment.P(target as ChallengeFragment, view)

            6 -> {
                val dialog = target as SingleOptionDialog
                val onActionListener = dialog.onActionListener
                // The listener runs before the dismiss, so its work starts while the dialog is
                // still showing.
                onActionListener.invoke()
                dialog.dismiss()
            }

            7 -> {
                val dialog = target as CarSelectionDialog
                dialog.dismiss()
            }

            8 -> {
                val dialog = target as QuaveMexGetCarCompleteDialog
                var screenText: LearnMoreScreenText? = null
                // The click is tracked first, even when no listener fragment is set.
                dialog.analytics.trackEvent(2132083657, AnalyticsProvider.FIREBASE)
                val fragment = dialog.onActionListener
                if (fragment != null) {
                    val viewModel = fragment.viewModel
                    // The screen text stays null unless the flag has a value. The flag is read
                    // once to check it and again to decode it. Text that does not parse as
                    // LearnMoreScreenText makes the decode throw out of the click handler.
                    val key = FeatureFlagKey<String?>(null, "quavemex_onboarding_learnmore_screen_text")
                    val featureFlags = viewModel.featureFlags
                    if (featureFlags.getValue(key) != null) {
                        val text = featureFlags.getValue(FeatureFlagKey<String?>(null, "quavemex_onboarding_learnmore_screen_text"))
                        if (text != null) {
                            screenText = viewModel.json.decodeFromString(LearnMoreScreenText.serializer(), text)
                        }
                    }
                    val learnMoreDialog = QuaveMexLearnMoreDialog()
                    val bundle = Bundle()
                    // A null screen text is still stored under the key, so the learn-more dialog
                    // always gets the key, perhaps with no value.
                    bundle.putParcelable("PARK_NOW_LEARN_MORE_SCREEN_TEXT", screenText)
                    learnMoreDialog.arguments = bundle
                    // The fragment becomes the new dialog's listener, and its child fragment
                    // manager hosts that dialog. This ties the new dialog to the fragment, not to
                    // the dialog being dismissed.
                    learnMoreDialog.onActionListener = fragment
                    val childFragmentManager: FragmentManager = fragment.childFragmentManager
                    learnMoreDialog.show(childFragmentManager, QuaveMexLearnMoreDialog::class.java.simpleName)
                }

                // This dialog is dismissed whether or not a listener fragment existed.
                dialog.dismiss()
            }

            9 -> {
                val fragment = target as PromotionsListFragment
                // Navigates through the fragment's nav controller with a fixed action id and no
                // arguments.
                fragment.findNavController().navigate(ActionOnlyNavDirections(2131429558))
            }

