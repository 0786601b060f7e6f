/*
 * Binds a data-binding layout to two variables and four included bindings. A private constructor
 * unpacks a 16-slot array of views and include bindings found in the inflated layout and hands
 * them to MainContentBinding, turning slot 7 into a ListingContentBinding after checking that each
 * required child view exists. Each variable, set directly or through setVariable by id 22 or 34,
 * sets a bit in dirtyFlags and requests a rebind. executeBindings clears the flags under the lock
 * and then runs the included bindings, and hasPendingBindings, invalidateAll and setLifecycleOwner
 * also pass on to those same four. The static INCLUDES and VIEW_IDS tables tell mapBindings which
 * slot each include and each id-only view goes into.
 */
package app.ui.binding

import app.callback.ClickHandler
import androidx.viewbinding.ViewBindings
import viewutils.ViewUtils
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.core.content.ContextCompat
import analytics.AnalyticsProvider
import advertising.formatLatLng
import app.booking.SharedHelpers
import app.feature.review.ListingDetailsViewModel
import app.listing.model.analyticProperty
import app.listing.model.toListingType
import app.providers2.deal
import app.providers2.isAllDayDeal
import app.providers2.isFreeUpgrade
import app.searchparking.ui.BookingTextFormatter
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.soldevex.R
import com.soldevex.base.ui.widget.ExpandableTextLayout
import com.soldevex.feature.listing.ui.ListingMediaPager
import com.soldevex.feature.searchparking.data.model.getEndDateTime
import com.soldevex.feature.searchparking.data.model.getStartDateTime
import parking.search.model.isDriveUp
import parking.search.model.toListingType
import payment.pennies

/**
 * Slot indexes in os are fixed by mapBindings through INCLUDES and VIEW_IDS. For example, slot 11
 * comes from the include registered under slot 0, and slot 12 comes from R.id.toolbar. An empty
 * slot passes null to the superclass, and slot 7 is first run through bindListingContent, which
 * also returns null when the slot is empty.
 */
class ListingDetailsBinding2 private constructor(
  bindingComponent: androidx.databinding.DataBindingComponent?,
  view: View,
  os: Array<Any?>,
) : MainContentBinding(
  bindingComponent,
  view,
  os[1] as AppBarLayout?,
  os[11] as GroupedDetailsBinding?,
  os[6] as AppCompatButton?,
  os[5] as MaterialButton?,
  os[4] as ConstraintLayout?,
  os[0] as ConstraintLayout?,
  os[3] as ConstraintLayout?,
  os[15] as MaterialTextView?,
  bindListingContent(os[7]),
  os[10] as ViewModelBinding?,
  os[8] as BaseInfoBinding?,
  os[9] as RatingDetailsBinding?,
  os[2] as FrameLayout?,
  os[13] as MaterialTextView?,
  os[12] as Toolbar?
), ClickHandler.Listener {
  // Bit set of bindings that still have to be refreshed
  var dirtyFlags: Long = -1L

  /**
   * Clears the view tags and registers each included binding as contained in this one, so the data
   * binding runtime treats them as children. This runs after the superclass has stored the views
   * and includes, and before invalidateAll, which calls into those included bindings.
   */
  init {
    appBar.setTag(null)
    setContainedBinding(headerSection)
    primaryButton.setTag(null)
    secondaryButton.setTag(null)
    sectionOne.setTag(null)
    sectionTwo.setTag(null)
    sectionThree.setTag(null)
    setContainedBinding(bottomBar)
    setContainedBinding(offerSection)
    setContainedBinding(infoSection)
    frameContainer.setTag(null)
    setRootTag(view)
    // dirtyFlags starts as -1, with every bit set. invalidateAll replaces that with 0x200 alone
    // and invalidates the four included bindings, so the first pass refreshes everything.
    invalidateAll()
  }

  /**
   * Public entry point. mapBindings walks the view tree and fills a 16-element array, putting
   * include roots at the slots listed in INCLUDES and id-only views at the slots listed in
   * VIEW_IDS; the private constructor then unpacks that array.
   */
  constructor(bindingComponent: androidx.databinding.DataBindingComponent?, view: View) :
      this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 16, INCLUDES, VIEW_IDS))

  /**
   * Stores the formatter first, then sets bit 0x100 under the lock so a concurrent executeBindings
   * cannot lose it. It then notifies observers of property 22, the same id setVariable maps to
   * this setter, and schedules a rebind.
   */
  override fun setDetailsViewModel(detailsViewModel: BookingTextFormatter?) {
    this.detailsViewModel = detailsViewModel
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x100L
    }
    notifyPropertyChanged(22)
    requestRebind()
  }

  override fun setViewModel(viewModel: ListingDetailsViewModel?) {
    // Registers the new view model as observable source 6 before the field is replaced, so
    // property changes from it can later mark this binding dirty. Passing null leaves no source
    // registered at that index.
    updateRegistration(6, viewModel)
    this.viewModel = viewModel
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x40L
    }
    notifyPropertyChanged(34)
    requestRebind()
  }

  // handleCallback (the two buttons' clicks) moved to databinding.ActivityListingDetailsBindingImpl.onClick.

  /**
   * Runs only the blocks whose dirty bits are set. Bits 0x1–0x80 come from r(), 0x100 from
   * setDetailsViewModel, 0x40 from setViewModel, and 0x200 from invalidateAll().
   */
  override fun executeBindings() {
    // Takes a snapshot of the flags and resets them in one locked step. A setter that runs after
    // the lock is released sets its bit on the fresh zero value and triggers another pass, so its
    // change is not lost.
    val dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    // The buttons' texts, background, click callbacks and enabled state (and the view model's LiveData registrations)
    // moved to databinding.ActivityListingDetailsBindingImpl.executeBindings.
    // Included bindings run on every pass, whatever this binding's own flags are.
    offerSection.executePendingBindings()
    infoSection.executePendingBindings()
    bottomBar.executePendingBindings()
    headerSection.executePendingBindings()
  }

  /**
   * Returns true as soon as this binding's own flags, or any of the four included bindings, has
   * pending work, checking them in the same order executeBindings runs them. It returns false only
   * when all five are clear.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    if (offerSection.hasPendingBindings()) {
      return true
    }
    if (infoSection.hasPendingBindings()) {
      return true
    }
    if (bottomBar.hasPendingBindings()) {
      return true
    }
    if (headerSection.hasPendingBindings()) {
      return true
    }
    return false
  }

  /**
   * Assigns the value rather than OR-ing it, so any bits set earlier are replaced by 0x200. The
   * included bindings are invalidated as well because executeBindings only runs their pending
   * work, and requestRebind schedules that pass.
   */
  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x200L
    }
    offerSection.invalidateAll()
    infoSection.invalidateAll()
    bottomBar.invalidateAll()
    headerSection.invalidateAll()
    requestRebind()
  }

  // onFieldChange moved to databinding.ActivityListingDetailsBindingImpl.

  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    // Passes the same owner to each included binding after the superclass, so LiveData observed
    // inside them follows one lifecycle together with this binding.
    super.setLifecycleOwner(lifecycleOwner)
    offerSection.setLifecycleOwner(lifecycleOwner)
    infoSection.setLifecycleOwner(lifecycleOwner)
    bottomBar.setLifecycleOwner(lifecycleOwner)
    headerSection.setLifecycleOwner(lifecycleOwner)
  }

  companion object {
    /**
     * Has sixteen entries, one for each slot of the array mapBindings fills. Only the slots named
     * in the setIncludes calls below carry include information.
     */
    @JvmField
    val INCLUDES: androidx.databinding.ViewDataBinding.IncludedLayouts = androidx.databinding.ViewDataBinding.IncludedLayouts(16)

    @JvmField
    val VIEW_IDS: SparseIntArray = SparseIntArray()

    init {
      // Each call gives the slot of the view that holds the includes, then the layout names, the
      // target slots and the layout resources. Here the view in slot 0 holds the breakdown include
      // in slot 11, slot 2 holds the two header includes in slots 8 and 9, and slot 3 holds the
      // search-times include in slot 10.
      INCLUDES.setIncludes(
        0,
        arrayOf(
          "layout_listing_details_breakdown"
        ),
        intArrayOf(11),
        intArrayOf(
          R.layout.layout_listing_details_breakdown
        ))
      INCLUDES.setIncludes(2, arrayOf("layout_listing_event_header", "layout_listing_header"
        ), intArrayOf(8, 9), intArrayOf(R.layout.layout_listing_event_header, R.layout.layout_listing_header))
      INCLUDES.setIncludes(3, arrayOf("layout_srp_search_times"
        ), intArrayOf(10), intArrayOf(R.layout.layout_srp_search_times))
      // Plain views found by id go to slots 1 and 12–15.
      VIEW_IDS.put(R.id.appbar, 1)
      VIEW_IDS.put(R.id.toolbar, 12)
      VIEW_IDS.put(R.id.toolBarTitle, 13)
      VIEW_IDS.put(R.id.flPinnedHeaderContainer, 14)
      VIEW_IDS.put(R.id.actionsLayout, 15)
    }
  }

    /**
     * Routes a layout variable id to its typed setter: 22 goes to setDetailsViewModel and 34 to
     * setViewModel, and both return true. Any other id, such as 5, is ignored and returns false,
     * so the caller knows the variable is not handled here. A value of the wrong type fails the
     * cast with ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (22 == variableId) {
            setDetailsViewModel(variable as BookingTextFormatter?)
        } else if (34 == variableId) {
            setViewModel(variable as ListingDetailsViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}

/**
 * Builds the exception but does not throw it, so each caller can throw it directly or after an
 * elvis. getResourceName turns the numeric id into its package:type/entry name for the message,
 * and itself throws Resources.NotFoundException if the id is unknown.
 */
private fun missingView(view: View, id: Int): NullPointerException {
  val resourceName = view.resources.getResourceName(id)
  return NullPointerException("Missing required view with ID: " + resourceName)
}

/**
 * Converts the included root from slot 7 into a ListingContentBinding and returns null when that
 * slot is empty. Each id is looked up below the given parent with findChildViewById. A missing
 * view fails at once with missingView's NullPointerException, and a view of another type fails its
 * cast with ClassCastException.
 */
private fun bindListingContent(content: Any?): ListingContentBinding? {
  if (content == null) {
    return null
  }
  val root = content as View
  // Some views are only checked for presence and are not kept. The layout must still contain them,
  // or binding fails.
  if ((ViewBindings.findChildViewById(root, 2131427489) as AppCompatImageView?) == null) {
    throw missingView(root, 2131427489)
  }
  val titleView = ViewBindings.findChildViewById(root, 2131427700) as AppCompatTextView?
    ?: throw missingView(root, 2131427700)
  val headerLayout = ViewBindings.findChildViewById(root, 2131427712) as ConstraintLayout?
    ?: throw missingView(root, 2131427712)
  val contentLayout = ViewBindings.findChildViewById(root, 2131427909) as ConstraintLayout?
    ?: throw missingView(root, 2131427909)
  val infoLayout = ViewBindings.findChildViewById(root, 2131427934) as LinearLayout?
    ?: throw missingView(root, 2131427934)
  val descriptionLayout = ViewBindings.findChildViewById(root, 2131427935) as ExpandableTextLayout?
    ?: throw missingView(root, 2131427935)
  val footerLayout = ViewBindings.findChildViewById(root, 2131427950) as ConstraintLayout?
    ?: throw missingView(root, 2131427950)
  if ((ViewBindings.findChildViewById(root, 2131428233) as AppCompatTextView?) == null) {
    throw missingView(root, 2131428233)
  }
  if ((ViewBindings.findChildViewById(root, 2131428420) as AppCompatImageView?) == null) {
    throw missingView(root, 2131428420)
  }
  if ((ViewBindings.findChildViewById(root, 2131428440) as AppCompatImageView?) == null) {
    throw missingView(root, 2131428440)
  }
  val featuresRecyclerView = ViewBindings.findChildViewById(root, 2131428508) as RecyclerView?
    ?: throw missingView(root, 2131428508)

  // The row, the card and the action card are nested bindings. Their own children are looked up
  // inside them rather than inside root, and each outer view is then cast to the type its binding
  // constructor takes.
  val rowView: View = ViewBindings.findChildViewById(root, 2131428604)
    ?: throw missingView(root, 2131428604)
  if ((ViewBindings.findChildViewById(rowView, 2131428361) as AppCompatImageView?) == null) {
    throw missingView(rowView, 2131428361)
  }
  if ((ViewBindings.findChildViewById(rowView, 2131428362) as AppCompatImageView?) == null) {
    throw missingView(rowView, 2131428362)
  }
  if (ViewBindings.findChildViewById(rowView, 2131429480) == null) {
    throw missingView(rowView, 2131429480)
  }
  if ((ViewBindings.findChildViewById(rowView, 2131429481) as MaterialTextView?) == null) {
    throw missingView(rowView, 2131429481)
  }
  val listingRow = ListingRowBinding(rowView as ConstraintLayout)

  val cardView: View = ViewBindings.findChildViewById(root, 2131428605)
    ?: throw missingView(root, 2131428605)
  val cardLayout = ViewBindings.findChildViewById(cardView, 2131427752) as ConstraintLayout?
    ?: throw missingView(cardView, 2131427752)
  val cardIcon = ViewBindings.findChildViewById(cardView, 2131427753) as AppCompatImageView?
    ?: throw missingView(cardView, 2131427753)
  val cardText = ViewBindings.findChildViewById(cardView, 2131427754) as MaterialTextView?
    ?: throw missingView(cardView, 2131427754)
  // These same ids are checked again under the action card below. Each lookup is scoped to its own
  // parent, so both cards must contain their own copies of these views.
  if ((ViewBindings.findChildViewById(cardView, 2131428383) as AppCompatImageView?) == null) {
    throw missingView(cardView, 2131428383)
  }
  if ((ViewBindings.findChildViewById(cardView, 2131428384) as AppCompatImageView?) == null) {
    throw missingView(cardView, 2131428384)
  }
  if ((ViewBindings.findChildViewById(cardView, 2131428386) as AppCompatImageView?) == null) {
    throw missingView(cardView, 2131428386)
  }
  if ((ViewBindings.findChildViewById(cardView, 2131429475) as MaterialTextView?) == null) {
    throw missingView(cardView, 2131429475)
  }
  if ((ViewBindings.findChildViewById(cardView, 2131429482) as MaterialTextView?) == null) {
    throw missingView(cardView, 2131429482)
  }
  if ((ViewBindings.findChildViewById(cardView, 2131429483) as MaterialTextView?) == null) {
    throw missingView(cardView, 2131429483)
  }
  if ((ViewBindings.findChildViewById(cardView, 2131429485) as MaterialTextView?) == null) {
    throw missingView(cardView, 2131429485)
  }
  val listingCard = ListingCardBinding(cardView as MaterialCardView, cardLayout, cardIcon, cardText)

  val actionCardView: View = ViewBindings.findChildViewById(root, 2131428616)
    ?: throw missingView(root, 2131428616)
  val cardButton = ViewBindings.findChildViewById(actionCardView, 2131427582) as AppCompatButton?
    ?: throw missingView(actionCardView, 2131427582)
  if ((ViewBindings.findChildViewById(actionCardView, 2131428383) as AppCompatImageView?) == null) {
    throw missingView(actionCardView, 2131428383)
  }
  if ((ViewBindings.findChildViewById(actionCardView, 2131428384) as AppCompatImageView?) == null) {
    throw missingView(actionCardView, 2131428384)
  }
  if ((ViewBindings.findChildViewById(actionCardView, 2131428385) as AppCompatImageView?) == null) {
    throw missingView(actionCardView, 2131428385)
  }
  if ((ViewBindings.findChildViewById(actionCardView, 2131429475) as MaterialTextView?) == null) {
    throw missingView(actionCardView, 2131429475)
  }
  if ((ViewBindings.findChildViewById(actionCardView, 2131429482) as MaterialTextView?) == null) {
    throw missingView(actionCardView, 2131429482)
  }
  if ((ViewBindings.findChildViewById(actionCardView, 2131429483) as MaterialTextView?) == null) {
    throw missingView(actionCardView, 2131429483)
  }
  if ((ViewBindings.findChildViewById(actionCardView, 2131429484) as MaterialTextView?) == null) {
    throw missingView(actionCardView, 2131429484)
  }
  val actionCard = ListingActionCardBinding(actionCardView as MaterialCardView, cardButton)

  val mediaPager = ViewBindings.findChildViewById(root, 2131428655) as ListingMediaPager?
    ?: throw missingView(root, 2131428655)
  val mediaCaption = ViewBindings.findChildViewById(root, 2131428662) as MaterialTextView?
    ?: throw missingView(root, 2131428662)
  val firstList = ViewBindings.findChildViewById(root, 2131429151) as RecyclerView?
    ?: throw missingView(root, 2131429151)
  val secondList = ViewBindings.findChildViewById(root, 2131429152) as RecyclerView?
    ?: throw missingView(root, 2131429152)
  val thirdList = ViewBindings.findChildViewById(root, 2131429153) as RecyclerView?
    ?: throw missingView(root, 2131429153)
  val fourthList = ViewBindings.findChildViewById(root, 2131429196) as RecyclerView?
    ?: throw missingView(root, 2131429196)
  val footerText = ViewBindings.findChildViewById(root, 2131429692) as AppCompatTextView?
    ?: throw missingView(root, 2131429692)
  val bottomText = ViewBindings.findChildViewById(root, 2131429722) as AppCompatTextView?
    ?: throw missingView(root, 2131429722)
  // root must be a NestedScrollView, or the cast throws. Views that were only checked for presence
  // above are not passed to the binding.
  return ListingContentBinding(root as NestedScrollView, titleView, headerLayout, contentLayout,
                               infoLayout, descriptionLayout, footerLayout, featuresRecyclerView,
                               listingRow, listingCard, actionCard, mediaPager, mediaCaption,
                               firstList, secondList, thirdList, fourthList, footerText, bottomText)
}
