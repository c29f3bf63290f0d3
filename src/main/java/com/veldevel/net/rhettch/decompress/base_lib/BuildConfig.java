package com.veldevel.net.rhettch.decompress.base_lib;

/** Build settings of base_lib. IS_INTERNATION_VERSION picks the international flavour. */
public final class BuildConfig {
    public static boolean IS_INTERNATION_VERSION = false;
}
