// Stand-in for esafirm's image picker (com.esafirm.imagepicker, not served): a picked file.
package com.esafirm.imagepicker.model

data class Image(val id: Long, val name: String, val path: String)
