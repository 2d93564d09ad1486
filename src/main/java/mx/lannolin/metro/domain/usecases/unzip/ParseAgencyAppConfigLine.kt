package mx.lannolin.metro.domain.usecases.unzip

import kotlin.jvm.internal.Ref

import mx.lannolin.metro.data.db.entities.AgencyAppConfig

class ParseAgencyAppConfigLine(
    private val lineNum: Ref.IntRef,
    private val agencies: MutableList<AgencyAppConfig>,
    private val keys: Ref.ObjectRef<Map<String, Int>?>,
    private val database: LoadDatabase
) : (String) -> Unit {

    override fun invoke(line: String) {
        // The first line only fills keys, and the rows below never read them.
        if (lineNum.element > 0) {
            if (line.isNotEmpty() && !line.startsWith("#")) {
                val list = line.split(",")
                // Fields are read by fixed position. Fewer than six fields, or a non-numeric
                // agency_speed or main_order, throws.
                val agencyAppConfig = AgencyAppConfig(
                    agencyId = list[0],
                    linesMenu = list[1],
                    agencySpeed = list[2].toDouble(),
                    searchRouteSelected = list[3],
                    mainOrder = list[4].toInt(),
                    shortName = list[5]
                )

                agencies.add(agencyAppConfig)
            }
        } else {
            // Header line: map column names to their positions
            keys.element = database.calculatePositionsInFile(line) as MutableMap<String, Int>
        }
        lineNum.element = lineNum.element + 1
    }
}
