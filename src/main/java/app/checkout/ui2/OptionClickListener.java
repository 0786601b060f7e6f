package app.checkout.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.routing.DispatchLambda;

import com.soldevex.common.ui.widget.CompatRatingBar;
import com.soldevex.feature.searchparking.ui.view.AirportSearchInterstitialView;
import com.soldevex.feature.usermanagement.ui.fragment.dialog.AutoPayOnboardingDialogFragment;

import kotlin.jvm.functions.Function0;


/*
 * Click listener shared by several views; kind selects the action that runs on the captured target.
 */
public final class OptionClickListener implements View.OnClickListener {

    /**
     * Kinds 0, 6 and 7 have their own case; any other value is taken as the rating bar. target must
     * match the cast of its case.
     */
    public final int kind;
    public final Object target;

    public OptionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        Object target = this.target;
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                return;
            case 6:
                int unset = AirportSearchInterstitialView.UNSET;
                ((DispatchLambda) target).invoke();
                return;
            case 7:
                ((AutoPayOnboardingDialogFragment) target).dismiss();
                return;
            default:
                int stability = CompatRatingBar.STABILITY;
                ((CompatRatingBar) target).selectRating(5);
                return;
        }
    }
}
