/*
 * Holds the same name-to-number pairs as the top-level BR, from _all at 0 to vm at 37, but in two
 * forms. The six fields given a value in their declaration are compile-time constants, which other
 * code copies in when it is compiled. The other 32 are blank finals filled in by the static block.
 * Their values are therefore read from this class at run time, and the first such read triggers
 * its initialization.
 */
package com.veldevel.net.rhettch.decompress.base_lib;

public class BR {
  public static final int _all = 0;

  public static final int ab = 1;

  public static final int clickPresenter = 9;

  public static final int item = 15;

  public static final int presenterClick = 22;

  public static final int vm = 37;

  /**
   * From here on the fields have no initializer, so they are not constant expressions and get
   * their values only in the static block below.
   */
  public static final int appStartUpTypes;

  public static final int firstShowedImport;

  public static final int openAppMaxTimes;

  public static final int openAppTimes;

  public static final int popFrequencyControlDays;

  public static final int presenter;

  public static final int userFirstOpenDate;

  public static final int firstStartApp;

  public static final int deviceUUID;

  public static final int userShowGuidePage;

  public static final int usageFunctionTimes;

  public static final int appChannel;

  public static final int lastEvaluateDialogTime;

  public static final int userActivationAppTime;

  public static final int clickBuyButtonMaxTimes;

  public static final int usageFunctionMaxTimes;

  public static final int userName;

  public static final int usageStrategyMaxDays;

  public static final int userAgreeProtocol;

  public static final int lastPopFiveStarDate;

  public static final int appStartUpType;

  public static final int deviceIMEI;

  public static final int clickBuyButtonTimes;

  public static final int cancelVIPDialogMaxTimes;

  public static final int usageAppMaxDays;

  public static final int usageAppDate;

  public static final int userIsActivite;

  public static final int userAddress;

  public static final int deviceOAID;

  public static final int usageAppDays;

  public static final int userAuthorization;

  public static final int cancelVIPDialogTimes;

  static {
    // Java requires each blank final above to be assigned exactly once here, and leaving one out
    // or assigning it twice stops the class from compiling. Assignment order does not matter,
    // since no field reads another.
    appStartUpTypes = 4;
    appStartUpType = 3;
    cancelVIPDialogMaxTimes = 5;
    cancelVIPDialogTimes = 6;
    clickBuyButtonMaxTimes = 7;
    clickBuyButtonTimes = 8;
    deviceIMEI = 10;
    deviceOAID = 11;
    deviceUUID = 12;
    firstShowedImport = 13;
    firstStartApp = 14;
    lastEvaluateDialogTime = 16;
    lastPopFiveStarDate = 17;
    openAppMaxTimes = 18;
    openAppTimes = 19;
    popFrequencyControlDays = 20;
    presenter = 21;
    usageAppDate = 23;
    usageAppDays = 24;
    usageAppMaxDays = 25;
    usageFunctionMaxTimes = 26;
    usageFunctionTimes = 27;
    usageStrategyMaxDays = 28;
    userActivationAppTime = 29;
    userAddress = 30;
    userAgreeProtocol = 31;
    userAuthorization = 32;
    userFirstOpenDate = 33;
    userIsActivite = 34;
    userName = 35;
    userShowGuidePage = 36;
    appChannel = 2;
  }
}
