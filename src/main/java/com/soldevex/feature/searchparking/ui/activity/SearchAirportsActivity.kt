/*
 * Airport picker that filters the view model's airport list as the user types and returns the
 * chosen airport as an activity result. Each text change writes an Items state straight into the
 * view model's mutable state. The state observer then shows or hides the list. A click looks up
 * its position in the current state's list and posts a selection event. The selection observer
 * puts that place under "key_place_item" with RESULT_OK and finishes. Each time the screen starts,
 * the field takes focus and the keyboard is requested.
 */
package com.soldevex.feature.searchparking.ui.activity

import insets.EdgeToEdgeHelper
import app.click.PlaceSearchAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import app.ui.activity.BaseInjectAppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.RecyclerSearchBinding
import insets.AntiGravity
import app.places.search.AirportPickerViewModel as SearchAirportsViewModel

@AndroidEntryPoint
class SearchAirportsActivity : BaseInjectAppCompatActivity() {

    private val viewModel: SearchAirportsViewModel by viewModels()

    /**
     * The adapter reports only the clicked position, which onAirportItemClicked resolves against
     * the current state.
     */
    private val airportsAdapter: PlaceSearchAdapter = PlaceSearchAdapter(::onAirportItemClicked)

    private lateinit var binding: RecyclerSearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeHelper.enable(window)

        binding = RecyclerSearchBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            ViewCompat.setOnApplyWindowInsetsListener(it.root, AntiGravity(this))
        }

        binding.recyclerView.adapter = airportsAdapter

        binding.searchIcon.setOnClickListener {
            binding.inputSearch.requestFocus()
        }

        binding.closeIcon.setOnClickListener {
            binding.inputSearch.setText("")
        }

        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Not implemented
            }

            override fun afterTextChanged(editable: Editable?) {
                // Not implemented
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // The term is trimmed, so spaces alone count as empty.
                val searchTerm = charSequence.toString().trim()
                val charCount = searchTerm.length
                when {
                    // Under three characters the whole list is posted unfiltered, with the flag
                    // false only when empty. For example, "ab" posts all airports with true, and
                    // "" posts false, so the observer hides the list.
                    charCount == 0 || charCount == 1 || charCount == 2 -> viewModel.mutableState.value =
                        SearchAirportsViewModel.State.Items(
                            viewModel.airports,
                            charCount > 0
                        )
                    else -> {
                        // From three characters, only airports whose description contains the
                        // term, ignoring case, are kept, so "lon" matches "London". Every
                        // description must be non-null here.
                        val airports = viewModel.airports.filter {
                            it.description!!.contains(searchTerm, true)
                        }
                        viewModel.mutableState.value = SearchAirportsViewModel.State.Items(
                            airports,
                            true
                        )
                    }
                }
            }
        })

        viewModel.state().observe(this) { state ->
            state?.apply {
                when (this) {
                    SearchAirportsViewModel.State.Empty -> {
                        binding.recyclerView.visibility = View.GONE
                    }
                    is SearchAirportsViewModel.State.Items -> {
                        val adapter = (binding.recyclerView.adapter as PlaceSearchAdapter)
                        // This flag is false only for empty input, so the list is cleared and
                        // hidden until the user types.
                        if (!canTextBeCleared) {
                            adapter.submitList(null)
                            binding.recyclerView.visibility = View.GONE
                        } else {
                            adapter.submitList(airportList)
                            binding.recyclerView.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        viewModel.selection.observe(this) { event ->
            when (event) {
                is SearchAirportsViewModel.Event.ReturnSelectedAirport -> {
                    setResult(
                        Activity.RESULT_OK,
                        Intent().apply {
                            // The key must match the one SearchAirportsActivityContract reads.
                            putExtra("key_place_item", event.placeItem)
                        }
                    )
                    finish()
                }
                else -> Unit
            }
        }
    }

    private fun onAirportItemClicked(position: Int) {
        // The cast requires the state to be Items. The position indexes the list last posted,
        // which is the list handed to the adapter.
        val state = viewModel.mutableState.value as SearchAirportsViewModel.State.Items
        viewModel.mutableSelection.value =
            SearchAirportsViewModel.Event.ReturnSelectedAirport(state.airportList[position])
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first one, so returning to the screen refocuses the
        // field and asks for the keyboard with SHOW_IMPLICIT.
        binding.inputSearch.requestFocus()
        val imm = binding.inputSearch.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.inputSearch, InputMethodManager.SHOW_IMPLICIT)
    }
}
