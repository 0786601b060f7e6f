package com.stripe.android.uicore.text

import android.animation.ValueAnimator
import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.soldevex.common.ui.widget.ActiveTimerCircle
import com.soldevex.feature.usermanagement.ui.fragment.SetPasswordFragment
import app.ui.layout.FabExtensions
import androidx.transition.TransitionSet
import androidx.transition.TransitionManager
import zendesk.ui.android.conversation.articleviewer.ArticleViewer
import zendesk.ui.android.conversation.articleviewer.articlecontent.b_2

/**
 * Adapts one of fourteen callbacks to a single function type. caseIndex picks the case and target
 * is the receiver each case casts to; a wrong target or argument type throws ClassCastException.
 * Any index outside 0..13 is treated as an article status update.
 */
class e_2(
    val caseIndex: Int,
    val target: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            10 -> {
                val text = p1 as String?
                val fragment = target as SetPasswordFragment
                val binding = fragment.binding
                val button: FloatingActionButton = binding.btnSetPassword
                fragment.viewModel
                // Eight characters is the threshold: "abcdefg" stays disabled, "abcdefgh" enables.
                FabExtensions.setFabTint(button, text != null && text.length >= 8)
                Unit
            }
            13 -> {
                val animation = p1 as ValueAnimator
                // The animator must produce Float values; the circle is redrawn on each update.
                val endValue = animation.animatedValue as Float
                val circle = target as ActiveTimerCircle
                circle.endAngle = endValue
                circle.invalidate()
                Unit
            }
            else -> {
                val status = p1 as b_2.b_3
                when (status) {
                    // Only SUCCESS hides the processing indicator, and only when one exists.
                    b_2.b_3.SUCCESS -> {
                        val viewer = target as ArticleViewer
                        val processingIndicator = viewer.g
                        if (processingIndicator != null) {
                            val transition = TransitionSet()
                            transition.e0 = TransitionSet.h0
                            transition.S = h4.s_2()
                            transition.e = 600L
                            transition.b(processingIndicator)
                            TransitionManager.a(viewer, transition)
                            processingIndicator.visibility = View.GONE
                        }
                    }
                    // Other statuses leave the indicator as it is.
                    b_2.b_3.FAILED, b_2.b_3.LOADING, b_2.b_3.IDLE -> {}
                }
                Unit
            }
        }
    }
}
