/*
 * Settings block of the top-level reply, where every field is a nullable string and only
 * share_qrcode has a default, null.
 */
package com.example.cmsplayer

data class TopData(
    val logo: String?,
    val name: String?,
    val share_qrcode: String? = null,
    val biaoti: String?,
    val onimg: String?,
    val botu: String?,
    val bomiao: String?,
    val weburl: String?,
    val shipin: String?,
    val banben: String?,
    val newapp: String?
)
