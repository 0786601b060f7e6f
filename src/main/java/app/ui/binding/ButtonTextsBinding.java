/*
 * Plain view binding for the button_texts layout. inflate() inflates the layout and bind() looks
 * up the button and three texts by id, failing on the first one it cannot find. The root must be a
 * ConstraintLayout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The insurance breakdown dialog's views: the root, its button and its three fee texts (insurance
 * fee, premium fee, total).
 */
public final class ButtonTextsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final AppCompatTextView insuranceFee;

    @NonNull
    public final AppCompatTextView insPremiumFee;

    @NonNull
    public final AppCompatTextView totalFee;

    /**
     * The three texts are stored by position: firstText becomes insuranceFee, secondText becomes
     * insPremiumFee and thirdText becomes totalFee.
     */
    public ButtonTextsBinding(@NonNull final ConstraintLayout root, @NonNull final AppCompatButton button, @NonNull final AppCompatTextView firstText, @NonNull final AppCompatTextView secondText, @NonNull final AppCompatTextView thirdText) {
        this.root = root;
        this.button = button;
        this.insuranceFee = firstText;
        this.insPremiumFee = secondText;
        this.totalFee = thirdText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

  // Static members in the form generated view binding classes have, keyed to layout button_texts.
  @androidx.annotation.NonNull
  public static ButtonTextsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ButtonTextsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so bind() receives
    // the layout root rather than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(com.soldevex.jp.R.layout.button_texts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ButtonTextsBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the missing view. For
    // example, if first_text is absent, id holds R.id.first_text and the lookups after it never
    // run.
    missingId: {
      id = com.soldevex.jp.R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.first_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.second_text;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.third_text;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }
      return new ButtonTextsBinding((ConstraintLayout) rootView, button, firstText, secondText, thirdText);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
