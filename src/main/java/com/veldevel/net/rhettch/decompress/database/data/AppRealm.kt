package com.veldevel.net.rhettch.decompress.database.data

import io.realm.Realm

/**
 * The app's Realm; FileModel is its table of app files, the same rows as AppInData.
 */
typealias AppRealm = Realm

typealias FileModel = AppInData
