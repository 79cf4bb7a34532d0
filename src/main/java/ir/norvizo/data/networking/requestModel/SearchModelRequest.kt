/*
 * A search request body for Gson: top-level limit, page and keyword, plus nested "filter" and
 * "sort" objects that take their JSON keys from the property names. Properties marked @Transient
 * compile to Java transient fields, which Gson leaves out by default, so they travel with the
 * request object without reaching the JSON.
 */
package ir.norvizo.data.networking.requestModel

import com.google.gson.annotations.SerializedName

/**
 * Paging values are strings, so the defaults go out as "15" and "1"; a null keyword is omitted
 * under Gson's default null handling.
 */
data class SearchModelRequest(
    @Transient
    var pageNumbers: ArrayList<String> = arrayListOf(),
    @SerializedName("limit")
    var limit: String = "15",
    @SerializedName("keyword")
    var keyword: String? = null,
    @SerializedName("page")
    var page: String = "1",
    @Transient
    var path: String = "",
    @Transient
    var quranType: String = "",
    @Transient
    var canUseFromCache: Boolean = false,
    var filter: Filter = Filter(),
    var sort: Sort? = Sort()
) {
    /**
     * Only the list properties subjects and styles are sent; the singular subject, subjectIsList
     * and style are transient. pageForFilter also writes a "page" key, but inside the filter
     * object.
     */
    data class Filter(
        @SerializedName("poem_format_id")
        var format: String? = null,
        @Transient
        var subject: String? = null,
        @Transient
        var subjectIsList: Boolean = false,
        @SerializedName("subject_ids")
        var subjects: List<String>? = null,
        @SerializedName("style_ids")
        var styles: List<String>? = null,
        @SerializedName("persone_id")
        var persone: String? = null,
        @Transient
        var style: String? = null,
        @SerializedName("year_id")
        var year: String? = null,
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("content_type_id")
        var content: String? = null,
        @SerializedName("album_id")
        var albumId: String? = null,
        @SerializedName("surah_id")
        var surahId: String? = null,
        @SerializedName("surah_part_id")
        var surahPartId: String? = null,
        @SerializedName("surah_page_id")
        var surahPageId: String? = null,
        @SerializedName("hizb_id")
        var hizbId: String? = null,

        @SerializedName("session_series_id")
        var sessionId: String? = null,
        @SerializedName("page")
        var pageForFilter: String? = null,


        )

    /**
     * By default both created_at and year.name go out as "desc"; setting a property to null omits
     * it, and a null sort drops the whole object.
     */
    data class Sort(
        @SerializedName("created_at")
        var wCreatedAt: String? = "desc",
        @SerializedName("year.name")
        var sortCreatedAt: String? = "desc",
        @SerializedName("seen")
        var sortSeen: String? = null,
        @SerializedName("like")
        var like: String? = null,
        @SerializedName("session.name")
        var sessionName: String? = null,
    )
}
