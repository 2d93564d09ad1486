/*
 * Sealed base for Line implementations, holding every Line property as a constructor property.
 */
package mx.lannolin.metro.domain.entities

import mx.lannolin.metro.data.db.entities.Route
import mx.lannolin.metro.data.rest.backend.IssueResponse

sealed class LineBase(override val id: Long = 0, override val agencyId: String,
                        override val shortName: String, override val longName: String,
                        override val desc: String,
                        override val type: String, override val url: String,
                        override val color: String, override val textColor: String,
                        override val routeId: String,
                        override var issues: List<IssueResponse>?) : Line {

    /**
     * Copies a Route field by field into the primary constructor, so the argument order has to
     * match that constructor's parameter order. Issues start as null, and because the property is
     * a var it can be filled in afterwards.
     */
    protected constructor(route: Route) :
            this(
                route.id,
                route.agencyId,
                route.shortName,
                route.longName,
                route.desc,
                route.type,
                route.url,
                route.color,
                route.textColor,
                route.routeId,
                null
            )
}
