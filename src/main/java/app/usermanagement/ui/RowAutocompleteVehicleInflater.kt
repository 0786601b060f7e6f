/*
 * Inflater function for the vehicle autocomplete row binding, passed to createViewHolder by
 * VehicleModelAdapter.
 */
package app.usermanagement.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soldevex.core.databinding.RowAutocompleteVehicleBinding

internal val RowAutocompleteVehicleInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowAutocompleteVehicleBinding =
    RowAutocompleteVehicleBinding::inflate
