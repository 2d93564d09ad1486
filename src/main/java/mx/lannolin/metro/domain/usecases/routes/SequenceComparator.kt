/*
 * Orders stations by sequence read as an integer; an unparsable sequence becomes null and sorts
 * before every number.
 */
package mx.lannolin.metro.domain.usecases.routes

import java.util.Comparator

import mx.lannolin.metro.domain.entities.Station

internal class SequenceComparator : Comparator<Station> {
    override fun compare(o1: Station, o2: Station): Int {
        return compareValues(o1.sequence.toIntOrNull(), o2.sequence.toIntOrNull())
    }
}
