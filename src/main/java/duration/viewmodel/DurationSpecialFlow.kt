/*
 * Flow that turns upstream Results of vehicle lists into plain vehicle lists; each collect
 * subscribes upstream afresh, wrapping the collector in DurationSpecialMapCollector.
 */
package duration.viewmodel

import com.soldevex.data.model.Result
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DurationSpecialFlow(
    private val upstream: Flow<Result<List<Vehicle>>>,
) : Flow<List<Vehicle>> {
    override suspend fun collect(collector: FlowCollector<List<Vehicle>>) {
        upstream.collect(DurationSpecialMapCollector(collector))
    }
}
