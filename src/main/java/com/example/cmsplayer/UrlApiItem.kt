package com.example.cmsplayer

/**
 * An entry of the config's urlapi list; nothing in the app reads its fields.
 */
class UrlApiItem
