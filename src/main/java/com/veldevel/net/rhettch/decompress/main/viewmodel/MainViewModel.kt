/*
 * Declares a view model that adds no state or methods to BaseViewMode.
 */
package com.veldevel.net.rhettch.decompress.main.viewmodel

import com.veldevel.net.rhettch.decompress.base_lib.base.BaseViewMode

class MainViewModel : BaseViewMode() {

}
