/*
 * Holds one course as Gson reads it from the JSON keys named in the annotations. It also derives
 * display values from those fields: price text with digit grouping or a fixed free label, a
 * duration in whole minutes, and a flag for the buy button.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

data class Course(
    @SerializedName("authors") val authors: List<Master>?,
    @SerializedName("confirmed") val confirmed: Int,
    @SerializedName("content") val content: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("discount_percent") val discountPercent: String,
    @SerializedName("duration") val duration: Double,
    @SerializedName("episode_count") val episodeCount: Int,
    @SerializedName("has_offer") val hasOffer: String,
    @SerializedName("_id") val id: String,
    @SerializedName("isRegistered") val isRegistered: Boolean,
    @SerializedName("images") val images: List<String>,
    @SerializedName("course_images") val courseImages: List<String>,
    @SerializedName("is_offer_expired") val isOfferExpired: Boolean,
    @SerializedName("name") val name: String,
    @SerializedName("offer_expires_at") val offerExpiresAt: String,
    @SerializedName("cafebazar_product_name") val cafeBazaarProductName: String,
    @SerializedName("price") val price: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("subject") val subject: Subject,
    @SerializedName("subject_id") val subjectId: String,
    @SerializedName("type") val type: String,
    @SerializedName("use_vip") val useVip: Boolean,
    @SerializedName("is_suitable_for") val isSuitableFor: String,
    @SerializedName("teaser") val teaser: String
) {

    /**
     * Turns seconds into milliseconds with a Long multiply so large inputs don't overflow Int, and
     * formats in UTC so no local offset is added. For example, 3725 gives 01:02:05, and a day or
     * more wraps around because HH is the hour of the day.
     */
    private fun convertSecondToHHMMString(mil: Int): String {
        val tz = TimeZone.getTimeZone("UTC")
        val df: DateFormat = SimpleDateFormat("HH:mm:ss")
        df.timeZone = tz
        return df.format(Date(mil * 1000L))
    }

    fun getPrice3Digit(): String {
        // Only the exact text "0" gets the label. Any other price must parse as an Int or toInt
        // throws. Grouping follows the default locale, so "1500000" gives "1,500,000" in English.
        if (price == "0") return "رایگان"
        val p: Int = price.toInt()
        return String.format("%,d", p)
    }

    /**
     * Truncates the seconds and returns whole minutes, not hours: 3725.9 gives "62".
     */
    fun hoursDuration(): String = TimeUnit.SECONDS.toMinutes(duration.toLong()).toString()

    /**
     * True when the user is registered or the price text is exactly "0"; "0.0" does not match.
     */
    fun showBtnBuyCourse() = isRegistered || (price == "0")
}
