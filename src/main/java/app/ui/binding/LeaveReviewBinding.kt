/*
 * Binds a leave-review form to a LeaveReviewViewModel in both directions and submits the review
 * from the apply button. Two InverseBindingListeners copy the text field into the view model's
 * message and the rating bar into its photoValid. executeBindings pushes those holders back into
 * the views. Setters and observed-field callbacks set bits in dirtyFlags under the binding's lock,
 * and executeBindings takes and clears them and updates only the views those bits cover. onClick
 * builds a LeaveReviewRequest and logs analytics, then either sends the request through the
 * booking repository's data source or posts a form-error event.
 */
package app.ui.binding

import analytics.AnalyticsProvider
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import app.bookings.BookingRequestListener
import app.feature.review.LeaveReviewViewModel
import app.viewstate.Event
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.appbar.AppBarLayout
import com.soldevex.common.ui.widget.CompatRatingBar
import com.soldevex.common.ui.widget.RatingBarListener
import app.callback.ClickHandler
import request.LeaveReviewRequest
import viewutil.ViewUtils
import app.viewstate.showProgress

/**
 * Each superclass argument is a non-null cast of a fixed array slot, so a null slot throws during
 * construction. viewsById must therefore fill indices 0 to 7, 11, 15 and 18; slot 2 is read in
 * init.
 */
class LeaveReviewBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>,
) : ReviewFilterBinding(
    component, view,
    os[1] as AppBarLayout,
    os[5] as FrameLayout,
    os[0] as CoordinatorLayout,
    os[4] as AppCompatEditText,
    os[11] as RadioGroup,
    os[15] as RadioGroup,
    os[18] as RadioGroup,
    os[3] as CompatRatingBar,
    os[6] as AppCompatButton,
    os[7] as Toolbar,
), ClickHandler.Listener {

    /**
     * The layout maps 20 views with no included layouts. The layout carries no binding tags, so the
     * views are found by id, at the indices the superclass reads.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, viewsById(view))

    /**
     * Copies the field's text into the view model's message, and a later rebind sets the same text
     * back. TextViewBindingAdapter.setText returns early when the text is unchanged, so this round
     * trip does not reset the field or repeat. With no view model the text is dropped.
     */
    @JvmField
    val textWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val searchInputDataChange = (searchInput as TextView).text.toString()
            val viewModel = viewModel

            viewModel?.message?.value = searchInputDataChange
        }
    }

    /**
     * Copies the bar's rating into the view model's photoValid each time the RatingBarListener
     * attached in executeBindings reports a change; with no view model the value is dropped.
     */
    @JvmField
    val ratingListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val ratingBarDataChange = ratingBar.rating
            val viewModel = viewModel

            viewModel?.photoValid?.value = ratingBarDataChange
        }
    }

    /**
     * Flag 1 is photoValid, 2 is message, 4 is the view model and 8 is everything. The initial -1
     * sets every bit, and init then replaces it with 8 through invalidateAll. It is only touched
     * inside synchronized(this).
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val rootLayout: ConstraintLayout

    @JvmField
    val clickHandler: ClickHandler

    /**
     * Registers the new model at local field 2 so that onFieldChange hears it; null unregisters
     * the old one. Flag 4 lies in both the 0xd and 0xe masks, so the next pass re-reads and
     * re-subscribes both photoValid and message from the new model.
     */
    override fun setViewModel(viewModel: LeaveReviewViewModel?) {
        updateRegistration(2, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or DIRTY_FLAG_VIEWMODEL
        }
        notifyPropertyChanged(34)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Replaces the bits with 8 rather than ORing it in; 8 is in every mask executeBindings tests,
     * so the next pass rebinds all values and reattaches every listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = DIRTY_FLAG_ALL
        }
        requestRebind()
    }

    /**
     * Local ids 0, 1 and 2 are the ones registered for photoValid, message and the view model.
     * Returning true makes the base binding schedule a rebind; unknown ids return false.
     */
    override fun onFieldChange(localFieldId: Int, any: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelPhotoValid(any, fieldId)
            }
            1 -> {
                return onChangeViewModelMessage(any, fieldId)
            }
            2 -> {
                return onChangeViewModel(any, fieldId)
            }
        }
        return false
    }

    /**
     * Only a change reported with id 0 sets the flag; any other property id returns false and
     * schedules nothing. The two handlers below keep the same rule.
     */
    private fun onChangeViewModelPhotoValid(viewModelPhotoValid: Any?, lockBinding: Int): Boolean {
        if (lockBinding != 0) {
            return false
        }

        synchronized(this) {
            dirtyFlags = dirtyFlags or DIRTY_FLAG_VIEWMODELPHOTOVALID
        }
        return true
    }

    private fun onChangeViewModelMessage(viewModelMessage: Any?, lockBinding: Int): Boolean {
        if (lockBinding != 0) {
            return false
        }

        synchronized(this) {
            dirtyFlags = dirtyFlags or DIRTY_FLAG_VIEWMODELMESSAGE
        }
        return true
    }

    private fun onChangeViewModel(viewModel: Any?, lockBinding: Int): Boolean {
        when (lockBinding) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or DIRTY_FLAG_VIEWMODEL
                }
                return true
            }
        }
        return false
    }

    /**
     * Does nothing until both the view model and its booking value exist. The request reads the
     * holders at click time, so it carries the latest input written back by textWatcher and
     * ratingListener.
     */
    override fun onClick(sourceId: Int) {
        val viewModelBooking = viewModel

        viewModelBooking?.booking?.value?.also { booking ->
            val existingReview = booking.driverReview
            val viewModelMessage = viewModelBooking.message
            val viewModelReviewValid = viewModelBooking.reviewValid
            val viewModelCommentValid = viewModelBooking.commentValid
            val viewModelRatingValid = viewModelBooking.ratingValid
            val viewModelPhotoValid = viewModelBooking.photoValid
            // A new review with a zero rating is sent without a rating
            val skipRating = existingReview == null &&
                viewModelPhotoValid.value.let { reviewPhoto -> reviewPhoto != null && reviewPhoto == 0.0f }

            // For example, with no driverReview and photoValid 0.0f the first argument is null.
            // With 4.0f, or with an existing review, the held value is passed as is, even 0.0f.
            val review = if (skipRating) {
                LeaveReviewRequest(
                    null,
                    viewModelMessage.value,
                    viewModelRatingValid.value,
                    viewModelCommentValid.value,
                    viewModelReviewValid.value,
                )
            } else {
                LeaveReviewRequest(
                    viewModelPhotoValid.value,
                    viewModelMessage.value,
                    viewModelRatingValid.value,
                    viewModelCommentValid.value,
                    viewModelReviewValid.value,
                )
            }

            // Logged before isSubmitEnabled is checked, so it is recorded on every click that
            // reaches this point, including clicks that end in form errors.
            viewModelBooking.analytics.logTimedEvent(
                com.soldevex.jp.R.string.event_review_submitted,
                mapOf("rating" to review.rating.toString()),
                AnalyticsProvider.FIREBASE,
            )

            if (viewModelBooking.isSubmitEnabled()) {
                val bookingType = if (booking.driveUp) "drive-up" else "prebook"
                viewModelBooking.analytics.logTimedEvent(
                    com.soldevex.jp.R.string.event_review_booking_type,
                    mapOf("booking_type" to bookingType),
                    AnalyticsProvider.FIREBASE,
                )

                viewModelBooking.showProgress()

                val bookingId = booking.id
                // The result goes first to the repository's onLeaveReviewResult with the booking
                // id, along with callback, which forwards the booking and result to the view
                // model's onLeaveReviewResult.
                val callback = { result: Any? -> viewModelBooking.onLeaveReviewResult(booking, result) }
                val repository = viewModelBooking.bookingRepository
                val repositoryCallback = { result: Any? ->
                    repository.onLeaveReviewResult(bookingId, result, callback)
                }
                val dataSource = repository.bookingRemoteDataSource
                // Cancels any earlier request still held by the data source before replacing it,
                // so a repeat click keeps only the newest request in leaveReviewRequest.
                dataSource.leaveReviewRequest?.cancel()
                val builder = dataSource.jpRequestFactory.createBuilder("task_leave_booking_review")
                dataSource.leaveReviewRequest = builder.leaveReview(bookingId, review)
                // The callback gets the response (the reviewed booking) or the error.
                val listener = BookingRequestListener(dataSource, "task_leave_booking_review", { leaveReviewRequest = null }, repositoryCallback, repositoryCallback)
                val taskManager = dataSource.dataHandler
                taskManager.addListener(dataSource, listener)
                taskManager.execute(dataSource, dataSource.leaveReviewRequest)
            } else {
                viewModelBooking.delegateEvents.value =
                    Event(LeaveReviewViewModel.Event.ShowFormErrors(!viewModelBooking.isSubmitEnabled()))
            }
        }
    }

    /**
     * Copies and clears dirtyFlags under the lock, so changes that arrive during this pass set
     * fresh bits and cause another pass. Mask 0xd (flags 1, 4, 8) covers the rating and 0xe (flags
     * 2, 4, 8) covers the text. For example, a message-only change gives 2 and 0xd = 0, so the
     * rating bar is left alone.
     */
    override fun executeBindings() {
        val dirtyFlagsLocal: Long
        val searchInputDataChange: String?
        var ratingBarDataChange = 0f
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val viewModelCopy = viewModel
        if ((dirtyFlagsLocal and 0xfL) != 0L) {
            if ((dirtyFlagsLocal and 0xdL) != 0L) {
                val viewModelPhotoValid = viewModelCopy?.photoValid
                // Re-subscribing keeps local field 0 on the current model's photoValid, and a null
                // model drops the old subscription. A null value leaves the rating at 0f.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelPhotoValid)
                val viewModelPhotoValidValue = viewModelPhotoValid?.value
                if (viewModelPhotoValidValue != null) {
                    ratingBarDataChange = viewModelPhotoValidValue
                }
            }
            if ((dirtyFlagsLocal and 0xeL) != 0L) {
                val viewModelMessage = viewModelCopy?.message
                updateLiveDataRegistration(1, viewModelMessage)
                searchInputDataChange = viewModelMessage?.value
            } else {
                searchInputDataChange = null
            }
        } else {
            searchInputDataChange = null
        }

        // Listener and container setup runs only on flag 8, once per full invalidation, and the
        // text watcher is attached before the setText below.
        if ((dirtyFlagsLocal and DIRTY_FLAG_ALL) != 0L) {
            ViewUtils.bindAppBar(appBar)
            ViewUtils.bindContainer(contentFrame)
            TextViewBindingAdapter.setTextWatcher(searchInput, null, null, null, textWatcher)
            ViewUtils.bindContainer(rootLayout)
            ratingBar.setOnRatingChanged(RatingBarListener(ratingListener))
            applyButton.setOnClickListener(clickHandler)
        }

        if ((dirtyFlagsLocal and 0xeL) != 0L) {
            TextViewBindingAdapter.setText(searchInput, searchInputDataChange)
        }

        if ((dirtyFlagsLocal and 0xdL) != 0L) {
            ratingBar.rating = ratingBarDataChange
        }
    }

    companion object {
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        /** The layout's views at the binding's indices: the root, the app bar, the form's layout and its fields. */
        private fun viewsById(view: View): Array<Any?> = arrayOfNulls<Any?>(20).also {
            it[0] = view
            it[1] = view.findViewById(com.soldevex.jp.R.id.app_bar)
            it[2] = view.findViewById(com.soldevex.jp.R.id.root_layout)
            it[3] = view.findViewById(com.soldevex.jp.R.id.rating_bar)
            it[4] = view.findViewById(com.soldevex.jp.R.id.search_input)
            it[5] = view.findViewById(com.soldevex.jp.R.id.content_frame)
            it[6] = view.findViewById(com.soldevex.jp.R.id.apply_button)
            it[7] = view.findViewById(com.soldevex.jp.R.id.toolbar)
            it[11] = view.findViewById(com.soldevex.jp.R.id.sort_group)
            it[15] = view.findViewById(com.soldevex.jp.R.id.filter_group)
            it[18] = view.findViewById(com.soldevex.jp.R.id.type_group)
        }

        private const val DIRTY_FLAG_VIEWMODELPHOTOVALID: Long = 1L shl 0
        private const val DIRTY_FLAG_VIEWMODELMESSAGE: Long = 1L shl 1
        private const val DIRTY_FLAG_VIEWMODEL: Long = 1L shl 2
        private const val DIRTY_FLAG_ALL: Long = 1L shl 3

        init {
            sViewsWithIds.put(com.soldevex.jp.R.id.toolbar_2, 7)
            sViewsWithIds.put(com.soldevex.jp.R.id.checkout_scroll_17, 8)
            sViewsWithIds.put(com.soldevex.jp.R.id.leave_review_view_9, 9)
            sViewsWithIds.put(com.soldevex.jp.R.id.leave_review_view_10, 10)
            sViewsWithIds.put(com.soldevex.jp.R.id.leave_review_view_11, 11)
            sViewsWithIds.put(com.soldevex.jp.R.id.leave_review_view_12, 12)
            sViewsWithIds.put(com.soldevex.jp.R.id.leave_review_view_13, 13)
            sViewsWithIds.put(com.soldevex.jp.R.id.leave_review_view_14, 14)
            sViewsWithIds.put(com.soldevex.jp.R.id.leave_review_view_15, 15)
            sViewsWithIds.put(com.soldevex.jp.R.id.leave_review_view_16, 16)
            sViewsWithIds.put(com.soldevex.jp.R.id.leave_review_view_17, 17)
            sViewsWithIds.put(com.soldevex.jp.R.id.leave_review_view_18, 18)
            sViewsWithIds.put(com.soldevex.jp.R.id.leave_review_view_19, 19)
        }
    }

    /**
     * rootLayout and clickHandler are assigned before invalidateAll because executeBindings reads
     * both of them.
     */
    init {
        appBar.setTag(null)
        contentFrame.setTag(null)
        coordinator.setTag(null)
        searchInput.setTag(null)
        rootLayout = os[2] as ConstraintLayout
        rootLayout.setTag(null)
        ratingBar.setTag(null)
        applyButton.setTag(null)
        setRootTag(view)
        clickHandler = ClickHandler(this, 1)
        invalidateAll()
    }

    /**
     * Only variable id 34, the id setViewModel notifies, is accepted, and the cast throws for any
     * other type. Other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (34 == variableId) {
            setViewModel(variable as LeaveReviewViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
