// Cases of the R8-merged TaggedDispatcher that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.database.Cursor
import android.view.View
import androidx.camera.core.impl.SurfaceCombination
import androidx.camera.core.impl.SurfaceConfig
import androidx.datastore.preferences.protobuf.CodedOutputStream
import app.json.adapter.Container
import app.json.adapter.ObjectFactory
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity
import components.ComponentFactory
import components.ComponentRequest
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import persistence.EventStore
class TaggedDispatcher(val tag: Int) : EventStore.Transform, ComponentFactory, ObjectFactory, OnApplyWindowInsetsListener {
    /**
     * True only when the cursor has at least one row, so an empty cursor gives false. A null or
     * non-Cursor argument makes the cast throw.
     */
    override fun apply(anchor: Any?): Any? = (anchor as Cursor).count > 0

    /**
     * Only tag 3 selects the first registrar; every other tag, including unexpected values, falls
     * through to the second.
     */
    override fun create(wrapper: ComponentRequest): Any? = when (tag) {
        3 -> FirebasePerfRegistrar.a(wrapper)
        else -> FirebaseSessionsRegistrar.d(wrapper)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        FinancialConnectionsSheetLiteActivity.L(view, insets)

    override fun construct(): Any? = Container<Any?>()

        @JvmStatic
        fun sumVarintSizes(a: Int, b: Int, c: Int, d: Int): Int {
            return CodedOutputStream.l(a) + b + c + d
        }

        @JvmStatic
        fun addPairs(
            firstType: SurfaceConfig.b_2,
            firstSize: SurfaceConfig.a_2,
            target: SurfaceCombination,
            secondType: SurfaceConfig.b_2,
            secondSize: SurfaceConfig.a_2
        ) {
            // The first pair is always added to target before the second.
            target.a(SurfaceConfig.a(firstType, firstSize))
            target.a(SurfaceConfig.a(secondType, secondSize))
        }

