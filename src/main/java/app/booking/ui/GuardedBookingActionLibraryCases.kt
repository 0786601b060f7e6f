// Cases of the R8-merged GuardedBookingAction that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import geometry.Density
import geometry.IndexedPair
import graphics.SizeMapping
import java.security.cert.Certificate
import material.ClockFaceComposables
import app.compose.lambdas.PrefsEditor
import net.PinningConfig
import net.ServerAddress
import net.TlsHandshake
import androidx.compose.runtime.MutableState
            1 -> {
                // The !! throws NullPointerException when the pinning config has no chain cleaner.
                val checker = (owner as PinningConfig).chainCleaner!!

                val certificates: List<Certificate> = (parameter as TlsHandshake).peerCertificates()

                // The peer chain is checked against the host taken from the server address URL.
                return checker.clean(
                    (value as ServerAddress).url.host,
                    certificates,
                )
            }
            else -> {
                val packed = ClockFaceComposables.packedSize(
                    owner as PrefsEditor,
                )

                val width = IndexedPair.first(packed)
                val density = parameter as Density
                val widthPx = density.toPx(width)
                // When packed below, the height bits are masked to 32, because toLong sign-extends
                // and a negative height would otherwise overwrite the width half.
                val heightPx = density.toPx(IndexedPair.second(packed))
                // Both pixel values packed into one long: width in the high 32 bits, height in the low 32 bits
                val packedPx =
                    widthPx.toRawBits().toLong() shl 32 or (heightPx.toRawBits().toLong() and 0xFFFFFFFFL)

                return ((value as MutableState).value as SizeMapping)
                    .map(packedPx)
            }
