/*
 * Holds view-binding references for the app_bar_coordinator layout: a CoordinatorLayout root with
 * an app bar, two text views and five included card rows, each wrapped in its own
 * CardItemBinding2. bind finds every required child by id, binds each card include, and fails with
 * the resource name of the first missing id. inflate only inflates the layout and hands the root
 * to bind. The getters give the card rows screen-level names and look up two more views from the
 * root on demand.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public final class AppBarCoordinatorBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final CoordinatorLayout coordinatorRoot;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CardItemBinding2 contentLayout;

    @NonNull
    public final CardItemBinding2 detailsLayout;

    @NonNull
    public final CardItemBinding2 footerLayout;

    @NonNull
    public final MaterialTextView statusText;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final CardItemBinding2 subtitleLayout;

    @NonNull
    public final CardItemBinding2 summaryLayout;

    /**
     * Arguments are stored by position: cardItem1 becomes contentLayout, cardItem2 detailsLayout,
     * cardItem3 footerLayout, cardItem4 subtitleLayout and cardItem5 summaryLayout, and the
     * getters below rely on this mapping.
     */
    public AppBarCoordinatorBinding(@NonNull CoordinatorLayout rootView, @NonNull CardItemBinding2 cardItem1,
                                    @NonNull AppBarLayout appBar, @NonNull CardItemBinding2 cardItem2, @NonNull CardItemBinding2 cardItem3,
                                    @NonNull MaterialTextView statusText, @NonNull CardItemBinding2 cardItem4, @NonNull MaterialTextView titleText,
                                    @NonNull CardItemBinding2 cardItem5) {
        this.coordinatorRoot = rootView;
        this.appBar = appBar;
        this.contentLayout = cardItem1;
        this.detailsLayout = cardItem2;
        this.footerLayout = cardItem3;
        this.statusText = statusText;
        this.titleText = titleText;
        this.subtitleLayout = cardItem4;
        this.summaryLayout = cardItem5;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return coordinatorRoot;
    }

    // The car setup screen's names for its views: one requirement row per card, the header title,
    // and the body and optional section that hold them.
    @NonNull
    public final CardItemBinding2 getAccount() {
        // Returns the card_item1 binding, the first view checked in bind.
        return contentLayout;
    }

    @NonNull
    public final CardItemBinding2 getLocation() {
        // Returns the card_item2 binding.
        return detailsLayout;
    }

    @NonNull
    public final CardItemBinding2 getMicrophone() {
        // Returns the card_item3 binding.
        return footerLayout;
    }

    @NonNull
    public final CardItemBinding2 getPaymentMethod() {
        // Returns the card_item4 binding, stored as subtitleLayout.
        return subtitleLayout;
    }

    @NonNull
    public final CardItemBinding2 getVehicle() {
        // Returns the card_item5 binding, stored as summaryLayout.
        return summaryLayout;
    }

    @NonNull
    public final MaterialTextView getHeaderTitle() {
        return titleText;
    }

    @NonNull
    public final View getBody() {
        // Looked up from the root on every call instead of being kept in a field; bind does not
        // require this id.
        return coordinatorRoot.findViewById(com.soldevex.jp.R.id.body);
    }

    @NonNull
    public final View getOptionalSection() {
        // Same on-demand lookup for optional_section, which bind also does not require.
        return coordinatorRoot.findViewById(com.soldevex.jp.R.id.optional_section);
    }

  // Static members in the form generated view binding classes have, keyed to layout app_bar_coordinator.
  @androidx.annotation.NonNull
  public static AppBarCoordinatorBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AppBarCoordinatorBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned view is the layout root rather
    // than the parent, then adds it by hand; a true flag therefore needs a non-null parent.
    View root = inflater.inflate(com.soldevex.jp.R.layout.app_bar_coordinator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates the inflated tree, so a layout that lacks a required child fails here with
    // the missing-id exception.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AppBarCoordinatorBinding bind(@androidx.annotation.NonNull View rootView) {
    // id is updated before each lookup so that, when the labeled block is left early, it names the
    // view that was not found.
    int id;
    // Checks run in a fixed order: card_item1, app_bar_layout, card_item2, card_item3,
    // status_text, card_item4, title_text, card_item5. The first absent view stops the search; for
    // example, if both card_item2 and title_text are missing, the message names card_item2.
    missingId: {
      id = com.soldevex.jp.R.id.card_item1;
      View cardItem1View = ViewBindings.findChildViewById(rootView, id);
      if (cardItem1View == null) {
        break missingId;
      }
      CardItemBinding2 cardItem1 = CardItemBinding2.bind(cardItem1View);
      id = com.soldevex.jp.R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.card_item2;
      View cardItem2View = ViewBindings.findChildViewById(rootView, id);
      if (cardItem2View == null) {
        break missingId;
      }
      CardItemBinding2 cardItem2 = CardItemBinding2.bind(cardItem2View);
      id = com.soldevex.jp.R.id.card_item3;
      View cardItem3View = ViewBindings.findChildViewById(rootView, id);
      if (cardItem3View == null) {
        break missingId;
      }
      CardItemBinding2 cardItem3 = CardItemBinding2.bind(cardItem3View);
      id = com.soldevex.jp.R.id.status_text;
      MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.card_item4;
      View cardItem4View = ViewBindings.findChildViewById(rootView, id);
      if (cardItem4View == null) {
        break missingId;
      }
      CardItemBinding2 cardItem4 = CardItemBinding2.bind(cardItem4View);
      id = com.soldevex.jp.R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.card_item5;
      View cardItem5View = ViewBindings.findChildViewById(rootView, id);
      if (cardItem5View == null) {
        break missingId;
      }
      CardItemBinding2 cardItem5 = CardItemBinding2.bind(cardItem5View);
      // The cast requires rootView itself to be a CoordinatorLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new AppBarCoordinatorBinding((CoordinatorLayout) rootView, cardItem1, appBarLayout, cardItem2, cardItem3, statusText, cardItem4, titleText, cardItem5);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
