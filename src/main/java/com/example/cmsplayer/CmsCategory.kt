/*
 * One category from a CMS reply, pairing a numeric id with its display name.
 */
package com.example.cmsplayer

data class CmsCategory(
    val type_id: Int,
    val type_name: String
)
