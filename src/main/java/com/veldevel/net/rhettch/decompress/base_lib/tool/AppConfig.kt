/*
 * Holds compile-time constants for the app name, database file, service hosts, web pages, API path
 * segments, ad-network IDs and channel codes, all in a companion object so callers read them as
 * AppConfig.NAME without an instance.
 */
package com.veldevel.net.rhettch.decompress.base_lib.tool

class AppConfig {
  companion object {
    const val APP_NAME = "egg_android"
    const val DB_NAME = "eggreader_client.db"
    const val BASE_SERVICE_URL_FOR_RELEASE = "http://api.service.example"
    const val BASE_SERVICE_URL_FOR_TEST = "http://203.0.113.10:8080"

    //正式包-强制使用的参数
    const val FORCE_VERSION_RELEASE = true
    const val EGG_AUTHORIZATION_CODE = "YOUR_AUTHORIZATION_CODE"
    const val INTRODUCTION_URL = "https://www.baidu.com/?tn=90544950_hao_pg"
    const val AGREEMENT_URL = "https://static.content.example/egg_user.html"
    const val PRIVACY_URL = "https://static.content.example/egg_privacy.html"
    /**
     * These path segments begin and end with "/", while the base service URLs above end without
     * one, so joining a base URL with a segment gives a single slash.
     */
    const val CLOCK_URL ="/chook/"
    const val READER_URL = "/book/"
    const val PROFIT_URL = "/profit/"
    const val USER_URL="/user/"
    const val App_URL="/app/"

    //广告配置
    // 百度秘钥
    const val BAIDU_AD_MASTER_ID = "YOUR_BAIDU_AD_ID"

    // 广点通秘钥
    const val GDT_AD_MASTER_ID = "YOUR_GDT_AD_ID"

    // 快手秘钥
    const val KS_AD_MASTER_ID = "YOUR_KS_AD_ID"

    // 头条秘钥
    const val JIN_RI_TOU_TIAO_AD_MASTER_ID = "YOUR_TOUTIAO_AD_ID"

    // 华为秘钥
    const val HW_AD_MASTER_ID = "YOUR_HW_AD_ID"

    // TUI秘钥
    const val TUI_AD_MASTER_ID = "YOUR_TUI_AD_ID"

    //二次分发的渠道码
    const val CHANNEL_FIXATION_ONE = "20000001"
    const val CHANNEL_FIXATION_TWO = "20000002"
  }
}
