/*
 * Declares no methods; it only marks a type as a Binder IInterface.
 */
package maps.internal;

import android.os.IInterface;

public interface MapDelegate extends IInterface {
}
