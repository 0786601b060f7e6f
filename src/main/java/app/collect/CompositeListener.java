/*
 * Passes a Visitor to each Listener in a list, in insertion order. The list gets one
 * ConfiguredListener only when the FeatureConfig passed in is enabled; otherwise it stays empty
 * and accept does nothing.
 */
package app.collect;

import android.content.Context;
import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeListener implements Listener {
    public final ArrayList listeners = new ArrayList();

    public CompositeListener(Context context, FeatureConfig featureConfig) {
        if (featureConfig.isEnabled()) {
            this.listeners.add(new ConfiguredListener(context, featureConfig));
        }
    }

    @Override
    public final void accept(Visitor visitor) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((Listener) it.next()).accept(visitor);
        }
    }
}
