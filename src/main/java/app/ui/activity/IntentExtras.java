/*
 * Static helpers. One builds a fresh EditorBoundsInfo builder, and the others read typed
 * parcelable extras from an intent under fixed keys.
 */
package app.ui.activity;

import android.content.Intent;
import android.view.inputmethod.EditorBoundsInfo;

import com.soldevex.domain.place.PlaceItem;
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption;

public final class IntentExtras {
    public static EditorBoundsInfo.Builder createEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static Object getMonthlyOptionExtra(Intent intent) {
        // Returns null when the key is absent. Callers must cast the Object result to
        // MonthlyOption.
        return intent.getParcelableExtra("key_monthly_option", MonthlyOption.class);
    }

    public static Object getPlaceItemExtra(Intent intent) {
        // The same lookup under the place item key, typed to PlaceItem.
        return intent.getParcelableExtra("key_place_item", PlaceItem.class);
    }
}
