/*
 * A view model that adds no members to BaseViewMode.
 */
package com.veldevel.net.rhettch.decompress.guide.viewmodel

import com.veldevel.net.rhettch.decompress.base_lib.base.BaseViewMode

class GuidePageViewModel : BaseViewMode() {




}
