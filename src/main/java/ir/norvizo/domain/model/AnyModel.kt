/*
 * Id-and-name item that implements Searchable, so a search dialog can list it with its name as the
 * title.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

import ir.mirrajabi.searchdialog.core.Searchable

data class AnyModel (
    @SerializedName("_id")
    val id: String,
    @SerializedName("name")
    val name: String
    ):Searchable {
    override fun getTitle(): String {
        return name
    }
}
