// Stand-in for esafirm's image picker (com.esafirm.imagepicker, not served): the config the app builds.
package com.esafirm.imagepicker.features

enum class ImagePickerMode { SINGLE, MULTIPLE }

enum class ReturnMode { NONE, ALL, CAMERA_ONLY, GALLERY_ONLY }

class ImagePickerConfig(init: ImagePickerConfig.() -> Unit = {}) {
    var mode = ImagePickerMode.MULTIPLE
    var theme = 0
    var returnMode = ReturnMode.NONE
    var includeAnimation = false
    var isFolderMode = false
    var includeVideo = false
    var isOnlyVideo = false
    var arrowColor = 0
    var doneButtonText: String? = null
    var isShowDoneButtonAlways = false
    var limit = Int.MAX_VALUE
    var isShowCamera = false

    init {
        init()
    }
}
