/*
 * Gives each bindable name a fixed int id, ordered by name from _all to vm. All 38 fields are
 * compile-time constants, so code that reads them gets the number copied in when it is compiled
 * and must be recompiled if a number here changes. base_lib.BR repeats these same name-to-number
 * pairs.
 */
package com.veldevel.net.rhettch.decompress;

public class BR {
  /**
   * _all takes 0 and each following name counts up by one with no gaps, so the last name, vm, gets
   * 37; inserting a name in sorted order would shift every number after it.
   */
  public static final int _all = 0;

  public static final int ab = 1;

  public static final int appChannel = 2;

  public static final int appStartUpType = 3;

  public static final int appStartUpTypes = 4;

  public static final int cancelVIPDialogMaxTimes = 5;

  public static final int cancelVIPDialogTimes = 6;

  public static final int clickBuyButtonMaxTimes = 7;

  public static final int clickBuyButtonTimes = 8;

  public static final int clickPresenter = 9;

  public static final int deviceIMEI = 10;

  public static final int deviceOAID = 11;

  public static final int deviceUUID = 12;

  public static final int firstShowedImport = 13;

  public static final int firstStartApp = 14;

  public static final int item = 15;

  public static final int lastEvaluateDialogTime = 16;

  public static final int lastPopFiveStarDate = 17;

  public static final int openAppMaxTimes = 18;

  public static final int openAppTimes = 19;

  public static final int popFrequencyControlDays = 20;

  public static final int presenter = 21;

  public static final int presenterClick = 22;

  public static final int usageAppDate = 23;

  public static final int usageAppDays = 24;

  public static final int usageAppMaxDays = 25;

  public static final int usageFunctionMaxTimes = 26;

  public static final int usageFunctionTimes = 27;

  public static final int usageStrategyMaxDays = 28;

  public static final int userActivationAppTime = 29;

  public static final int userAddress = 30;

  public static final int userAgreeProtocol = 31;

  public static final int userAuthorization = 32;

  public static final int userFirstOpenDate = 33;

  public static final int userIsActivite = 34;

  public static final int userName = 35;

  public static final int userShowGuidePage = 36;

  public static final int vm = 37;
}
