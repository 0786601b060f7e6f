/*
 * Declares the data-binding class for layout fragment_home, with public final fields for the map,
 * the overlay and banner containers, the search cards, the buttons and two nested bindings. The
 * static inflate and bind methods do no lookups themselves. They hand the layout id and a binding
 * component to ViewDataBinding, which builds the subclass that fills the fields. Overloads without
 * a component use DataBindingUtil's default one, and those that take a component are deprecated.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout fragment_home: the views its callers use.
 * The concrete class is FragmentHomeBindingImpl, which the data-binding mapper returns for this layout.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout topContainer;

  @NonNull
  public final com.google.android.gms.maps.MapView map;

  @NonNull
  public final android.widget.FrameLayout containerMapOverlays;

  @NonNull
  public final android.widget.FrameLayout landingBannerMessagesContainer;

  @NonNull
  public final android.widget.LinearLayout landingBannerMessages;

  @NonNull
  public final com.google.android.material.button.MaterialButton startSessionBackgroundButton;

  @NonNull
  public final com.google.android.material.card.MaterialCardView searchBubble;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cardSearchRelocationV2;

  @NonNull
  public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton btnCurrentLocationSearch;

  /**
   * dropSearchPin and actionsLayout hold bindings of included layouts rather than views, so the
   * children inside those layouts are reached through them.
   */
  @NonNull
  public final app.ui.binding.DropSearchPinBinding dropSearchPin;

  @NonNull
  public final databinding.LayoutHomeActionsBinding actionsLayout;

  @NonNull
  public final android.widget.LinearLayout actionRow;

  @NonNull
  public final android.widget.LinearLayout topLayout;


  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout topContainer, com.google.android.gms.maps.MapView map, android.widget.FrameLayout containerMapOverlays, android.widget.FrameLayout landingBannerMessagesContainer, android.widget.LinearLayout landingBannerMessages, com.google.android.material.button.MaterialButton startSessionBackgroundButton, com.google.android.material.card.MaterialCardView searchBubble, com.google.android.material.card.MaterialCardView cardSearchRelocationV2, com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton btnCurrentLocationSearch, app.ui.binding.DropSearchPinBinding dropSearchPin, databinding.LayoutHomeActionsBinding actionsLayout, android.widget.LinearLayout actionRow, android.widget.LinearLayout topLayout) {
    // _localFieldCount goes to ViewDataBinding, which sizes its table of observed-field listeners
    // from it. The view fields are assigned only after the super call returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.topContainer = topContainer;
    this.map = map;
    this.containerMapOverlays = containerMapOverlays;
    this.landingBannerMessagesContainer = landingBannerMessagesContainer;
    this.landingBannerMessages = landingBannerMessages;
    this.startSessionBackgroundButton = startSessionBackgroundButton;
    this.searchBubble = searchBubble;
    this.cardSearchRelocationV2 = cardSearchRelocationV2;
    this.btnCurrentLocationSearch = btnCurrentLocationSearch;
    this.dropSearchPin = dropSearchPin;
    this.actionsLayout = actionsLayout;
    this.actionRow = actionRow;
    this.topLayout = topLayout;
  }


  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not pass one, and forwards to the
    // deprecated overload that takes it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_home into root, attaching when attachToRoot is true. It
    // then binds the resulting view through the data-binding mapper and returns it typed as
    // FragmentHomeBinding.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach false inflates the layout without parent layout params and leaves
    // it for the caller to add.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component, in the same way as the
    // inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind looks the binding up by the fragment_home layout id. The result is
    // cast down to this type.
    return (FragmentHomeBinding) bind(component, view, com.soldevex.jp.R.layout.fragment_home);
  }
}
