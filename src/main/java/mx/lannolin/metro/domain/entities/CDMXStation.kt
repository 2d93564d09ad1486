/*
 * Wraps a FullStopsInfo row as a StationBase with agency-specific behaviour and parcels itself as
 * that row alone. The init block decides from the agency code whether a polyline is calculated.
 * routeName and imageName then tailor the text and icon for certain agencies.
 */
package mx.lannolin.metro.domain.entities

import kotlinx.parcelize.parcelableCreator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import mx.lannolin.metro.R
import mx.lannolin.metro.data.db.models.FullStopsInfo
import mx.lannolin.metro.domain.usecases.unzip.CDMXRegion
import mx.lannolin.metro.ui.extensions.capitalizeWords

class CDMXStation(
    val fullStopInfo: FullStopsInfo,
) : StationBase(fullStopInfo), Parcelable {

    init {
        // TER, PMB and any agency code not listed turn polyline calculation off.
        calculatePolyline = when (fullStopInfo.agencyId) {
            CDMXRegion.METRO.code,
            CDMXRegion.MB.code,
            CDMXRegion.SUB.code,
            CDMXRegion.TL.code,
            CDMXRegion.MXC.code,
            CDMXRegion.MXB.code,
            -> true
            CDMXRegion.TER.code -> false
            CDMXRegion.TROLE.code -> true
            CDMXRegion.PMB.code -> false
            CDMXRegion.CABLE.code -> true
            else -> false
        }
    }

    override fun routeName(context: Context): String {
        // For PMB the route name is the capitalized short name alone; every other agency wraps it
        // in the lines_line_name template.
        return if (agencyId == CDMXRegion.PMB.code)
            capitalizeWords(routeShortName)
        else context.getString(R.string.lines_line_name)
            .format(capitalizeWords(routeShortName))
    }

    override fun imageName(): String {
        return when (agencyId) {
            Constants.AGENCY_MXC -> "cdmx_logo_mexicable_icon"
            else -> super.imageName()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Only the row is written. CREATOR rebuilds the station through the constructor, so
        // calculatePolyline is recomputed rather than read back.
        fullStopInfo.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CDMXStation> = object : Parcelable.Creator<CDMXStation> {
            override fun createFromParcel(parcel: Parcel): CDMXStation {
                return CDMXStation(parcelableCreator<FullStopsInfo>().createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<CDMXStation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
