/*
 * Shows a car-app list of listing prices for one QuaveMex search result. When the lifecycle is
 * created, it asks the prices view model for that result's prices and stores them. Each delivery,
 * and each price update signal, invalidates the screen so that onGetTemplate rebuilds. The
 * template shows a loading state until the first price list arrives, then one row per price, or a
 * no-prices message if the list is empty.
 */
package checkout.quavemex

import com.soldevex.jp.R

import android.app.Application
import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.camera3.AnalyticsTracker
import app.car.QuaveMexCarViewModel
import app.car.screen.EntryPointScreen
import app.checkout5.PreBookCheckoutFormModel
import app.feature.review.ListingPricesViewModel
import app.listing.data.ListingPrices as ListingPrice
import quavemex.model.QuaveMexSearchResult

class QuaveMexCarScreen(
    carContext: CarContext,
    private val application: Application,
    private val quaveMexSearchResult: QuaveMexSearchResult,
    private val preBookCheckoutFormModel: PreBookCheckoutFormModel,
) : EntryPointScreen<QuaveMexCarViewModel>(carContext, application, QuaveMexCarViewModel::class.java),
    DefaultLifecycleObserver {

    private val analytics: AnalyticsTracker = component.analyticsTracker()
    private val viewModel: ListingPricesViewModel = component.listingPricesViewModel()
    /**
     * Null means not yet loaded, which drives the loading template; an empty list means loaded
     * with nothing to show.
     */
    private var prices: List<ListingPrice>? = null

    init {
        // Registers the screen as its own observer so that onCreate below runs when the lifecycle
        // is created.
        lifecycle.addObserver(this)
    }

    override fun onGetTemplate(): Template {
        val builder = ListTemplate.Builder()
        val title = applicationContext.getString(R.string.quavemex)
        builder.setTitle(title)
        val backAction = Action.BACK
        builder.setHeaderAction(backAction)
        prices?.let { priceList ->
            val itemList = ItemList.Builder()
            if (priceList.isEmpty()) {
                itemList.setNoItemsMessage(applicationContext.getString(R.string.no_prices_available))
            } else {
                priceList.forEach { price ->
                    val row = Row.Builder()
                    row.setTitle(price.label)
                    // A missing formatted price shows as empty text.
                    row.addText(price.price.formatted ?: "")
                    row.setOnClickListener { }
                    itemList.addItem(row.build())
                }
            }
            builder.setSingleList(itemList.build())
            return builder.build()
        } ?: run {
            // Loading state
            builder.setLoading(true)
            return builder.build()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The qualified super call picks EntryPointScreen's onCreate, since
        // DefaultLifecycleObserver also declares one.
        super<EntryPointScreen>.onCreate(owner)
        // Fetch prices
        viewModel.fetchListingPrices(quaveMexSearchResult.id).observe(this, { pricesList ->
            prices = pricesList
            invalidate()
        })
        // Price updates carry no data here; invalidating re-renders the currently stored list.
        viewModel.priceUpdates.observe(this, { _ ->
            invalidate()
        })
    }
}
