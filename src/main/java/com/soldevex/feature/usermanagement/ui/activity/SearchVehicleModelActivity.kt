/*
 * Lets the user look up a vehicle model and returns the outcome to whoever started the screen. The
 * view model is seeded from the launching intent with an optional plate and a country code. Both
 * search inputs trigger lookupVehicle, the list it publishes through uiState fills the results
 * adapter, and taps on rows go to selectVehicle. The view model's searchQuery switches between the
 * search container and the results: a null query shows the container, and the clear image or the
 * Up button sets it back to null. Requests of type VehicleLookedUp or VehicleAdded that reach
 * fragmentCallbackTest end the screen with RESULT_OK.
 */
package com.soldevex.feature.usermanagement.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.usermanagement.ui.SearchVehicleModelHiltBaseActivity
import app.usermanagement.ui.VehicleModelAdapter
import app.ui.binding.ListingEditBinding
import com.soldevex.R
import app.account.VehicleItem
import app.ui.decoration.SkippableDividerDecoration
import app.ui.input.bindEditorAction
import app.requests.RequestHandler
import app.usermanagement.viewmodel.VehicleSearchViewModel

class SearchVehicleModelActivity : SearchVehicleModelHiltBaseActivity() {
    val viewModel: VehicleSearchViewModel by viewModels()

    private lateinit var binding: ListingEditBinding

    /**
     * The adapter forwards each tapped row to onItemClick, which hands it straight to the view
     * model.
     */
    private val vehicleAdapter = VehicleModelAdapter(::onItemClick)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        callbacks.add(RequestHandler(::fragmentCallbackTest))

        binding = ListingEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        bindViewModel(viewModel)

        // Stays null when the launcher passed no "extra_licence_plate" extra.
        viewModel.lookupKey = intent?.getStringExtra("extra_licence_plate")

        val extraCountryCode = intent?.getStringExtra("countryCode")
        // Falls back to "GB" when no "countryCode" extra was passed, so an intent carrying only a
        // plate searches in GB.
        viewModel.countryCode = extraCountryCode ?: "GB"
        // The search container is only shown while there is no active query
        viewModel.searchQuery.observe(this) { query ->
            binding.containerSearchVehicleModel.isVisible = query == null
        }
        viewModel.uiState.observe(this) { items ->
            vehicleAdapter.submitList(items)
        }

        with(binding) {
            // Needed so LiveData used in the layout's binding expressions keeps updating the views
            // for this activity's lifecycle.
            lifecycleOwner = this@SearchVehicleModelActivity
            vm = this@SearchVehicleModelActivity.viewModel

            recyclerView.apply {
                adapter = vehicleAdapter
                addItemDecoration(SkippableDividerDecoration(this@SearchVehicleModelActivity, R.drawable.divider_search_results))
            }

            // Only the IME search key is consumed; returning false for any other action leaves it
            // to the view's default handling.
            val handledAction: (Int) -> Boolean = { actionId ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is passed along, but lookupVehicle takes no argument, so the search
                    // works from the view model's own state.
                    onSearchVehicle(inputSearch.text.toString())
                    true
                } else {
                    false
                }
            }
            inputSearch.setOnEditorActionListener { _, actionId, _ -> handledAction(actionId) }

            inputVehicleModel.bindEditorAction(::onSearchVehicle)
            imageView.setOnClickListener {
                // Clearing the query makes the searchQuery observer show the search container
                // again.
                viewModel.searchQuery.value = null
            }
        }

        binding.inputVehicleModel.requestFocus()
    }

    /**
     * Answers the caller with the vehicle the search gave (a looked-up model under "vehicleResult", a vehicle
     * saved to the account under "vehicle") and closes; returns whether the request was one of those.
     */
    private fun fragmentCallbackTest(command: Any?): Boolean {
        val data = when (command) {
            is VehicleSearchViewModel.VehicleSearchEvent.VehicleLookedUp -> Intent().putExtra("vehicleResult", command.lookupResult)
            is VehicleSearchViewModel.VehicleSearchEvent.VehicleAdded -> Intent().putExtra("vehicle", command.vehicle)
            else -> return false
        }
        setResult(RESULT_OK, data)
        finish()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up works in two steps: from the results it returns to the search container, and only
            // from the search container does it close the screen.
            if (binding.containerSearchVehicleModel.isVisible) {
                finish()
            } else {
                viewModel.searchQuery.value = null
                // Shown here directly as well as through the searchQuery observer, so the
                // container is visible at once.
                binding.containerSearchVehicleModel.isVisible = true
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onItemClick(item: VehicleItem) {
        viewModel.selectVehicle(item)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSearchVehicle(text: String) {
        viewModel.lookupVehicle()
    }

    companion object
}
