// Cases of the R8-merged SwitchPredicateLambda that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import lists.RangeItem;

            default:
                // Signed distance of the item's index from the target value.
                RangeItem entry2 = (RangeItem) argument;
                return Integer.valueOf(entry2.index - this.value);
