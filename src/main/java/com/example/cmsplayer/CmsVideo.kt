/*
 * One video record, where id, name and picture are required and the other fields may be null.
 */
package com.example.cmsplayer

data class CmsVideo(
    val vod_id: Int,
    val vod_name: String,
    val vod_pic: String,
    val vod_remarks: String?,
    val vod_play_url: String?,
    val vod_content: String?
)
