/*
 * Line callback for a fare attribute CSV that skips the first line, blank lines and lines starting
 * with #, and appends each other line as a FareAttribute to the shared list.
 */
package mx.lannolin.metro.domain.usecases.unzip

import kotlin.jvm.internal.Ref

import mx.lannolin.metro.data.db.entities.FareAttribute

class ParseFareAttributeLine(
    private val lineNum: Ref.IntRef,
    private val fareAttributes: MutableList<FareAttribute>
) : (String) -> Unit {

    override fun invoke(line: String) {
        if (lineNum.element > 0) {
            if (line.isNotEmpty() && !line.startsWith("#")) {
                val list = line.split(",")
                // Fields are read by fixed position, not by header name. Fewer than seven fields,
                // or a non-numeric price, throws.
                val fareAttribute = FareAttribute(
                    fareId = list[0],
                    price = list[1].toDouble(),
                    currencyType = list[2],
                    paymentMethod = list[3],
                    transfers = list[4],
                    agencyId = list[5],
                    transferDuration = list[6]
                )
                fareAttributes.add(fareAttribute)
            }
        }
        lineNum.element = lineNum.element + 1
    }
}
