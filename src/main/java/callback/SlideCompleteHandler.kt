package callback

import com.ncorti.slidetoact.SlideToActView

/**
 * The slide callback a data binding layout sets on its slide-to-act views: a completed slide goes to
 * the binding, which runs the listener expression with the id [sourceId].
 */
class SlideCompleteHandler(val listener: Listener, val sourceId: Int) : SlideToActView.OnSlideCompleteListener {

    interface Listener {
        fun onSlideComplete()
    }

    override fun onSlideComplete(view: SlideToActView) {
        listener.onSlideComplete()
    }
}
