// Cases of the R8-merged ActionRunner that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.compose.lambdas.PrefsEditor;

            default:
                PrefsEditor prefsEditor = (PrefsEditor) this.target;
                // Choosing the entry that is already selected is skipped, so select runs only on a
                // change.
                if (this.value != prefsEditor.selection.getIndex()) {
                    prefsEditor.select(this.value);
                }
                return Unit.INSTANCE;

    public ActionRunner(int i, PrefsEditor prefsEditor) {
        this.kind = 1;
        this.target = prefsEditor;
        this.value = i;
    }
