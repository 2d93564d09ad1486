package mx.lannolin.metro.domain.usecases.unzip

import mx.lannolin.metro.data.db.entities.FareRule
import kotlin.jvm.internal.Ref

internal class LoadFareRulesLineHandler(
    private val lineNum: Ref.IntRef,
    private val fareRules: MutableList<FareRule>
) : (String) -> Unit {
    override fun invoke(line: String) {
        if (lineNum.element > 0) {
            if (line.isNotEmpty() && !line.startsWith("#")) {
                val tokens = line.split(",")
                // Columns are read by fixed position. A line with fewer than four fields throws.
                val fr = FareRule(fareId = tokens[0], originId = tokens[2], destinationId = tokens[3])
                fareRules.add(fr)
            }
        }
        lineNum.element++
    }
}
