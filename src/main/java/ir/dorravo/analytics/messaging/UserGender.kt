/*
 * Gender values a user can be given, stored by name as the gender attribute.
 */
package ir.dorravo.analytics.messaging

enum class UserGender {
    MALE,
    FEMALE,
    OTHER
}
