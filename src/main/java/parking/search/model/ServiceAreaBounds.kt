/*
 * Answers whether a map coordinate falls inside one of a fixed set of regions, each given as a
 * closed ring of points whose first point is repeated at the end. Each ring is passed to
 * LatLngBounds.Builder, which keeps only the smallest box that covers its points, so the ring's
 * shape is dropped and only the box is kept. The box list is built once, when the object is first
 * accessed, and is never changed afterwards. isLocationInBounds is the only entry point and is a
 * read-only scan over that list.
 */
package parking.search.model

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Outlines of the supported areas. A location counts as inside when it falls
 * within the bounding box of one of them.
 */
object ServiceAreaBounds {

    /**
     * buildList returns a read-only List built here at object initialisation. The order of the add
     * calls sets only which box is tested first, never the result, because the scan asks whether
     * any box matches. Boxes that overlap are also harmless: a point in two boxes is still just
     * true.
     */
    private val boundsList = buildList {

        // Each include call can only widen the builder's box, never shrink it, and build() then
        // returns the final box. For this ring the box runs from latitude 57.1897829 to 57.2154465
        // and from longitude -2.214943 to -2.183014. No listed point sits at the corner
        // (57.2154465, -2.214943), yet that corner is inside the box and so counts as in bounds.
        add(
            LatLngBounds.Builder().apply {
                include(LatLng(57.2146099, -2.2109089))
                include(LatLng(57.2008502, -2.214943))
                include(LatLng(57.189876, -2.193657))
                include(LatLng(57.1897829, -2.1877347))
                include(LatLng(57.1915967, -2.183014))
                include(LatLng(57.2154465, -2.197176))
                // Repeating the first point closes the ring but adds nothing to the box, since
                // that point is already included. Deleting this line would leave the bounds
                // unchanged.
                include(LatLng(57.2146099, -2.2109089))
            }.build()
        )

        // Same pattern as the first block. Adding a point to any ring can only enlarge its box or
        // leave it as it is; it can never exclude a location that was previously included.
        add(
            LatLngBounds.Builder().apply {
                include(LatLng(54.6088477, -5.8780993))
                include(LatLng(54.6174962, -5.8626498))
                include(LatLng(54.6298693, -5.8523501))
                include(LatLng(54.6328999, -5.8602465))
                include(LatLng(54.617198, -5.8832491))
                include(LatLng(54.6112337, -5.8856524))
                include(LatLng(54.6088477, -5.8780993))
            }.build()
        )

        add(
            LatLngBounds.Builder().apply {
                include(LatLng(54.6641325, -6.1859864))
                include(LatLng(54.6690075, -6.1921851))
                include(LatLng(54.6652846, -6.2198226))
                include(LatLng(54.6617, -6.2367982))
                include(LatLng(54.6459596, -6.2466687))
                include(LatLng(54.6388073, -6.2184304))
                include(LatLng(54.6598135, -6.1922521))
                include(LatLng(54.6641325, -6.1859864))
            }.build()
        )

        add(
            LatLngBounds.Builder().apply {
                include(LatLng(52.4694586, -1.7562597))
                include(LatLng(52.4652754, -1.7691343))
                include(LatLng(52.446708, -1.7584913))
                include(LatLng(52.4396451, -1.7367761))
                include(LatLng(52.4455571, -1.7174642))
                include(LatLng(52.4591569, -1.7369478))
                include(LatLng(52.4694586, -1.7562597))
            }.build()
        )

        add(
            LatLngBounds.Builder().apply {
                include(LatLng(50.7791652, -1.8634262))
                include(LatLng(50.7745518, -1.8607655))
                include(LatLng(50.7705895, -1.8221417))
                include(LatLng(50.7847005, -1.8191376))
                include(LatLng(50.7912119, -1.8351021))
                include(LatLng(50.7887703, -1.8584481))
                include(LatLng(50.7791652, -1.8634262))
            }.build()
        )

        add(
            LatLngBounds.Builder().apply {
                include(LatLng(51.3847446, -2.7395303))
                include(LatLng(51.3790662, -2.7396161))
                include(LatLng(51.375316, -2.7073437))
                include(LatLng(51.3839946, -2.6964432))
                include(LatLng(51.3890296, -2.698589))
                include(LatLng(51.3847446, -2.7395303))
            }.build()
        )

        add(
            LatLngBounds.Builder().apply {
                include(LatLng(51.4020562, -3.3684267))
                include(LatLng(51.3941843, -3.3546080))
                include(LatLng(51.3913994, -3.3560671))
                include(LatLng(51.3896855, -3.3505739))
                include(LatLng(51.3892570, -3.3233656))
                include(LatLng(51.3996466, -3.3301462))
                include(LatLng(51.4061255, -3.3440508))
                include(LatLng(51.4069821, -3.3624186))
                include(LatLng(51.4020562, -3.3684267))
            }.build()
        )

        // This ring has only four distinct points, and its box spans latitude 53.4577207 to
        // 53.4904617 and longitude -1.0242606 to -0.9885662.
        add(
            LatLngBounds.Builder().apply {
                include(LatLng(53.4643127, -1.0242606))
                include(LatLng(53.4577207, -1.0035754))
                include(LatLng(53.4888276, -0.9885662))
                include(LatLng(53.4904617, -1.0074489))
                include(LatLng(53.4643127, -1.0242606))
            }.build()
        )

        add(
            LatLngBounds.Builder().apply {
                include(LatLng(52.8336093, -1.3532977))
                include(LatLng(52.8250527, -1.3530403))
                include(LatLng(52.8242229, -1.3082366))
                include(LatLng(52.8292534, -1.3021427))
                include(LatLng(52.8336612, -1.3033443))
                include(LatLng(52.8336093, -1.3532977))
            }.build()
        )

        // With four distinct points, the box spans latitude 55.9359953 to 55.9618512 and longitude
        // -3.4098197 to -3.3147193. The westmost point, -3.4098197, is the only one west of
        // -3.3540298, so that single point sets the whole western edge.
        add(
            LatLngBounds.Builder().apply {
                include(LatLng(55.9618512, -3.3540298))
                include(LatLng(55.9386874, -3.4098197))
                include(LatLng(55.9359953, -3.3236457))
                include(LatLng(55.9427252, -3.3147193))
                include(LatLng(55.9618512, -3.3540298))
            }.build()
        )

        add(
            LatLngBounds.Builder().apply {
                include(LatLng(50.7403141, -3.4171736))
                include(LatLng(50.7417806, -3.4236967))
                include(LatLng(50.7378697, -3.4338247))
                include(LatLng(50.7296124, -3.4315931))
                include(LatLng(50.7292321, -3.4035265))
                include(LatLng(50.7346105, -3.3935701))
                include(LatLng(50.7384673, -3.3951151))
                include(LatLng(50.7403141, -3.4171736))
            }.build()
        )

        add(
            LatLngBounds.Builder().apply {
                include(LatLng(51.1511962, -0.2209675))
                include(LatLng(51.1394579, -0.2166759))
                include(LatLng(51.1415042, -0.1766788))
                include(LatLng(51.1482889, -0.1507580))
                include(LatLng(51.1617474, -0.1414882))
                include(LatLng(51.1696054, -0.1680958))
                include(LatLng(51.1698207, -0.1912700))
                include(LatLng(51.1511962, -0.2209675))
            }.build()
        )

        add(
            LatLngBounds.Builder().apply {
                include(LatLng(55.8625158, -4.4635898))
                include(LatLng(55.8559646, -4.4498569))
                include(LatLng(55.8629975, -4.4155246))
                include(LatLng(55.8825479, -4.4096881))
                include(LatLng(55.8841847, -4.4259959))
                include(LatLng(55.8625158, -4.4635898))
            }.build()
        )

        add(
            LatLngBounds.Builder().apply {
                include(LatLng(55.5135270, -4.6218039))
                include(LatLng(55.4993338, -4.5857550))
                include(LatLng(55.4847463, -4.5962264))
                include(LatLng(55.4836764, -4.5826651))
                include(LatLng(55.5127495, -4.5615508))
                include(LatLng(55.5245087, -4.6144225))
                include(LatLng(55.5135270, -4.6218039))
            }.build()
        )

        add(
            LatLngBounds.Builder().apply {
                include(LatLng(51.4614203, -0.4955288))
                include(LatLng(51.4513657, -0.4560467))
                include(LatLng(51.4714727, -0.4000851))
                include(LatLng(51.4838747, -0.4107281))
                include(LatLng(51.4885781, -0.4533001))
                include(LatLng(51.4828057, -0.5068585))
                include(LatLng(51.4614203, -0.4955288))
            }.build()
        )

        add(
            LatLngBounds.Builder().apply {
                include(LatLng(53.5654174, -0.3650460))
                include(LatLng(53.5627156, -0.3536305))
                include(LatLng(53.5736746, -0.3446183))
                include(LatLng(53.5749487, -0.3302845))
                include(LatLng(53.5865668, -0.3394684))
                include(LatLng(53.5868725, -0.3573212))
                include(LatLng(53.5803505, -0.3610119))
                include(LatLng(53.5774968, -0.3561196))
                include(LatLng(53.5654174, -0.3650460))
            }.build()
        )

        add(
            LatLngBounds.Builder().apply {
                include(LatLng(57.5393832, -4.0744658))
                include(LatLng(57.5313667, -4.0559264))
                include(LatLng(57.5438054, -4.0287180))
                include(LatLng(57.5516811, -4.0281172))
                include(LatLng(57.5532007, -4.0456267))
                include(LatLng(57.5393832, -4.0744658))
            }.build()
        )

        add(
            LatLngBounds.Builder().apply {
                include(LatLng(53.8771304, -1.6715841))
                include(LatLng(53.8745498, -1.6788797))
                include(LatLng(53.8631628, -1.6687517))
                include(LatLng(53.8559241, -1.6484098))
                include(LatLng(53.8597208, -1.6402559))
                include(LatLng(53.8640739, -1.6470365))
                include(LatLng(53.8662503, -1.6383676))
                include(LatLng(53.8731835, -1.6447191))
                include(LatLng(53.8725763, -1.6593103))
                include(LatLng(53.8771304, -1.6715841))
            }.build()
        )

        add(
            LatLngBounds.Builder().apply {
                include(LatLng(53.3345639, -2.8796980))
                include(LatLng(53.3259525, -2.8524038))
                include(LatLng(53.3330263, -2.8239080))
                include(LatLng(53.3409188, -2.8304312))
                include(LatLng(53.3412263, -2.8611585))
                include(LatLng(53.3345639, -2.8796980))
            }.build()
        )

        // All longitudes here are east of zero, so the box is a plain minimum and maximum:
        // longitude 0.0383358 to 0.0683765 and latitude 51.5036683 to 51.5066067. That gives a
        // strip only about 0.003 degrees tall, so a small error in latitude is enough to put a
        // location outside it.
        add(
            LatLngBounds.Builder().apply {
                include(LatLng(51.5066067, 0.0391941))
                include(LatLng(51.5043094, 0.0383358))
                include(LatLng(51.5036683, 0.0648145))
                include(LatLng(51.5040156, 0.0683765))
                include(LatLng(51.5056718, 0.0676899))
                include(LatLng(51.5066067, 0.0391941))
            }.build()
        )

        // Only three distinct points, so the ring is a triangle covering latitude 51.8682578 to
        // 51.8878628 and longitude -0.3891762 to -0.3426560. A triangle can fill at most half of
        // its bounding box, so at least half of the area accepted here lies outside the triangle.
        add(
            LatLngBounds.Builder().apply {
                include(LatLng(51.8682578, -0.3891762))
                include(LatLng(51.8759948, -0.3426560))
                include(LatLng(51.8878628, -0.3763016))
                include(LatLng(51.8682578, -0.3891762))
            }.build()
        )

        // The points form a slanted shape running from the southwest (53.3224059, -2.3097771) to
        // the northeast (53.3634004, -2.2393960). Its box covers latitude 53.3224059 to 53.3752814
        // and longitude -2.3283166 to -2.2393960, which includes empty corners on both sides of
        // the slant.
        add(
            LatLngBounds.Builder().apply {
                include(LatLng(53.3301979, -2.3283166))
                include(LatLng(53.3224059, -2.3097771))
                include(LatLng(53.3634004, -2.2393960))
                include(LatLng(53.3752814, -2.2702950))
                include(LatLng(53.3736428, -2.2974175))
                include(LatLng(53.3301979, -2.3283166))
            }.build()
        )

        add(
            LatLngBounds.Builder().apply {
                include(LatLng(55.0391050, -1.7201695))
                include(LatLng(55.0283818, -1.7069516))
                include(LatLng(55.0413674, -1.6636929))
                include(LatLng(55.0541521, -1.6856656))
                include(LatLng(55.0391050, -1.7201695))
            }.build()
        )

        add(
            LatLngBounds.Builder().apply {
                include(LatLng(50.4545828, -5.0016167))
                include(LatLng(50.4451825, -5.0211861))
                include(LatLng(50.4466036, -5.0388672))
                include(LatLng(50.4396071, -5.0469353))
                include(LatLng(50.4277980, -5.0289109))
                include(LatLng(50.4337029, -5.0189545))
                include(LatLng(50.4321721, -4.9949219))
                include(LatLng(50.4280167, -4.9763825))
                include(LatLng(50.4355617, -4.9657395))
                include(LatLng(50.4545828, -5.0016167))
            }.build()
        )

        add(
            LatLngBounds.Builder().apply {
                include(LatLng(52.6867598, 1.2899036))
                include(LatLng(52.6853030, 1.2619228))
                include(LatLng(52.6749998, 1.2552280))
                include(LatLng(52.6632367, 1.2785740))
                include(LatLng(52.6784345, 1.3129062))
                include(LatLng(52.6867598, 1.2899036))
            }.build()
        )

        add(
            LatLngBounds.Builder().apply {
                include(LatLng(50.9442816, -1.3701412))
                include(LatLng(50.9394142, -1.3556359))
                include(LatLng(50.9430918, -1.3495419))
                include(LatLng(50.9606649, -1.3451645))
                include(LatLng(50.9642868, -1.3525460))
                include(LatLng(50.9442816, -1.3701412))
            }.build()
        )

        // Two points share latitude 51.5770198, and that value is the box's northern edge. Moving
        // either point alone would not change the edge, because the other still holds it there.
        add(
            LatLngBounds.Builder().apply {
                include(LatLng(51.5649900, 0.6774989))
                include(LatLng(51.5620820, 0.6812755))
                include(LatLng(51.5666706, 0.7039348))
                include(LatLng(51.5732858, 0.7102863))
                include(LatLng(51.5770198, 0.7086984))
                include(LatLng(51.5770198, 0.6929914))
                include(LatLng(51.5735792, 0.6841937))
                include(LatLng(51.5649900, 0.6774989))
            }.build()
        )

        // Here too, two points share the maximum latitude 51.9059929, which sets the northern
        // edge. Longitude runs from 0.1947687 to 0.2860925, with the eastern edge set by one of
        // those two points.
        add(
            LatLngBounds.Builder().apply {
                include(LatLng(51.8781307, 0.1947687))
                include(LatLng(51.8675322, 0.2131364))
                include(LatLng(51.8749514, 0.2639482))
                include(LatLng(51.9059929, 0.2860925))
                include(LatLng(51.9059929, 0.2605150))
                include(LatLng(51.8934941, 0.2309892))
                include(LatLng(51.8923288, 0.2100465))
                include(LatLng(51.8781307, 0.1947687))
            }.build()
        )

        // Last box in the list. Its latitude runs from 54.4951366 to 54.5248352 and its longitude
        // from -1.4543514 to -1.3989906. A new region added after it is checked last, but the
        // result is the same whatever its position.
        add(
            LatLngBounds.Builder().apply {
                include(LatLng(54.5041581, -1.4543514))
                include(LatLng(54.4951366, -1.4419918))
                include(LatLng(54.5113340, -1.3989906))
                include(LatLng(54.5248352, -1.4092903))
                include(LatLng(54.5195548, -1.4267140))
                include(LatLng(54.5041581, -1.4543514))
            }.build()
        )
    }

    /**
     * Returns true when at least one stored box contains the point. It compares against the boxes
     * only, never the rings, so the answer is a superset of being inside the rings themselves.
     */
    fun isLocationInBounds(latLng: LatLng?): Boolean {
        // A null location is treated as outside every area. It yields false without touching the
        // list, so callers can pass an unknown position straight in without checking it first.
        return when (latLng) {
            // Any other value goes to any, which stops at the first box that contains the point.
            // In the worst case, a point inside no box is tested against every box in the list.
            null -> false
            else -> boundsList.any { latLngBounds ->
                latLngBounds.contains(latLng)
            }
        }
    }
}
