/*
 * Declares an empty interface, so implementers have no members to supply.
 */
package ir.norvizo.domain.repository

interface SendMobileRepository
