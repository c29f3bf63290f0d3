/*
 * Value class holding one ad unit id string.
 */
package com.veldevel.net.rhettch.decompress.splash.model

data class AdUnitId(
    val ad_unit_id: String
)
