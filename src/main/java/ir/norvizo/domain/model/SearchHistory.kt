/*
 * Search entry where id defaults to 1 and the timestamps and usage count default to null.
 */
package ir.norvizo.domain.model

data class SearchHistory(

    val id: Int=1,
    val name: String,
    val createTime: Long? = null,
    val lastEditTime: Long? = null,
    val countUsage: Int? = null,
    val isSuggestion: Boolean=false,
)
