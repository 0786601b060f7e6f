// Cases of the R8-merged FragmentSwitchFunction that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.

            case 5:
                return ((x0.b_2) source).n();
            case 7:
                z3.F_2 controller = (z3.F_2) source;
                Object sharedState = z3.V_2.c;
                return new z3.V_2(controller.a, controller.b.s);
