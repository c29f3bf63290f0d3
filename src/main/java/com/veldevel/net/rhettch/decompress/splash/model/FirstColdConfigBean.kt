/*
 * Immutable data holder pairing an ad type string with its list of ad unit ids.
 */
package com.veldevel.net.rhettch.decompress.splash.model

data class FirstColdConfigBean(
    val ad_type: String,
    val ad_unit_ids: List<AdUnitId>
)
