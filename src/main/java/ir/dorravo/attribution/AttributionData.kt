package ir.dorravo.attribution

/**
 * Where the install came from, as the attribution server tells it. Every field is null until it
 * is known.
 */
data class AttributionData(
    val acquisitionAd: String? = null,
    val acquisitionAdSet: String? = null,
    val acquisitionCampaign: String? = null,
    val acquisitionSource: String? = null,
    val acquisitionSubId: String? = null,
    val acquisitionAdNetwork: String? = null,
    val trackerToken: String? = null,
    val installTime: Long? = null,
    val reinstalled: Boolean? = null,
    val installedByImpression: Boolean? = null,
)
