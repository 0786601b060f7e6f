/*
 * Handles clicks for two screens, chosen by actionType. With 5, the target is an AppListAdapter
 * and the payload is a ResolveInfo for a navigation app. It adds one to that app's pick count,
 * saves the whole map, launches the app toward the fragment's destination and dismisses the
 * fragment. Any other value opens the landing banner message's link in WebViewActivity.
 */
package app.activityresult

import android.view.View
import checkout2.LandingBannerMessage
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.common.ui.widget.LandingBannerView
import app.ui7.WebViewState
import app.ui.adapters.AppListAdapter
import android.content.pm.ResolveInfo
import app.cache.CacheDataSource

class ActionClickListener(val actionType: Int, val target: Any, val payload: Any) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        when (actionType) {
            5 -> {
                val fragment = (target as AppListAdapter).fragment
                if (fragment != null) {
                    val resolveInfo = payload as ResolveInfo
                    // Counts how often each navigation app has been picked
                    val map: MutableMap<String, Int> = fragment.resultLiveData.value?.toMutableMap() ?: LinkedHashMap()
                    val packageName = resolveInfo.activityInfo.applicationInfo.packageName
                    // A first pick starts at 1, and a stored count of 3 becomes 4. A key that is
                    // present but holds null also restarts at 1.
                    var count = 1
                    if (map.containsKey(packageName)) {
                        val current = map[packageName]
                        if (current != null) {
                            count = 1 + current
                        }
                    }
                    map[packageName] = count
                    // The full copied map is saved, not only the entry that changed, so the cache
                    // holds every app's count.
                    fragment.recentlyUsedNavAppsCache.insertInBackground(map)
                    val destination = fragment.destination
                    // If there is no destination, no app is launched, but the count is still saved
                    // and the fragment is still dismissed.
                    if (destination != null) {
                        fragment.navigationLauncher.launchNavigationApp(resolveInfo, destination)
                    }
                    fragment.dismiss()
                }
            }
            else -> {
                // Any actionType other than 5 lands here and needs a LandingBannerView target and
                // a LandingBannerMessage payload; any other types throw ClassCastException on
                // click.
                val bannerView = target as LandingBannerView
                val context = bannerView.context
                val intentContext = bannerView.context
                val state = WebViewState().apply {
                    url = (payload as LandingBannerMessage).urlLink
                }
                context.startActivity(WebViewActivity.WebViewIntents.buildIntent(intentContext, state))
            }
        }
    }


}
