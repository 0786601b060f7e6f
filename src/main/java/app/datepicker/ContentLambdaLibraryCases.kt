// Cases of the R8-merged ContentLambda that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import N0.l2_2

            else -> Text((payload as l2_2).a())
