/*
 * Derives an agency's abbreviation: the first character of its id, uppercased.
 */
package mx.lannolin.metro.domain.extensions.model

import mx.lannolin.metro.data.db.entities.Agency

fun Agency.abreviation(): String =
    this.agencyId.substring(0, 1).toUpperCase()
