/*
 * Implements the parking search binding. The constructor finds each view by id under the root,
 * wraps the included parts in their nested bindings and the pin in its own data binding, then tags
 * the root and marks everything dirty. Dirty state is a bit set guarded by the object's lock, with
 * one bit per variable and one for a full refresh. No expression reads the variables, so executing
 * bindings clears the bits and only runs the pin's pending bindings.
 */
package searchlayout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding the mapper returns for fragment_search_parking. Its variables hold values for the
 * fragment's callers only (the layout binds no expressions), so executeBindings only clears the
 * dirty flags.
 */
public class FragmentSearchParkingBindingImpl extends FragmentSearchParkingBinding {
  /**
   * Starts with all bits set; the constructor's invalidateAll replaces this with 0x8 before any
   * binding runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentSearchParkingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (android.widget.FrameLayout) root.findViewById(com.soldevex.jp.R.id.bottom_container),
        new app.ui.binding.DropSearchPinBindingImpl(bindingComponent, root.findViewById(com.soldevex.jp.R.id.drop_search_pin)),
        (androidx.compose.ui.platform.ComposeView) root.findViewById(com.soldevex.jp.R.id.events_compose_view),
        new Header(root.findViewById(com.soldevex.jp.R.id.header)),
        (com.google.android.gms.maps.MapView) root.findViewById(com.soldevex.jp.R.id.map),
        root.findViewById(com.soldevex.jp.R.id.search_bubble),
        new SearchResultsList(root.findViewById(com.soldevex.jp.R.id.search_results_list)));
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning rather than or-ing drops the variable bits, so 0x5 becomes 0x8. The pin is
      // invalidated too, so a full refresh reaches it.
      mDirtyFlags = 0x8L;
    }
    dropSearchPin.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A clean outer binding still reports pending work while the pin has some.
    return dropSearchPin.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No BR ids exist in this tree; variables are set through their setters.
    return false;
  }

  @Override
  public void setViewModel(@Nullable app.places.search.SearchParkingViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bits are 0x1 for the view model, 0x2 for the text formatter and 0x4 for the search flow.
      // For example, after construction the flags are 0x8; setViewModel makes them 0x9, and
      // setSearchFlow then makes them 0xD.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setTextFactory(@Nullable app.searchparking.ui.BookingTextFormatter textFactory) {
    this.mTextFactory = textFactory;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setSearchFlow(@Nullable app.shared.ParkingSearchViewModelHelpers searchFlow) {
    this.mSearchFlow = searchFlow;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the pin's binding uses the same lifecycle owner as this one.
    dropSearchPin.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Flags are cleared before the pin runs, so a setter called meanwhile leaves its bit set for
      // the next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(dropSearchPin);
  }
}
