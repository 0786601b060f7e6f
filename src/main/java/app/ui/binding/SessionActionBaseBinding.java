/*
 * Abstract data-binding holder for the row_session_action layout: a session card with title,
 * subtitle, start time and cost texts, a loading bar, an action button and four included bindings
 * (two action cards, an or divider and a location badge). Subclasses implement setSessionState and
 * setTimeModel to feed the booking state and a formatter into the views; SessionActionBinding is
 * the concrete one.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.providers2.BookingState;
import app.searchparking.ui.BookingTextFormatter;

public abstract class SessionActionBaseBinding extends ViewDataBinding {

   public static final int DEFAULT_FLAGS;
   @NonNull
   public final AppCompatButton actionButton;
   @NonNull
   public final ConstraintLayout cardLayout;
   /**
    * Included-layout bindings. The concrete subclass registers them as contained bindings and
    * forwards rebinds, invalidation and the lifecycle owner to them.
    */
   @NonNull
   public final IconLabelBinding primaryActionCard;
   @NonNull
   public final StringValueBinding locationBadge;
   @NonNull
   public final ContentBinding orDivider;
   @NonNull
   public final ContentLoadingProgressBar loadingBar;
   @NonNull
   public final IconLabelBinding secondaryActionCard;
   @NonNull
   public final AppCompatTextView sessionTitle;
   @NonNull
   public final AppCompatTextView sessionSubtitle;
   @NonNull
   public final AppCompatTextView sessionTimeText;
   @NonNull
   public final AppCompatTextView sessionCostText;
   /**
    * Not final; the concrete setters store their argument here before requesting a rebind, and
    * executeBindings reads these fields.
    */
   public BookingState.ActiveStartStopBooking sessionState;
   public BookingTextFormatter timeModel;

   static {
      DEFAULT_FLAGS = 0;
   }

   public SessionActionBaseBinding(DataBindingComponent component, View root, AppCompatButton actionButton, ConstraintLayout cardLayout, IconLabelBinding primaryActionCard, StringValueBinding locationBadge, ContentBinding orDivider, ContentLoadingProgressBar loadingBar, IconLabelBinding secondaryActionCard, AppCompatTextView sessionTitle, AppCompatTextView sessionSubtitle, AppCompatTextView sessionTimeText, AppCompatTextView sessionCostText) {
      // Four local fields, one per included binding; SessionActionBinding.onFieldChange maps field
      // ids 0 to 3 onto dirty bits 1 to 8.
      super(component, root, 4);
      this.actionButton = actionButton;
      this.cardLayout = cardLayout;
      this.primaryActionCard = primaryActionCard;
      this.locationBadge = locationBadge;
      this.orDivider = orDivider;
      this.loadingBar = loadingBar;
      this.secondaryActionCard = secondaryActionCard;
      this.sessionTitle = sessionTitle;
      this.sessionSubtitle = sessionSubtitle;
      this.sessionTimeText = sessionTimeText;
      this.sessionCostText = sessionCostText;
   }

   public abstract void setSessionState(BookingState.ActiveStartStopBooking sessionState);

   public abstract void setTimeModel(BookingTextFormatter timeModel);

   // Static member in the form generated binding classes have, keyed to layout row_session_action.
   @NonNull
   public static SessionActionBaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // The only factory here: it inflates with DataBindingUtil's default component, and root
      // receives the view only when attachToRoot is true.
      return ViewDataBinding.<SessionActionBaseBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.row_session_action, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }
}
