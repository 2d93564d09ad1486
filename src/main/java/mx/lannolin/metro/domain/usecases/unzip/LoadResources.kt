package mx.lannolin.metro.domain.usecases.unzip

import android.content.Context
import java.io.File
import mx.lannolin.metro.R

/**
 * Extracts the region's station icons and offline maps. It runs after LoadDatabase, whose load
 * deletes everything under filesDir.
 */
class LoadResources(private val region: Region) {

    /**
     * Icons go to the region's resources folder and maps to its map folder. False when the app
     * ships no resources for the region.
     */
    fun extractResources(context: Context): Boolean {
        val (icons, maps) = when (region) {
            Region.CDMX -> Pair(R.raw.cdmx_icons, R.raw.cdmx_maps)
            Region.NYC -> return false
        }
        ZipUtils.unZipFile(context.resources.openRawResource(icons), File(region.getResourcesFolder(context)))
        ZipUtils.unZipFile(context.resources.openRawResource(maps), File(region.getMapFolder(context)))
        return true
    }
}
