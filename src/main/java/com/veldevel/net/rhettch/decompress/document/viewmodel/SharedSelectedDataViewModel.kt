/*
 * Holds the latest selected-file list for screens sharing one Android view model, exposed through
 * read-only LiveData.
 */
package com.veldevel.net.rhettch.decompress.document.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean

class SharedSelectedDataViewModel(application: Application) : AndroidViewModel(application) {
    private val _selectedFileList = MutableLiveData<ObservableArrayList<DocsListBean>>()
    val selectedFileList: LiveData<ObservableArrayList<DocsListBean>> = _selectedFileList

    // 更新数据的方法
    fun updateSelectedFileList(newList: ObservableArrayList<DocsListBean>) {
        // Publishes the passed instance itself; this setter must run on the main thread. Later
        // edits to that list do not notify LiveData observers.
        _selectedFileList.value = newList
    }
}
