/*
 * Shows a checkout form whose first screen depends on whether the incoming form input carries a
 * positive expiry timestamp. onCreate inflates the layout, reads the "form_input" extra, then
 * builds the navigation graph, the app bar configuration and the toolbar up handler, in that
 * order. The hasExpiry flag set there decides the start destination, whether the app bar is hidden
 * and whether the up arrow shows. Toolbar clicks go through handleNavigateUp and action bar up
 * goes through onSupportNavigateUp, and both use appBarConfiguration.
 */
package com.soldevex.feature.bookings.ui.activity

import app.delegate.PpomDetailsHiltBaseActivity
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.soldevex.core.R
import com.soldevex.core.databinding.ActivityPpomDetailsFormBinding
import com.soldevex.feature.bookings.data.model.domain.soldevex.PpomDetailsFormInput

class PpomDetailsFormActivity : PpomDetailsHiltBaseActivity() {

  // Back presses are ignored while the form is shown
  @Deprecated("Deprecated in Java")
  override fun onBackPressed() {}

  /**
   * Assigned only when the nav host fragment is found in onCreate; both up handlers read it and
   * rely on that assignment having happened.
   */
  lateinit var appBarConfiguration: AppBarConfiguration

  lateinit var binding: ActivityPpomDetailsFormBinding
  var hasExpiry = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityPpomDetailsFormBinding.inflate(layoutInflater)
    binding.titleText.text = getString(R.string.checkout)
    setContentView(binding.root)

    val input: PpomDetailsFormInput? = intent.getParcelableExtra("form_input")
    // A missing input or a null timestamp becomes -1, so absent, 0 or negative values give false,
    // and any positive value such as 5 gives true.
    hasExpiry = (input?.expiresTimestamp ?: -1L) > 0L

    setSupportActionBar(binding.toolbar)
    supportActionBar?.title = ""

    val navHostFragment =
        supportFragmentManager.findFragmentById(R.id.containerEvCharging) as NavHostFragment?

    val navController = navHostFragment?.navController
    if (navController != null) {
      val navInflater = navController.navInflater
      val graph = navInflater.inflate(R.navigation.navigation_ppom_details_form)
      // Forms with an expiry start on the expired screen and hide the app bar
      if (hasExpiry) {
        graph.setStartDestination(R.id.ppomDetailsExpiredFragment)
        binding.appBar.visibility = View.GONE
      } else {
        graph.setStartDestination(R.id.ppomDetailsCompleteFragment)
      }
      val appBarConfig = AppBarConfiguration(graph)
      appBarConfiguration = appBarConfig

      // The activity's intent extras, including "form_input", become the start destination's
      // arguments.
      navController.setGraph(graph, intent.extras)
      binding.toolbar.setNavigationOnClickListener { handleNavigateUp(navController) }
    }
    // The up arrow is shown only for forms without an expiry, which start on the complete screen.
    supportActionBar?.setDisplayHomeAsUpEnabled(!hasExpiry)
  }

  override fun onSupportNavigateUp(): Boolean {
    val navController = findNavController(R.id.containerEvCharging)
    return (
        NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp()
        )
  }

  private fun handleNavigateUp(navController: NavController) {
    // On the complete screen, up closes the activity instead of navigating; elsewhere it tries
    // graph navigation and falls back to the activity's default up handling when that returns
    // false.
    if (navController.currentDestination?.id == R.id.ppomDetailsCompleteFragment) {
      finish()
    } else if (!NavigationUI.navigateUp(navController, appBarConfiguration)) {
      super.onSupportNavigateUp()
    }
  }
}
