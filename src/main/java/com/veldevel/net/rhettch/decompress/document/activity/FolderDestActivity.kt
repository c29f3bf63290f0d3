package com.veldevel.net.rhettch.decompress.document.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.adapter.MultiAdapter
import com.veldevel.net.rhettch.decompress.base_lib.adapter.interface_.ItemConvert
import com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.databinding.ActivityDocumentMoveLayoutBinding
import com.veldevel.net.rhettch.decompress.databinding.DocsFrameCellBinding
import com.veldevel.net.rhettch.decompress.database.realm.AppInDataRealmUtils
import com.veldevel.net.rhettch.decompress.document.viewmodel.FileMoveViewModel
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Picks the destination for the files in FileScanUtils.selectList. It lists the folders under
 * fileFolderPath, and tapping one opens another instance one level deeper. "Move to here" moves
 * the files into the current level.
 */
class FolderDestActivity : BaseActivity<ActivityDocumentMoveLayoutBinding>(),
    ItemClickPresenter<DocsListBean> {

    private val fileMoveViewModel: FileMoveViewModel by viewModel()

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private val mAdapter: MultiAdapter<DocsListBean> by lazy {
        // Data binding variable ids for the item and its presenter
        MultiAdapter<DocsListBean>(
            fileMoveViewModel.fragmentList,
            21,
            15
        ).apply {

            addTypeToLayout(0, R.layout.docs_frame_cell)
            setItemPresenter(this@FolderDestActivity)
            setItemConvert(object : ItemConvert {
                override fun onBindViewHolder(
                    holder: BaseDataBindingHolder<ViewDataBinding>,
                    position: Int
                ) {
                    holder.dataBinding
                }

                override fun multiConvert(
                    holder: BaseDataBindingHolder<ViewDataBinding>?,
                    item: MultiItemEntity,
                    position: Int
                ) {
                    val binding = holder?.dataBinding
                    if (binding is DocsFrameCellBinding) {
                        // The per-row "more" action is hidden because this list is only used for
                        // choosing a destination.
                        binding.ivCellMore.visibility = View.GONE
                    }
                }
            })
        }
    }

    lateinit var fileFolderPath: String
    override fun getLayoutId() = R.layout.activity_document_move_layout

    override fun initView() {

        ImmersionBar.with(this).navigationBarColor(R.color.color_theme)
            .statusBarColor(R.color.color_theme)
            .fullScreen(true).init()

        bindingView.lifecycleOwner = this@FolderDestActivity
        bindingView.presenter = this
        // The "file_folder_dir" extra is required, and a missing extra throws here.
        fileFolderPath = intent.getStringExtra("file_folder_dir")!!
        fileMoveViewModel.fileFolderPath = fileFolderPath

        setTitleContent(title = File(fileFolderPath).nameWithoutExtension)

        bindingView.tvSure.text = getString(R.string.move_to_here_text)

        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A move finished in a deeper instance returns RESULT_OK. Passing it on closes
                // every picker in the chain.
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        }

        bindingView.rvList.apply {
            layoutManager =
                LinearLayoutManager(ActivityMgr.context)
            adapter = mAdapter
        }
    }

    override fun loadData(isRefresh: Boolean) {
        fileMoveViewModel.launchUI {
            fileMoveViewModel.getListData()
        }
    }

    override fun onClick(clickView: View?) {
        super.onClick(clickView)
        if (clickView != null) {
            AppTool.singleClick(clickView) {
                if (clickView.id == R.id.tv_sure) {
                    val list =
                        ObservableArrayList<String?>()
                    // Changes go into a copy of the cached path list, which is written back once
                    // all items are handled.
                    val allFileList = (FileScanUtils.scanFilesMap["appInFiles"] as List<String?>?)?.toMutableList()
                    var isMove = false


                    FileScanUtils.selectList.forEach { item ->//目录内的文件移动到新目录
                        val movePath = FileScanUtils.moveFileToDirectory(
                            item.filePath,
                            fileFolderPath
                        )
                        // An empty path means the move failed, so the file keeps its old record
                        // and cache entry.
                        if (movePath.isNotEmpty()) {
                            val mashFilePath = item.filePath
                            list
                                .add(item.filePath)

                            allFileList?.remove(item.filePath)
                            allFileList?.add(movePath)
                            // The new record key is the largest existing id + 1, e.g. ids 3 and 7
                            // give 8. An empty table gives 0 + 1 = 1.
                            val size = AppInDataRealmUtils.queryAllRealmDataSize()!!
                            val keyId = (if (size > 0) {
                                AppInDataRealmUtils.getMaxMainKeyIDId()
                            } else {
                                AppInDataRealmUtils.queryAllRealmDataSize()!!
                            }) + 1
                            val data = AppInDataRealmUtils.queryAppInDataByFilePath(movePath)

                            // A record is only added when the destination path has none, so no
                            // second row appears for one path.
                            if (data == null) {
                                AppInDataRealmUtils.appInDataAdd(
                                    keyId,
                                    movePath
                                )
                            }
                            // This repoints the in-memory entry, keeping it in step with the
                            // database without a rescan.
                            FileScanUtils.appInDatas.find {
                                it.filePath == mashFilePath
                            }?.let {
                                it.filePath = movePath
                            }
                        }
                        isMove = movePath.isNotEmpty()
                    }
                    // The "appInFiles" entry must exist in scanFilesMap, or this throws.
                    FileScanUtils.scanFilesMap["appInFiles"] = allFileList!!.toList()

                    if (isMove) {
                        GlobalScope.launch(Dispatchers.IO) {
                            // Deletes the old-path records of successful moves. It runs off the
                            // main thread after the new records were added.
                            AppInDataRealmUtils.appInRealmDeleteFormPaths(list.toList())
                        }
                        setResult(Activity.RESULT_OK, Intent())
                        finish()
                    }
                }
            }
        }
    }

    override fun onItemClick(clickView: View?, item: DocsListBean) {
        val intent = Intent(ActivityMgr.context, FolderDestActivity::class.java)
            .apply {
                putExtra("file_folder_dir", item.filePath)
            }
        // Launched for a result so a move made at a deeper level also closes this one.
        resultLauncher.launch(intent)

    }

    override fun getShowToolBar(): Boolean {
        return true
    }
}
