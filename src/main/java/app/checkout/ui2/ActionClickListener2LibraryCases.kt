// Cases of the R8-merged ActionClickListener2 that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import actions.ClickAction
import analytics.AnalyticsProvider
import directions.ToRegisterUser
import navcore.NavDirection
import navcore.Tag
import navfragment.NavigationBridge
import booking.dialogs.BookingQrCodeDialog
import registration.RegistrationConfigMapper
import app.camera3.FeatureFlagKey
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.soldevex.common.R
import com.soldevex.common.ui.widget.CompatRatingBar
import com.soldevex.feature.bookings.ui.fragment.ChargingFragment
import com.soldevex.feature.home.HomeFragment
import com.soldevex.feature.searchparking.ui.activity.SearchAirportsActivity
import com.soldevex.feature.usermanagement.ui.fragment.SocialLoginFragment
            /**
             * Every case casts target to the type its branch needs, so a target of another type
             * throws ClassCastException. Case 0 dismisses the bottom sheet.
             */
            0 -> (target as BottomSheetDialog).dismiss()
            1 -> (target as SearchAirportsActivity).onBackPressed()
            2 -> (target as ClickAction).invoke()
            3 -> (target as HomeFragment).onSearchBarClicked()
            /**
             * Case 4 cancels a running charging job if there is one. The field is then cleared
             * whether or not a job existed, and stopCharging(false) runs in every case.
             */
            4 -> (target as ChargingFragment).let { f ->
                val viewModel = f.getViewModel()
                val chargingJob = viewModel.chargingJob
                if (chargingJob != null) {
                    chargingJob.cancel(null)
                }
                viewModel.chargingJob = null
                viewModel.stopCharging(false)
            }
            5 -> (target as BookingQrCodeDialog).let {
                it.dismiss()
            }
            /**
             * Case 7 first logs the sign-up navigation to analytics. It then reads the
             * login_v2_enabled flag, and the cast throws if the flag value is not a Boolean.
             */
            7 -> (target as SocialLoginFragment).let { f ->
                f.getAnalytics().fetchConfig(R.string.exponea_navigate_to_signup, AnalyticsProvider.FIREBASE)
                if (f.featureFlagManager.getFlag(FeatureFlagKey(false, "login_v2_enabled")) as Boolean) {
                    val authNavigation = f.authNavigation
                    val args = f.navArgs
                    // When the flag is on, the registration config from the nav args is mapped to
                    // a login config and the auth activity is started. This activity is finished
                    // afterwards, so it leaves the back stack.
                    f.startActivity(authNavigation.createIntentForConfig(RegistrationConfigMapper.toLoginConfig(args.config)))
                    f.requireActivity().finish()
                } else {
                    // When the flag is off, the flow stays in this navigation graph and navigates
                    // to ToRegisterUser with the same config.
                    val navController = NavigationBridge.findNavController(f)
                    val args = f.navArgs
                    navController.navigate(ToRegisterUser(args.config))
                }
            }
            /**
             * Case 10 selects a rating of 3 on the rating bar.
             */
            10 -> ((target as CompatRatingBar).selectRating(3))
            else -> Tag.findNavController(view!!).navigate(target as NavDirection)
