/*
 * Loads an agency's logo from the region's resources folder, from a file named after the
 * lowercased region folder and agency id, for example "<folder>/<region>_logo_<agencyid>.obj".
 */
package mx.lannolin.metro.domain.extensions.entities

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import mx.lannolin.metro.App
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.ui.helpers.ImageUtils

fun Agency.drawable(context: Context): Drawable? {
    val path = "${App.region.getResourcesFolder(context)}/" +
        "${App.region.folder.toLowerCase()}_logo_${this.agencyId.toLowerCase()}.obj"
    val drawable = ImageUtils.getImage(path)
    // On Android M and above, whatever getImage returned (possibly null) is used as is; on older
    // versions a successful load is rebuilt through getSquareImage, and a failed one is logged and
    // gives null.
    return when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        true -> drawable
        false -> when (drawable != null) {
            true -> ImageUtils.getSquareImage(path, context.resources, "")
            false -> {
                RTWWLog.d("AgencyExtensions", "The app is not able to create the drawable.")
                null
            }
        }
    }
}
