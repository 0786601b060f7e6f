/*
 * When a landing banner's action fires, removes that banner view from the top layout and drops its
 * message from the landing actions message list.
 */
package app.home.callbacks

import checkout2.LandingBannerMessage
import com.soldevex.common.ui.widget.LandingBannerView
import com.soldevex.feature.home.HomeFragment
import java.util.ArrayList

class LandingBannerListener(
    private val fragment: HomeFragment,
    private val banner: LandingBannerView
) : LandingBannerView.OnActionListener {

    override fun onAction(message: LandingBannerMessage) {
        fragment.binding.topLayout.removeView(banner)
        val vm = fragment.homeViewModel.landingActionsViewModel
        val liveData = vm.messageLiveData
        // The current list is copied, and the edited copy is set, so the previous list object is
        // left untouched. remove drops only the first equal message, and a null list is written
        // back as null.
        val current = liveData.value as List<LandingBannerMessage>?
        val list = if (current != null) ArrayList(current) else null
        if (list != null) {
            list.remove(message)
        }
        liveData.value = list
    }
}
