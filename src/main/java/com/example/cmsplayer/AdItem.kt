/*
 * Holds one ad entry: an image string and a link, both nullable.
 */
package com.example.cmsplayer

data class AdItem(
    val img: String?,
    val url: String?
)
