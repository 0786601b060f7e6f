/*
 * Dispatches one Function1 entry point over an integer kind. Kinds 0 to 5 serve Kotlin reflection
 * internals: property deserialization by name, supertype computation, built-in class lookup, an
 * index check, a division and a signature-map test. Any other kind handles booking-detail events
 * for a DriverBookingDetailsFragment. Both target and p1 are cast according to kind, so the
 * creator must pair each kind with the matching target type or the first call throws
 * ClassCastException. Kind 1 hands a DescriptorCallback to the supertype computation.
 */
package app.functions

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import app.navigation.handlers.DriverBookingDetailsFragment
import app.lambdas.LoopReportCallback
import app.logging.ErrorLogger
import app.ui.dispatch.DriverBookingDetailsViewModel
import java.io.ByteArrayInputStream

/**
 * Kind and target are fixed at construction, and target is only typed inside invoke, so a wrong
 * pairing fails at the first call rather than here.
 */
class BookingCallback(
    val kind: Int,
    val target: Any,
) : Function1<Any?, Any?> {

    /**
     * The result is the branch's own value: Unit for branches that act only through side effects,
     * and null for kind 3.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val name = p1 as kotlin.reflect.jvm.internal.impl.name.Name
                val protos = target as v_2.b_2
                val parser: kotlin.reflect.jvm.internal.impl.protobuf.Parser = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Property.T
                // A name with no entry gives null here and falls through to an empty list, so
                // properties becomes an empty ArrayList that still goes through scope.k and
                // Sm.a_2.b.
                val bytes = protos.b[name] as ByteArray?
                val scope: v_2 = protos.`this$0`
                // The stored bytes hold delimited protos, read one after another until the stream ends
                val propertyProtos: Collection<kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Property> = if (bytes != null) {
                    Um.x_2.s(Um.r_2.e(`v_2$b_2$a`(parser, ByteArrayInputStream(bytes), scope))) as List<kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Property>?
                        ?: emptyList()
                } else {
                    emptyList()
                }
                // Each parsed proto becomes one element through scope.b.i.f, in stream order, and
                // the ArrayList is presized to the proto count.
                val properties = propertyProtos.mapTo(ArrayList(propertyProtos.size)) { proto ->
                    scope.b.i.f(proto)
                }
                // scope.k gets the same mutable list before it is handed to Sm.a_2.b, so anything
                // k does to the list shows in the returned collection.
                scope.k(properties, name)
                Sm.a_2.b(properties) as Collection<*>
            }
            1 -> {
                val supertypes = p1 as kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor.Supertypes
                val typeConstructor = target as kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor
                // Starts from the supertypes already held in supertypes.a. The call below receives
                // this collection by value, so it cannot replace the local, and its return value
                // is discarded.
                var resultSupertypes: Collection<kotlin.reflect.jvm.internal.impl.types.KotlinType> = supertypes.a
                // The DescriptorCallback with kind 1 maps a type constructor to its own
                // supertypes.
                typeConstructor.f().a(
                    typeConstructor,
                    resultSupertypes,
                    DescriptorCallback(1, typeConstructor),
                    LoopReportCallback(1, typeConstructor),
                )
                // With no supertypes, falls back to a one-element list from d(), or to an empty
                // list when d() is null; for example, an empty input with d() returning T gives
                // [T].
                if (resultSupertypes.isEmpty()) {
                    resultSupertypes = typeConstructor.d()?.let { listOf(it) } ?: emptyList()
                }
                // A collection that is already a List is passed as is, and any other is copied
                // with toList because h takes a List. The result is written into supertypes.b,
                // mutating the Supertypes object that came in as p1.
                supertypes.b = typeConstructor.h(
                    resultSupertypes as? List<kotlin.reflect.jvm.internal.impl.types.KotlinType> ?: resultSupertypes.toList(),
                )
                Unit
            }
            2 -> {
                val name = p1 as kotlin.reflect.jvm.internal.impl.name.Name
                val builtInsModule = (target as kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns).l()
                val fqName: kotlin.reflect.jvm.internal.impl.name.FqName = kotlin.reflect.jvm.internal.impl.builtins.StandardNames.l
                // Resolves the member scope of the package named by StandardNames.l inside the
                // built-ins module; the class is then looked up there by the simple name in p1.
                val scope: kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope? = builtInsModule.t(fqName).l()
                // A missing scope is reported through KotlinBuiltIns.a before the NullPointerException is
                // thrown.
                if (scope == null) {
                    kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns.a(11)
                    throw NullPointerException()
                }
                // A missing classifier is an AssertionError whose message holds the name built by
                // fqName.a(name).
                val classifier: kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor = (scope as Bm.a_2).d(name, kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation.FROM_BUILTINS)
                    ?: throw AssertionError("Built-in class " + fqName.a(name) + " is not found")
                // A classifier that is found but is not a class is rejected too, so the branch
                // returns a ClassDescriptor or throws.
                if (classifier !is kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor) {
                    throw AssertionError("Must be a class descriptor " + name + ", but was " + classifier)
                }
                classifier
            }
            3 -> {
                // Only the bounds check of the lookup matters here
                (target as List<*>)[(p1 as Number).toInt()]
                // An out-of-range index throws IndexOutOfBoundsException to the caller, and
                // otherwise the result is null. A fractional p1 is truncated by toInt, so 2.9
                // reads index 2.
                null
            }
            // Integer division truncates: p1 = 2,500,000 passes 2 to the target, and p1 = 999,999
            // passes 0.
            4 -> (target as Function1<Any?, Any?>).invoke((p1 as Number).toLong() / 1000000L)
            // True only when the key that km.A_2.b derives from the function descriptor is present
            // in SpecialGenericSignatures.i.
            5 -> kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures.i.containsKey(km.A_2.b(target as kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor))
            else -> {
                // Every kind not matched above is treated as a booking-details event. Event types
                // not listed in the inner when are ignored and still return Unit.
                val fragment = target as DriverBookingDetailsFragment
                when (p1) {
                    is DriverBookingDetailsViewModel.Event.BookingChanged -> {
                        val intent = Intent()
                        // The id comes from the view model's current booking and is null when no
                        // booking is loaded, in which case the data extra holds null.
                        val bookingId: Int? = fragment.viewModel.booking.value?.id
                        intent.putExtra("data", bookingId)
                        // setResult does not close the activity; the code and intent reach the
                        // caller only when the activity finishes.
                        fragment.requireActivity().setResult(3, intent)
                    }

                    is DriverBookingDetailsViewModel.Event.NavigateToParking -> {
                        // While no booking is loaded, the navigation event is dropped.
                        if (fragment.viewModel.booking.value != null) {
                            fragment.externalNavigationManager.navigate(p1.destination)
                        }
                    }

                    is DriverBookingDetailsViewModel.Event.DownloadDocument -> {
                        // From SDK 29 the document is downloaded directly. Older versions only
                        // request storagePermissions here and start no download; the permission
                        // result comes back to the fragment under request code 6.
                        if (Build.VERSION.SDK_INT >= 29) {
                            fragment.viewModel.downloadDocument(p1.document)
                        } else {
                            fragment.requestPermissions(fragment.storagePermissions, 6)
                        }
                    }

                    is DriverBookingDetailsViewModel.Event.OpenDocument -> {
                        // The toast is shown before the viewer is launched and regardless of
                        // whether the launch succeeds.
                        if (p1.document.showDownloadedMessage) {
                            Toast.makeText(fragment.context, 2132083506, 0).show()
                        }
                        // startActivity throws when no installed app can handle the view intent.
                        // The exception is logged and not rethrown, so the event ends without
                        // opening anything.
                        try {
                            val fileUri: Uri = p1.document.uri
                            val launchIntent = Intent("android.intent.action.VIEW", fileUri)
                            launchIntent.addFlags(1)
                            launchIntent.addFlags(67108864)
                            fragment.startActivity(launchIntent)
                        } catch (e: Exception) {
                            ErrorLogger.log(e)
                        }
                    }
                }
                Unit
            }
        }
    }
}
