/*
 * Carries the filter options from one Gson-parsed response, with one list of AnyModel for each
 * category, such as albums, dialects, occasions or years, ready to be offered as choices.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Each property's SerializedName key is spelled exactly like the property itself, so the JSON keys
 * must use these same spellings.
 */
data class Filters(
    @SerializedName("albums")
    val albums: List<AnyModel>,
    @SerializedName("associations")
    val associations: List<AnyModel>,
    @SerializedName("sontentTypes")
    val sontentTypes: List<AnyModel>,
    @SerializedName("dialects")
    val dialects: List<AnyModel>,
    @SerializedName("kins")
    val kins: List<AnyModel>,
    @SerializedName("languages")
    val languages: List<AnyModel>,
    @SerializedName("melodys")
    val melodys: List<AnyModel>,
    @SerializedName("occasions")
    val occasions: List<AnyModel>,
    @SerializedName("persons")
    val persons: List<AnyModel>,
    @SerializedName("poemFormats")
    val poemFormats: List<AnyModel>,
    @SerializedName("rhythms")
    val rhythms: List<AnyModel>,
    @SerializedName("sessions")
    val sessions: List<AnyModel>,
    @SerializedName("styles")
    val styles: List<AnyModel>,
    @SerializedName("subjects")
    val subjects: List<AnyModel>,
    @SerializedName("weights")
    val weights: List<AnyModel>,
    @SerializedName("years")
    val years: List<AnyModel>
)
