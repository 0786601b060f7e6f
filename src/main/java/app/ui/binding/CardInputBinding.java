package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.soldevex.common.ui.widget.NewInputField;

/**
 * Plain ViewBinding exposing only the card root and its input field.
 */
public final class CardInputBinding
    implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final NewInputField inputField;

  public CardInputBinding(@NonNull MaterialCardView rootView,
      @NonNull NewInputField inputField, @NonNull MaterialTextView title,
      @NonNull MaterialTextView value) {
    this.rootView = rootView;
    this.inputField = inputField;
  }

  /**
   * Returns the MaterialCardView passed to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
