/*
 * Collector that unwraps each Result's value and forwards it downstream, sending an empty list
 * instead of a null value, so downstream never receives null.
 */
package duration.viewmodel

import com.soldevex.data.model.Result
import com.soldevex.data.model.value
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import kotlinx.coroutines.flow.FlowCollector

class DurationSpecialMapCollector(
    private val downstream: FlowCollector<List<Vehicle>>,
) : FlowCollector<Result<List<Vehicle>>> {
    override suspend fun emit(value: Result<List<Vehicle>>) {
        val list = value.value
            .orEmpty()
        downstream.emit(list)
    }
}
