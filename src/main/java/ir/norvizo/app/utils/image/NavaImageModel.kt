/*
 * Glide model holding an image source string and an optional scale.
 */
package ir.norvizo.app.utils.image

data class NavaImageModel(
    val src: String,
    val scale: Int?
)
