// Cases of the R8-merged WebRefreshListener that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.support.SupportRequest;
import requests.RequestRunner;
import results.ResultCallbacks;

    @Override // results.ResultCallbacks.RefreshCallback
    public Object fetchResult() {
        return ((RequestRunner) this.first).scheduler.submit((SupportRequest) this.second);
    }
