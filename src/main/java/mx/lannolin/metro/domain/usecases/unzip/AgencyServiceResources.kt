/*
 * Lets an implementation name price, free, schedule and extras resources per agency and region;
 * every lookup returns null unless overridden.
 */
package mx.lannolin.metro.domain.usecases.unzip

interface AgencyServiceResources {
  fun priceResource(agencyId: String, region: Region): String? = null

  fun freeResource(agencyId: String, region: Region): String? = null

  fun scheduleResource(agencyId: String, region: Region): String? = null

  fun extrasResource(agencyId: String, region: Region): String? = null
}
