// Cases of the R8-merged ExpandableTextClickListener that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.stripe.android.stripe3ds2.views.ThreeDS2Button

            1 -> {
                ChallengeActivity.Y(
                    boundView as ThreeDS2Button,
                    boundTarget as ChallengeActivity,
                    clickedView
                )
            }
