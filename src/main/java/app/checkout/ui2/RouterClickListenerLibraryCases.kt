// Cases of the R8-merged RouterClickListener that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import analytics.AnalyticsProvider
import callbacks.DimensionStyle
import ui.conversation.ConversationCellState
import app.ui.binding.ActionButtonsBinding
import directions.ToLoginWithModel
import Kg.LandingActionsAdapter
import navfragment.NavigationBridge
import registration.RegistrationConfigMapper
import app.camera3.FeatureFlagKey
import support.SupportLauncher
import com.exponea.sdk.view.InAppMessageRichstyleDialog
import com.soldevex.common.R
import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.common.ui.widget.CompatRatingBar
import com.soldevex.feature.bookings.ui.fragment.ChargingFragment
import com.soldevex.feature.bookings.ui.fragment.details.EvDriverBookingDetailsFragment
import com.soldevex.feature.home.HomeFragment
import com.soldevex.feature.usermanagement.data.model.RegistrationModel
import com.soldevex.feature.usermanagement.ui.fragment.SocialLoginFragment
import zendesk.ui.android.common.loadmore.LoadMoreView
            /**
             * Hides the clicked view with View.GONE (8) and shows the scan-or-enter voucher
             * container with View.VISIBLE (0). The view must be non-null, or the !! throws.
             */
            0 -> { view!!.setVisibility(8); (target as ActionButtonsBinding).containerScanOrEnterVoucher.setVisibility(0) }
            1 -> (target as LandingActionsAdapter).let {
                // The adapter's state is reset before the home fragment, if present, is told that
                // the landing action was dismissed.
                it.state.reset()
                it.homeFragment?.onLandingActionDismissed()
            }
            2 -> (target as DimensionStyle).invoke()
            /**
             * Runs the click listener stored in the cell state.
             */
            3 -> (target as ConversationCellState).clickListener.invoke()
            5 -> InAppMessageRichstyleDialog.a(target as InAppMessageRichstyleDialog, view)
            /**
             * Requires the fragment to be hosted in MainActivity: a different host fails the cast,
             * and a detached fragment has a null activity, which also throws.
             */
            6 -> (target as HomeFragment).let { f ->
                (f.activity as MainActivity).binding.drawerLayout.t()
            }
            /**
             * Starts charging for the booking id taken from the fragment's navigation arguments.
             */
            7 -> (target as ChargingFragment).let { f ->
                f.getViewModel().startCharging(f.getArgs().booking.id)
            }
            8 -> (target as EvDriverBookingDetailsFragment).let { f ->
                val activity = f.activity
                // Support is launched only while the fragment is attached to an activity.
                if (activity != null) {
                    SupportLauncher.launch(activity)
                }
            }
            10 -> (target as SocialLoginFragment).let { f ->
                f.getAnalytics().fetchConfig(R.string.exponea_navigate_to_registration, AnalyticsProvider.FIREBASE)
                // The flag read under the key login_v2_enabled chooses the path. When it is on,
                // the auth activity starts with the login config mapped from the nav args. When it
                // is off, navigation goes to login with the same config and a fresh
                // RegistrationModel.
                if (f.featureFlagManager.getFlag(FeatureFlagKey(false, "login_v2_enabled")) as Boolean) {
                    val authNavigation = f.authNavigation
                    val args = f.navArgs
                    f.startActivity(authNavigation.createIntent(RegistrationConfigMapper.toLoginConfig(args.config)))
                    // Finishing the host activity removes it from the back stack, so pressing back
                    // does not return to this screen.
                    f.requireActivity().finish()
                } else {
                    val navController = NavigationBridge.findNavController(f)
                    val args = f.navArgs
                    val model = RegistrationModel()
                    navController.navigate(ToLoginWithModel(args.config, model))
                }
            }
            12 -> (target as LoadMoreView).let { it.i.a.invoke() }
            else -> ((target as CompatRatingBar).selectRating(2))
