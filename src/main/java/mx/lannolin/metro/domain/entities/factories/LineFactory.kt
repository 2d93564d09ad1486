/*
 * Builds the Line domain object for a database Route, picking the implementation by Region;
 * because the when is used as a value, it must cover every Region case.
 */
package mx.lannolin.metro.domain.entities.factories

import mx.lannolin.metro.data.db.entities.Route
import mx.lannolin.metro.domain.entities.CDMXLine
import mx.lannolin.metro.domain.entities.Line
import mx.lannolin.metro.domain.usecases.unzip.Region

class LineFactory {
    companion object {
        fun create(route: Route, region: Region): Line {
            val line = when (region) {
                Region.CDMX -> CDMXLine(route)
                Region.NYC -> CDMXLine(route)
            }
            return line
        }
    }
}
