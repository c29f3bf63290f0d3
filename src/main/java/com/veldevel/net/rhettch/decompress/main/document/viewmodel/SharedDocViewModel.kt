/*
 * Works as a message channel between screens. updateState pushes a reload flag and updateSort
 * pushes a new DocsSortBean, and each is exposed read-only as LiveData. filterAfterDeleteAnyFile
 * may first replace the app file list in the FileScanUtils map, and it then raises the reload
 * flag.
 */
package com.veldevel.net.rhettch.decompress.main.document.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import com.veldevel.net.rhettch.decompress.main.document.model.DocsSortBean

class SharedDocViewModel : ViewModel() {

    private val _isUpdated = MutableLiveData<Boolean>()
    val isUpdated: LiveData<Boolean> get() = _isUpdated

    fun updateState(isUpdated: Boolean) {
        // LiveData.setValue must run on the main thread.
        _isUpdated.value = isUpdated
    }


    private val _updateSortBean = MutableLiveData<DocsSortBean>()
    val updateSortBean: LiveData<DocsSortBean> get() = _updateSortBean

    fun updateSort(updateSortBean: DocsSortBean) {
        _updateSortBean.value = updateSortBean
    }

    /**
     * Publishes the app's file paths left after a delete or rename and asks every list to reload.
     */
    fun filterAfterDeleteAnyFile(appInFiles: List<String>?) {
        if (appInFiles != null) FileScanUtils.scanFilesMap[FileScanUtils.APP_IN_FILES] = appInFiles
        updateState(true)
    }

}
