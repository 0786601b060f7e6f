// Stand-in for an internal flag holder of the Google Play services measurement SDK (not served by the
// registries this build reaches), under the name the app code uses: d supplies the flag set U4_2
// that TextHelpers.currentValue reads.
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;

public final class R4_2 {
    public static final Supplier<U4_2> d = U4_2::new;

    private R4_2() {
    }
}
