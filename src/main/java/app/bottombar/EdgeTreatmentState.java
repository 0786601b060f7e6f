/*
 * Extends Material's EdgeTreatment with five public float fields and declares Cloneable, adding no
 * methods.
 */
package app.bottombar;

public final class EdgeTreatmentState extends com.google.android.material.shape.EdgeTreatment implements Cloneable {
    public float cradleVerticalOffset;
    public float fabDiameter;
    public float cradleHeight;
    public float cradleWidth;
    public float startCorner;
}
