/*
 * Shows one row per vehicle with an auto-pay switch, building rows through AutoPayVehicleInflater
 * and filling them in onBindViewHolder from the vehicles list. Callers fill that list directly,
 * since items returns the same list object. Vehicles not eligible for auto-pay get a flat
 * background, half-transparent logo and texts, and a hidden switch. Switch changes go to a
 * MultiCheckedChangeListener that holds the vehicle and this adapter, and row taps go to a
 * MiscClickListener that holds the vehicle and the row binding.
 */
package app.autopay

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.activityresult.MultiCheckedChangeListener
import app.adapter.BindingViewHolder
import adapter.createViewHolder
import app.format.VehicleFormatter
import app.ui.events.MiscClickListener
import app.view.binding.applyFlatBackground
import app.view.binding.applyTintedBackground
import app.view.binding.loadMakeLogo
import com.soldevex.core.databinding.RowAutoPayVehicleBinding
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import com.soldevex.feature.usermanagement.ui.fragment.AutoPaySetupFragment

class AutoPayVehicleAdapter(
  val vehicleTextFactory: VehicleFormatter,
) : RecyclerView.Adapter<BindingViewHolder<*>>() {

  val vehicles = ArrayList<Vehicle>()

  var fragment: AutoPaySetupFragment? = null

  override fun getItemCount() = vehicles.size
  override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
    val vehicle = vehicles[position]
    val binding = holder.binding as RowAutoPayVehicleBinding

    // Eligibility picks both the background and the opacity: 1 for eligible vehicles, 0.5 for the
    // rest, and that opacity is applied to the logo, description and model texts below.
    val alpha = when {
      vehicle.isAutoPayEligible -> {
        binding.rowAutoPayVehicle.applyTintedBackground()
        1f
      }
      else -> {
        binding.rowAutoPayVehicle.applyFlatBackground()
        .5f
      }
    }

    binding.imgVehicleLogo.loadMakeLogo(vehicle)
    binding.imgVehicleLogo.alpha = alpha

    binding.valueText.text = vehicleTextFactory.vehicleDescription(vehicle)
    binding.valueText.alpha = alpha

    binding.subtitleText.text = vehicleTextFactory.vehicleModel(vehicle)
    binding.subtitleText.alpha = alpha

    binding.switchAutoPay.run {
      visibility = when {
        vehicle.isAutoPayEligible -> View.VISIBLE
        else -> View.GONE
      }
      // The old listener is removed first because a recycled row still carries the previous
      // vehicle's listener, and setting isChecked would otherwise fire it as if the user had
      // toggled.
      setOnCheckedChangeListener(null)
      isChecked = vehicle.autoPay
      setOnCheckedChangeListener(MultiCheckedChangeListener(1, vehicle, this@AutoPayVehicleAdapter))
    }

    // This list never uses the title or divider of the shared row layout.
    binding.titleText.visibility = View.GONE
    binding.divider.visibility = View.GONE

    binding.root.setOnClickListener(MiscClickListener(2, vehicle, binding))
  }
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createViewHolder(parent, AutoPayVehicleInflater)

  /** The listed vehicles, as the vehicles observer refills them. */
  val items: ArrayList<Vehicle> get() = vehicles
}
