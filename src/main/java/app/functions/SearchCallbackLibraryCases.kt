// Cases of the R8-merged SearchCallback that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.app.Activity
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import app.callbacks.DriveUpOptionCallback
import app.dialog5.SingleOptionDialog
import app.fragment.showDialogFragment
import app.places.LocationType
import app.places.search.SearchViewModel
import app.searchparking.ui2.PlacePredictionHandler
import app.searchparking.ui2.SearchCancelledListener
import app.searchparking.ui2.SelectPlaceAction
import com.soldevex.feature.searchparking.ui.fragment.SearchPlaceFragment
import java.io.ByteArrayInputStream

    /**
     * This builds kind 4, which invoke routes to the else branch, so the descriptor must be an
     * ClassDescriptor.
     */
    constructor(
        descriptor: kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor,
        eraser: kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawSubstitution,
        type: kotlin.reflect.jvm.internal.impl.types.SimpleType,
        attributes: kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes,
    ) : this(kind = 4, target = descriptor)

        /**
         * Kind 0 maps a name to stored bytes and parses them into function protos. Each proto is
         * turned into a function by scope.b.i.e, and a function is kept only where scope.r returns
         * true. The kept list goes to scope.j, then through Sm.a_2.b to become the result.
         */
        0 -> {
            val name = p1 as kotlin.reflect.jvm.internal.impl.name.Name
            val protos = target as v_2.b_2
            val parser: kotlin.reflect.jvm.internal.impl.protobuf.Parser = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function.T
            // A name with no stored bytes gives null here, which leads to an empty list rather
            // than an error.
            val bytes = protos.a[name] as ByteArray?
            val scope: v_2 = protos.`this$0`
            // The stored bytes hold delimited protos, read one after another until the stream ends
            val functionProtos: Collection<kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function> = if (bytes != null) {
                Um.x_2.s(Um.r_2.e(`v_2$b_2$a`(parser, ByteArrayInputStream(bytes), scope))) as List<kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function>?
                    ?: emptyList()
            } else {
                emptyList()
            }
            // The proto count is an upper bound on the capacity, since filtering can only drop
            // entries. For example, 5 protos with 2 rejected leaves 3 functions.
            val functions = ArrayList<D_2>(functionProtos.size)
            for (proto in functionProtos) {
                val function = scope.b.i.e(proto)
                if (scope.r(function)) {
                    functions.add(function)
                }
            }
            scope.j(functions, name)
            Sm.a_2.b(functions) as Collection<*>
        }
        /**
         * Kind 2 reacts to search-screen events. Any event type not matched below does nothing and
         * still returns Unit.
         */
        2 -> {
            val fragment = target as SearchPlaceFragment
            when (p1) {
                is SearchViewModel.Event.QueryChanged -> {
                    val query = p1.query
                    // Any earlier request gets a() before a new one replaces it; with no earlier
                    // request, the ?. call skips this.
                    fragment.placesRequest?.a()
                    fragment.viewModel.isSearching = true
                    val request = fragment.googlePlacesApi.getPredictions(query, PlacePredictionHandler(0, fragment))
                    // The request is stored so that a later QueryChanged or CancelSearch reaches
                    // this one.
                    fragment.placesRequest = request
                    // The cancel listener is attached only when request.a is non-null.
                    request.a?.a(SearchCancelledListener(0, fragment))
                }
                is SearchViewModel.Event.CancelSearch -> {
                    fragment.placesRequest?.a()
                }
                is SearchViewModel.Event.PlaceSelected -> {
                    val place = p1.place
                    val root = fragment.binding.root
                    // "input_method" is the input method service name, and flag 2 is
                    // HIDE_NOT_ALWAYS.
                    val inputMethodManager = root.context.getSystemService("input_method") as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(root.windowToken, 2)
                    // In-app navigation happens only when the screen is not for a result and the
                    // place is not a drive-up type. For example, isForResult false with type
                    // DRIVE_UP still finishes with a result.
                    if (!fragment.isForResult &&
                        place.type != LocationType.DRIVE_UP_SEARCH &&
                        place.type != LocationType.DRIVE_UP
                    ) {
                        val navController = D3.c_2.a(fragment)
                        // Null args counts as not booking.
                        val isBooking = fragment.args?.isBooking == true
                        navController.f(SelectPlaceAction(place, isBooking))
                    } else {
                        val intent = Intent()
                        intent.putExtra("key_place_item", place)
                        val activity: Activity = fragment.requireActivity()
                        // -1 is RESULT_OK; the place goes back to the caller under
                        // "key_place_item".
                        activity.setResult(-1, intent)
                        activity.finish()
                    }
                }
                is SearchViewModel.Event.DriveUpPlaceSelected -> {
                    val place = p1.place
                    val context = fragment.requireContext()
                    // If driveUpSearchResult or its message is missing, the dialog shows empty
                    // text.
                    val message = place.driveUpSearchResult?.message ?: ""
                    val callback = DriveUpOptionCallback(2, fragment, place)
                    showDialogFragment(
                        fragment,
                        SingleOptionDialog.newInstance(context, message, callback),
                        "single_option_dialog",
                        fragment.parentFragmentManager,
                    )
                }
                is SearchViewModel.Event.MapLocationSelected -> {
                    // A map selection always finishes with a result, whatever isForResult is. Its
                    // type is overwritten to MAP_LOCATION on a copy, so the event's own place
                    // stays unchanged.
                    val item = p1.place.copy(type = LocationType.MAP_LOCATION)
                    val intent = Intent()
                    intent.putExtra("key_place_item", item)
                    val activity: Activity = fragment.requireActivity()
                    activity.setResult(-1, intent)
                    activity.finish()
                }
            }
            Unit
        }
        /**
         * Kind 3 expects target's d to be an AbstractClassDescriptor. It calls refiner.d with that
         * descriptor, then returns descriptor.d's invoke result as a SimpleType.
         */
        3 -> {
            val refiner = p1 as kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
            val descriptor = (target as Ml.p_2).d as kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractClassDescriptor
            refiner.d(descriptor)
            descriptor.d.invoke() as kotlin.reflect.jvm.internal.impl.types.SimpleType
        }
        else -> {
            val kotlinTypeRefiner = p1 as kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
            // When f yields no ClassId, the refiner is not called. Either way this branch returns
            // null.
            val classId: kotlin.reflect.jvm.internal.impl.name.ClassId? = ym.d_2.f(target as kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor)
            if (classId != null) {
                kotlinTypeRefiner.b(classId)
            }
            null
        }
