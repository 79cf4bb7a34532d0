/*
 * Pairs one TicketParent with its TicketChild entries, read from the "ticket" and "children" keys.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class Ticket(
    @SerializedName("ticket") val ticket: TicketParent,
    @SerializedName("children") val children: List<TicketChild>,
)
