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

import checkout.CheckoutSession

import com.soldevex.androidauto.utils.BaseScreen
import com.soldevex.data.task.startsWithMessage
import com.soldevex.jp.R

import dialog.MessageScreen

import listeners.PriceClickListener

import listing.ListingPrice

import search.ParkNowSearchResult

import services.Analytics

import viewmodels.ScreenViewModel

class ListingPricesScreen(
    carContext: CarContext,
    private val application: Application,
    private val quaveMexSearchResult: ParkNowSearchResult,
    private val pricesRepository: CheckoutSession,
) : BaseScreen<ScreenViewModel>(carContext = carContext, application = application, type = ScreenViewModel::class.java) {
    private val analytics: Analytics = ScreenDependencies.analytics()
    private val listingRepository = ScreenDependencies.listingRepository()

    /**
     * Null until the first emission from the repository; onGetTemplate treats that as still
     * loading.
     */
    private var prices: List<ListingPrice>? = null

    init {
        ScreenInjector.inject(this)
    }

    override fun b(owner: LifecycleOwner) {
        // Each emission replaces the stored list, which onGetTemplate reads when building the
        // template.
        listingRepository.getListingPricesLive(listingId = quaveMexSearchResult.id).observe(this) {
            prices = it
            i()
        }

        // Each error emission builds a MessageScreen with the error text and a close label and
        // hands it to the screen manager.
        listingRepository.error.observe(this) {
            val screenManager = carContext.getCarService(ScreenManager::class.java)
            val message = startsWithMessage(carContext, it)

            screenManager.e(
                MessageScreen(
                    carContext = carContext,
                    message = message,
                    buttonText = getString(
                        stringResId = R.string.close,
                    ),
                ),
            )
        }
    }

    override fun onGetTemplate(): Template {
        val header = carContext.getString(R.string.screen_duration_select_duration)

        // The list stays in its loading state until prices arrive; an empty list then shows the
        // no-result message instead of rows.
        return ListTemplate
            .Builder()
            .setTitle(header)
            .setHeaderAction(Action.BACK)
            .setLoading(prices == null)
            .apply {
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
                                                // A price with no formatted text shows an empty line
                                                // rather than failing.
                                                addText(price.price.formatted.orEmpty())

                                                // Each row gets its own listener bound to this
                                                // screen and the price it shows.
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
