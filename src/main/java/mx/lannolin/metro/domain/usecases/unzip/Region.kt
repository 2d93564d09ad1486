package mx.lannolin.metro.domain.usecases.unzip

import android.content.Context
import java.io.File
import java.io.InputStream
import mx.lannolin.metro.R
import mx.lannolin.metro.data.rest.twitter.CDMXTwitterConf

/**
 * The city whose data the app shows. version is the data version shipped in res/raw: raising it
 * makes the next start load the data again.
 */
enum class Region(
  val folder: String,
  val version: Int,
  val socket: String,
  val agencyConf: AgencyServiceResources?,
  val twitterConf: TwitterConf?
) {

  CDMX("cdmx", 1, "cdmx", CDMXAgencyServiceResources, CDMXTwitterConf),
  NYC("nyc", 1, "nyc", null, null);

  /**
   * The GTFS archive of the region, or null when the app ships none for it.
   */
  fun getRawDBUri(context: Context): InputStream? = when (this) {
    CDMX -> context.resources.openRawResource(R.raw.cdmx_gtfs)
    NYC -> null
  }

  fun getRawDBExtensionsUri(context: Context): InputStream? = when (this) {
    CDMX -> context.resources.openRawResource(R.raw.cdmx_gtfs_extensions)
    NYC -> null
  }

  fun getResourcesFolder(context: Context): String = File(context.filesDir, "$folder/resources").path

  fun getMapFolder(context: Context): String = File(context.filesDir, "$folder/maps").path
}
