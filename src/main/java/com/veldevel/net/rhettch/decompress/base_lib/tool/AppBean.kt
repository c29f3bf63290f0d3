/*
 * Keeps app-wide flags, identifiers, counters and timestamps in one data-binding singleton, and
 * backs each one with a key in MmkvKeyValueMgr. Each property reads its stored value only once,
 * when AppBean is first touched, and falls back to a literal default if get returns null. After
 * that, the getter only returns the field. Each setter stores the field, writes the same key, then
 * calls notifyPropertyChanged with the matching BR id so bound views refresh. Several properties
 * pair a running count or date with a configured limit, such as usageFunctionTimes and
 * usageFunctionMaxTimes.
 */
package com.veldevel.net.rhettch.decompress.base_lib.tool

import android.annotation.SuppressLint

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.veldevel.net.rhettch.decompress.base_lib.BR
import com.veldevel.net.rhettch.decompress.base_lib.BuildConfig
import com.veldevel.net.rhettch.decompress.base_lib.tool.keyvalue.MmkvKeyValueMgr

import java.io.Serializable

/**
 * AppBean is an object, so it is created on first access, and every get call below runs at that
 * moment; the key-value store has to be usable before anything reads AppBean.
 */
@SuppressLint("StaticFieldLeak")
object AppBean: BaseObservable(),Serializable {
  //是否是第一次启动App
  @Bindable
  var firstStartApp: Boolean = MmkvKeyValueMgr.get("firstStartApp", true) ?: true
    set(value) {
      // The field is assigned before the notify below, so an observer that reads the getter in its
      // callback already sees the new value.
      field = value
      // The key string equals the property name; renaming the property without keeping this string
      // leaves the old stored value unread and restarts it from the default.
      MmkvKeyValueMgr.put("firstStartApp", value)
      // This fully qualified BR is the same generated class as the imported BR used further down;
      // the id must match this @Bindable property or a different binding is refreshed.
      notifyPropertyChanged(com.veldevel.net.rhettch.decompress.base_lib.BR.firstStartApp)
    }

  //App启动方式
  @Bindable
  var appStartUpType: String = MmkvKeyValueMgr.get("appStartUpType", "hotStart") ?: "hotStart"
    set(value) {
      // The default appears both as get's fallback and after ?:, so the field is never null even
      // if the store yields nothing.
      field = value
      MmkvKeyValueMgr.put("appStartUpType", value)
      notifyPropertyChanged(com.veldevel.net.rhettch.decompress.base_lib.BR.appStartUpType)
    }

  //App启动方式，集合
  @Bindable
  var appStartUpTypes: String = MmkvKeyValueMgr.get("appStartUpTypes", "hotStart") ?: "hotStart"
    set(value) {
      // This holds one String; any joining or splitting of several start types is left to the code
      // that assigns and reads it.
      field = value
      MmkvKeyValueMgr.put("appStartUpTypes", value)
      notifyPropertyChanged(com.veldevel.net.rhettch.decompress.base_lib.BR.appStartUpTypes)
    }


  //用户是否同意了改App的所有协议以及规则等
  @Bindable
  var userAgreeProtocol: Boolean = MmkvKeyValueMgr.get("userAgreeProtocol", false) ?: true
    set(value) {
      field = value
      MmkvKeyValueMgr.put("userAgreeProtocol", value)
      notifyPropertyChanged(com.veldevel.net.rhettch.decompress.base_lib.BR.userAgreeProtocol)
    }


  //是否需要显示新手指引
  @Bindable
  var userShowGuidePage: Boolean = MmkvKeyValueMgr.get("userShowGuidePage", false) ?: true
    set(value) {
      field = value
      MmkvKeyValueMgr.put("userShowGuidePage", value)
      notifyPropertyChanged(com.veldevel.net.rhettch.decompress.base_lib.BR.userShowGuidePage)
    }


  /**
   * 用户曾经生成的离线端小说的存储路径
   */
  @Bindable
  @SuppressLint("SdCardPath")
  var userAddress: String = MmkvKeyValueMgr.get("userAddress", "") ?: ""
    set(value) {
      field = value
      MmkvKeyValueMgr.put("userAddress", value)
      notifyPropertyChanged(com.veldevel.net.rhettch.decompress.base_lib.BR.userAddress)
    }

  /**
   * 用户授权码
   */
  @Bindable
  var userAuthorization: String = MmkvKeyValueMgr.get("userAuthorization", "") ?: ""
    set(value) {
      field = value
      MmkvKeyValueMgr.put("userAuthorization", value)
      notifyPropertyChanged(com.veldevel.net.rhettch.decompress.base_lib.BR.userAuthorization)

    }
  //用户别名
  @Bindable
  var userName: String = MmkvKeyValueMgr.get("userName", "") ?: ""
    set(value) {
      field = value
      MmkvKeyValueMgr.put("userName", value)
      // Each assignment goes straight to storage, so setting the same value twice still writes the
      // key and notifies observers twice.
      notifyPropertyChanged(BR.userName)

    }


  //用户设备信息
  @Bindable
  var deviceUUID: String = MmkvKeyValueMgr.get("deviceUUID", "") ?: ""
    set(value) {
      // This value is only what callers assign; nothing here derives it from the device.
      field = value
      MmkvKeyValueMgr.put("deviceUUID", value)
      notifyPropertyChanged(BR.deviceUUID)

    }


  //首次显示导入弹窗
  @Bindable
  var firstShowedImport: Boolean = MmkvKeyValueMgr.get("firstShowedImport", false) ?: false
    set(value) {
      field = value
      MmkvKeyValueMgr.put("firstShowedImport", value)
      notifyPropertyChanged(BR.firstShowedImport)
    }

  @Bindable
  var appChannel: String = MmkvKeyValueMgr.get("appChannel", "") ?: ""
    set(value) {
      field = value
      MmkvKeyValueMgr.put("appChannel", value)
      notifyPropertyChanged(BR.appChannel)
    }


  //判断用户是否激活
  @Bindable
  var userIsActivite: Boolean = MmkvKeyValueMgr.get("userIsActivite", false) ?: false
    set(value) {
      field = value
      MmkvKeyValueMgr.put("userIsActivite", value)
      notifyPropertyChanged(BR.userIsActivite)
    }

  /**
   * 获取到设备的OAID,直接存本地
   */
  @Bindable
  var deviceOAID: String = MmkvKeyValueMgr.get("deviceOAID", "") ?: ""
    set(value) {
      field = value
      MmkvKeyValueMgr.put("deviceOAID", value)
      notifyPropertyChanged(BR.deviceOAID)
    }

  /**
   * 获取到设备的IMEI,直接存本地
   */
  @Bindable
  var deviceIMEI: String = MmkvKeyValueMgr.get("deviceIMEI", "") ?: ""
    set(value) {
      field = value
      MmkvKeyValueMgr.put("deviceIMEI", value)
      notifyPropertyChanged(BR.deviceIMEI)
    }


  /**
   * 用户使用功能页面的最大次数,这里指允许触发获取弹窗的次数
   */
  @Bindable
  var usageFunctionMaxTimes: Int = MmkvKeyValueMgr.get("usageFunctionMaxTimes", 0) ?: 0
    set(value) {
      // A fresh install reads 0 here, since nothing is stored under this key until the setter
      // first runs.
      field = value
      MmkvKeyValueMgr.put("usageFunctionMaxTimes", value)
      notifyPropertyChanged(BR.usageFunctionMaxTimes)
    }


  /**
   * 用户点击取消会员弹窗,最大限制次数,这里指允许触发获取弹窗的次数
   */
  @Bindable
  var cancelVIPDialogMaxTimes: Int = MmkvKeyValueMgr.get("cancelVIPDialogMaxTimes", 0) ?: 0
    set(value) {
      field = value
      MmkvKeyValueMgr.put("cancelVIPDialogMaxTimes", value)
      notifyPropertyChanged(BR.cancelVIPDialogMaxTimes)
    }


  /**
   * 用户使用软件的天数-上限,这里指允许触发获取弹窗的天数
   */
  @Bindable
  var usageAppMaxDays: Int = MmkvKeyValueMgr.get("usageAppMaxDays", 0) ?: 0
    set(value) {
      field = value
      MmkvKeyValueMgr.put("usageAppMaxDays", value)
      notifyPropertyChanged(BR.usageAppMaxDays)
    }


  /**
   * 用户打开软件-次数-上限,这里指允许触发获取弹窗的次数
   */
  @Bindable
  var openAppMaxTimes: Int = MmkvKeyValueMgr.get("openAppMaxTimes", 0) ?: 0
    set(value) {
      field = value
      MmkvKeyValueMgr.put("openAppMaxTimes", value)
      notifyPropertyChanged(BR.openAppMaxTimes)
    }


  /**
   * 用户点击购买按钮-上限,这里指允许触发获取弹窗的次数
   */
  @Bindable
  var clickBuyButtonMaxTimes: Int = MmkvKeyValueMgr.get("clickBuyButtonMaxTimes", 0) ?: 0
    set(value) {
      field = value
      MmkvKeyValueMgr.put("clickBuyButtonMaxTimes", value)
      notifyPropertyChanged(BR.clickBuyButtonMaxTimes)
    }

  /**
   * 用户使用策略最大天数
   */
  @Bindable
  var usageStrategyMaxDays: Int = MmkvKeyValueMgr.get("usageStrategyMaxDays", 0) ?: 0
    set(value) {
      field = value
      MmkvKeyValueMgr.put("usageStrategyMaxDays", value)
      notifyPropertyChanged(BR.usageStrategyMaxDays)
    }

  /**
   * Like the other limits, this reads 0 when nothing has been stored yet.
   */
  @Bindable
  var popFrequencyControlDays: Int = MmkvKeyValueMgr.get("popFrequencyControlDays", 0) ?: 0
    set(value) {
      field = value
      MmkvKeyValueMgr.put("popFrequencyControlDays", value)
      notifyPropertyChanged(BR.popFrequencyControlDays)
    }


  /**
   * 记录用户激活App的时间
   */
  @Bindable
  var userActivationAppTime: Long = MmkvKeyValueMgr.get("userActivationAppTime", 0L) ?: 0L
    set(value) {
      // Stored as a Long; it stays 0 until a time is assigned, so comparisons against it need to
      // treat 0 as not yet recorded.
      field = value
      MmkvKeyValueMgr.put("userActivationAppTime", value)
      notifyPropertyChanged(BR.userActivationAppTime)
    }


  /**
   * 记录上一次的评价弹窗时间
   */
  @Bindable
  var lastEvaluateDialogTime: Long = MmkvKeyValueMgr.get("lastEvaluateDialogTime", 0L) ?: 0L
    set(value) {
      field = value
      MmkvKeyValueMgr.put("lastEvaluateDialogTime", value)
      notifyPropertyChanged(BR.lastEvaluateDialogTime)
    }


  /**
   * 用户使用功能页面的次数统计
   */
  @Bindable
  var usageFunctionTimes: Int = MmkvKeyValueMgr.get("usageFunctionTimes", 0) ?: 0
    set(value) {
      // An increment such as usageFunctionTimes++ runs the getter and then this setter, so going
      // from 3 to 4 stores 4 under "usageFunctionTimes" and notifies once.
      field = value
      MmkvKeyValueMgr.put("usageFunctionTimes", value)
      notifyPropertyChanged(BR.usageFunctionTimes)
    }


  /**
   * 用户点击取消会员弹窗,次数记录
   */
  @Bindable
  var cancelVIPDialogTimes: Int = MmkvKeyValueMgr.get("cancelVIPDialogTimes", 0) ?: 0
    set(value) {
      field = value
      MmkvKeyValueMgr.put("cancelVIPDialogTimes", value)
      notifyPropertyChanged(BR.cancelVIPDialogTimes)
    }


  /**
   * 用户使用软件的天数统计
   */
  @Bindable
  var usageAppDays: Int = MmkvKeyValueMgr.get("usageAppDays", 0) ?: 0
    set(value) {
      field = value
      MmkvKeyValueMgr.put("usageAppDays", value)
      notifyPropertyChanged(BR.usageAppDays)
    }


  /**
   * 统计用户使用软件的时间的最小单位-天[只存储一个天的时间]
   */
  @Bindable
  var usageAppDate: Long = MmkvKeyValueMgr.get("usageAppDate", 0L) ?: 0L
    set(value) {
      // The setter does no rounding, so the value is kept at whatever granularity the caller
      // passes in.
      field = value
      MmkvKeyValueMgr.put("usageAppDate", value)
      notifyPropertyChanged(BR.usageAppDate)
    }


  /**
   * 用户打开App的次数统计
   */
  @Bindable
  var openAppTimes: Int = MmkvKeyValueMgr.get("openAppTimes", 0) ?: 0
    set(value) {
      field = value
      MmkvKeyValueMgr.put("openAppTimes", value)
      notifyPropertyChanged(BR.openAppTimes)
    }


  /**
   * 统计-用户购买按钮次数点击-数据存储
   */
  @Bindable
  var clickBuyButtonTimes: Int = MmkvKeyValueMgr.get("clickBuyButtonTimes", 0) ?: 0
    set(value) {
      field = value
      MmkvKeyValueMgr.put("clickBuyButtonTimes", value)
      notifyPropertyChanged(BR.clickBuyButtonTimes)
    }

  /**
   * 记录用户首次的打开时间
   */
  @Bindable
  var userFirstOpenDate: Long = MmkvKeyValueMgr.get("userFirstOpenDate", 0L) ?: 0L
    set(value) {
      field = value
      MmkvKeyValueMgr.put("userFirstOpenDate", value)
      notifyPropertyChanged(BR.userFirstOpenDate)
    }

  /**
   * 记录最后一次弹出五星评论日期
   */
  @Bindable
  var lastPopFiveStarDate: Long = MmkvKeyValueMgr.get("lastPopFiveStarDate", 0L) ?: 0L
    set(value) {
      field = value
      MmkvKeyValueMgr.put("lastPopFiveStarDate", value)
      notifyPropertyChanged(BR.lastPopFiveStarDate)
    }

  /*--------------------------------------------------------------------------------------------------------------*/

  /**
   * 判断是否是国际版本
   */
  @get:JvmName("getIsInternationVersion")
  val isInternationVersion: Boolean get() = BuildConfig.IS_INTERNATION_VERSION

  /**
   * The property getter above is renamed to getIsInternationVersion because its default JVM name,
   * isInternationVersion(), would clash with this function; both return the same BuildConfig flag.
   */
  fun isInternationVersion(): Boolean {
    return BuildConfig.IS_INTERNATION_VERSION
  }
}
