/*
 * Routes a single-argument callback by an integer kind, with each branch casting the argument and
 * the target to its own types. One branch copies edited text into an insurance form view model,
 * and another drives an ActiveTimerCircle's start angle from a ValueAnimator. A third builds a new
 * b_2 from the article viewer's current fields, and a fourth sets navigation options. The default
 * branch checks a bundle held in a Ref for a missing key.
 */
package app.booking.detail

import android.animation.ValueAnimator
import android.os.Bundle
import bundles.BundleKeys
import com.soldevex.common.ui.widget.ActiveTimerCircle
import com.soldevex.feature.bookings.ui.fragment.InsuranceFormFragment
import kotlin.jvm.internal.Ref
import lambdas.StatelessLambda
import navigation.NavigateOptions
import ui.host.NavigationHost
import zendesk.ui.android.conversation.articleviewer.ArticleViewer
import zendesk.ui.android.conversation.articleviewer.articlecontent.b_2

class ViewCallbackHandler(
    val kind: Int,
    val target: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val audioMatcher = p as CharSequence
                val fragment = target as InsuranceFormFragment
                fragment.viewModel
                    .inputText.value = audioMatcher.toString()
                return Unit
            }
            1 -> {
                val anim = p as ValueAnimator
                val view = target as ActiveTimerCircle
                // The animated value must be a Float, so the animator has to be a float animator
                // or this cast throws.
                view.startAngle =
                    (anim.animatedValue as Float)
                // invalidate() asks for a redraw so the new start angle shows on the next frame.
                view.invalidate()
                return Unit
            }
            2 -> {
                // Rebuilds the article content state from the viewer's current rendering
                p as b_2
                // The argument is only type-checked; every field of the returned value comes from
                // the viewer's current state.
                val fragment = target as ArticleViewer
                val rendering = fragment.a.f
                val zSDKWebChromeClient = b_2(
                    rendering.a,
                    rendering.f,
                    rendering.d,
                    rendering.h,
                    rendering.b,
                    rendering.k,
                    rendering.l,
                    rendering.m
                )
                return zSDKWebChromeClient
            }
            3 -> {
                val callback = p as NavigateOptions
                val fragment = target as NavigationHost
                // Pops back to the graph's start destination; together with launchSingleTop and
                // restoreState, an existing top copy is reused and its saved state restored.
                callback.popUpTo(fragment.controller.graph.startDestination.id, StatelessLambda(29))
                callback.launchSingleTop = true
                callback.restoreState = true
                return Unit
            }
            else -> {
                // True when there is no bundle or it lacks the key
                val text = p as String
                val query = target as Ref.ObjectRef<*>
                // A bundle that holds the key gives false; a non-null element that is not a Bundle
                // makes the cast throw.
                val animator = query.element
                val property = animator?.let { bundle ->
                    !BundleKeys.contains(bundle as Bundle, text)
                } ?: true

                return property
            }
        }
    }
}
