// Cases of the R8-merged WrapperThunk that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.

            case 4:
                return S0.w_2.c.c(((Number) this.action.invoke()).floatValue());
