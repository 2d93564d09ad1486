/*
 * Logs the shape count, inserts the whole list through the repository in one suspend call, and
 * logs once it returns.
 */
package mx.lannolin.metro.domain.usecases.unzip

import android.util.Log
import mx.lannolin.metro.data.db.entities.Shape
import mx.lannolin.metro.domain.repositories.ShapesRepository

internal suspend fun insertShapes(
    shapes: List<Shape>,
    shapesRepository: ShapesRepository
) {
    Log.d(LoadDatabase.TAG_SHAPES, "transfers size = ${shapes.size}")
    shapesRepository.insert(shapes)
    Log.d(LoadDatabase.TAG_SHAPES, "Termine de insertar la lista de ${LoadDatabase.TAG_SHAPES}")
}
