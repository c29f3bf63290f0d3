package com.veldevel.net.rhettch.decompress.mine.model

/**
 * update 1: a newer version (version, update_text) can be downloaded from url.
 */
class UpdateVersionBean {
    var update: Int = 0
    var version: String = ""
    var update_text: String = ""
    var url: String = ""
}
