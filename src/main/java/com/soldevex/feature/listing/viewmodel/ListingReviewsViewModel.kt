/*
 * Holds a listing's review state as LiveData and clears the loading flag, reviews and error
 * whenever a new listing is posted.
 */
package com.soldevex.feature.listing.viewmodel

import androidx.lifecycle.MutableLiveData

import app.listing.model.Review

import ck.Listing

import com.soldevex.data.model.domain.soldevex.ReviewSummary

import app.listing.suspend.ListingRepository

import ih.Resource

import ir.Disposable

import lm.RequestHandle

import sh.ReviewError

import tf.BaseViewModel

class ListingReviewsViewModel(private val listingRepository: ListingRepository
) : BaseViewModel() {

    /**
     * One page of reviews together with a total count.
     */
    class ReviewsPage(val reviews: List<Review>, val total: Int)

    private var reviewsRequest: RequestHandle<Resource<List<Review>, ReviewError>>? = null
    private var disposable: Disposable? = null

    /** Current listing; a change cancels the pending request and resets the state. */
    val listing = MutableLiveData<Listing>()

    val loading = MutableLiveData<Boolean>().apply { value = false }
    val reviews = MutableLiveData<ReviewsPage>()
    val error = MutableLiveData<Exception?>()
    val reviewSummary = MutableLiveData<ReviewSummary>()

    init {
        // Observed forever from construction, so every listing change, including the first,
        // cancels any pending reviews request and drops its handle before the state is reset.
        listing.observeForever {
            reviewsRequest?.cancel()
            reviewsRequest = null

            loading.value = false
            reviews.value = null
            error.value = null
        }
    }
}
