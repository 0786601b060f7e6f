/*
 * Builds the Android view for the homepage carousel. It fetches a content-blocks carousel from the
 * Exponea SDK under a fixed key and sizes it to fill its parent. It then replaces the carousel's
 * behaviour callback with a CarouselBehaviourCallback that wraps the previous one and gets the
 * Compose callbacks plus a RecomposeLambda holding the shared states.
 */
package app.homepage

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import app.callbacks.CarouselBehaviourCallback
import com.exponea.sdk.Exponea
import com.exponea.sdk.R

internal class HomepageCarouselFactory(
    private val onError: (String) -> Unit,
    private val onItemClick: (String) -> Unit,
    private val onContentLoaded: (Boolean) -> Unit,
    private val onItemScrolled: () -> Unit,
    private val isLoading: MutableState<Boolean>,
    private val itemCount: IntState,
    private val currentPage: IntState,
) : (Context) -> View {

    override fun invoke(context: Context): View {
        val view = Exponea.getInAppContentBlocksCarousel(
            context,
            CAROUSEL_KEY
        )

        view?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        view?.setBehaviourCallback(
            CarouselBehaviourCallback(
                onContentLoaded,
                onError,
                view.behaviourCallback,
                RecomposeLambda(
                    onItemScrolled,
                    isLoading,
                    itemCount,
                    currentPage,
                ),
                onItemClick
            )
        )

        // Both the inner pager and the carousel root are excluded from accessibility traversal.
        view?.findViewById<View>(R.id.content_block_carousel_pager)
            ?.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        view?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

        // When the SDK returns null, an empty View is returned with no callback attached.
        return view ?: View(context)
    }

    companion object {

        /**
         * Same string as the remember key used in HomepageCarouselCard.
         */
        private const val CAROUSEL_KEY = "HOMEPAGE_CAROUSEL_CARD"
    }
}
