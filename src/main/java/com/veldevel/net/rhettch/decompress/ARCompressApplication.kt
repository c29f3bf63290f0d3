/*
 * Sets up the app's shared services once per process, when Android creates the Application. It
 * stores the instance for getInstance, then starts the activity manager, Koin with appModule,
 * ARouter, Realm and the OkHttp helper. Last, it creates the WeChat API object and registers it
 * under WX_APP_ID.
 */
package com.veldevel.net.rhettch.decompress

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.BaseOkHttpUtil
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import io.realm.Realm
import org.koin.android.ext.android.startKoin

class ARCompressApplication : Application() {

    companion object {
        /** 微信开放平台的 AppID（未在代码中给出） */
        const val WX_APP_ID = "wx_app_id"

        private lateinit var instance: ARCompressApplication

        lateinit var wxApi: IWXAPI

        @JvmStatic
        fun getInstance(): ARCompressApplication = instance
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before every other step. Because instance and wxApi are lateinit, reading
        // getInstance or wxApi before onCreate has set them throws.
        instance = this
        ActivityMgr.init(this)
        startKoin(this, appModule)
        ARouter.init(this)
        Realm.init(this)
        BaseOkHttpUtil.init(this)
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true)
        wxApi.registerApp(WX_APP_ID)
    }
}
