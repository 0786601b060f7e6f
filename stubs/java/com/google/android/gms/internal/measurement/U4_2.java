// Stand-in for an internal flag set of the Google Play services measurement SDK (not served by the
// registries this build reaches), under the name the app code uses. No measurement service runs
// here, so the flag reads as off.
package com.google.android.gms.internal.measurement;

public class U4_2 {
    public Object zzb() {
        return Boolean.FALSE;
    }
}
