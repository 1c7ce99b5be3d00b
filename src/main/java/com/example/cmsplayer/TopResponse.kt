/*
 * Top-level reply with a status code, a message, optional settings data and nullable lists of ad
 * and API items.
 */
package com.example.cmsplayer

data class TopResponse(
    val code: Int,
    val msg: String,
    val data: TopData?,
    val tanchuang: List<AdItem>?,
    val guanggao: List<AdItem>?,
    val urlapi: List<UrlApiItem>?,
    val apiurl: List<ApiUrlItem>?,
    val dibuad: List<AdItem>?
)
