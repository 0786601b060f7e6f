// Cases of the R8-merged SortComparator that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.text.AnnotatedText
            else -> compareValues(
                (p1 as AnnotatedText.AnnotatedSegment).position,
                (p2 as AnnotatedText.AnnotatedSegment).position,
            )
