/*
 * Splash-screen view model that adds nothing to its BaseViewMode parent.
 */
package com.veldevel.net.rhettch.decompress.splash.viewmodel

import com.veldevel.net.rhettch.decompress.base_lib.base.BaseViewMode

class SplashViewModel : BaseViewMode()
