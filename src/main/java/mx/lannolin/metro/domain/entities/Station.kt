/*
 * Station describes a stop on a trip, with mutable distance, color, transfers and issues, plus
 * display helpers. The drawable helpers and the name helpers all build on imageName() and
 * routeName(), so overriding either one changes the icon path and the labels that derive from it.
 */
package mx.lannolin.metro.domain.entities

import android.content.Context
import android.graphics.drawable.Drawable
import java.io.Serializable
import mx.lannolin.metro.App
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.data.rest.backend.IssueResponse
import mx.lannolin.metro.domain.extensions.entities.colors
import mx.lannolin.metro.domain.extensions.entities.name
import mx.lannolin.metro.domain.utils.Utils
import mx.lannolin.metro.ui.extensions.capitalizeWords
import mx.lannolin.metro.ui.helpers.ImageUtils
import org.apache.commons.lang3.StringUtils

interface Station : Serializable{
    val tripId: String
    val sequence: String
    val stopId: String
    val stopHeadsign: String
    val stopName: String
    var distance: Double
    val lat: Double
    val lon: Double
    val agencyId: String
    val agencyName: String
    var routeColor: String
    val routeShortName: String
    var transfers: Map<Agency, List<Station>>
    var calculatePolyline: Boolean
    var issues: List<IssueResponse>?

    fun drawable(context: Context?): Drawable? {
        return context?.let {
            // The asset path is the region's resource folder, then "/", the region folder, "_",
            // imageName() and ".obj". A null context skips this and returns null.
            val path = App.region.getResourcesFolder(context) + "/${App.region.folder}_${imageName()}.obj"
            val res = context.resources
            ImageUtils.getRoundImage(path, res, colors())
        }
    }

    /**
     * Builds the same asset path as drawable(), but passes an explicit size that defaults to 25 by
     * 25.
     */
    fun drawableWithSize(context: Context?,width: Int=25, height: Int=25): Drawable?{
        return context?.let {
            val path = App.region.getResourcesFolder(context) + "/${App.region.folder}_${imageName()}.obj"
            val res = context.resources
            ImageUtils.getRoundImage(path, res, colors(), width, height)
        }
    }


    fun routeName(context: Context): String{
        // The default ignores the context and returns routeShortName unchanged.
        return routeShortName
    }

    fun routeShortName(context: Context): String?{
        return Utils.lineNameToShortName(routeName(context), context)
    }

    /**
     * Unlike Line and Trip, the icon pair carries a label, the route name, next to the color.
     */
    fun getIcon(context: Context): Pair<String?, String> = Pair(routeName(context), routeColor)

    /**
     * With a context this gives "<routeName> | <agencyId with words capitalized>"; with a null
     * context it gives an empty string.
     */
    fun routeFullName(context: Context?): String {
        return context?.let {
            "${routeName(context)} | ${capitalizeWords(agencyId)}"
        } ?: ""
    }

    fun imageName(): String {
        // This lowercases both parts, strips accents, then removes spaces, hyphens, dots and
        // slashes. For example, if name() gives "Pino Suárez" and agencyId is "METRO", the result
        // is "pinosuarezmetro".
        val name = name()?.toLowerCase() + agencyId.toLowerCase()
        return StringUtils.stripAccents(name).replace(" ", "")
            .replace("-", "").replace(".", "").replace("/", "")
    }
}
