/*
 * Keeps a shared set of selected strings that screens toggle and observe through LiveData.
 */
package com.veldevel.net.rhettch.decompress.document.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedViewModel : ViewModel() {
    private val _selectedData = MutableLiveData<Set<String>>()
    var selectedData:LiveData<Set<String>> = _selectedData

    fun updateSelectedData(data: String, isSelected: Boolean) {
        // Copies into a new set before editing, so each update publishes a fresh instance. Adding
        // a present item or removing an absent one still republishes.
        val currentSelectedData = _selectedData.value?.toMutableSet() ?: mutableSetOf()

        if (isSelected) {
            currentSelectedData.add(data)
        } else {
            currentSelectedData.remove(data)
        }

        _selectedData.value = currentSelectedData
    }

    fun clearSelectedData(){
        // Resets to an empty set rather than null, so observers receive an empty selection.
        _selectedData.value = emptySet()
    }
}
