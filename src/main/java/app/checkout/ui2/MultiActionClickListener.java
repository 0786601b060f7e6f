package app.checkout.ui2;

import app.dialog5.AlertDialogV2;

import android.view.View;

import app.ui.dispatch.ChargingViewModel;
import com.soldevex.feature.bookings.ui.fragment.ChargingFragment;
import kotlinx.coroutines.Job;

import com.soldevex.common.ui.widget.CompatRatingBar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


/*
 * Click listener shared by several views; kind selects the action that runs on the captured target.
 */
public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * Kinds 0, 8 and 10 have their own case; any other value, negative included, selects a rating of
     * 4. target must be the type each case casts to, or the click throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public MultiActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        Object target = this.target;
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                return;
            case 8:
                ChargingViewModel viewModel = ((ChargingFragment) target).getChargingViewModel();
                // The retry job is cancelled and the field cleared before stopCharging(false). A
                // null job means no retry is pending.
                Job coroutineJob = viewModel.getRetryJob();
                if (coroutineJob != null) {
                    coroutineJob.cancel(null);
                }
                viewModel.setRetryJob(null);
                viewModel.stopCharging(false);
                return;
            case 10:
                // The positive listener is optional and receives the dialog and -1. The dialog is
                // dismissed whether or not a listener is set.
                Function2 listener = ((AlertDialogV2) target).getBuilder().getPositiveHandler();
                if (listener != null) {
                    listener.invoke(((AlertDialogV2) target), -1);
                }
                ((AlertDialogV2) target).dismiss();
                return;
            default:
                int stability = CompatRatingBar.STABILITY;
                ((CompatRatingBar) target).selectRating(4);
                return;
        }
    }
}
