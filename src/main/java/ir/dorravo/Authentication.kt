package ir.dorravo

/**
 * Authentication of the SDK's requests. Parcels are sent unsigned, so it holds nothing yet.
 */
internal class Authentication
