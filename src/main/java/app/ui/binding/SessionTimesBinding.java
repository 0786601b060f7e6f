/*
 * Concrete binding for a start and end date row: it shows the selected start and end as text and
 * opens the matching date picker when one of its six date views is tapped. setFilterState stores a
 * DateSelectionController and setSearchInfo a DateSelectionFormatter. executeBindings reads the
 * controller's start and end LiveData, observes them so later values trigger a rebind, and formats
 * each into its text view. Each click goes through a ClickHandler with a fixed position to
 * onClick, which calls the controller.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.booking.datepicker.DateSelectionController;
import app.checkout.ui2.DateSelectionFormatter;
import checkout.state.DateFieldState;
import checkout.state.EndDateFieldState;
import app.callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.joda.time.DateTime;
import com.soldevex.jp.R;

public final class SessionTimesBinding extends SearchInfoBinding implements ClickHandler.Listener {
   public static final SparseIntArray viewIds = new SparseIntArray();
   /**
    * Positions: end text 4, end label 3 and end icon 1 open the end picker; start text 5, start
    * label 6 and start icon 2 open the start picker.
    */
   public final ClickHandler startTextClickListener;
   public final ClickHandler startIconClickListener;
   public final ClickHandler startLabelClickListener;
   public final ClickHandler endTextClickListener;
   public final ClickHandler endLabelClickListener;
   public final ClickHandler endIconClickListener;
   /**
    * Dirty bits: 1 means the end state changed, 2 the start state changed, 4 the formatter was
    * set, 8 the controller was set and 16 a full rebind.
    */
   public long dirtyFlags;
   // The six date views of the base class, under the names this layout gives them (in the order
   // the constructor hands them to the base class).
   public final AppCompatTextView endDateText;
   public final AppCompatImageView endDateIcon;
   public final AppCompatImageView startDateIcon;
   public final AppCompatTextView endDateLabel;
   public final AppCompatTextView startDateText;
   public final AppCompatTextView startDateLabel;

   public SessionTimesBinding(DataBindingComponent component, @NonNull View root) {
      // A 10-slot array with no included layouts: slot 0 is the root, slots 1 to 6 are the date
      // views, and viewIds places three id-only views at 7 to 9.
      this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 10, (ViewDataBinding.IncludedLayouts)null, viewIds));
   }

   private SessionTimesBinding(DataBindingComponent component, @NonNull View root, Object[] bindings) {
      super(component, root, (AppCompatTextView)bindings[4], (AppCompatImageView)bindings[1], (AppCompatImageView)bindings[2], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[5], (AppCompatTextView)bindings[6]);
      // All bits stay set until invalidateAll() at the end of the constructor overwrites the value with 16.
      this.dirtyFlags = -1L;
      // These aliases point at the same objects as the base-class fields, so writes through either
      // name affect one view.
      this.endDateText = this.titleText;
      this.endDateIcon = this.leadingIcon;
      this.startDateIcon = this.trailingIcon;
      this.endDateLabel = this.valueText;
      this.startDateText = this.labelText;
      this.startDateLabel = this.hintText;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.endDateText.setTag((Object)null);
      this.endDateIcon.setTag((Object)null);
      this.startDateIcon.setTag((Object)null);
      this.endDateLabel.setTag((Object)null);
      this.startDateText.setTag((Object)null);
      this.startDateLabel.setTag((Object)null);
      this.setRootTag(root);
      // Each handler carries its position and calls back into onClick on this binding.
      this.startTextClickListener = new ClickHandler(this, 5);
      this.startIconClickListener = new ClickHandler(this, 2);
      this.startLabelClickListener = new ClickHandler(this, 6);
      this.endTextClickListener = new ClickHandler(this, 4);
      this.endLabelClickListener = new ClickHandler(this, 3);
      this.endIconClickListener = new ClickHandler(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void setFilterState(DateSelectionController controller) {
      this.filterState = controller;
      synchronized(this) {
         // Bit 8 lies in masks 29 and 30, so a new controller recomputes both texts and
         // re-registers both LiveData observations.
         this.dirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(34);
      this.requestRebind();
   }

   @Override
   public final void setSearchInfo(DateSelectionFormatter formatter) {
      this.searchInfo = formatter;
      synchronized(this) {
         // Bit 4 is in both masks 29 and 30, so a new formatter reformats both dates.
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(29);
      this.requestRebind();
   }

   @Override
   public final void onClick(int position) {
      DateSelectionController controller;
      // Every case reads filterState at click time, so a controller set after binding is still
      // used. A null controller makes the tap do nothing; otherwise the picker opens seeded with a
      // new DateTime, the current instant.
      switch(position) {
      case 1:
         controller = this.filterState;
         if (controller != null) {
            DateTime.now();
            controller.showEndPicker(new DateTime());
         }
         break;
      case 2:
         controller = this.filterState;
         if (controller != null) {
            DateTime.now();
            controller.showStartPicker(new DateTime());
            return;
         }
         break;
      case 3:
         controller = this.filterState;
         if (controller != null) {
            DateTime.now();
            controller.showEndPicker(new DateTime());
            return;
         }
         break;
      case 4:
         controller = this.filterState;
         if (controller != null) {
            DateTime.now();
            controller.showEndPicker(new DateTime());
            return;
         }
         break;
      case 5:
         controller = this.filterState;
         if (controller != null) {
            DateTime.now();
            controller.showStartPicker(new DateTime());
            return;
         }
         break;
      case 6:
         controller = this.filterState;
         if (controller != null) {
            DateTime.now();
            controller.showStartPicker(new DateTime());
            return;
         }
         break;
      default:
         break;
      }

   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      DateSelectionFormatter formatter = this.searchInfo;
      DateSelectionController controller = this.filterState;
      // 31 covers every bit; 29 (1 + 4 + 8 + 16) drives the end text and 30 (2 + 4 + 8 + 16) the
      // start text. For example, when the end LiveData emits, onFieldChange sets bit 1 and dirty
      // is 1. 1 & 29 is nonzero, so the end text is rewritten; 1 & 30 is zero, so the start text
      // is left alone.
      long boundFlags = dirty & 31L;
      CharSequence startText = null;
      CharSequence startValue;
      CharSequence endValue;
      if (boundFlags != 0L) {
         CharSequence endText;
         if ((dirty & 29L) != 0L) {
            LiveData endStateData;
            if (controller != null) {
               endStateData = controller.getEndState();
            } else {
               endStateData = null;
            }

            // Registers the end LiveData as local field 0, replacing any earlier registration; a
            // null controller passes null and stops observing.
            this.updateLiveDataRegistration(0, endStateData);
            EndDateFieldState endState;
            if (endStateData != null) {
               endState = (EndDateFieldState)endStateData.getValue();
            } else {
               endState = null;
            }

            if (formatter != null) {
               // A null formatter yields null text, which clears the end view; a null controller
               // passes a null state to the formatter.
               endText = formatter.formatSelectedEnd(endState);
            } else {
               endText = null;
            }
         } else {
            endText = null;
         }

         if ((dirty & 30L) != 0L) {
            LiveData startStateData;
            if (controller != null) {
               startStateData = controller.getStartState();
            } else {
               startStateData = null;
            }

            // Local field 1 observes the start LiveData, so its changes set bit 2.
            this.updateLiveDataRegistration(1, startStateData);
            DateFieldState startState;
            if (startStateData != null) {
               startState = (DateFieldState)startStateData.getValue();
            } else {
               startState = null;
            }

            if (formatter != null) {
               startText = formatter.formatSelectedDateTime(startState, false);
            }

            endValue = endText;
            startValue = startText;
         } else {
            endValue = endText;
            startValue = startText;
         }
      } else {
         endValue = null;
         startValue = null;
      }

      // Click listeners are attached only on a full rebind.
      if ((dirty & 16L) != 0L) {
         this.endDateText.setOnClickListener(this.endTextClickListener);
         this.endDateIcon.setOnClickListener(this.endIconClickListener);
         this.startDateIcon.setOnClickListener(this.startIconClickListener);
         this.endDateLabel.setOnClickListener(this.endLabelClickListener);
         this.startDateText.setOnClickListener(this.startTextClickListener);
         this.startDateLabel.setOnClickListener(this.startLabelClickListener);
      }

      if ((dirty & 29L) != 0L) {
         TextViewBindingAdapter.setText(this.endDateText, endValue);
      }

      if ((dirty & 30L) != 0L) {
         TextViewBindingAdapter.setText(this.startDateText, startValue);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Assigning 16 drops pending bits, but 16 lies in masks 29, 30 and 31, so both texts are
         // recomputed and the listeners are reattached.
         this.dirtyFlags = 16L;
      }

      this.requestRebind();
   }

   // Local field 0 observes the end date state, local field 1 the start date state.
   @Override
   public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
      // Field 0 with fieldId 0 sets bit 1 and field 1 sets bit 2; anything else returns false and
      // schedules nothing.
      if (localFieldId != 0) {
         if (localFieldId == 1) {
            if (fieldId == 0) {
               synchronized(this) {
                  this.dirtyFlags |= 2L;
                  return true;
               }
            }
         }
      } else {
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
               return true;
            }
         }
      }

      return false;
   }

   static {
      // Static initializers run in textual order, so viewIds is filled here, after its declaration
      // and before any constructor calls mapBindings.
      viewIds.put(R.id.session_times_view_7, 7);
      viewIds.put(R.id.session_times_view_8, 8);
      viewIds.put(R.id.session_times_view_9, 9);
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 34 and 29 are the ids the two setters pass to notifyPropertyChanged.
        if (34 == variableId) {
            setFilterState((DateSelectionController) variable);
        } else if (29 == variableId) {
            setSearchInfo((DateSelectionFormatter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
