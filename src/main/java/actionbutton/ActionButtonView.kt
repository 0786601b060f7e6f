/*
 * Draws an action button from an ActionButtonConfig, keeping the current config in the public
 * state property. Each render call replaces that config and reapplies text, colours, the click
 * handler and the loading spinner, then starts any animated background. AnimatedIconTarget reads
 * state and icon to restart the spinner while loading stays true.
 */
package actionbutton

import com.soldevex.jp.R

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import rendering.Renderable
import app.ui5.resolveThemeColor
import app.util3.AppUtils

class ActionButtonView(context: Context) : MaterialButton(context, null, R.attr.materialButtonStyle), Renderable<ActionButtonConfig> {

    @JvmField
    val icon: AnimatedVectorDrawableCompat? = AnimatedVectorDrawableCompat.create(context, R.drawable.spinner_animated_h)
    private val iconTarget = AnimatedIconTarget(this)
    var state = ActionButtonConfig()

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // An identity update applies the default config's colours and handlers as soon as the view
        // exists.
        render { it }
    }

    override fun render(renderingUpdate: (ActionButtonConfig) -> ActionButtonConfig) {
        state = renderingUpdate(state)
        // While loading, the label is blanked so the spinner icon shows on its own.
        text = if (state.state.isLoading) "" else state.state.text
        setBackgroundColor(
            state.state.backgroundColor ?: context.resolveThemeColor(
                R.attr.colorPrimary
            )
        )
        state.state.textColor?.let {
            setTextColor(it)
        }

        if (state.state.isSupported) {
            // The lambda reads state when clicked, so a later render changes what is reported
            // without a new listener. It calls onAction first, then onClick, and passes an empty
            // string for a null uri or actionId.
            setOnClickListener(AppUtils.createDebouncedClick {
                state.onAction(
                    state.state.text,
                    state.state.size,
                    state.state.uri ?: "",
                    state.state.sourceType
                )
                state.onClick(
                    state.state.uri ?: "",
                    state.state.actionId ?: "",
                    state.state.sourceType
                )
            })

            // If the spinner drawable could not be created, render stops here, skipping both the
            // loading toggle and the background animation below.
            val iconDrawable = icon ?: return


            state.state.loadingColor?.let { color ->
                post { icon?.setTint(color) }
            }
            if (state.state.isLoading) {
                // Pinning the minimum to the current width stops the button shrinking once its
                // text is cleared. Before layout, width is 0, so this adds no minimum.
                minimumWidth = width
                contentDescription = resources.getString(R.string.app_loading)
                setIcon(iconDrawable)
                iconDrawable.registerAnimationCallback(iconTarget)
                iconDrawable.start()
            } else {
                minimumWidth = 0
                textScaleX = 1f

                contentDescription = null
                setIcon(null)
                iconDrawable.setCallback(null)
                iconDrawable.stop()
            }

        } else {
            isClickable = false
        }

        // Passing true resolves references, and the value is then read as a float multiplier.
        val pulsOutValue = TypedValue()
        context.resources.getValue(
            R.dimen.bot_progress_duration,
            pulsOutValue,
            true
        )

        val animSpeed = resources.getInteger(R.integer.bot_progress_duration)
        val frameDurationMultiplier = pulsOutValue.float

        // Posting defers the background check to a later pass on the view's message queue. Only a
        // background that is an AnimatedDrawable is animated.
        post {
            background.apply{
                if (this is AnimatedDrawable){
                    this.apply{
                        animationActiveForDuration(
                            frameCount,
                            animSpeed,
                            frameDurationMultiplier
                        )
                    }
                }
            }
        }

    }
}
