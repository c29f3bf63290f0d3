package com.veldevel.net.rhettch.decompress.base_lib;

/**
 * Build settings of base_lib. IS_INTERNATION_VERSION picks the international flavour; like a build
 * flavour it is chosen at start: -Ddecompress.international=true (domestic by default).
 */
public final class BuildConfig {
    public static boolean IS_INTERNATION_VERSION = Boolean.getBoolean("decompress.international");
}
