/*
 * Concrete binding of the add-card form that keeps five input fields and five LiveData strings of
 * the view model in step, both ways. From model to view, each LiveData is registered under local
 * ids 0 to 4 and a change marks its own bit. executeBindings then reads only the marked values and
 * pushes them into their fields. From view to model, the five watchers attached on the first full
 * pass copy typed text back into the same LiveData. setViewModel also observes the model's UI
 * state to show field errors.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.input.InputFieldTextKt;
import app.usermanagement.viewmodel.AddCardPaymentViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.soldevex.common.ui.widget.NewInputField;
import com.soldevex.common.ui.widget.SpinnerInputField;

/**
 * Two-way binds the card form. Bits of dirtyFlags: 1 cvv, 2 postcode, 4 expiry date, 8 card
 * number, 16 cardholder name, 32 view model, 64 full refresh set by invalidateAll().
 */
public final class FormActivityBindingImpl extends FormActivityBinding {

   // Finds the views by id in the inflated layout form_activity (the layouts here carry no binding tags).
   public FormActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
      // The root must itself be the CoordinatorLayout, and the layout must contain each of these
      // ids, because findViewById returns null for a missing one.
      this(bindingComponent, root,
            (AppBarLayout) root.findViewById(com.soldevex.jp.R.id.app_bar),
            (AppCompatButton) root.findViewById(com.soldevex.jp.R.id.submit_button),
            (CoordinatorLayout) root,
            (ConstraintLayout) root.findViewById(com.soldevex.jp.R.id.content_layout),
            (NewInputField) root.findViewById(com.soldevex.jp.R.id.first_field),
            (NewInputField) root.findViewById(com.soldevex.jp.R.id.second_field),
            (NewInputField) root.findViewById(com.soldevex.jp.R.id.third_field),
            (NewInputField) root.findViewById(com.soldevex.jp.R.id.fourth_field),
            (NewInputField) root.findViewById(com.soldevex.jp.R.id.fifth_field),
            (SpinnerInputField) root.findViewById(com.soldevex.jp.R.id.spinner_field),
            (Toolbar) root.findViewById(com.soldevex.jp.R.id.toolbar));
      // Tags the root with this binding so it can be found again from the view.
      setRootTag(root);
      // The fields' watchers write the typed text back; the first full pass attaches them.
      this.firstFieldWatcher = new FirstFieldWatcher(this);
      this.secondFieldWatcher = new SecondFieldWatcher(this);
      this.thirdFieldWatcher = new ThirdFieldWatcher(this);
      this.fourthFieldWatcher = new FourthFieldWatcher(this);
      this.fifthFieldWatcher = new FifthFieldWatcher(this);
      // The first pass also fills every field from the model, if one is set by then.
      invalidateAll();
   }


   public FirstFieldWatcher firstFieldWatcher;
   public SecondFieldWatcher secondFieldWatcher;
   public ThirdFieldWatcher thirdFieldWatcher;
   public FourthFieldWatcher fourthFieldWatcher;
   public FifthFieldWatcher fifthFieldWatcher;
   /** Set to a full pass (64) by the constructor's invalidateAll(). */
   public long dirtyFlags;
   public static final SparseIntArray viewsWithIds = new SparseIntArray();

   static {
      viewsWithIds.put(com.soldevex.jp.R.id.form_activity_view_6, 6);
      viewsWithIds.put(com.soldevex.jp.R.id.toolbar_2, 7);
      viewsWithIds.put(com.soldevex.jp.R.id.checkout_scroll_17, 8);
      viewsWithIds.put(com.soldevex.jp.R.id.form_activity_view_9, 9);
      viewsWithIds.put(com.soldevex.jp.R.id.form_activity_view_10, 10);
      viewsWithIds.put(com.soldevex.jp.R.id.form_activity_view_11, 11);
      viewsWithIds.put(com.soldevex.jp.R.id.progress_button_view_2, 12);
   }

   public FormActivityBindingImpl(DataBindingComponent bindingComponent, View root, AppBarLayout appBar, AppCompatButton submitButton, CoordinatorLayout coordinator, ConstraintLayout contentLayout, NewInputField firstField, NewInputField secondField, NewInputField thirdField, NewInputField fourthField, NewInputField fifthField, SpinnerInputField spinnerField, Toolbar toolbar) {
      // Used directly, this constructor does not tag the root, create the watchers or call
      // invalidateAll; the public two-argument constructor does all three.
      super(bindingComponent, root, appBar, submitButton, coordinator, contentLayout, firstField, secondField, thirdField, fourthField, fifthField, spinnerField, toolbar);
   }

   @Override
   public final void setViewModel(AddCardPaymentViewModel viewModel) {
      // Slot 5 watches the view model object itself. updateRegistration drops the listener on the
      // previous model and adds one to the new one.
      this.updateRegistration(5, viewModel);
      this.viewModel = viewModel;
      synchronized (this) {
         // Bit 32 is inside every field mask (97, 98, 100, 104, 112), so a new model makes the
         // next pass re-read and re-register all five LiveData.
         this.dirtyFlags |= 32L;
      }

      // 34 is the variable id that setVariable maps to this setter.
      this.notifyPropertyChanged(34);
      this.requestRebind();
      // The fields' errors follow the form state (the layout's error bindings), for the screen's lifetime.
      androidx.lifecycle.LifecycleOwner owner = this.getLifecycleOwner();
      // The error observer is attached only when a lifecycle owner is already set, so
      // setLifecycleOwner has to run before setViewModel.
      if (viewModel != null && owner != null) {
         viewModel.getUiState().observe(owner, state -> {
            // A null state leaves the current errors as they are.
            if (state == null) return;
            // The errors map cardholder name, card number, expiry, cvv and postcode to fields
            // four, five, three, two and one.
            this.fourthField.setError(state.getCardHolderNameError());
            this.fifthField.setError(state.getCardNumberError());
            this.thirdField.setError(state.getCardExpiryError());
            this.secondField.setError(state.getCardCvvError());
            this.firstField.setError(state.getBillingPostcodeError());
         });
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlagsLocal;
      synchronized (this) {
         // Taking and clearing the flags in one locked step keeps any bit set during the pass for
         // the next pass.
         dirtyFlagsLocal = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      AddCardPaymentViewModel viewModel = this.viewModel;
      // A value stays null when its field is not marked, and each field is written only under the
      // same mask it was read under, so a null here never reaches an unmarked field.
      String cvvValue = null;
      String postcodeValue = null;
      String expiryDateValue = null;
      String cardNumberValue = null;
      String cardholderNameValue = null;
      // 127 is all seven bits together; with none set there is nothing to read.
      if ((dirtyFlagsLocal & 127L) != 0L) {
         // 97 is 64 + 32 + 1: a full pass, a new model or a cvv change. For example, after
         // setViewModel the flags hold 32, and 32 & 97 = 32, so cvv is read.
         if ((dirtyFlagsLocal & 97L) != 0L) {
            LiveData viewModelCvv = null;
            if (viewModel != null) {
               viewModelCvv = viewModel.cvv;
            }

            // Registering at id 0 moves the listener to the current cvv LiveData, or removes it
            // when the model or its field is null.
            this.updateLiveDataRegistration(0, viewModelCvv);
            if (viewModelCvv != null) {
               cvvValue = (String) viewModelCvv.getValue();
            }
         }

         // 98 is 64 + 32 + 2 for the postcode. The next three masks follow the same pattern with
         // 4, 8 and 16.
         if ((dirtyFlagsLocal & 98L) != 0L) {
            LiveData viewModelPostcodeLiveData = null;
            if (viewModel != null) {
               viewModelPostcodeLiveData = viewModel.postcode;
            }

            this.updateLiveDataRegistration(1, viewModelPostcodeLiveData);
            if (viewModelPostcodeLiveData != null) {
               postcodeValue = (String) viewModelPostcodeLiveData.getValue();
            }
         }

         if ((dirtyFlagsLocal & 100L) != 0L) {
            LiveData viewModelExpiryDateLiveData = null;
            if (viewModel != null) {
               viewModelExpiryDateLiveData = viewModel.expiryDate;
            }

            this.updateLiveDataRegistration(2, viewModelExpiryDateLiveData);
            if (viewModelExpiryDateLiveData != null) {
               expiryDateValue = (String) viewModelExpiryDateLiveData.getValue();
            }
         }

         if ((dirtyFlagsLocal & 104L) != 0L) {
            LiveData viewModelCardNumberLiveData = null;
            if (viewModel != null) {
               viewModelCardNumberLiveData = viewModel.cardNumber;
            }

            this.updateLiveDataRegistration(3, viewModelCardNumberLiveData);
            if (viewModelCardNumberLiveData != null) {
               cardNumberValue = (String) viewModelCardNumberLiveData.getValue();
            }
         }

         if ((dirtyFlagsLocal & 112L) != 0L) {
            LiveData viewModelCardholderNameLiveData = null;
            if (viewModel != null) {
               viewModelCardholderNameLiveData = viewModel.cardholderName;
            }

            this.updateLiveDataRegistration(4, viewModelCardholderNameLiveData);
            if (viewModelCardholderNameLiveData != null) {
               cardholderNameValue = (String) viewModelCardholderNameLiveData.getValue();
            }
         }
      }

      // Each write uses the same mask as its read, so a field is touched only when its value was
      // read in this pass.
      if ((dirtyFlagsLocal & 98L) != 0L) {
         InputFieldTextKt.setTextIfChanged(this.firstField, postcodeValue);
      }

      // Only bit 64, set by invalidateAll, attaches the watchers; a model change alone never
      // attaches them again.
      if ((dirtyFlagsLocal & 64L) != 0L) {
         InputFieldTextKt.setTextWatcher(this.firstField, null, this.firstFieldWatcher);
         InputFieldTextKt.setTextWatcher(this.secondField, null, this.secondFieldWatcher);
         InputFieldTextKt.setTextWatcher(this.thirdField, null, this.thirdFieldWatcher);
         InputFieldTextKt.setTextWatcher(this.fourthField, null, this.fourthFieldWatcher);
         InputFieldTextKt.setTextWatcher(this.fifthField, null, this.fifthFieldWatcher);
      }

      if ((dirtyFlagsLocal & 97L) != 0L) {
         InputFieldTextKt.setTextIfChanged(this.secondField, cvvValue);
      }

      if ((dirtyFlagsLocal & 100L) != 0L) {
         InputFieldTextKt.setTextIfChanged(this.thirdField, expiryDateValue);
      }

      if ((dirtyFlagsLocal & 112L) != 0L) {
         InputFieldTextKt.setTextIfChanged(this.fourthField, cardholderNameValue);
      }

      if ((dirtyFlagsLocal & 104L) != 0L) {
         InputFieldTextKt.setTextIfChanged(this.fifthField, cardNumberValue);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // Only this binding's own flags count, since it has no child bindings.
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // This replaces rather than adds to the flags, and no field is lost, because 64 falls
         // inside every read mask.
         this.dirtyFlags = 64L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object xId, int fieldId) {
      // Ids 0 to 4 match the updateLiveDataRegistration calls in executeBindings, and 5 matches
      // updateRegistration in setViewModel. The bit each one sets is 1 << id.
      switch (localFieldId) {
         case 0:
            return this.onChangeViewModelCvv((MutableLiveData) xId, fieldId);
         case 1:
            return this.onChangeViewModelPostcode((MutableLiveData) xId, fieldId);
         case 2:
            return this.onChangeViewModelExpiryDate((MutableLiveData) xId, fieldId);
         case 3:
            return this.onChangeViewModelCardNumber((MutableLiveData) xId, fieldId);
         case 4:
            return this.onChangeViewModelCardholderName((MutableLiveData) xId, fieldId);
         case 5:
            return this.onChangeViewModel((AddCardPaymentViewModel) xId, fieldId);
         default:
            return false;
      }
   }

   private boolean onChangeViewModelCvv(MutableLiveData viewModelCvv, int fieldId) {
      // Only property id 0 counts as a change. Returning true tells the library to schedule a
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

   private boolean onChangeViewModelPostcode(MutableLiveData viewModelPostcode, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 2L;
         }

         return true;
      }
   }

   private boolean onChangeViewModelExpiryDate(MutableLiveData viewModelExpiryDate, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 4L;
         }

         return true;
      }
   }

   private boolean onChangeViewModelCardNumber(MutableLiveData viewModelCardNumber, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 8L;
         }

         return true;
      }
   }

   private boolean onChangeViewModelCardholderName(MutableLiveData viewModelCardholderName, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 16L;
         }

         return true;
      }
   }

   private boolean onChangeViewModel(AddCardPaymentViewModel viewModel, int fieldId) {
      // A notice from the view model itself sets bit 32, which re-reads all five LiveData just as
      // setViewModel does.
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 32L;
         }

         return true;
      }
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any variable id other than 34 is reported as not set.
        if (34 == variableId) {
            setViewModel((AddCardPaymentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
