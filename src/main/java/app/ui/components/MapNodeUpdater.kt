/*
 * Bundles two-argument operations behind one function type, chosen by tag: several set properties
 * on map nodes, one saves a colour, an offset and a third value into a list, one shows the splash
 * loading composable, and tags outside 0..9 call j() on the second argument's a. Arguments are
 * cast per branch, so each tag needs matching argument types.
 */
package app.ui.components

import app.splash.SplashLoading
import com.google.maps.android.compose.CircleKt
import com.google.maps.android.compose.CircleNode
import com.google.maps.android.compose.GroundOverlayKt
import com.google.maps.android.compose.GroundOverlayNode
import com.google.maps.android.compose.MarkerKt
import com.google.maps.android.compose.MarkerNode
import com.google.maps.android.compose.PolygonKt
import com.google.maps.android.compose.PolygonNode
import androidx.compose.runtime.updateChangedFlags

/**
 * Two-argument function that dispatches on [tag].
 */
class MapNodeUpdater : Function2<Any?, Any?, Any?> {
    @JvmField
    val tag: Int

    constructor(tag: Int) {
        // The single-argument form always selects entry 3.
        this.tag = 3
    }

    /**
     * Keeps the caller's tag, so branches other than 3 are reached only through this overload.
     */
    constructor(tag: Int, marker: Byte) {
        this.tag = tag
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (tag) {
            0 -> (first as androidx.compose.ui.layout.IntrinsicMeasurable).u(second as Int)
            1 -> Unit
            2 -> {
                val scope = first as androidx.compose.runtime.saveable.SaverScope
                val source = second as p1.d0_2
                // source.a is read once and wrapped as a Color; source.b becomes an Offset, and
                // source.c goes into the list unchanged as its third element.
                val packed = source.a
                arrayListOf(
                    T1.z_2.a(androidx.compose.ui.graphics.Color(packed), T1.z_2.r, scope),
                    T1.z_2.a(androidx.compose.ui.geometry.Offset(source.b), T1.z_2.t, scope),
                    source.c
                )
            }
            3 -> {
                SplashLoading.show(first as androidx.compose.runtime.Composer, updateChangedFlags(1))
                Unit
            }
            4 -> CircleKt.h(first as CircleNode, second as List<Nothing>)
            5 -> GroundOverlayKt.b(first as GroundOverlayNode, second as Boolean)
            6 -> MarkerKt.z(first as MarkerNode, second as Boolean)
            7 -> MarkerKt.t0(first as MarkerNode, second as (Any?) -> Nothing)
            8 -> MarkerKt.u0(first as MarkerNode, second)
            9 -> PolygonKt.f(first as PolygonNode, second as (Any?) -> Nothing)
            else -> (second as m0.u0_2).a.j()
        }
    }
}
