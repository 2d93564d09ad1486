package mx.lannolin.metro.domain.usecases.unzip

/**
 * Names the string resources with the service details of each agency, as
 * <region folder>_<agency id>_<detail>. An agency without such a string has no resource of that
 * name, and the screen hides the section.
 */
object CDMXAgencyServiceResources : AgencyServiceResources {
  override fun priceResource(agencyId: String, region: Region) = name(agencyId, region, "price_details")

  override fun freeResource(agencyId: String, region: Region) = name(agencyId, region, "free_service_details")

  override fun scheduleResource(agencyId: String, region: Region) = name(agencyId, region, "schedule_details")

  override fun extrasResource(agencyId: String, region: Region) = name(agencyId, region, "service_extra_details")

  private fun name(agencyId: String, region: Region, detail: String) =
    "${region.folder}_${agencyId.lowercase()}_$detail"
}
