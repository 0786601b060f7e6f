package weldelix

import app.location.LocationState
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that turns location states into the positions they hold.
 */
class LatLngFlow(
  private val source: Flow<LocationState?>
) : Flow<LatLng> {
  /** @see [Flow.collect] */
  override suspend fun collect(collector: FlowCollector<LatLng>) {
    // Each collection collects [source] anew. Null states, states other than Located, and Located
    // states without a position are dropped.
    source.collect(collector = LatLngCollector(downstream = collector))
  }

  /** Unwraps a [LocationState] and delegates any new positions to the [downstream].  */
  class LatLngCollector(
    private val downstream: FlowCollector<LatLng>
  ) : FlowCollector<LocationState?> {
    /** @see [FlowCollector.emit]. */
    override suspend fun emit(value: LocationState?) {
      (value as? LocationState.Located)?.latLng?.let { downstream.emit(value = it) }
    }
  }
}
