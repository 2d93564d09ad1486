/*
 * Shared agency codes and agency words; CDMXTrip strips the last four from short names.
 */
package mx.lannolin.metro.domain.entities

class Constants {
    companion object {
        const val AGENCY_MXC = "MXC"
        const val AGENCY_TER = "TER"
        const val METROBUS = "METROBUS"
        const val SUBURBANO = "SUBURBANO"
        const val TREN_LIGERO = "TREN LIGERO"
        const val TROLEBUS = "TROLEBUS"
    }
}
