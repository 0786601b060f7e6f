/*
 * Sends the user to a map location. Navigation first asks the package manager which activities
 * handle a geo view intent, then picks a path by how many there are. With several, a chooser
 * dialog receives the location and the list. With exactly one, that app opens directly with a URI
 * built for its package. With none, an error dialog appears. Web pages open separately, through
 * the in-app web view.
 */
package app.camera3

import advertising.formatLatLng
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Bundle
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import app.dialog5.AlertDialogV2
import app.dialog5.NavAppChooserDialog
import app.ui6.ErrorDialogController
import com.google.android.gms.maps.model.LatLng
import com.soldevex.R

class NavigationLauncher(
	private val context: Context,
	private val dialogHandler: ErrorDialogController
) {

	/** Opens the site page at [path] (relative, e.g. "/insurance-policy/") in the in-app web view. */
	fun openWebPage(context: Context, path: String) {
		// The context passed here is used, not the one held by the class.
		context.startActivity(com.soldevex.common.ui.activity.WebViewActivity.WebViewIntents.getStartUrlIntent(context, path))
	}

	fun launchNavigation(location: LatLng?) {
		// A null location returns silently, with no dialog.
		if (location == null) return

		val packageManager = context.packageManager
		val locationUri = "geo:${formatLatLng(location)}".toUri()
		val intent = Intent(Intent.ACTION_VIEW, locationUri)
		intent.putExtra("extra_destination", location)

		// MATCH_DEFAULT_ONLY keeps only activities that accept the default category, the ones an
		// implicit startActivity could reach.
		val resolves = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

		when {
			resolves.size > 1 -> {
				// If multiple apps are available, allow the user to choose which app to use
				val resolvesArrayList = ArrayList(resolves)
				val bundle = Bundle().apply {
					putParcelable("extra_location", location)
					putParcelableArrayList("extra_resolves", resolvesArrayList)
				}

				val navAppChooserDialog = NavAppChooserDialog().apply {
					arguments = bundle
				}
				(context as? FragmentActivity)?.let {
					val fragmentManager = it.supportFragmentManager
					// The tag check keeps a second chooser from opening while one is already
					// showing.
					if (fragmentManager.findFragmentByTag("navigation_app_chooser_fragment") == null) {
						navAppChooserDialog.show(
							fragmentManager,
							"navigation_app_chooser_fragment"
						)
					}
				}
			}
			resolves.size == 1 -> {
				launchNavigationApp(resolves[0], location)
			}
			else -> {
				dialogHandler.showErrorDialog(AlertDialogV2.Builder().apply {
					messageRes = R.string.nav_dialog_missing_app_title
					footnote = context.getString(R.string.nav_dialog_missing_app_subtitle)
					negativeButtonRes = R.string.button_ok
					negativeHandler = null
				})
			}
		}
	}

	fun launchNavigationApp(resolveInfo: ResolveInfo, location: LatLng) {
		val component = resolveInfo.let {
			// The explicit component makes the intent start the selected activity and no other.
			ComponentName(
				it.activityInfo.applicationInfo.packageName, it.activityInfo.name
			)
		}
		val intent = Intent().apply {
			this.component = component
			action = Intent.ACTION_VIEW
			val packageName = component.packageName
			// Checks run in order and use contains, so the first matching package substring picks
			// the URI, and unknown packages fall back to a plain geo URI.
			data = when {
				packageName.contains("com.google.android.apps.maps") -> "google.navigation:q=${formatLatLng(location)}".toUri()
				packageName.contains("com.citymapper") -> "geo:0,0?q=${formatLatLng(location)}".toUri()
				// This scheme takes longitude before latitude.
				packageName.contains("com.sygic.aura") -> "com.sygic.aura://coordinate|${location.longitude}|${location.latitude}|drive".toUri()
				// The latitude and longitude are joined by an encoded comma (%2C) in the query.
				packageName.contains("com.waze") -> "https://www.waze.com/ul?ll=${location.latitude}%2C${location.longitude}&navigate=yes&zoom=17".toUri()
				else -> "geo:${formatLatLng(location)}".toUri()
			}
		}
		context.startActivity(intent)
	}
}
