/*
 * Binds the profile card. The public constructor maps the view tree into a ten-slot array, passes
 * slots to ProfileCardBinding in the order that class expects, and marks itself dirty. Each
 * binding pass copies and clears the dirty flags under the lock and, on bit 0x1, applies the
 * tinted background to the root layout.
 */
package app.ui.binding;

import com.soldevex.jp.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.view.binding.BackgroundBindings;

public final class ProfileDetailBinding extends ProfileCardBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each of eight view ids to a slot from 2 to 9 in the array that mapBindings fills.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon_view, 2);
    sViewsWithIds.put(R.id.name_text, 3);
    sViewsWithIds.put(R.id.avatar, 4);
    sViewsWithIds.put(R.id.profile_title_text, 5);
    sViewsWithIds.put(R.id.rating_text, 6);
    sViewsWithIds.put(R.id.icon_view2, 7);
    sViewsWithIds.put(R.id.price_text, 8);
    sViewsWithIds.put(R.id.icon_view3, 9);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The -1 initializer takes effect after super() returns. The constructor's invalidateAll then
   * replaces it with 0x1.
   */
  public long mDirtyFlags = -1L;

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Reading and clearing together under the lock means an invalidation from another thread
      // either lands in this pass or leaves a flag for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {

      BackgroundBindings.applyTintedBackground(this.rootLayout);
    }
  }

  public ProfileDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 10 covers slots 0 to 9. Slots 0 and 1 are not in sViewsWithIds, so
    // mapBindings fills them from binding tags, which the constructor then clears.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private ProfileDetailBinding(DataBindingComponent bindingComponent,
      android.view.View root, Object[] bindings) {
    super(bindingComponent, root
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.LinearLayout) bindings[0]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      );
    this.infoRow.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
