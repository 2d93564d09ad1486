/*
 * Abstract StationBase subtype that takes the same thirteen values and forwards them unchanged and
 * in order; id defaults to 0 and it adds no members.
 */
package mx.lannolin.metro.domain.entities

abstract class BikeStation(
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
    )
