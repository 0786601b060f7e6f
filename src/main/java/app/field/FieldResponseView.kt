/*
 * A vertical LinearLayout that inflates a title-and-response layout and keeps the current
 * FieldViewState. Every render call derives a new state from the stored one, applies its title,
 * response and color to both TextViews, and then keeps the result for the next call.
 */
package app.field

import com.soldevex.jp.R

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import rendering.Renderable

class FieldResponseView(
    context: Context,
) : LinearLayout(context, null, 0, 0), Renderable<FieldViewState> {

    /**
     * Inflation must run before the property initializers below, or findViewById would find no
     * title or response views.
     */
    init {
        View.inflate(context, R.layout.field_response_view, this)
        orientation = LinearLayout.VERTICAL
    }

    var state: FieldViewState = FieldViewState()
    val titleView: TextView = findViewById(R.id.title)
    val responseView: TextView = findViewById(R.id.response)

    /**
     * Runs after the views are found, so the default state is drawn at construction.
     */
    init {
        render { it }
    }

    /**
     * The update lambda gets the stored state and returns a new one, so passing { it } redraws the
     * current state unchanged.
     */
    override fun render(renderingUpdate: (FieldViewState) -> FieldViewState) {
        renderingUpdate(state).apply {
            titleView.apply {
                setTextColor(state.textColor)
                text = state.title
            }
            responseView.apply {
                setTextColor(state.textColor)
                text = state.response
            }
            // Stores the new state only after both views are updated.
            this@FieldResponseView.state = this
        }
    }

}
