/*
 * Declares the data binding of the start/stop checkout layout. It has one final field per view
 * with an id, the two layout variables, and static inflate and bind helpers. Included layouts
 * appear as their own binding objects rather than as plain views. Every inflate path goes through
 * ViewDataBinding.inflateInternal with this layout's id, and bind goes through
 * ViewDataBinding.bind. When no binding component is passed, DataBindingUtil's default component
 * is used. Setters for the variables are abstract, while the getters here read back the protected
 * fields.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout activity_start_stop_checkout (the start/stop checkout screen): the views its activity uses, and the variables
 * it sets. The concrete class is app.ui.binding.CheckoutStartStopBinding, which the data-binding mapper returns for this layout.
 */
public abstract class ActivityStartStopCheckoutBinding extends ViewDataBinding {
  /**
   * Each field below is assigned once in the constructor and never changes, so it refers to the
   * same view for the binding's whole life.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @NonNull
  public final android.widget.LinearLayout listingLayout;

  /**
   * An included layout, held as its binding; reach its views through that object.
   */
  @NonNull
  public final bindings.LayoutStartStopSessionCardBinding sessionCard;

  @NonNull
  public final android.widget.LinearLayout summaryLayout;

  /**
   * Also an included layout's binding, like sessionCard, listingHeader and maxStay.
   */
  @NonNull
  public final bindings.VehicleCellBinding vehicleCell;

  @NonNull
  public final android.widget.LinearLayout paymentLayout;

  @NonNull
  public final android.widget.LinearLayout reminderTimeGroup;

  @NonNull
  public final android.widget.LinearLayout panelTwo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView startSessionHint;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout actionLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView sessionTimerLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView sessionTimer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView stopSessionTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView stopSessionSubtitle;

  /**
   * A widget from the slidetoact library, not a platform view.
   */
  @NonNull
  public final com.ncorti.slidetoact.SlideToActView slideStopSession;

  /**
   * A Space draws nothing; it is kept here as a view with an id, like any other.
   */
  @NonNull
  public final android.widget.Space numberPlateChangeSpace;

  @NonNull
  public final android.widget.LinearLayout footerLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView termsText;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final android.widget.LinearLayout headerContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView feesButton;

  /**
   * Included layout bound with a class from app.ui.binding rather than this package.
   */
  @NonNull
  public final app.ui.binding.DetailsBinding listingHeader;

  /**
   * The app's own widget, from its common UI package.
   */
  @NonNull
  public final com.soldevex.common.ui.widget.ActiveTimerCircle timerCircle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView paymentActionIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView paymentMethodIcon;

  /**
   * Another included layout held as an app.ui.binding binding.
   */
  @NonNull
  public final app.ui.binding.SingleTextBinding maxStay;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout paymentMethodContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout paymentSection;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView paymentLastFourText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView paymentMethodNameText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView infoText;

  /**
   * Null until a setter stores a view model. Protected so the concrete binding can write it.
   */
  @Nullable
  protected app.checkout3.StartStopCheckoutViewModel mViewModel;

  /**
   * Layout variable holding a message formatter; null until set, like mViewModel.
   */
  @Nullable
  protected app.format.MessageFormatter mTextFactory;

  /**
   * Called only by the concrete binding, with views in the same order as the fields.
   * _localFieldCount tells ViewDataBinding how many observable fields the layout watches.
   */
  protected ActivityStartStopCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar toolbar, androidx.constraintlayout.widget.ConstraintLayout contentLayout, android.widget.LinearLayout listingLayout, bindings.LayoutStartStopSessionCardBinding sessionCard, android.widget.LinearLayout summaryLayout, bindings.VehicleCellBinding vehicleCell, android.widget.LinearLayout paymentLayout, android.widget.LinearLayout reminderTimeGroup, android.widget.LinearLayout panelTwo, androidx.appcompat.widget.AppCompatTextView subtitleText, androidx.appcompat.widget.AppCompatTextView startSessionHint, androidx.constraintlayout.widget.ConstraintLayout container, androidx.constraintlayout.widget.ConstraintLayout actionLayout, androidx.appcompat.widget.AppCompatTextView sessionTimerLabel, androidx.appcompat.widget.AppCompatTextView sessionTimer, androidx.appcompat.widget.AppCompatTextView stopSessionTitle, androidx.appcompat.widget.AppCompatTextView stopSessionSubtitle, com.ncorti.slidetoact.SlideToActView slideStopSession, android.widget.Space numberPlateChangeSpace, android.widget.LinearLayout footerLayout, androidx.appcompat.widget.AppCompatTextView termsText, com.google.android.material.appbar.AppBarLayout appBar, android.widget.LinearLayout headerContainer, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.appcompat.widget.AppCompatTextView feesButton, app.ui.binding.DetailsBinding listingHeader, com.soldevex.common.ui.widget.ActiveTimerCircle timerCircle, androidx.appcompat.widget.AppCompatImageView paymentActionIcon, androidx.appcompat.widget.AppCompatImageView paymentMethodIcon, app.ui.binding.SingleTextBinding maxStay, androidx.constraintlayout.widget.ConstraintLayout paymentMethodContainer, androidx.constraintlayout.widget.ConstraintLayout paymentSection, androidx.appcompat.widget.AppCompatTextView priceText, androidx.appcompat.widget.AppCompatTextView paymentLastFourText, androidx.appcompat.widget.AppCompatTextView paymentMethodNameText, androidx.appcompat.widget.AppCompatTextView infoText) {
    // ViewDataBinding must be set up with the root and component before the fields are filled in.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments in declaration order; a parameter left out here would leave its final
    // field unset and fail to compile.
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.listingLayout = listingLayout;
    this.sessionCard = sessionCard;
    this.summaryLayout = summaryLayout;
    this.vehicleCell = vehicleCell;
    this.paymentLayout = paymentLayout;
    this.reminderTimeGroup = reminderTimeGroup;
    this.panelTwo = panelTwo;
    this.subtitleText = subtitleText;
    this.startSessionHint = startSessionHint;
    this.container = container;
    this.actionLayout = actionLayout;
    this.sessionTimerLabel = sessionTimerLabel;
    this.sessionTimer = sessionTimer;
    this.stopSessionTitle = stopSessionTitle;
    this.stopSessionSubtitle = stopSessionSubtitle;
    this.slideStopSession = slideStopSession;
    this.numberPlateChangeSpace = numberPlateChangeSpace;
    this.footerLayout = footerLayout;
    this.termsText = termsText;
    this.appBar = appBar;
    this.headerContainer = headerContainer;
    this.rootLayout = rootLayout;
    this.feesButton = feesButton;
    this.listingHeader = listingHeader;
    this.timerCircle = timerCircle;
    this.paymentActionIcon = paymentActionIcon;
    this.paymentMethodIcon = paymentMethodIcon;
    this.maxStay = maxStay;
    this.paymentMethodContainer = paymentMethodContainer;
    this.paymentSection = paymentSection;
    this.priceText = priceText;
    this.paymentLastFourText = paymentLastFourText;
    this.paymentMethodNameText = paymentMethodNameText;
    this.infoText = infoText;
  }

  /**
   * The concrete binding supplies the body. getViewModel only reads mViewModel, so it returns null
   * before any call.
   */
  public abstract void setViewModel(@Nullable app.checkout3.StartStopCheckoutViewModel viewModel);

  @Nullable
  public app.checkout3.StartStopCheckoutViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplied by the concrete binding as well; getTextFactory reads mTextFactory back.
   */
  public abstract void setTextFactory(@Nullable app.format.MessageFormatter textFactory);

  @Nullable
  public app.format.MessageFormatter getTextFactory() {
    return mTextFactory;
  }

  /**
   * Same as the four-argument form, with DataBindingUtil's default component filled in.
   */
  @NonNull
  public static ActivityStartStopCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id, so the data-binding mapper picks the concrete class for this layout.
   */
  @NonNull
  @Deprecated
  public static ActivityStartStopCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStartStopCheckoutBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.activity_start_stop_checkout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root is detached and has no parent layout params.
   */
  @NonNull
  public static ActivityStartStopCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartStopCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false attach flag mirror the single-inflater overload above.
    return ViewDataBinding.<ActivityStartStopCheckoutBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.activity_start_stop_checkout, null, false, component);
  }

  /**
   * For a view already inflated from this layout; uses the default component.
   */
  public static ActivityStartStopCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartStopCheckoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper chooses the binding class from the layout id, and the result is cast to this
    // type.
    return (ActivityStartStopCheckoutBinding) bind(component, view, com.soldevex.jp.R.layout.activity_start_stop_checkout);
  }
}
