package mapview

import com.google.android.gms.maps.GoogleMap

/** The map a map view hands out once it is ready. */
class MapHandle(val map: GoogleMap)
