/*
 * Stand-in for the Places SDK (com.google.android.libraries.places), which no registry here serves: a small
 * working replacement of its client. Autocomplete and place details are asked of the backend stand-in's place
 * gazetteer (GET {base}/stub/places/autocomplete and /stub/places/details), the base being the setting
 * app.api.baseUrl that points the app at that backend; with no base set it answers as the offline client.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Each call runs one blocking HTTP GET on a shared cached thread pool and turns the JSON reply
 * into the response, while a null or empty base hands both calls to the offline client.
 */
public final class GazetteerPlacesClient implements PlacesClient {
    private static final Executor IO = Executors.newCachedThreadPool();
    private final String base;
    private final PlacesClient offline = new Offline();

    public GazetteerPlacesClient(String base) {
        this.base = base == null ? null : base.replaceAll("/+$", "");
    }

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        if (base == null || base.isEmpty()) {
            return offline.findAutocompletePredictions(request);
        }
        // Unlike the Places SDK, this ignores the request's session and cancellation tokens.
        return Tasks.call(IO, () -> {
            StringBuilder url = new StringBuilder(base).append("/stub/places/autocomplete?input=")
                    .append(URLEncoder.encode(request.getQuery() == null ? "" : request.getQuery(), "UTF-8"));
            RectangularBounds bounds = request.getLocationRestriction();
            if (bounds != null) {
                url.append("&bounds=").append(bounds.getSouthwest().latitude).append(',').append(bounds.getSouthwest().longitude)
                        .append('|').append(bounds.getNortheast().latitude).append(',').append(bounds.getNortheast().longitude);
            }
            JSONArray list = new JSONObject(get(url.toString())).getJSONArray("predictions");
            List<AutocompletePrediction> out = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                JSONObject p = list.getJSONObject(i);
                JSONArray types = p.optJSONArray("types");
                List<String> typeList = new ArrayList<>();
                for (int t = 0; types != null && t < types.length(); t++) {
                    typeList.add(types.getString(t));
                }
                out.add(new AutocompletePrediction(p.getString("place_id"), p.getString("description"), typeList));
            }
            return new FindAutocompletePredictionsResponse(out);
        });
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        if (base == null || base.isEmpty()) {
            return offline.fetchPlace(request);
        }
        // The requested place fields are ignored here: the Place always carries id, name and
        // location, where the SDK fills only the fields asked for.
        return Tasks.call(IO, () -> {
            JSONObject p = new JSONObject(get(base + "/stub/places/details?place_id=" + URLEncoder.encode(request.getPlaceId(), "UTF-8")));
            return new FetchPlaceResponse(new Place(p.getString("place_id"), p.getString("name"),
                    new LatLng(p.getDouble("lat"), p.getDouble("lng"))));
        });
    }

    private static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = c.getResponseCode();
            if (code != 200) {
                throw new ApiException(new Status(CommonStatusCodes.ERROR, "HTTP " + code + " " + url));
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                in.transferTo(buf);
                return buf.toString(StandardCharsets.UTF_8);
            }
        } finally {
            c.disconnect();
        }
    }
}
