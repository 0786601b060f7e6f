// Cases of the R8-merged SheetClickListener that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.checkout3.StartStopCheckoutViewModel
import app.dialogs.NoticeDialog
import app.searchparking.ui3.SearchParkingFragment
import app.usermanagement.RegistrationConfigs
import app.widget.dialog.ActionDialog
import com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import zendesk.ui.android.conversation.articleviewer.articleheader.ArticleHeaderView
import zendesk.ui.android.conversation.articleviewer.articleheader.b_2
            /**
             * Kind 0 invokes v.a of the header view with CLOSE.
             */
            0 -> (target as ArticleHeaderView).v.a.invoke(b_2.a_2.CLOSE)
            1 -> {
                val activity = target as StartStopCheckoutActivity
                // Signed-in users go straight on through the view model's continue handler; the
                // checkout is not continued here for anyone else.
                if (activity.userManager.account.isAuthenticated()) {
                    (activity.getViewModel() as StartStopCheckoutViewModel).onContinueClicked()
                } else {
                    // pendingRegistration is set before the launch, so it is already true by the
                    // time the registration screen is opened.
                    activity.pendingRegistration = true
                    // The registration config is built with false, then passed to the activity's
                    // registration launcher together with null.
                    val config: RegistrationConfig = RegistrationConfigs.create(false)
                    activity.registrationLauncher.launch(config, null)
                }
            }
            /**
             * Kind 3 only dismisses the notice dialog.
             */
            3 -> (target as NoticeDialog).dismiss()
            /**
             * Kind 4 runs the fragment's back-press callback directly, just as a Back press would.
             */
            4 -> (target as SearchParkingFragment).backPressedCallback.handleOnBackPressed()
            else -> {
                // Every other kind, such as 2, reaches this branch: the negative-click handler
                // runs first with the dialog and -2, and the dialog is dismissed even when no
                // handler is set.
                val dialog = target as ActionDialog
                dialog.config.onNegativeClick?.invoke(dialog, -2)
                dialog.dismiss()
            }
