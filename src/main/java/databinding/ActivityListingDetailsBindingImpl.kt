/*
 * Keeps the listing details buttons in step with the view model. Setters and observed LiveData set
 * bits in dirtyFlags and schedule a rebind; executeBindings takes and clears the bits and
 * refreshes only the views they name. The primary button's title and background and the secondary
 * button's enabled state come from the view model, and the strings from the text factory's
 * context. Clicks arrive through ClickHandler with ids 1 and 2. onClick then reads the view model,
 * logs analytics and either books, selects the search result or opens external navigation.
 */
package databinding

import analytics.AnalyticsProvider
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import app.booking.SharedHelpers
import app.callback.ClickHandler
import app.feature.review.ListingDetailsViewModel
import app.listing.model.analyticProperty
import app.listing.model.toListingType
import app.providers2.deal
import app.providers2.isAllDayDeal
import app.providers2.isFreeUpgrade
import app.searchparking.ui.BookingTextFormatter
import app.ui.binding.ClickableActionsBinding
import androidx.core.content.ContextCompat
import advertising.formatLatLng
import com.soldevex.feature.searchparking.data.model.getEndDateTime
import com.soldevex.feature.searchparking.data.model.getStartDateTime
import parking.search.model.isDriveUp
import parking.search.model.toListingType
import payment.pennies

/**
 * Concrete binding of ActivityListingDetailsBinding for layout activity_listing_details. The views are found by id
 * in the inflated layout; the included view-binding layouts are bound by their include ids, and the bottom bar
 * (the search times bar driven by the view model) is a contained data binding that receives the view model.
 * The two buttons' bindings and clicks are the ones of the screen's first binding (app.ui.binding.ListingDetailsBinding2),
 * moved here: local fields 0, 3 and 5 observe the view model's searchResult, dealSelection and evChargingEnabled.
 */
class ActivityListingDetailsBindingImpl(bindingComponent: DataBindingComponent?, root: View) : ActivityListingDetailsBinding(
  bindingComponent, root, 8,
  root.findViewById(com.soldevex.jp.R.id.toolbar),
  LayoutListingDetailsHeaderBinding.bind(root.findViewById(com.soldevex.jp.R.id.header_section)),
  LayoutSelectedResultSheetHeaderBinding.bind(root.findViewById(com.soldevex.jp.R.id.selected_result_sheet_header)),
  LayoutSelectedEventResultSheetHeaderBinding.bind(root.findViewById(com.soldevex.jp.R.id.selected_event_result_sheet_header)),
  LayoutListingDetailsContentBinding.bind(root.findViewById(com.soldevex.jp.R.id.listing_content)),
  root.findViewById(com.soldevex.jp.R.id.footer_text),
  ClickableActionsBinding(bindingComponent, root.findViewById(com.soldevex.jp.R.id.bottom_bar)),
  root.findViewById(com.soldevex.jp.R.id.listing_primary_button),
  root.findViewById(com.soldevex.jp.R.id.listing_secondary_button),
  root.findViewById(com.soldevex.jp.R.id.container_details_action),
  root.findViewById(com.soldevex.jp.R.id.label_free_upgrade),
), ClickHandler.Listener {
  // Bit set of bindings that still have to be refreshed: 0x200 everything, 0x100 the text factory, 0x40 the view model,
  // 0x1/0x8/0x20 its observed LiveData.
  var dirtyFlags: Long = -1L

  /**
   * secondClickCallback (id 2) goes to the primary button and firstClickCallback (id 1) to the
   * secondary one; both land in onClick.
   */
  val secondClickCallback: ClickHandler
  val firstClickCallback: ClickHandler

  init {
    // Sends the bottom bar's rebind requests through this binding.
    setContainedBinding(bottomBar)
    setRootTag(root)
    // Both callbacks are created before invalidateAll(). The pass that invalidateAll() marks dirty (bit 0x200) attaches
    // them to the buttons.
    secondClickCallback = ClickHandler(this, 2)
    firstClickCallback = ClickHandler(this, 1)
    // Replaces the initial -1 with 0x200 and schedules the first pass.
    invalidateAll()
  }

  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x200L
    }
    // The bottom bar is invalidated too, since this binding's pass refreshes it.
    bottomBar.invalidateAll()
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    return bottomBar.hasPendingBindings()
  }

  // No BR ids exist in this tree; variables are set through their setters.
  override fun setVariable(variableId: Int, variable: Any?): Boolean = false

  override fun setViewModel(viewModel: ListingDetailsViewModel?) {
    this.mViewModel = viewModel
    synchronized(this) {
      // 0x40 lies in 0x369, 0x240 and 0x241, so a new view model refreshes the title, background,
      // bottom bar and secondary button.
      dirtyFlags = dirtyFlags or 0x40L
    }
    requestRebind()
  }

  override fun setTextFactory(textFactory: BookingTextFormatter?) {
    this.mTextFactory = textFactory
    synchronized(this) {
      // 0x100 lies only in 0x369, so a new text factory refreshes the title alone.
      dirtyFlags = dirtyFlags or 0x100L
    }
    requestRebind()
  }

  override fun setLifecycleOwner(lifecycleOwner: androidx.lifecycle.LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    bottomBar.setLifecycleOwner(lifecycleOwner)
  }

  /**
   * Id 1 is the secondary button and id 2 the primary; other ids do nothing. The view model is
   * read at click time, and a null one ignores the click.
   */
  override fun onClick(sourceId: Int) {
    if (sourceId != 1) {
      if (sourceId == 2) {
        val viewModel = this.viewModel
        if (viewModel != null) {
          val result = viewModel.searchResult.value
          // The current search result's listing comes before the selected listing; with neither,
          // the click is ignored.
          val listing = result?.listing ?: viewModel.selectedListing ?: return
          val listingType = listing.type.toListingType()
          val searchId = viewModel.searchQuery.value?.searchId
          val analytics = viewModel.analytics
          // The space type and the search id are logged before the action is chosen; the id is
          // empty when there is no query.
          analytics.logTimedEvent(
            com.soldevex.jp.R.string.event_listing_details_action,
            mapOf(
              "space" to listingType.toListingType().analyticProperty(),
              "item_list_id" to (searchId ?: "")
            ),
            AnalyticsProvider.FIREBASE
          )
          // A listing that accepts drive-up and has a search result is only selected, not booked.
          if (listing.acceptsDriveup && result != null) {
            viewModel.selectSearchResult(result)
            return
          }
          val parkingSearchResult = result?.parkingSearchResult
          val dealSelection = viewModel.dealSelection
          // The third argument is true only for an all-day deal or a free upgrade. Without a
          // search result the booking starts with no parking search result.
          viewModel.startBooking(
            listing,
            parkingSearchResult,
            dealSelection.value.isAllDayDeal() || dealSelection.value.isFreeUpgrade(),
            false
          )
          return
        }
      }
    } else {
      val viewModel = this.viewModel
      if (viewModel != null) {
        val selectedListing = viewModel.selectedListing
        if (selectedListing != null) {
          // A drive-up-only listing logs checkout analytics and opens external navigation; any
          // other listing books directly.
          if (selectedListing.driveupOnly == true) {
            val result = viewModel.searchResult.value
            if (result != null) {
              val analytics = viewModel.analytics
              // listing_viewed is logged only when the result itself is not a drive-up type.
              if (!result.parkingSearchResult.type.isDriveUp()) {
                analytics.logTimedEvent(
                  com.soldevex.jp.R.string.event_listing_viewed,
                  SharedHelpers.mapOfPair(
                    "parking",
                    result.parkingSearchResult.type.toListingType().analyticProperty()
                  ),
                  AnalyticsProvider.FIREBASE
                )
              }
              // The search query must hold a value here.
              val searchQuery = viewModel.searchQuery.value!!
              val locationManager = viewModel.locationManager
              // Missing values become text: no end time gives "null", no availability gives -1 and
              // no listing id gives "null".
              val map = mapOf(
                "parking" to result.parkingSearchResult.type.toListingType().analyticProperty(),
                "listing_id" to (result.listing?.id).toString(),
                "search_location" to formatLatLng(searchQuery.destination.latLng),
                "search_start" to searchQuery.searchTimes.getStartDateTime(),
                "search_end" to (searchQuery.searchTimes.getEndDateTime() ?: "null"),
                "price" to result.parkingSearchResult.getPrice().pennies().toString(),
                "availability" to (result.parkingSearchResult.availability ?: -1).toString(),
                "geofence_enabled" to locationManager.isPreciseLocationGranted()
              )
              // The same map goes to Firebase and AppsFlyer under their own event names.
              analytics.logTimedEvent(com.soldevex.jp.R.string.event_parking_checkout, map, AnalyticsProvider.FIREBASE)
              analytics.logTimedEvent(com.soldevex.jp.R.string.event_appsflyer_parking_checkout, map, AnalyticsProvider.APPSFLYER)
              val location = viewModel.selectedListing?.location
              if (location != null) {
                viewModel.sendEffect(ListingDetailsViewModel.Effect.ShowExternalNavigationApp(location))
                return
              }
            }
          } else {
            // Books the selected listing with both flags false; without a search result the click
            // does nothing.
            val result = viewModel.searchResult.value
            if (result != null) {
              viewModel.startBooking(viewModel.selectedListing!!, result.parkingSearchResult, false, false)
            }
          }
        }
      }
    }
  }

  override fun executeBindings() {
    val dirtyFlags: Long
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change during the pass sets fresh
      // bits for the next one.
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    val detailsViewModel = this.textFactory
    val viewModel = this.viewModel
    // 0x369 covers 0x200, 0x100, 0x40, 0x20, 0x8 and 0x1. A full rebind, a new text factory, a new
    // view model or a change in any observed LiveData therefore recomputes the title.
    val titleFlags = dirtyFlags and 0x369L
    var title: String? = null
    var searchResultValue = if (false) viewModel?.searchResult?.value else null
    var selectedListing = if (false) viewModel?.selectedListing else null
    if (titleFlags != 0L) {
      val searchResult = viewModel?.searchResult
      val dealSelection = viewModel?.dealSelection
      val evChargingEnabled = viewModel?.evChargingEnabled
      // Registers or replaces the observer for each local field; a null view model passes null and
      // drops them. A later change reaches onFieldChange with that id.
      updateLiveDataRegistration(0, searchResult)
      updateLiveDataRegistration(3, dealSelection)
      updateLiveDataRegistration(5, evChargingEnabled)
      searchResultValue = searchResult?.value
      val selectedDealValue = dealSelection?.value
      // A null EV charging value counts as false.
      val listingEvCharging = androidx.databinding.ViewDataBinding.safeUnbox(evChargingEnabled?.value)
      // Without a text factory there is no context for strings, so title stays null and the button
      // text is cleared.
      if (detailsViewModel != null) {
        val cxt = detailsViewModel.context
        // The first match wins: EV charging, then an all-day deal, then a free upgrade, then the
        // search result's kind, else book now. Each deal title shows its formatted price. E.g. a
        // private-network listing with EV charging off and no deal gets the request title.
        title = if (listingEvCharging) {
          cxt.getString(com.soldevex.jp.R.string.listing_button_book_now)
        } else if (selectedDealValue.isAllDayDeal()) {
          cxt.getString(com.soldevex.jp.R.string.listing_deal_all_day, selectedDealValue.deal()?.price?.formatted)
        } else if (selectedDealValue.isFreeUpgrade()) {
          cxt.getString(com.soldevex.jp.R.string.listing_deal_free_upgrade, selectedDealValue.deal()?.price?.formatted)
        } else if (searchResultValue != null) {
          val resId = if (searchResultValue.parkingSearchResult.type.isDriveUp()) {
            com.soldevex.jp.R.string.listing_details_drive_up
          } else if (searchResultValue.listing?.privateNetwork == true) {
            com.soldevex.jp.R.string.listing_button_request
          } else {
            com.soldevex.jp.R.string.listing_button_book_now
          }
          cxt.getString(resId) ?: cxt.getString(com.soldevex.jp.R.string.listing_button_book_now)
        } else {
          cxt.getString(com.soldevex.jp.R.string.listing_button_book_now)
        }
      }
      // selectedListing is a plain property, not observed, so it is read only on a full rebind or
      // a new view model.
      selectedListing = if ((dirtyFlags and 0x240L) != 0L && viewModel != null) {
        viewModel.selectedListing
      } else {
        null
      }
    }
    // 0x200 is set only by invalidateAll(), so buttons and containers are set up once per full rebind.
    if ((dirtyFlags and 0x200L) != 0L) {
      primaryButton.setOnClickListener(secondClickCallback)
      secondaryButton.setOnClickListener(firstClickCallback)
    }
    if (titleFlags != 0L) {
      TextViewBindingAdapter.setText(primaryButton, title)
    }
    if ((dirtyFlags and 0x240L) != 0L) {
      val view: View = primaryButton
      // The loading background stays until the view model has a selected listing.
      val drawableId = if (selectedListing != null) com.soldevex.jp.R.drawable.bg_button_primary else com.soldevex.jp.R.drawable.bg_button_primary_loading
      view.background = ContextCompat.getDrawable(view.context, drawableId)
      bottomBar.setViewModel(viewModel)
    }
    if ((dirtyFlags and 0x241L) != 0L) {
      val view: View = secondaryButton
      // Enabled only when the current search result carries a listing; bit 0x1 refreshes it
      // whenever searchResult changes.
      view.isEnabled = searchResultValue?.listing != null
    }
    // The bottom bar reads the same view model as this screen.
    executeBindingsOn(bottomBar)
  }

  // A fieldId of 0 means that every property of the observed object changed
  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    // Local field n sets bit 1 shl n, e.g. field 3 (dealSelection) sets 0x8, which lies in 0x369
    // and so recomputes the title. Returning true asks for a rebind.
    when (localFieldId) {
      0 -> if (fieldId == 0) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x1L
          return true
        }
      }
      1 -> if (fieldId == 0) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x2L
          return true
        }
      }
      2 -> if (fieldId == 0) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x4L
          return true
        }
      }
      3 -> if (fieldId == 0) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x8L
          return true
        }
      }
      4 -> if (fieldId == 0) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x10L
          return true
        }
      }
      5 -> if (fieldId == 0) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x20L
          return true
        }
      }
      6 -> if (fieldId == 0) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x40L
          return true
        }
      }
      7 -> if (fieldId == 0) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x80L
          return true
        }
      }
    }
    // A change to a single property, or to an unknown field, asks for no rebind.
    return false
  }
}
