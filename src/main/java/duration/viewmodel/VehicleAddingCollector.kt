/*
 * Collector that appends each incoming vehicle to a fixed base list and passes the result on; a
 * null vehicle forwards the base list unchanged.
 */
package duration.viewmodel

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import kotlinx.coroutines.flow.FlowCollector

class VehicleAddingCollector(
    private val upstream: FlowCollector<List<Vehicle>>,
    private val baseList: List<Vehicle>,
) : FlowCollector<Vehicle?> {
    override suspend fun emit(value: Vehicle?) {
        val toEmit = if (value != null) baseList + value else baseList
        upstream.emit(toEmit)
    }
}
