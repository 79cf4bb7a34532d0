package ir.dorravo.attribution.network

/**
 * The attribution server. No attribution call is made from this build, so it declares none yet.
 */
internal interface AnalyticsApi
