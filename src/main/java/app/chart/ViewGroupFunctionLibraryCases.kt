// Cases of the R8-merged ViewGroupFunction that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import com.soldevex.histogram.ChartView

            0 -> {
                // This branch only checks the argument types, reads defaultEntries and returns
                // Unit.
                p1 as Int; p2 as kotlin.Float; p3 as kotlin.Float
                ChartView.defaultEntries
                return kotlin.Unit
            }
