/*
 * Creates the view for the homepage highlights. It is an Exponea in-app content block placeholder
 * for "HOMEPAGE_HIGHLIGHTS", filled to its parent. Its existing behaviour callback is wrapped in
 * InAppBlockCallback. The content-ready listener forwards readiness to the caller and clears the
 * shared loading flag.
 */
package app.homepage

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import com.exponea.sdk.Exponea
import com.exponea.sdk.R

internal class HomepageHighlightsFactory(
    private val onItemClick: (String) -> Unit,
    private val onError: (String) -> Unit,
    private val onContentReady: (Boolean) -> Unit,
    private val isLoading: MutableState<Boolean>
) : (Context) -> View {

    override fun invoke(context: Context): View {
        val view = Exponea.getInAppContentBlocksPlaceholder(
            "HOMEPAGE_HIGHLIGHTS",
            context = context
        )
        view?.setOnContentReadyListener { isReady ->
            onContentReady(isReady)
            // The flag is cleared whether isReady is true or false, so an empty result also ends
            // loading.
            isLoading.value = false
        }
        view?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Captured before replacement so InAppBlockCallback can wrap the previous callback.
        val existingCallback = view?.behaviourCallback
        view?.setBehaviourCallback(
            InAppBlockCallback(
                onItemClick = onItemClick,
                existingCallback = existingCallback,
                onError = onError
            )
        )

        view?.findViewById<View>(R.id.content_block_placeholder)
            ?.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        view?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

        // With no SDK view, a bare View is returned and no listener is set, so this factory never
        // clears isLoading.
        return view ?: View(context)
    }
}
