package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import app.places.search.SearchViewModel;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding of SearchListBinding for layout search_list. The layouts here carry no binding tags, so the
 * views are found by id in the inflated layout; the variables are stored (the tree shows no
 * expressions that they bind).
 */
public class SearchListBindingImpl extends SearchListBinding {

   private long mDirtyFlags = 0xffffffffffffffffL;

   public SearchListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root,
            (AppCompatImageView) root.findViewById(com.soldevex.jp.R.id.search_icon),
            ConstrainedBaseBinding.bind(root.findViewById(com.soldevex.jp.R.id.included_toolbar)),
            (ConstraintLayout) root.findViewById(com.soldevex.jp.R.id.content_layout),
            (AppCompatImageView) root.findViewById(com.soldevex.jp.R.id.clear_button),
            (AppCompatEditText) root.findViewById(com.soldevex.jp.R.id.search_input),
            (ProgressBar) root.findViewById(com.soldevex.jp.R.id.loading_bar),
            (RecyclerView) root.findViewById(com.soldevex.jp.R.id.result_list));
      setContainedBinding(this.includedToolbar);
      setRootTag(root);
      invalidateAll();
      // The query field's text is the view model's search query (the layout's two-way binding of its text).
      this.searchInput.addTextChangedListener(new android.text.TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence text, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence text, int start, int before, int count) {
         }

         @Override
         public void afterTextChanged(android.text.Editable text) {
            SearchViewModel viewModel = mViewModel;
            if (viewModel != null) {
               viewModel.getSearchQuery().setValue(text.toString());
            }
         }
      });
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 0x2L;
      }
      this.includedToolbar.invalidateAll();
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      if (this.includedToolbar.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // No BR ids exist in this tree; variables are set through their setters.
      return false;
   }

   @Override
   public void setViewModel(@Nullable SearchViewModel SearchViewModel) {
      this.mViewModel = SearchViewModel;
      synchronized (this) {
         mDirtyFlags |= 0x1L;
      }
      super.requestRebind();
   }

   @Override
   public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.includedToolbar.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         mDirtyFlags = 0;
      }
      executeBindingsOn(this.includedToolbar);
   }
}
