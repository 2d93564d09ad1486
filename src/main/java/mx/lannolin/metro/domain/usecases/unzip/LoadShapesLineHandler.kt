/*
 * Turns each line of a shapes CSV into a Shape and adds it to the caller's list for a later bulk
 * insert. The first line fills the shared column map, and each later data line reads its fields by
 * column name from that map.
 */
package mx.lannolin.metro.domain.usecases.unzip

import mx.lannolin.metro.data.db.entities.Shape
import kotlin.jvm.internal.Ref

internal class LoadShapesLineHandler(
    private val lineNum: Ref.IntRef,
    private val database: LoadDatabase,
    private val keys: Ref.ObjectRef<MutableMap<String, Int>>,
    private val shapes: MutableList<Shape>
) : (String) -> Unit {
    override fun invoke(line: String) {
        if (lineNum.element > 0) {
            if (line.isNotEmpty() && !line.startsWith("#")) {
                // This is a plain comma split, so a quoted field that contains a comma would shift
                // every later column.
                val tokens = line.split(",")
                val shape = Shape(
                    shapeId = database.safeValue("shape_id", keys.element, tokens) ?: "",
                    shapePtSequence = database.safeValue("shape_pt_sequence", keys.element, tokens) ?: "",
                    shapeDistTraveled = database.safeValue("shape_dist_traveled", keys.element, tokens) ?: "",
                    shapePtLat = database.cleanString(database.safeValue("shape_pt_lat", keys.element, tokens)) ?: "",
                    shapePtLon = database.cleanString(database.safeValue("shape_pt_lon", keys.element, tokens)) ?: ""
                )
                shapes.add(shape)
            }
        } else {
            // Header line: map column names to their positions
            keys.element = database.calculatePositionsInFile(line) as MutableMap<String, Int>
        }
        // Skipped lines are counted too, so the header must be the first line fed in.
        lineNum.element++
    }
}
