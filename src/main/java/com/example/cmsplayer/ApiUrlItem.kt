package com.example.cmsplayer

// ===== API数据解析类 =====
data class ApiUrlItem(
    val name: String?,
    val url: String?,
    val wenben: String?
)
