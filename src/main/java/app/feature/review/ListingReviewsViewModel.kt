/*
 * Holds a review screen's state: a listing, a queue of pending reviews and the page currently
 * shown. Each listing set on listingLiveData launches a ratings fetch through listingRatingsFetch
 * on viewModelScope. nextPage drains up to five queued reviews into currentPage, so the queue must
 * be filled before paging.
 */
package app.feature.review

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics4.Ampli
import app.camera3.AnalyticsTracker
import app.listing.model.Review
import app.listing.suspend.ListingRepository
import app.places3.Request
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import data.model.response.ReviewPagingMeta
import envelope.MetaEnvelope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import payment.ReviewMetadata
import ui.viewmodel.BaseViewModel
import java.util.LinkedList
import java.util.Queue

class ListingReviewsViewModel(
    val listingRepository: ListingRepository,
    val analytics: AnalyticsTracker,
    val ampli: Ampli,
) : BaseViewModel() {

    val listingLiveData = MutableLiveData<JpListing>()
    val loadingLiveData = MutableLiveData<Boolean>().apply { value = false }
    val pendingReviews = LinkedList<Review>()
    val currentPage = MutableLiveData<CurrentPage>()
    val errorLiveData = MutableLiveData<Exception>()
    val ratingMetadata = MutableLiveData<ReviewMetadata>()
    var reviewsFlow: Request<MetaEnvelope<List<Review>, ReviewPagingMeta>>? = null
    var reviewsJob: Job? = null

    init {
        // observeForever has no lifecycle owner, so every listing value set, including a repeat,
        // starts a new fetch.
        listingLiveData.observeForever { listing ->
            viewModelScope.launch { listingRatingsFetch(listing) }
        }
    }

    fun nextPage() {

        fun <T> Queue<T>.safePop(count: Int): ArrayList<T> {
            val poppedElements = ArrayList<T>()

            for (i in 0 until count) {
                if (isEmpty()) {
                    println("Queue is empty before popping $count elements.")
                    break
                }
                // The isEmpty() check just above is what makes the non-null assertion hold.
                poppedElements.add(poll()!!)
            }

            return poppedElements
        }

        // With 7 queued reviews, the first call shows 5 with isMore true and the next shows 2 with
        // isMore false. An empty queue gives an empty page with isMore false.
        val pendingReviews = pendingReviews.safePop(5)
        currentPage.value = CurrentPage(pendingReviews, this.pendingReviews.isEmpty().not())

    }

    data class CurrentPage(val reviews: ArrayList<Review>?, val isMore: Boolean)

}
