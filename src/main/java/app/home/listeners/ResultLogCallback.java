/*
 * Accepts an activity result and casts it to CheckoutContractResult. A value of another class
 * throws ClassCastException, while null passes the cast.
 */
package app.home.listeners;

import androidx.activity.result.ActivityResultCallback;

import checkout.model2.CheckoutContractResult;

import com.soldevex.home.ui.view.HomeActivity;

public final class ResultLogCallback implements ActivityResultCallback {
    public ResultLogCallback() {
    }

    @Override
    public final void onActivityResult(Object any) {
        CheckoutContractResult result = (CheckoutContractResult) any;
        int logTag = HomeActivity.INT_TWO;
    }
}
