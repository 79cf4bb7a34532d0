/*
 * Immutable value holder for one slider entry, compared field by field.
 */
package ir.norvizo.app.ui.home

import ir.norvizo.domain.model.VideoStream

data class SliderItem(
    val imageUrl: String?,
    val type: String,
    val uri: String,
    val isVertical:Boolean,
    val videoStream: VideoStream?
)
