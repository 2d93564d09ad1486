/*
 * Extends BaseTrip with an icon label cleaned of agency words, and with parcelling that carries
 * the underlying TripWithStations instead of BaseTrip's field list.
 */
package mx.lannolin.metro.domain.entities

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import mx.lannolin.metro.data.db.entities.TripWithStations
import org.apache.commons.lang3.StringUtils

class CDMXTrip(
    val trip: TripWithStations,
) : BaseTrip(trip) {
    override fun getIconLine(): Pair<String, String> {
        // Accents are stripped before removing "Linea " so that an accented spelling matches too:
        // "METROBUS Línea 1" becomes " Línea 1", then " Linea 1", then "1".
        val label = StringUtils.stripAccents(name(shortName)).replace("Linea ", "").trim()
        return Pair(label, routeColor)
    }

    private fun name(inputString: String): String {
        return inputString.replace(Constants.METROBUS, "")
            .replace(Constants.SUBURBANO, "")
            .replace(Constants.TROLEBUS, "")
            .replace(Constants.TREN_LIGERO, "")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcels written here use TripWithStations's layout, so they must be read with this
        // CREATOR, not BaseTrip's.
        trip.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CDMXTrip> = object : Parcelable.Creator<CDMXTrip> {
            override fun createFromParcel(parcel: Parcel): CDMXTrip {
                return CDMXTrip(parcelableCreator<TripWithStations>().createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<CDMXTrip?> {
                return arrayOfNulls(size)
            }
        }
    }
}
