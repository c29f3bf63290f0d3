package com.veldevel.net.rhettch.decompress.database.data

import io.realm.RealmObject

/**
 * Realm table of document records, looked up and renamed by filePath.
 */
open class DocModel : RealmObject() {
    var filePath: String = ""
}
