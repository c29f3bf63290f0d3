/*
 * Maps property names to distinct integer ids, numbered consecutively from 0 to 37 in alphabetical
 * order of the names, so code can refer to a property through an int constant.
 */
package com.chad.library;

public class BR {
  /**
   * Id 0 belongs to _all, which sits ahead of the alphabetical run, and every other constant holds
   * a distinct positive id.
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

  /**
   * Names that share a prefix stay in character order, so usageStrategyMaxDays (28) comes before
   * userActivationAppTime (29).
   */
  public static final int userActivationAppTime = 29;

  public static final int userAddress = 30;

  public static final int userAgreeProtocol = 31;

  public static final int userAuthorization = 32;

  public static final int userFirstOpenDate = 33;

  public static final int userIsActivite = 34;

  public static final int userName = 35;

  public static final int userShowGuidePage = 36;

  /**
   * The highest id is 37, so the ids cover 38 values with no gaps, and a new entry needs an unused
   * value to keep them distinct.
   */
  public static final int vm = 37;
}
