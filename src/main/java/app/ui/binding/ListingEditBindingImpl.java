/*
 * Keeps the listing_edit search field and input form in two-way sync with the view model's
 * searchQuery LiveData. executeBindings copies the query into both views whenever the query, the
 * view model or a full rebind is flagged. Two watcher objects, attached on a full rebind, copy
 * user edits back into searchQuery. That write makes the observed LiveData call onFieldChange with
 * slot 0, which flags 0x01 and brings the new value back through the same pass. The constructor
 * creates the watchers before invalidateAll, so the first pass attaches them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldevex.common.ui.widget.InputForm;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.usermanagement.viewmodel.VehicleSearchViewModel;
import inputbinding.InputFormBindings;

public final class ListingEditBindingImpl extends ListingEditBinding {

   // Finds the views by id in the inflated layout listing_edit (the layouts here carry no binding tags).
   public ListingEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
      // Each view is looked up by id, and the root itself serves as the root layout; an id absent
      // from the layout gives null from findViewById.
      this(bindingComponent, root,
            (FloatingActionButton) root.findViewById(com.soldevex.jp.R.id.fab),
            (CoordinatorLayout) root,
            (CoordinatorLayout) root.findViewById(com.soldevex.jp.R.id.content_layout),
            (AppCompatImageView) root.findViewById(com.soldevex.jp.R.id.image_view),
            (AppCompatEditText) root.findViewById(com.soldevex.jp.R.id.edit_text),
            (InputForm) root.findViewById(com.soldevex.jp.R.id.input_form),
            (ProgressBar) root.findViewById(com.soldevex.jp.R.id.progress_bar),
            (RecyclerView) root.findViewById(com.soldevex.jp.R.id.recycler_view),
            (Toolbar) root.findViewById(com.soldevex.jp.R.id.toolbar));
      // Tags the root with this binding so the binding can be found from the view.
      setRootTag(root);
   }

   /**
    * Maps twelve view ids to slots 3 to 14.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Both watchers are read only when bit 0x04 is set. Assigning them later has no effect until
    * invalidateAll() runs again.
    */
   public ListingEditTextWatcher textWatcher;
   public ListingEditDropdownWatcher dropdownWatcher;
   /**
    * Every read and write in this class happens under this object's lock.
    */
   public long dirtyFlags;

   static {
      viewIdMap.put(com.soldevex.jp.R.id.listing_edit_view_3, 3);
      viewIdMap.put(com.soldevex.jp.R.id.toolbar_2, 4);
      viewIdMap.put(com.soldevex.jp.R.id.listing_edit_view_5, 5);
      viewIdMap.put(com.soldevex.jp.R.id.web_view_screen_view_6, 6);
      viewIdMap.put(com.soldevex.jp.R.id.listing_edit_view_7, 7);
      viewIdMap.put(com.soldevex.jp.R.id.result_list, 8);
      viewIdMap.put(com.soldevex.jp.R.id.listing_edit_view_9, 9);
      viewIdMap.put(com.soldevex.jp.R.id.form_screen_view_4, 10);
      viewIdMap.put(com.soldevex.jp.R.id.loyal, 11);
      viewIdMap.put(com.soldevex.jp.R.id.form_screen_view_6, 12);
      viewIdMap.put(com.soldevex.jp.R.id.form_screen_view_8, 13);
      viewIdMap.put(com.soldevex.jp.R.id.progress_button_view_2, 14);
   }

   public ListingEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, FloatingActionButton fab, CoordinatorLayout rootLayout, CoordinatorLayout contentLayout, AppCompatImageView imageView, AppCompatEditText editText, InputForm inputForm, ProgressBar progressBar, RecyclerView recyclerView, Toolbar toolbar) {
      super(bindingComponent, root, fab, rootLayout, contentLayout, imageView, editText, inputForm, progressBar, recyclerView, toolbar);
      // The two-way binding's watchers, attached by the first (full) rebind.
      this.textWatcher = new ListingEditTextWatcher(this);
      this.dropdownWatcher = new ListingEditDropdownWatcher(this);
      // Sets only 0x04 and requests a rebind, so the first pass both fills the views and attaches
      // the watchers.
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // The bits are taken and cleared together under the lock, so a change during the pass
         // schedules another one.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      VehicleSearchViewModel viewModel = super.viewModel;
      // 0x01 tracks the search query, 0x02 the view model and 0x04 a full rebind
      long queryFlags = 7L & dirtyFlags;
      String query = null;
      if(queryFlags != 0L) {
         androidx.lifecycle.LiveData searchQuery;
         if(viewModel != null) {
            searchQuery = viewModel.searchQuery;
         } else {
            searchQuery = null;
         }

         // Slot 0 is re-registered on each pass so the observer follows a replaced searchQuery. A
         // null view model passes null.
         this.updateLiveDataRegistration(0, searchQuery);
         if(searchQuery != null) {
            // A LiveData with no value yet leaves query null, and that null is written to both
            // views.
            query = (String)searchQuery.getValue();
         }
      }

      if(queryFlags != 0L) {
         // setText leaves the view untouched when the text is unchanged, so a value echoed back
         // from a watcher write does not rewrite the field.
         TextViewBindingAdapter.setText(this.editText, query);
         InputFormBindings.setFormText(this.inputForm, query);
      }

      // Watchers are attached only on the pass after invalidateAll(), not on each query change.
      if((dirtyFlags & 4L) != 0L) {
         // The three nulls leave the before-change, on-change and after-change callbacks unset;
         // only the inverse listener is installed.
         TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.textWatcher);
         InputFormBindings.setFormTextListener(this.inputForm, this.dropdownWatcher);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // Reports only this binding's own bits, since it tracks no child bindings.
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Assigned, not OR-ed, but 0x04 lies inside the 7 mask, so the pass reloads the query as
         // well as re-attaching the watchers.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot 0 is the searchQuery LiveData and slot 1 the view model, each mapped to 1 shifted
      // left by its id. Only fieldId 0 is accepted.
      switch(localFieldId) {
      case 0:
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
            }

            return true;
         }
         break;
      case 1:
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
            }

            return true;
         }
      }

      return false;
   }

   @Override
   public final void setViewModel(VehicleSearchViewModel viewModel) {
      // Registering slot 1 replaces observation of any previous view model before the field
      // changes.
      this.updateRegistration(1, viewModel);
      super.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      // 34 is the same id setVariable routes to this setter.
      this.notifyPropertyChanged(34);
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (34 == variableId) {
            setViewModel((VehicleSearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
