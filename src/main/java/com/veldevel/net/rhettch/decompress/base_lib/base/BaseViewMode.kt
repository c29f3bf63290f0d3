package com.veldevel.net.rhettch.decompress.base_lib.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the screens' view models. launchUI runs its block on the main thread and is cancelled
 * with the view model.
 */
open class BaseViewMode : ViewModel() {
    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(Dispatchers.Main, block = block)
}
