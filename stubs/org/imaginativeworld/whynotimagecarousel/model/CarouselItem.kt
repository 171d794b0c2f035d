package org.imaginativeworld.whynotimagecarousel.model

/**
 * Stand-in for the image-carousel library's item (not served by any registry here): an image
 * given by URL or by drawable resource.
 */
data class CarouselItem(
    val imageUrl: String? = null,
    val imageDrawable: Int? = null
) {
    constructor(imageDrawable: Int) : this(null, imageDrawable)
}
