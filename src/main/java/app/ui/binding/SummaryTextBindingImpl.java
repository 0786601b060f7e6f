/*
 * Concrete binding that writes a date range into valueText from a DateSelectionController. The
 * start and end state LiveData are registered as local fields 0 and 1. A change to either, a new
 * controller or a full invalidation marks flags, and executeBindings then reads both current
 * values and passes them together to ViewExtensions.bindDateRange.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textview.MaterialTextView;

import app.booking.datepicker.DateSelectionController;
import checkout.state.DateFieldState;
import checkout.state.EndDateFieldState;
import app.view.binding.ViewExtensions;

/**
 * Shows the view model's start and end date states as one range in valueText. Bits of dirtyFlags:
 * 1 start state, 2 end state, 8 view model, 32 full refresh set by invalidateAll().
 */
public final class SummaryTextBindingImpl extends LayoutCheckoutDetailsDurationBinding {

   public long dirtyFlags = -1L;
   @NonNull
   public final MaterialTextView valueText;

   public SummaryTextBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
      // Two slots and no includes or id lookups: slot 0 is the root layout and slot 1 is the text
      // view.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
   }

   private SummaryTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (LinearLayoutCompat) bindings[0]);
      this.rootLayout.setTag(null);
      this.valueText = (MaterialTextView) bindings[1];
      this.valueText.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void setViewModel(DateSelectionController viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         // Bit 8 falls inside mask 43, so the next pass re-registers both LiveData of the new
         // controller.
         this.dirtyFlags |= 8L;
      }

      // 34 is the variable id that setVariable maps to this setter.
      this.notifyPropertyChanged(34);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlagsLocal;
      synchronized (this) {
         dirtyFlagsLocal = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      DateSelectionController viewModel = this.viewModel;
      // 43 is 32 + 8 + 2 + 1. Both dates are always rebound together because bindDateRange takes
      // the pair. For example, a start-only change leaves flags at 1, and 1 & 43 = 1, so the end
      // state is read as well.
      long dirtyFlagsLocalViewModel = dirtyFlagsLocal & 43L;
      if (dirtyFlagsLocalViewModel != 0L) {
         LiveData viewModelStartDateLiveData = null;
         LiveData viewModelEndDateLiveData = null;
         // With no view model both holders stay null, and bindDateRange receives two null
         // states.
         if (viewModel != null) {
            viewModelStartDateLiveData = viewModel.getStartState();
            viewModelEndDateLiveData = viewModel.getEndState();
         }

         // Registering again on each pass moves the listeners to the current controller's
         // LiveData, or drops them when the controller is null.
         this.updateLiveDataRegistration(0, viewModelStartDateLiveData);
         this.updateLiveDataRegistration(1, viewModelEndDateLiveData);
         // A missing LiveData and an unset value both give null here.
         DateFieldState startState = viewModelStartDateLiveData != null ? (DateFieldState) viewModelStartDateLiveData.getValue() : null;
         EndDateFieldState endState = viewModelEndDateLiveData != null ? (EndDateFieldState) viewModelEndDateLiveData.getValue() : null;
         ViewExtensions.bindDateRange(this.valueText, startState, endState);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // This replaces any pending bits with 32, which mask 43 covers, so the next pass redraws
         // the range.
         this.dirtyFlags = 32L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object xId, int fieldId) {
      // Ids 0 and 1 match the registrations in executeBindings. The controller itself is not
      // registered, so a new controller arrives only through setViewModel.
      switch (localFieldId) {
         case 0:
            return this.onChangeViewModelStartState((MutableLiveData) xId, fieldId);
         case 1:
            return this.onChangeViewModelEndState((MutableLiveData) xId, fieldId);
      }

      return false;
   }

   private boolean onChangeViewModelStartState(MutableLiveData viewModelStartState, int fieldId) {
      // Only property id 0 counts as a change; returning true lets the library schedule the
      // rebind.
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }

         return true;
      }
   }

   private boolean onChangeViewModelEndState(MutableLiveData viewModelEndState, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 2L;
         }

         return true;
      }
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (34 == variableId) {
            setViewModel((DateSelectionController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
