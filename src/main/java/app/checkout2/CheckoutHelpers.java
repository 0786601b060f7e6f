/*
 * Two small helpers: one builds a BoringLayout with neutral line spacing, the other reads the
 * checkout form model from a Bundle.
 */
package app.checkout2;

import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.soldevex.feature.checkout.data.model.ui.form.PoeCheckoutFormModel;

public final class CheckoutHelpers {
    public static BoringLayout createBoringLayout(CharSequence text, TextPaint textPaint, int outerWidth, Layout.Alignment alignment, BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt truncateAt, int ellipsizedWidth) {
        // A multiplier of 1.0 and an extra of 0.0 leave line spacing unchanged; the final true
        // turns on fallback line spacing, an API 33 constructor form.
        return new BoringLayout(text, textPaint, outerWidth, alignment, 1.0f, 0.0f, metrics, includePad, truncateAt, ellipsizedWidth, true);
    }

    public static Object getFormModel(Bundle bundle) {
        // This class-typed getParcelable overload needs API 33 and returns null when the key is
        // absent.
        return bundle.getParcelable("formModel", PoeCheckoutFormModel.class);
    }
}
