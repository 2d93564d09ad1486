package mx.lannolin.metro.domain.entities

import android.content.Context
import android.graphics.drawable.Drawable
import mx.lannolin.metro.App
import mx.lannolin.metro.ui.helpers.ImageUtils

class CDMXBikeStation(
    id: Long = 0,
    tripId: String,
    sequence: String,
    stopId: String,
    stopHeadsign: String,
    stopName: String,
    desc: String,
    lat: Double,
    lon: Double,
    agencyName: String,
    agencyId: String,
    routeColor: String,
    routeShortName: String,
    val bikes: Int,
    val spaces: Int,
    val status: String?,
    val stationType: String?,
) :
    StationBase(
        id,
        tripId,
        sequence,
        stopId,
        stopHeadsign,
        stopName,
        desc,
        lat,
        lon,
        agencyName,
        agencyId,
        routeColor,
        routeShortName,
    ) {
    /**
     * Without a context there is no icon. The file name combines station type and availability
     * colour.
     */
    override fun drawable(context: Context?): Drawable? {
        if (context == null) return null

        // ELECTRIC must be tested before BIKE, because "ELECTRIC_BIKE" also contains "BIKE". A null
        // or unmatched type falls back to "bike".
        val sType = if (stationType != null && stationType.contains(ELECTRIC))
            "electric"
        else if (stationType != null && stationType.contains(TPV))
            "tpv"
        else if (stationType != null && stationType.contains(BIKE))
            "bike"
        else
            "bike"

        // The lower of bikes and spaces sets the colour: 0 is red, 1–2 orange, 3–5 yellow. Bikes 4
        // and spaces 10 gives yellow. A station that is not open is red, as it has nothing to offer.
        val stateStringDrawable = if (status != "OPN")
            "ic_eco_${sType}_red"
        else if (bikes == 0 || spaces == 0)
            "ic_eco_${sType}_red"
        else if (bikes < 3 || spaces < 3)
            "ic_eco_${sType}_orange"
        else if (bikes < 6 || spaces < 6)
            "ic_eco_${sType}_yellow"
        else "ic_eco_${sType}_green"

        val folder = App.region.getResourcesFolder(context)
        // Builds a path such as "<folder>/<regionFolder>_ic_eco_bike_red.obj".
        val imgFile = "$folder/${App.region.folder}_$stateStringDrawable.obj"
        return ImageUtils.getImage(imgFile)
    }

    companion object {
        private const val ELECTRIC = "ELECTRIC_BIKE"
        private const val TPV = "TPV"
        private const val BIKE = "BIKE"
    }
}
