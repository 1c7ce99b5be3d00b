/*
 * One page of CMS results, where the JSON "class" key fills categoryList because class is a Kotlin
 * keyword.
 */
package com.example.cmsplayer

import com.google.gson.annotations.SerializedName

data class CmsResponse(
    val code: Int?,
    val page: Int?,
    val pagecount: Int?,
    @SerializedName("class")
    val categoryList: List<CmsCategory>?,
    val list: List<CmsVideo>?
)
