/*
 * Shows a car screen that lists the prices for one search result, and each price row can be
 * picked. The screen registers itself as its own lifecycle observer, and on create it starts
 * fetching prices by the result's id. Each delivery is stored and invalidates the screen, so the
 * car host calls onGetTemplate again. The template shows loading until the first delivery, then
 * either an empty message or one row per price. Each error reported by the repository pushes a
 * message screen with a close button.
 */
package com.soldevex.feature.listing.ui.screens

import android.app.Application

import androidx.car.app.CarContext
import androidx.car.app.ScreenManager
import androidx.car.app.model.Action
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.lifecycle.LifecycleOwner

import app.checkout5.PreBookCheckoutFormModel

import com.soldevex.androidauto.utils.BaseScreen
import com.soldevex.data.task.ErrorMessages
import com.soldevex.jp.R

import app.car.templates.LongMessageScreen

import listeners.PriceClickListener

import app.listing.data.ListingPrices

import quavemex.model.QuaveMexSearchResult

import app.camera3.AnalyticsTracker

import app.car.QuaveMexCarViewModel

class ListingPricesScreen(
    carContext: CarContext,
    val application: Application,
    private val quaveMexSearchResult: QuaveMexSearchResult,
    val pricesRepository: PreBookCheckoutFormModel,
) : BaseScreen<QuaveMexCarViewModel>(carContext = carContext, application = application, type = QuaveMexCarViewModel::class.java) {
    private val analytics: AnalyticsTracker = service.analyticsTracker()
    private val listingRepository = service.listingPricesViewModel()

    /**
     * Null means not yet loaded, which drives the loading state; an empty list means loaded with
     * no prices.
     */
    private var prices: List<ListingPrices>? = null

    init {
        // Without this registration the onCreate override below would not run and nothing would be
        // fetched.
        lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        listingRepository.fetchListingPrices(listingId = quaveMexSearchResult.id).observe(this) {
            prices = it
            // Asks the host for a fresh template built from the new prices.
            invalidate()
        }

        // Each error pushes another LongMessageScreen onto the screen stack.
        listingRepository.errors.observe(this) {
            val screenManager = carContext.getCarService(ScreenManager::class.java)
            val message = ErrorMessages.getMessage(carContext, it)

            screenManager.push(
                LongMessageScreen(
                    carContext = carContext,
                    message = message,
                    buttonText = getStringResource(
                        resId = R.string.close,
                    ),
                ),
            )
        }
    }

    override fun onGetTemplate(): Template {
        val header = carContext.getString(R.string.screen_duration_select_duration)

        return ListTemplate
            .Builder()
            .setTitle(header)
            .setHeaderAction(Action.BACK)
            .setLoading(prices == null)
            .apply {
                // The list is set only once prices exist, because a ListTemplate in the loading
                // state must not also carry a list.
                prices?.let { prices ->
                    setSingleList(
                        ItemList.Builder().apply {
                            if (prices.isEmpty()) {
                                setNoItemsMessage(
                                    carContext.getString(R.string.screen_duration_no_result),
                                )
                            } else {
                                prices.forEach { price ->
                                    addItem(
                                        Row
                                            .Builder()
                                            .apply {
                                                setTitle(price.label)
                                                // A price without formatted text shows an empty
                                                // line.
                                                addText(price.price.formatted.orEmpty())

                                                // Each row's listener gets this screen and that
                                                // row's own price.
                                                setOnClickListener(
                                                    PriceClickListener(this@ListingPricesScreen, price),
                                                )
                                            }
                                            .build(),
                                    )
                                }
                            }
                        }.build(),
                    )
                }
            }
            .build()
    }
}
