/*
 * Lazily builds a 475 by 97 dp ImageVector on the first read of brandLogo, stores it in a private
 * variable and returns that same instance afterwards. The drawing is eight independent opaque
 * white filled paths over a 474.93 by 97.21 viewport. They share no state, so each can be edited
 * alone. Most segments use relative coordinates, so each one ends where its offset lands from the
 * previous point, and moving one point shifts the rest of that subpath. Because the dp size and
 * the viewport differ slightly, x scales by 475/474.93 ≈ 1.00015 and y by 97/97.21 ≈ 0.99784.
 */
package ui

import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path

/**
 * Null until the first read of brandLogo. That getter is the only code here that assigns it.
 */
private var _brandLogo: ImageVector? = null

val brandLogo: ImageVector
    get() {
        // On a cache hit, the return inside let leaves the getter with the stored value. When the
        // value is null, let is skipped and building continues.
        _brandLogo?.let { return it }

        // Paths are not declared left to right. Sorted by their smallest end-point x, the
        // declaration order is third (0.83), second (61.81), seventh (127.0), fifth (181.46),
        // eighth (233.45), sixth (296.21), first (361.0), fourth (411.65).
        _brandLogo = ImageVector.Builder(
            name = "LogoBrand",
            defaultWidth = 475.dp, defaultHeight = 97.dp,
            viewportWidth = 474.93f, viewportHeight = 97.21f
        ).apply {
            // First path: end points span x 361.0 to 406.96 and y 29.0 to 94.88, as a single
            // closed outline with no holes.
            path(
                fill = SolidColor(Color(0xFFFFFFFF))
            ) {
                moveTo(398.8f, 29.0f)
                // quadToRelative offsets both the control point and the end from the current
                // point. Here the control is (391.9, 29.0) and the end is (387.56, 32.0).
                quadToRelative(-6.9f, 0.0f, -11.24f, 3.0f)
                // The arguments are the two ellipse radii, the rotation in degrees, the large-arc
                // flag, the sweep flag, then the end offset. This arc ends at (381.70, 37.14).
                arcToRelative(31.8f, 31.8f, 0.0f, false, false, -5.86f, 5.14f)
                arcToRelative(0.54f, 0.54f, 0.0f, false, true, -0.95f, -0.36f)
                lineToRelative(0.0f, -3.56f)
                // The absolute arcTo takes the same radius and flag arguments, but its end (377.3,
                // 30.0) does not depend on the relative steps before it.
                arcTo(3.49f, 3.49f, 0.0f, false, false, 377.3f, 30.0f)
                horizontalLineTo(364.51f)
                arcTo(3.48f, 3.48f, 0.0f, false, false, 361.0f, 33.53f)
                verticalLineTo(92.0f)
                arcToRelative(2.87f, 2.87f, 0.0f, false, false, 2.87f, 2.88f)
                horizontalLineTo(378.0f)
                arcToRelative(2.9f, 2.9f, 0.0f, false, false, 2.9f, -2.9f)
                verticalLineTo(62.88f)
                // All three points are offsets from the segment start (380.9, 62.88), so the curve
                // ends at (385.25, 50.96).
                curveToRelative(0.0f, -5.14f, 1.54f, -9.0f, 4.35f, -11.92f)
                curveToRelative(6.64f, -6.84f, 15.82f, -5.0f, 18.25f, -4.4f)
                arcToRelative(2.81f, 2.81f, 0.0f, false, false, 3.46f, -2.75f)
                verticalLineTo(32.2f)
                arcToRelative(2.73f, 2.73f, 0.0f, false, false, -2.09f, -2.64f)
                curveToRelative(-0.52f, -0.13f, -1.0f, -0.23f, -1.57f, -0.31f)
                // The relative steps above stop at about (403.30, 29.25). This arc covers the last
                // 4.5 units back to the start before close().
                arcTo(31.69f, 31.69f, 0.0f, false, false, 398.8f, 29.0f)
                close()
            }

            // Second path: end points span x 61.81 to 122.61 and y 30.0 to 96.48, as one closed
            // outline.
            path(
                fill = SolidColor(Color(0xFFFFFFFF))
            ) {
                moveTo(103.93f, 65.09f)
                arcToRelative(17.83f, 17.83f, 0.0f, false, true, -0.83f, 5.38f)
                arcToRelative(12.51f, 12.51f, 0.0f, false, true, -6.48f, 7.65f)
                arcToRelative(11.89f, 11.89f, 0.0f, false, true, -5.38f, 1.17f)
                // From (91.24, 79.29), the control lands at (86.01, 79.29) and the end at (83.32,
                // 76.12). The reflective quad below mirrors that control about the end, giving
                // control (80.63, 72.95) and end (80.63, 67.43).
                quadToRelative(-5.23f, 0.0f, -7.92f, -3.17f)
                reflectiveQuadToRelative(-2.69f, -8.69f)
                verticalLineTo(32.81f)
                arcTo(2.77f, 2.77f, 0.0f, false, false, 77.86f, 30.0f)
                horizontalLineTo(64.6f)
                arcToRelative(2.79f, 2.79f, 0.0f, false, false, -2.79f, 2.79f)
                verticalLineToRelative(37.5f)
                quadToRelative(0.0f, 13.0f, 6.48f, 19.57f)
                curveToRelative(4.32f, 4.41f, 9.17f, 6.62f, 16.61f, 6.62f)
                arcToRelative(25.38f, 25.38f, 0.0f, false, false, 10.82f, -2.41f)
                arcTo(25.75f, 25.75f, 0.0f, false,
                    false, 102.0f, 90.0f
                )
                arcToRelative(1.37f, 1.37f, 0.0f, false, true, 2.27f, 0.92f)
                lineToRelative(0.1f, 1.28f)
                arcToRelative(2.86f, 2.86f, 0.0f, false, false, 2.85f, 2.63f)
                horizontalLineToRelative(12.52f)
                arcTo(2.84f, 2.84f, 0.0f, false,
                    false, 122.61f, 92.0f
                )
                verticalLineTo(32.89f)
                arcTo(2.86f, 2.86f, 0.0f, false, false, 119.76f, 30.0f)
                horizontalLineToRelative(-13.0f)
                arcToRelative(2.85f, 2.85f, 0.0f, false, false, -2.85f, 2.86f)
                // close() draws the last straight side from (103.91, 32.86) down to the start
                // (103.93, 65.09), so that edge has no command of its own.
                close()
            }

            // Third path: end points span x 0.83 to 55.67 and y 2.0 to 96.53, as one closed
            // outline.
            path(
                fill = SolidColor(Color(0xFFFFFFFF))
            ) {
                moveTo(50.84f, 2.0f)
                arcTo(14.34f, 14.34f, 0.0f, false, false, 36.5f, 16.36f)
                verticalLineTo(20.6f)
                // A zero-length step that leaves the point at (36.5, 20.6) and does not change the
                // filled area. The same holds for every horizontalLineToRelative(0.0f) in this
                // logo.
                horizontalLineToRelative(0.0f)
                verticalLineTo(67.12f)
                quadToRelative(0.0f, 6.1f, -3.12f, 9.29f)
                arcToRelative(11.29f, 11.29f, 0.0f, false, true, -8.47f, 3.19f)
                arcToRelative(17.0f, 17.0f, 0.0f, false, true, -7.57f, -1.72f)
                arcToRelative(17.54f, 17.54f, 0.0f, false, true, -3.65f, -2.45f)
                arcToRelative(4.72f, 4.72f, 0.0f, false, false, -6.6f, 0.39f)
                // An absolute line to the far left, after the chain of relative arcs ends at
                // (7.09, 75.82).
                lineTo(0.83f, 82.75f)
                arcTo(3.27f, 3.27f, 0.0f, false, false, 1.0f, 87.3f)
                curveToRelative(6.36f, 6.13f, 14.77f, 9.23f, 25.27f, 9.23f)
                arcToRelative(36.85f, 36.85f, 0.0f, false, false, 11.14f, -1.66f)
                arcToRelative(26.77f, 26.77f, 0.0f, false, false, 9.36f, -5.09f)
                arcTo(24.53f, 24.53f, 0.0f, false, false, 53.28f, 81.0f)
                arcToRelative(29.81f, 29.81f, 0.0f, false, false, 2.39f, -11.85f)
                horizontalLineToRelative(0.0f)
                verticalLineTo(6.88f)
                horizontalLineToRelative(0.0f)
                arcTo(4.86f, 4.86f, 0.0f, false, false, 50.84f, 2.0f)
                close()
            }

            // Fourth path: end points span x 411.65 to 474.56 and y 1.89 to 94.87. It finishes on
            // its start (474.56, 91.31), so close() adds no length.
            path(fill = SolidColor(Color(0xFFFFFFFF))) {
                moveTo(474.56f, 91.31f)
                lineToRelative(-24.0f, -37.25f)
                lineTo(471.0f, 33.0f)
                arcToRelative(1.65f, 1.65f, 0.0f, false, false, -1.18f, -2.79f)
                horizontalLineTo(453.66f)
                arcTo(5.76f, 5.76f, 0.0f, false, false, 449.51f, 32.0f)
                lineToRelative(-18.29f, 19.0f)
                lineToRelative(0.19f, -30.47f)
                verticalLineTo(16.23f)
                arcToRelative(15.21f, 15.21f, 0.0f, false,
                    false, -14.9f, -14.34f
                )
                arcToRelative(4.87f, 4.87f, 0.0f, false, false, -4.86f, 4.86f)
                horizontalLineToRelative(0.0f)
                verticalLineTo(92.0f)
                arcToRelative(2.85f, 2.85f, 0.0f, false, false, 2.84f, 2.85f)
                horizontalLineToRelative(14.16f)
                arcTo(2.85f, 2.85f, 0.0f, false,
                    false, 431.5f, 92.0f
                )
                verticalLineTo(73.5f)
                // Steps to (437.29, 67.57), the inner corner from which the next absolute line
                // runs to (452.8, 93.16).
                lineToRelative(5.79f, -5.93f)
                lineTo(452.8f, 93.16f)
                arcToRelative(3.52f, 3.52f, 0.0f, false, false, 3.0f, 1.71f)
                horizontalLineToRelative(16.8f)
                arcTo(2.31f, 2.31f, 0.0f, false, false, 474.56f, 91.31f)
                close()
            }

            // Fifth path: end points span x 181.46 to 227.6 and y 12.1 to 96.54. Its close() draws
            // the final edge from (191.58, 45.32) left to the start.
            path(fill = SolidColor(Color(0xFFFFFFFF))) {
                moveTo(184.42f, 45.32f)
                arcToRelative(3.57f, 3.57f, 0.0f, false, true, -2.33f, -0.57f)
                arcToRelative(3.0f, 3.0f, 0.0f, false, true, -0.63f, -2.25f)
                verticalLineTo(32.71f)
                arcTo(2.68f, 2.68f, 0.0f, false, true, 184.14f, 30.0f)
                horizontalLineToRelative(7.46f)
                verticalLineTo(15.1f)
                quadToRelative(0.0f, -3.0f, 3.1f, -3.0f)
                horizontalLineToRelative(12.73f)
                arcToRelative(3.09f, 3.09f, 0.0f, false, true, 3.09f, 3.1f)
                verticalLineTo(30.0f)
                horizontalLineToRelative(10.7f)
                arcToRelative(2.59f, 2.59f, 0.0f, false, true, 2.59f, 2.59f)
                verticalLineTo(42.5f)
                arcToRelative(3.0f, 3.0f, 0.0f, false, true, -0.64f, 2.18f)
                arcToRelative(3.28f, 3.28f, 0.0f, false, true, -2.32f, 0.64f)
                horizontalLineTo(210.51f)
                verticalLineTo(70.8f)
                quadToRelative(0.0f, 4.36f, 2.0f, 6.26f)
                // Mirrors the previous quad's control (210.51, 75.16) about its end (212.51,
                // 77.06), so the control used here is (214.51, 78.96).
                reflectiveQuadTo(219.0f, 79.0f)
                horizontalLineToRelative(5.86f)
                arcToRelative(2.74f, 2.74f, 0.0f, false, true, 2.74f, 2.73f)
                verticalLineTo(94.0f)
                arcTo(2.57f, 2.57f, 0.0f, false, true, 225.0f, 96.54f)
                lineToRelative(-2.28f, 0.0f)
                horizontalLineTo(216.0f)
                curveToRelative(-7.42f, 0.0f, -12.88f, -0.91f, -18.29f, -5.92f)
                curveToRelative(-4.17f, -3.86f, -6.13f, -9.58f, -6.13f, -16.9f)
                verticalLineTo(45.32f)
                close()
            }

            // Sixth path, with two subpaths. The first is the outer outline, with end points
            // spanning x 296.21 to 354.11 and y 29.0 to about 96.11.
            path(fill = SolidColor(Color(0xFFFFFFFF))) {
                moveTo(329.0f, 29.0f)
                arcToRelative(63.84f, 63.84f, 0.0f, false, false, -18.5f, 2.87f)
                arcToRelative(4.51f, 4.51f, 0.0f, false, false, -3.13f, 4.1f)
                lineToRelative(-0.36f, 7.76f)
                arcToRelative(3.5f, 3.5f, 0.0f, false, false, 4.69f, 3.45f)
                curveToRelative(4.81f, -1.73f, 11.0f, -3.26f, 15.87f, -3.26f)
                curveToRelative(5.41f, 0.0f, 7.69f, 2.34f, 8.0f, 7.0f)
                verticalLineToRelative(4.0f)
                horizontalLineToRelative(-16.0f)
                curveToRelative(-15.88f, 0.0f, -23.36f, 8.93f, -23.36f, 19.83f)
                curveToRelative(0.0f, 6.0f, 2.0f, 11.55f, 5.64f, 15.36f)
                curveToRelative(4.07f, 4.06f, 9.71f, 6.0f, 17.46f, 6.0f)
                curveToRelative(7.53f, 0.0f, 14.0f, -4.76f, 16.42f, -6.79f)
                arcToRelative(0.61f, 0.61f, 0.0f, false, true, 1.0f, 0.47f)
                verticalLineToRelative(1.87f)
                arcToRelative(3.1f, 3.1f, 0.0f, false, false, 3.1f, 3.11f)
                horizontalLineToRelative(11.0f)
                arcToRelative(3.28f, 3.28f, 0.0f, false, false, 3.28f, -3.29f)
                lineTo(354.11f, 50.0f)
                curveTo(354.08f, 34.64f, 344.83f, 29.0f, 329.0f, 29.0f)
                close()

                // Second subpath, from x 312.56 to 335.7 and y 66.69 to 82.31. It lies inside the
                // first and runs the opposite way round, so NonZero fill leaves it empty. Tracing
                // it the same way as the first would fill it in.
                moveTo(335.66f, 70.36f)
                curveToRelative(0.0f, 4.2f, -0.66f, 7.0f, -2.5f, 8.67f)
                curveToRelative(-3.0f, 2.89f, -6.0f, 3.28f, -10.76f, 3.28f)
                curveToRelative(-6.69f, 0.0f, -9.84f, -3.15f, -9.84f, -7.88f)
                // Uses the mirror of the previous curve's second control point as its first
                // control. It takes only the second control (315.97, 66.69) and the end (322.14,
                // 66.69).
                reflectiveCurveToRelative(3.41f, -7.74f, 9.58f, -7.74f)
                lineTo(335.7f, 66.69f)
                close()
            }

            // Seventh path: end points span x 127.0 to 181.54 and y 29.03 to 96.60, as one closed
            // outline that mixes absolute quads with relative arcs.
            path(fill = SolidColor(Color(0xFFFFFFFF))) {
                moveTo(177.0f, 63.75f)
                quadTo(172.5f, 59.0f, 162.57f, 56.32f)
                quadTo(155.26f, 54.45f, 151.0f, 53.0f)
                // Mirrors control (155.26, 54.45) about (151.0, 53.0) to get (146.74, 51.55), and
                // ends at (146.72, 48.41).
                reflectiveQuadToRelative(-4.28f, -4.59f)
                arcToRelative(3.89f, 3.89f, 0.0f, false, true, 2.07f, -3.44f)
                curveToRelative(1.38f, -0.86f, 3.58f, -1.28f, 6.62f, -1.28f)
                horizontalLineToRelative(0.0f)
                arcToRelative(53.0f, 53.0f, 0.0f, false, true, 15.76f, 3.21f)
                arcToRelative(3.51f, 3.51f, 0.0f, false, false, 4.72f, -3.4f)
                lineToRelative(-0.37f, -7.65f)
                arcToRelative(4.44f, 4.44f, 0.0f, false, false, -3.14f, -4.0f)
                curveToRelative(-1.17f, -0.36f, -2.36f, -0.71f, -3.61f, -1.0f)
                arcToRelative(51.41f, 51.41f, 0.0f, false, false, -14.48f, -1.82f)
                horizontalLineToRelative(-0.51f)
                arcToRelative(39.57f, 39.57f, 0.0f, false, false, -10.31f, 1.4f)
                arcToRelative(27.62f, 27.62f, 0.0f, false, false, -8.68f, 4.05f)
                arcToRelative(20.0f, 20.0f, 0.0f, false, false, -5.72f, 6.21f)
                arcToRelative(15.75f, 15.75f, 0.0f, false, false, -2.07f, 8.0f)
                arcToRelative(15.85f, 15.85f, 0.0f, false, false, 1.72f, 7.56f)
                arcToRelative(17.91f, 17.91f, 0.0f, false, false, 4.55f, 5.53f)
                arcToRelative(26.57f, 26.57f, 0.0f, false, false, 6.48f, 3.85f)
                arcToRelative(51.32f, 51.32f, 0.0f, false, false, 7.38f, 2.5f)
                quadToRelative(4.55f, 1.22f, 7.51f, 2.16f)
                arcToRelative(29.17f, 29.17f, 0.0f, false, true, 4.62f, 1.82f)
                arcToRelative(5.63f, 5.63f, 0.0f, false, true, 2.27f, 1.89f)
                arcToRelative(4.18f, 4.18f, 0.0f, false, true, 0.62f, 2.22f)
                arcToRelative(4.11f, 4.11f, 0.0f, false, true, -2.89f, 4.19f)
                arcTo(21.16f, 21.16f, 0.0f, false, true, 152.0f, 81.43f)
                // These short relative steps, each under 3 units, trace the lower edge from
                // (152.0, 81.43) to about (145.83, 81.10).
                curveToRelative(-0.87f, 0.0f, -1.84f, 0.0f, -2.82f, 0.0f)
                horizontalLineToRelative(0.0f)
                lineToRelative(-0.58f, 0.0f)
                lineToRelative(-1.05f, -0.08f)
                lineToRelative(-0.82f, -0.11f)
                curveToRelative(-0.31f, 0.0f, -0.61f, -0.08f, -0.9f, -0.14f)
                curveToRelative(-4.27f, -0.78f, -9.0f, -2.71f, -12.84f, -4.07f)
                arcToRelative(3.59f, 3.59f, 0.0f, false, false, -4.84f, 3.49f)
                lineToRelative(0.37f, 7.86f)
                arcToRelative(4.83f, 4.83f, 0.0f, false, false, 3.23f, 4.14f)
                curveToRelative(1.25f, 0.5f, 2.31f, 1.0f, 3.71f, 1.5f)
                lineToRelative(1.0f, 0.28f)
                horizontalLineToRelative(0.0f)
                curveToRelative(0.88f, 0.26f, 1.76f, 0.49f, 2.65f, 0.7f)
                arcToRelative(45.22f, 45.22f, 0.0f, false, false, 11.25f, 1.55f)
                horizontalLineToRelative(0.0f)
                curveToRelative(0.83f, 0.0f, 1.67f, 0.05f, 2.51f, 0.05f)
                arcToRelative(45.87f, 45.87f, 0.0f, false, false, 10.54f, -1.21f)
                arcToRelative(31.22f, 31.22f, 0.0f, false, false, 9.24f, -3.71f)
                arcToRelative(20.0f, 20.0f, 0.0f, false, false, 6.48f, -6.28f)
                arcToRelative(16.51f, 16.51f, 0.0f, false, false, 2.41f, -9.0f)
                // Lands exactly on the start (177.0, 63.75) after the relative arcs above end at
                // about (181.54, 76.40).
                quadTo(181.46f, 68.47f, 177.0f, 63.75f)
                close()
            }

            // Eighth path: end points span x 233.45 to 271.75 and y 0.0 to 97.21, and its arcs
            // bulge further right. It touches both the top and the bottom of the viewport.
            path(fill = SolidColor(Color(0xFFFFFFFF))) {
                moveTo(252.38f, 68.0f)
                verticalLineTo(83.06f)
                // Ends at (238.24, 97.21), exactly on viewportHeight.
                arcToRelative(14.14f, 14.14f, 0.0f, false, true, -14.14f, 14.15f)
                arcToRelative(4.79f, 4.79f, 0.0f, false, true, -4.79f, -4.79f)
                horizontalLineToRelative(0.0f)
                verticalLineTo(35.07f)
                curveTo(233.44f, 16.24f, 248.3f, 0.38f, 267.12f, 0.0f)
                // The end offset's length, √(4.31² + 68.55²) ≈ 68.69, is just under the 68.74
                // diameter. So this small arc is nearly a half circle, ending at (271.43, 68.55).
                arcToRelative(34.37f, 34.37f, 0.0f, false, true, 4.31f, 68.55f)
                arcToRelative(0.76f, 0.76f, 0.0f, false, false, -0.68f, 0.75f)
                verticalLineToRelative(4.35f)
                arcToRelative(1.52f, 1.52f, 0.0f, false, true, -2.63f, 1.16f)
                // These steps and the ones after the next arc form a wedge pointing left. It runs
                // from (268.12, 74.81) through (256.45, 61.59), up a flat side to (256.45, 56.94),
                // then out through (262.58, 50.0) to (268.12, 43.72).
                lineToRelative(-5.54f, -6.29f)
                lineToRelative(-6.13f, -6.93f)
                arcToRelative(3.61f, 3.61f, 0.0f, false, true, 0.0f, -4.65f)
                lineTo(262.58f, 50.0f)
                lineToRelative(5.54f, -6.28f)
                arcToRelative(1.51f, 1.51f, 0.0f, false, true, 2.63f, 1.16f)
                verticalLineToRelative(4.28f)
                arcToRelative(0.78f, 0.78f, 0.0f, false, false, 1.0f, 0.75f)
                // Chord √(4.61² + 30.36²) ≈ 30.71 against a 30.88 diameter, so again nearly a half
                // circle. It sweeps the other way, from (271.75, 49.91) to (267.14, 19.55).
                arcToRelative(15.44f, 15.44f, 0.0f, false, false, -4.61f, -30.36f)
                curveToRelative(-8.34f, 0.37f, -14.75f, 7.57f, -14.75f, 15.91f)
                verticalLineTo(68.0f)
                close()
            }
        }.build()

        // `!!` is required because the mutable top-level property cannot be smart-cast, even
        // though it was assigned just above.
        return _brandLogo!!
    }
