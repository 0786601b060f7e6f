/*
 * Concrete binding for the session action row. Two bindable variables, the active start-stop
 * booking and a BookingTextFormatter, each set a dirty bit and request a rebind. executeBindings
 * derives the listing title and id, the loading bar and subtitle visibility and a formatted start
 * time, writes only the views whose bits are set, and then runs the four included bindings.
 * dirtyFlags is read and cleared under the object lock. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each cover the included bindings as well.
 */
package app.ui.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.providers2.BookingState;
import app.searchparking.ui.BookingTextFormatter;
import app.text.spans.ResourceSpannableBuilder;
import app.text.spans.SpanStylesKtKt;
import advertising.ContextTimeFormatKt;
import bookings.session.ActiveStartStopSession;
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing;
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;
import com.soldevex.jp.R;

public final class SessionActionBinding extends SessionActionBaseBinding {
   public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
   public static final SparseIntArray viewIds;
   /**
    * Dirty bits: 1, 2, 4 and 8 come from the included bindings' field changes, 16 from
    * setSessionState, 32 from setTimeModel and 64 from invalidateAll.
    */
   public long dirtyFlags;

   static {
      // 21 slots in the bindings array. setIncludes places the four included layouts at slots 6 to
      // 9 under the view at slot 1, and viewIds maps views that only have ids to slots 10 to 20.
      androidx.databinding.ViewDataBinding.IncludedLayouts layouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
      includedLayouts = layouts;
      layouts.setIncludes(1, new String[]{"layout_card_search_action", "layout_or_divider", "layout_card_search_action", "layout_location_id_badge"}, new int[]{6, 7, 8, 9}, new int[]{R.layout.layout_card_search_action, R.layout.layout_or_divider, R.layout.layout_card_search_action, R.layout.layout_location_id_badge});
      viewIds = new SparseIntArray();
      viewIds.put(R.id.session_action_view_10, 10);
      viewIds.put(R.id.session_action_view_11, 11);
      viewIds.put(R.id.separator_2, 12);
      viewIds.put(R.id.session_action_view_13, 13);
      viewIds.put(R.id.session_action_view_14, 14);
      viewIds.put(R.id.session_action_view_15, 15);
      viewIds.put(R.id.session_action_view_16, 16);
      viewIds.put(R.id.session_action_view_17, 17);
      viewIds.put(R.id.session_action_view_18, 18);
      viewIds.put(R.id.bottom_divider, 19);
      viewIds.put(R.id.session_action_view_20, 20);
   }

   /**
    * Unlike SessionTimesBinding, this constructor leaves dirtyFlags at 0 and does not call invalidateAll().
    */
   public SessionActionBinding(DataBindingComponent component, View root) {
      // mapBindings walks the inflated tree once and returns the 21-slot array that the private
      // constructor casts into fields.
      this(component, root, mapBindings(component, root, 21, includedLayouts, viewIds));
   }

   private SessionActionBinding(DataBindingComponent component, View root, Object[] bindings) {
      // Slot 0 is the root and slot 1 the container of the included layouts. The casts fix which
      // slot feeds each field, so a layout change must keep them in step.
      this(component, root, (AppCompatButton) bindings[20], (ConstraintLayout) bindings[16], (IconLabelBinding) bindings[6], (StringValueBinding) bindings[9], (ContentBinding) bindings[7], (ContentLoadingProgressBar) bindings[2], (IconLabelBinding) bindings[8], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[13]);
      ((View) bindings[0]).setTag(null);
      ((View) bindings[1]).setTag(null);
      this.loadingBar.setTag(null);
      this.sessionTitle.setTag(null);
      this.sessionSubtitle.setTag(null);
      this.sessionTimeText.setTag(null);
      // Registers each included binding as a child of this one, so this binding's rebinds drive
      // it.
      setContainedBinding(this.primaryActionCard);
      setContainedBinding(this.orDivider);
      setContainedBinding(this.secondaryActionCard);
      setContainedBinding(this.locationBadge);
      setRootTag(root);
      // Sets dirtyFlags to 64 and invalidates the included bindings, so the first executeBindings
      // writes the static card content.
      invalidateAll();
   }

   public SessionActionBinding(DataBindingComponent component, View root, AppCompatButton actionButton, ConstraintLayout cardLayout, IconLabelBinding primaryActionCard, StringValueBinding locationBadge, ContentBinding orDivider, ContentLoadingProgressBar loadingBar, IconLabelBinding secondaryActionCard, AppCompatTextView sessionTitle, AppCompatTextView sessionSubtitle, AppCompatTextView sessionTimeText, AppCompatTextView sessionCostText) {
      super(component, root, actionButton, cardLayout, primaryActionCard, locationBadge, orDivider, loadingBar, secondaryActionCard, sessionTitle, sessionSubtitle, sessionTimeText, sessionCostText);
   }

   @Override
   public final void setSessionState(BookingState.ActiveStartStopBooking sessionState) {
      this.sessionState = sessionState;
      synchronized(this) {
         // Bit 16 is part of both masks 80 and 112 in executeBindings.
         this.dirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(17);
      this.requestRebind();
   }

   @Override
   public final void setTimeModel(BookingTextFormatter timeModel) {
      this.timeModel = timeModel;
      synchronized(this) {
         // Bit 32 is only in mask 112, so a formatter change rewrites only the start time text.
         this.dirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(22);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      BookingState.ActiveStartStopBooking state = this.sessionState;
      BookingTextFormatter formatter = this.timeModel;
      String listingIdText = null;
      String startTimeText;
      int subtitleVisibility;
      int progressVisibility;
      String listingTitle;
      // 112 is 16 + 32 + 64: the session, the formatter or a full rebind changed.
      if ((dirty & 112L) != 0L) {
         ActiveStartStopSession session;
         if (state != null) {
            session = state.getActiveStartStopSession();
         } else {
            session = null;
         }

         Booking booking;
         DateTime localStartDate;
         // The start time is built only when the formatter, session, booking and the booking's
         // local start date are all non-null. Any missing link leaves startTimeText null, which
         // clears the text view.
         if (formatter != null && session != null && (booking = session.getBooking()) != null && (localStartDate = booking.getLocalStartDate()) != null) {
            Object[] formatArgs = new Object[1];
            Context context = getRoot().getContext();
            String formattedDate = ContextTimeFormatKt.formatDateTimeDefault(context, localStartDate);
            ResourceSpannableBuilder builder = new ResourceSpannableBuilder(getRoot().getContext(), formattedDate);
            formatArgs[0] = builder;
            SpanStylesKtKt.applyFontStyles(builder);
            Unit unit = Unit.INSTANCE;
            // The start date is formatted with the default date-time pattern, wrapped in a
            // ResourceSpannableBuilder styled by applyFontStyles, and passed as the single
            // argument of session_start_time.
            startTimeText = context.getString(R.string.session_start_time, formatArgs);
         } else {
            startTimeText = null;
         }

         // 80 is 16 + 64: the listing title, the id badge and the visibilities depend on the
         // session only, not on the formatter.
         long sessionFlags = dirty & 80L;
         if (sessionFlags != 0L) {
            List<Integer> timedTariffs;
            Booking sessionBooking;
            if (session != null) {
               timedTariffs = session.getTimedTariffs();
               sessionBooking = session.getBooking();
            } else {
               sessionBooking = null;
               timedTariffs = null;
            }

            boolean noTariffs;
            if (timedTariffs == null) {
               noTariffs = true;
            } else {
               noTariffs = false;
            }

            if (sessionFlags != 0L) {
               if (noTariffs) {
                  dirty |= 1280L;
               } else {
                  dirty |= 640L;
               }
            }

            JpListing listing;
            if (sessionBooking != null) {
               listing = sessionBooking.getListing();
            } else {
               listing = null;
            }

            // Visibilities are View constants: 0 is visible and 4 is invisible. With timedTariffs
            // null the loading bar shows and the subtitle is hidden; with a non-null list, even an
            // empty one, the subtitle shows and the loading bar is hidden.
            subtitleVisibility = 4;
            if (noTariffs) {
               progressVisibility = 0;
            } else {
               progressVisibility = 4;
            }

            if (!noTariffs) {
               subtitleVisibility = 0;
            }

            String title = null;
            int id;
            if (listing != null) {
               title = listing.getTitle();
               id = listing.getId();
            } else {
               // With no listing the id is 0, so the badge shows "0" rather than staying blank.
               id = 0;
            }

            listingIdText = Integer.toString(id);
            listingTitle = title;
         } else {
            // These defaults are never applied, because the writes below check the same 80 mask.
            // With only bit 32 set, the title, badge and visibilities keep their current values.
            subtitleVisibility = 0;
            progressVisibility = 0;
            listingTitle = null;
         }
      } else {
         subtitleVisibility = 0;
         progressVisibility = 0;
         listingTitle = null;
         startTimeText = null;
      }

      // Card titles, subtitles, icons and the unselected state come from resources only, so they
      // are written only on a full rebind.
      if ((dirty & 64L) != 0L) {
         this.primaryActionCard.setSubtitle(String.format(getRoot().getResources().getString(R.string.session_action_primary_title)));
         this.primaryActionCard.setTitle(String.format(getRoot().getResources().getString(R.string.session_action_primary_subtitle)));
         this.primaryActionCard.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_park_now));
         Boolean notSelected = Boolean.FALSE;
         this.primaryActionCard.setSelected(notSelected);
         this.secondaryActionCard.setSubtitle(String.format(getRoot().getResources().getString(R.string.session_action_secondary_title)));
         this.secondaryActionCard.setTitle(String.format(getRoot().getResources().getString(R.string.session_action_secondary_subtitle)));
         this.secondaryActionCard.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_calendar_prebook));
         this.secondaryActionCard.setSelected(notSelected);
      }

      if ((dirty & 80L) != 0L) {
         // listingIdText is assigned inside the 80 branch above, so it is non-null here.
         this.locationBadge.setText(listingIdText);
         this.loadingBar.setVisibility(progressVisibility);
         TextViewBindingAdapter.setText(this.sessionTitle, listingTitle);
         this.sessionSubtitle.setVisibility(subtitleVisibility);
      }

      if ((dirty & 112L) != 0L) {
         TextViewBindingAdapter.setText(this.sessionTimeText, startTimeText);
      }

      // Included bindings run after this binding's own writes, flushing whatever they have
      // pending.
      executeBindingsOn(this.secondaryActionCard);
      executeBindingsOn(this.orDivider);
      executeBindingsOn(this.primaryActionCard);
      executeBindingsOn(this.locationBadge);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in any included binding counts as pending here.
      if (this.secondaryActionCard.hasPendingBindings()) {
         return true;
      } else if (this.orDivider.hasPendingBindings()) {
         return true;
      } else if (this.primaryActionCard.hasPendingBindings()) {
         return true;
      } else {
         return this.locationBadge.hasPendingBindings();
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Assigning instead of OR-ing drops any pending bits. Bit 64 alone still rewrites the
         // static cards and, through masks 80 and 112, the session-derived views.
         this.dirtyFlags = 64L;
      }

      this.secondaryActionCard.invalidateAll();
      this.orDivider.invalidateAll();
      this.primaryActionCard.invalidateAll();
      this.locationBadge.invalidateAll();
      this.requestRebind();
   }

   // Local fields 0 to 3 are the included divider, badge and the two action cards.
   @Override
   public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
      // Local field n with fieldId 0 sets dirty bit 1 << n; for example, field 2 sets 4. Any other
      // fieldId, or a field above 3, returns false and marks nothing.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               if (localFieldId == 3) {
                  if (fieldId == 0) {
                     synchronized(this) {
                        this.dirtyFlags |= 8L;
                        return true;
                     }
                  }
               }
            } else {
               if (fieldId == 0) {
                  synchronized(this) {
                     this.dirtyFlags |= 4L;
                     return true;
                  }
               }
            }
         } else {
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

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      // Passes the owner to each included binding so their LiveData observation follows the same
      // lifecycle.
      super.setLifecycleOwner(owner);
      this.secondaryActionCard.setLifecycleOwner(owner);
      this.orDivider.setLifecycleOwner(owner);
      this.primaryActionCard.setLifecycleOwner(owner);
      this.locationBadge.setLifecycleOwner(owner);
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 17 and 22 match the ids the two setters pass to notifyPropertyChanged; an unknown id
        // returns false and changes nothing.
        if (17 == variableId) {
            setSessionState((BookingState.ActiveStartStopBooking) variable);
        } else if (22 == variableId) {
            setTimeModel((BookingTextFormatter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
