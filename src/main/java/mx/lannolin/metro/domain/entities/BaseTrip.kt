/*
 * Holds one trip's timetable fields as a Trip that can travel through an Android Parcel. It is
 * built either from a TripWithStations row, which also tidies the station list, or from a parcel
 * through CREATOR. CREATOR must read values in exactly the order that writeToParcel writes them.
 */
package mx.lannolin.metro.domain.entities

import android.os.Parcel
import android.os.Parcelable
import mx.lannolin.metro.data.db.entities.TripWithStations
import org.apache.commons.lang3.builder.ReflectionToStringBuilder

open class BaseTrip(
    override val id: Int,
    override val routeId: String,
    override val serviceId: String,
    override val shortName: String,
    override val headSign: String,
    override val directionId: String,
    override val blockId: String,
    override val shapeId: String,
    override val wheelchairAccessible: Int,
    override val tripId: String,
    override val stations: String?,
    override val stopsSize: Int?,
    override val routeColor: String,
) : Trip, Parcelable {
    /**
     * Copies a database row field by field. When stations is present it is split on commas, sorted
     * as strings and rejoined with the default ", " separator, so "C,A,B" becomes "A, B, C"; a
     * null list stays null.
     */
    constructor(trip: TripWithStations) : this(
        trip.id,
        trip.routeId,
        trip.serviceId,
        trip.shortName,
        trip.headSign,
        trip.directionId,
        trip.blockId,
        trip.shapeId,
        trip.wheelchairAccessible,
        trip.tripId,
        trip.stations.takeIf { it != null }?.split(",")?.sorted()?.joinToString(),
        trip.stopsSize,
        trip.routeColor,
    )

    /**
     * Defers to the default from Trip; CDMXTrip overrides it.
     */
    override fun getIconLine(): Pair<String?, String> {
        return super.getIconLine()
    }

    override fun toString(): String {
        // Builds the text by reflection over the object's fields.
        return ReflectionToStringBuilder.toString(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings and ints are interleaved, so adding or moving a field means changing
        // createFromParcel at the same position.
        parcel.writeInt(id)
        parcel.writeString(routeId)
        parcel.writeString(serviceId)
        parcel.writeString(shortName)
        parcel.writeString(headSign)
        parcel.writeString(directionId)
        parcel.writeString(blockId)
        parcel.writeString(shapeId)
        parcel.writeInt(wheelchairAccessible)
        parcel.writeString(tripId)
        parcel.writeString(stations)
        // Nullable stopsSize: a presence flag of 1 followed by the value, or a single 0
        parcel.writeInt(stopsSize?.let {
            parcel.writeInt(1)
            it
        } ?: run {
            0
        })
        parcel.writeString(routeColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseTrip> = object : Parcelable.Creator<BaseTrip> {
            override fun createFromParcel(
                parcel: Parcel,
            ): BaseTrip {
                // Reads in writeToParcel's order. A null string for a non-null field becomes
                // empty, while stations keeps its null. For stopsSize a leading 0 means null;
                // otherwise the next int is the value.
                return BaseTrip(
                    parcel.readInt(),
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readInt(),
                    parcel.readString() ?: "",
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString() ?: "",
                )
            }

            override fun newArray(size: Int): Array<BaseTrip?> {
                return arrayOfNulls(size)
            }
        }
    }
}
