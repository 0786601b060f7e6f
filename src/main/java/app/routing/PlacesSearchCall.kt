/*
 * Serves two roles that share the three untyped fields. Built from a BookingController, it wraps
 * the controller's streams in buffered ones and forwards cancel to it. Built empty, then() expects
 * delegate, source and sink to hold a ji_2 searcher, a TextSearchRequest and an Sj. In that role
 * it copies every request option into a w3_2 builder and hands an event built from the request to
 * the searcher's tracker. It then turns the finished task's TextSearchResponse into a result.
 */
package app.routing

import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.internal.D7_2
import com.google.android.libraries.places.internal.Pi_2
import com.google.android.libraries.places.internal.Sj
import com.google.android.libraries.places.internal.Zh_2
import com.google.android.libraries.places.internal.ji_2
import com.google.android.libraries.places.internal.n3_2
import com.google.android.libraries.places.internal.q3_2
import com.google.android.libraries.places.internal.w3_2
import placesconfig.SourceDefaults
import placesmodel.TextSearchQuery
import placesmodel.TextSearchRequest
import placesmodel.TextSearchResponse
import placesmodel.TextSearchResultBuilder
import stream.BookingController
import stream.BufferedInbound
import stream.BufferedOutbound
import stream.InboundCall
import stream.OutboundCall
import stream.Wrappers
import tasks.TaskContinuation

class PlacesSearchCall : BookingController, TaskContinuation
{
    // Hold either a socket with its buffered streams or a text search context (searcher, request, tracker).
    @JvmField var delegate: Any? = null
    // Holds the buffered inbound in the booking role, and then() reads it as the
    // TextSearchRequest.
    @JvmField var source: Any? = null
    // Holds the buffered outbound in the booking role, and then() casts it to Sj for the event.
    @JvmField var sink: Any? = null

    constructor(booking: BookingController)
    {
        delegate = booking
        source = Wrappers.bufferInbound(booking.inbound)
        sink = Wrappers.bufferOutbound(booking.outbound)
    }

    // Leaves all fields null, so inbound, outbound, cancel and then() throw until the fields are
    // assigned.
    constructor()

    // Casts on every read, so these getters work only in the booking role.
    override val inbound: InboundCall
        get() = source as BufferedInbound
    override val outbound: OutboundCall
        get() = sink as BufferedOutbound
    override fun cancel()
    {
        (delegate as BookingController).cancel()
    }

    override fun then(task: Task<*>): Any?
    {
        val searcher = delegate as ji_2
        val tracker = searcher.d
        // Each field set on request.d below comes right after a call to request.r().
        val request = w3_2.w()
        val searchRequest = source as TextSearchRequest
        val area = searchRequest.textQuery
        request.r()
        (request.d as w3_2).z(area)
        val rest = n3_2.w()
        // The location bias goes through Pi_2.a into a separate n3_2 builder, and that builder's
        // built value is set on the request.
        val locationToRestriction = Pi_2.a(searchRequest.locationBias)
        rest.u(locationToRestriction)
        val center = rest.o() as n3_2
        request.r()
        (request.d as w3_2).E(center)
        // Rank order becomes a code: null gives 1, DISTANCE gives 2, and any other order gives 3.
        val rankBy = when (searchRequest.rankOrder) {
            null    -> 1
            TextSearchQuery.RankOrder.DISTANCE    -> 2
            else    -> 3
        }
        request.r()
        (request.d as w3_2).I(rankBy)
        request.r()
        (request.d as w3_2).D(searchRequest.strictTypeFiltering)
        request.r()
        (request.d as w3_2).F(searchRequest.openNow)
        request.r()
        (request.d as w3_2).H(searchRequest.includeServiceAreas)
        // The included type, minimum rating and max result count are set only when non-null. The
        // locals hold these under other names, for example radiusMeters carries minRating.
        val query = searchRequest.includedType
        if (query != null) {
            request.r()
            (request.d as w3_2).y(query)
        }
        val radiusMeters = searchRequest.minRating
        if (radiusMeters != null) {
            request.r()
            (request.d as w3_2).A(radiusMeters)
        }
        val includedTypes = searchRequest.maxResultCount
        if (includedTypes != null) {
            request.r()
            (request.d as w3_2).B(includedTypes)
        }
        // Only whether a location restriction exists is passed on, as a boolean.
        val restrictions = searchRequest.locationRestriction != null
        request.r()
        (request.d as w3_2).G(restrictions)
        // Null price levels are dropped, so [1, null, 3] becomes [1, 3].
        val buffer = ArrayList<Int?>()
        val iterator = (searchRequest.priceLevels as List<Int?>).iterator()
        while (iterator.hasNext()) {
            iterator.next()?.let { buffer.add(it) }
        }
        request.r()
        (request.d as w3_2).C(buffer)
        // The built request is wrapped in a second builder from tracker.g() with u(2). It then
        // goes into D7_2.c with code 3 and SourceDefaults.DEFAULT.
        val wrapper = tracker.g()
        wrapper.u(2)
        val built = request.o() as w3_2
        wrapper.r()
        (wrapper.d as q3_2).C(built)
        val request2 = wrapper.o() as q3_2
        val sourceDefault = SourceDefaults.DEFAULT
        val event = D7_2.c(tracker.b, 3, sink as Sj, sourceDefault)
        event.w(1)
        event.u(request2)
        event.v(tracker.c.c())
        tracker.a.a(event)
        "SearchByText" + "Duration"
        "SearchByText" + "Battery"
        // task.k() is read and cast again on each use, and its result must be a
        // TextSearchResponse.
        val nextPageToken = (task.k() as TextSearchResponse).nextPageToken()
        val places = (task.k() as TextSearchResponse).places()
        val builder = TextSearchResultBuilder()
        // Missing places throw NullPointerException("Null places") before any result is built.
        if (places == null) {
            throw NullPointerException("Null places")
        }
        builder.places = places
        // sourceType and pageKind are both fixed at 1.
        builder.sourceType = 1
        builder.pageKind = 1
        // A next-page fetcher over the same searcher and request is attached only when the
        // response has a next page token. Otherwise the fetcher and the token are both null.
        val fetcher: Zh_2?
        if (nextPageToken == null) {
            fetcher = null
        } else {
            (task.k() as TextSearchResponse).pageContext()
            fetcher = Zh_2(searcher, searchRequest)
        }
        builder.nextPageFetcher = fetcher
        builder.nextPageToken = nextPageToken
        builder.summary = (task.k() as TextSearchResponse).summary()
        builder.details = (task.k() as TextSearchResponse).details()
        return builder.build()
    }
}
