/*
 * Shows details of one file whose path arrives in the "filePath" intent extra: its icon, name,
 * extension, creation time, size and path. initView reads everything from the file system at once
 * and writes it into the bound views, and loadData does nothing. The size becomes a two-decimal
 * number with a base-1024 unit, and the creation time comes from java.nio basic file attributes.
 */
package com.veldevel.net.rhettch.decompress.main.activity

import android.os.Build
import androidx.annotation.RequiresApi
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.tool.getDateFormatForHBar
import com.veldevel.net.rhettch.decompress.databinding.ActivityDocDetailLayoutBinding
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.attribute.BasicFileAttributes
import kotlin.math.log10

/**
 * 文档详情页面
 *
 */
class DocDetailActivity : BaseActivity<ActivityDocDetailLayoutBinding>() {

    /**
     * Files, Paths and BasicFileAttributes need API level 26.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun initView() {
        ImmersionBar.with(this).navigationBarColor(R.color.color_theme)
            .statusBarColor(R.color.color_theme)
            .fullScreen(true).init()
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
        setTitleContent(title = getString(R.string.detail_text))
        val filePath = intent.getStringExtra("filePath")

        // A missing extra makes the !! throw, so callers must pass "filePath".
        val file = File(filePath!!)
        val fileName = file.name
        val fileType = file.extension
        // File.length returns 0 for a file that does not exist rather than failing.
        val fileSize = file.length()


        var fileSizeStr = ""
        //格式化文件大小
        run {
            val units = arrayOf("B", "KB", "MB", "GB", "TB")
            var fileSizeDouble = fileSize.toDouble()

            // The index is the whole part of log base 1024 of the size. For 1,500,000 bytes, 6.18
            // / 3.01 ≈ 2.05 gives index 2, and 1,500,000 / 1024² shows "1.43 MB".
            var index = (log10(fileSizeDouble) / log10(1024.0)).toInt()
            // For a size of 0, log10 is negative infinity, and toInt turns it into Int.MIN_VALUE.
            // Clamping to 0 then shows "0.00 B".
            if (index < 0) {
                index = 0
            }

            fileSizeDouble = fileSize / Math.pow(1024.0, index.toDouble())
            // String.format uses the default locale, so the decimal separator may be a comma.
            fileSizeStr = "%.2f %s".format(fileSizeDouble, units[index])
        }
        val attrs = Files.readAttributes(Paths.get(filePath), BasicFileAttributes::class.java)
        val milliseconds = attrs.creationTime().toMillis()

        bindingView.ivDocIcon.setImageResource(FileScanUtils.setFileIcon(file))
        bindingView.tvDocTitle.text = fileName
        bindingView.tvDocType.text = fileType
        bindingView.tvCreateTime.text = milliseconds.getDateFormatForHBar()
        bindingView.tvFileSize.text = fileSizeStr
        bindingView.tvFilePath.text = filePath

    }

    override fun loadData(isRefresh: Boolean) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_doc_detail_layout
    }

    override fun getShowToolBar(): Boolean {
        return true
    }
}
