/*
 * Holds the views of a screen that combines a coordinator layout, a map view, a Compose view and a
 * floating action button. It also holds three nested bindings for included sections, along with
 * several layouts, a divider, a spacer, an icon and a label. The constructor only stores each
 * reference in a public final field, and subclasses do the actual binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class CoordinatorMapBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView icon;

  /**
   * This is a nested binding object, not a view; its own views are reached through it.
   */
  @NonNull
  public final CheckoutActionsBinding summaryPanel;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AvatarCardBinding header;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final RecyclerContentBinding footer;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * The map view is only held here. MapView needs its host to forward lifecycle calls, and this
   * class does not do that.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final View spacer;

  @NonNull
  public final MaterialTextView label;

  public CoordinatorMapBinding(DataBindingComponent _bindingComponent, View _root,
      FloatingActionButton fab, ImageView icon, CheckoutActionsBinding summaryPanel,
      ConstraintLayout topLayout, LinearLayout middleLayout, ConstraintLayout bottomLayout,
      AvatarCardBinding header, View divider, LinearLayout actionRow, RecyclerContentBinding footer,
      CoordinatorLayout coordinator, MapView map, ComposeView composeView, View spacer,
      MaterialTextView label) {
    // Three local observable fields are registered with ViewDataBinding, so subclasses can track
    // up to three observables at indexes 0 to 2.
    super(_bindingComponent, _root, 3);
    this.fab = fab;
    this.icon = icon;
    this.summaryPanel = summaryPanel;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.header = header;
    this.divider = divider;
    this.actionRow = actionRow;
    this.footer = footer;
    this.coordinator = coordinator;
    this.map = map;
    this.composeView = composeView;
    this.spacer = spacer;
    this.label = label;
  }
}
