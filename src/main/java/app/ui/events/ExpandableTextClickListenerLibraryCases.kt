// Cases of the R8-merged ExpandableTextClickListener that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.text.TextUtils
import app.ui.binding.BookingBinding
import com.google.android.material.textview.MaterialTextView
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.stripe.android.stripe3ds2.views.ThreeDS2Button

            1 -> {
                ChallengeActivity.Y(
                    boundView as ThreeDS2Button,
                    boundTarget as ChallengeActivity,
                    clickedView
                )
            }

            else -> {
                val textView = boundView as MaterialTextView
                // The button's own text holds the state. If it matches the resource set by the
                // collapse branch, the status is collapsed and gets expanded; any other text
                // collapses it.
                val ellipsize = textView.text == textView.context.getString(2132082991)
                val binding = (boundTarget as BookingBinding)
                if (ellipsize) {
                    // Unlimited lines with no ellipsis show the full status text.
                    binding.statusText.maxLines = Int.MAX_VALUE
                    binding.statusText.ellipsize = null
                    textView.text = textView.context.getString(2132082990)
                } else {
                    // Collapsing returns to five lines with a trailing ellipsis, and the label is
                    // reset so the next click expands again.
                    binding.statusText.maxLines = 5
                    binding.statusText.ellipsize = TextUtils.TruncateAt.END
                    textView.text = textView.context.getString(2132082991)
                }
            }
