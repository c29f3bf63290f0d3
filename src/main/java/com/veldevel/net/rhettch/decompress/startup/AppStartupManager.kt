/*
 * Records how the app was launched and follows activity visibility by acting as both an activity
 * lifecycle callback and a process lifecycle observer. init stores the Application, writes
 * "FirstColdBoot" or "coldBoot" into AppBean.appStartUpType depending on AppBean.firstStartApp,
 * then registers this object for both kinds of events. The started and stopped callbacks keep a
 * running count of visible activities. The started and resumed callbacks track the latest
 * activity. isForegroundMethodTemp is set when the count falls to zero and cleared when
 * ActivityMgr reports no remaining activities.
 */
package com.veldevel.net.rhettch.decompress.startup

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean

object AppStartupManager : LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * 当前栈顶activity
     */
    private var currentActivity: Activity? = null

    /**
     * Activity记数器，包括Started和Stoped
     */
    private var mFinalCount: Int = 0

    /**
     * 是否处于前台标志。全局变量isForegroundMethodTemp
     */
    private var isForegroundMethodTemp: Boolean = false

    var hotStartBeforeAct: Activity? = null

    private var mApplication: Application? = null

    /**
     * Call this once, before any activity starts. Starts that happen earlier are never counted,
     * and a second call registers the callbacks twice, so each start and stop would change the
     * count by 2.
     */
    fun init(myApplication: Application) {
        mApplication = myApplication
        if (AppBean.firstStartApp) {
            AppBean.appStartUpType = "FirstColdBoot"
        } else {
            AppBean.appStartUpType = "coldBoot"
        }

        mApplication?.registerActivityLifecycleCallbacks(this)

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        mFinalCount++
        currentActivity = activity
    }


    override fun onActivityStopped(activity: Activity) {
        mFinalCount--
        if (mFinalCount == 0) {
            // 所有Activity都已停止
            isForegroundMethodTemp = true
        }
    }


    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }


    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}


    override fun onActivityDestroyed(activity: Activity) {
        // Both ActivityMgr checks must agree before the flag is cleared.
        if (ActivityMgr.getActivityAount() == 0 && ActivityMgr.isEmptyActivityStack()) {
            isForegroundMethodTemp = false
        }
        // Cleared on any destroy, even when the destroyed activity is not the current one.
        currentActivity = null
    }

    //进入app时执行
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStartToSplash() {
    }
}
