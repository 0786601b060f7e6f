/*
 * Fills FragmentHomeBinding's fields from the inflated root, binding the two included layouts
 * through their own bind methods. The layout has no variables or observed fields, so its bind
 * cycle only tracks a dirty flag. invalidateAll sets the flag and asks for a rebind,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete FragmentHomeBinding for layout fragment_home. The layouts here carry no binding tags, so the views are found
 * by id in the inflated layout.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  /**
   * A nonzero value means bindings are pending. Every read and write of it happens under this
   * object's lock.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // findViewById returns null for an absent id, and a cast of null succeeds, so a missing plain
    // view leaves its field null instead of throwing. The included layouts go through their bind
    // methods.
    super(bindingComponent, root, 0,
        (android.widget.FrameLayout) root.findViewById(com.soldevex.jp.R.id.top_container),
        (com.google.android.gms.maps.MapView) root.findViewById(com.soldevex.jp.R.id.map),
        (android.widget.FrameLayout) root.findViewById(com.soldevex.jp.R.id.container_map_overlays),
        (android.widget.FrameLayout) root.findViewById(com.soldevex.jp.R.id.landing_banner_messages_container),
        (android.widget.LinearLayout) root.findViewById(com.soldevex.jp.R.id.landing_banner_messages),
        (com.google.android.material.button.MaterialButton) root.findViewById(com.soldevex.jp.R.id.start_session_background_button),
        (com.google.android.material.card.MaterialCardView) root.findViewById(com.soldevex.jp.R.id.search_bubble),
        (com.google.android.material.card.MaterialCardView) root.findViewById(com.soldevex.jp.R.id.card_search_relocation_v2),
        (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) root.findViewById(com.soldevex.jp.R.id.btn_current_location_search),
        app.ui.binding.DropSearchPinBinding.bind(root.findViewById(com.soldevex.jp.R.id.drop_search_pin)),
        databinding.LayoutHomeActionsBinding.bind(root.findViewById(com.soldevex.jp.R.id.actions_layout)),
        (android.widget.LinearLayout) root.findViewById(com.soldevex.jp.R.id.action_row),
        (android.widget.LinearLayout) root.findViewById(com.soldevex.jp.R.id.action_row));
    // setRootTag stores this binding as a tag on the root, which is how DataBindingUtil.getBinding
    // finds it from the view later.
    setRootTag(root);
    // This runs last in the constructor, so a rebind is requested only after every field and the
    // root tag are set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind is called outside the synchronized block, so scheduling the rebind does not
    // hold this object's monitor.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No BR ids exist in this tree; variables are set through their setters.
    return false;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false tells ViewDataBinding that no field change needs a rebind. With a local
    // field count of 0, no fields are observed in any case.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the only work, since no view properties are bound from variables.
      // hasPendingBindings then returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
