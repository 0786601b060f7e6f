// Cases of the R8-merged SwitchingFlowCollector that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.location2.LocationStateMapper
            else -> source.collect(LocationStateMapper<T>(collector))
