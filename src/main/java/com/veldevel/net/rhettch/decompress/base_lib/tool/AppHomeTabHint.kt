/*
 * Int codes for choosing the home-screen tab, with -1 as the default.
 */
package com.veldevel.net.rhettch.decompress.base_lib.tool

/**
 * App首页界面TAB的显示
 */
class AppHomeTabHint {
  companion object{
    const val DEFAULT = -1
    const val HINT_BOOKCASE_TAB=0
    const val HINT_CHICKEN_TAB=1
  }
}
