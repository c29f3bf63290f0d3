/*
 * Lists document entries from the view model and moves the shared file selection in one of two
 * ways. Tapping an item opens FolderDestActivity with that item's path, and a RESULT_OK from it
 * closes this screen with a success toast. The confirm button instead moves each entry of
 * FileScanUtils.selectList into FileScanUtils.appDirectory. It then updates three shared stores:
 * the cached "appInFiles" list, the in-memory appInDatas records and the Realm records.
 */
package com.veldevel.net.rhettch.decompress.document.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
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
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.database.data.AppInData
import com.veldevel.net.rhettch.decompress.database.realm.AppInDataRealmUtils
import com.veldevel.net.rhettch.decompress.databinding.ActivityDocumentMoveLayoutBinding
import com.veldevel.net.rhettch.decompress.databinding.DocsFrameCellBinding
import com.veldevel.net.rhettch.decompress.document.viewmodel.FileMoveViewModel
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel

class DocumentMoveActivity : BaseActivity<ActivityDocumentMoveLayoutBinding>(),
    ItemClickPresenter<DocsListBean> {

    /**
     * Injected through Koin; its fragmentList is the list the adapter shows.
     */
    private val fileMoveViewModel: FileMoveViewModel by viewModel()
    /**
     * Assigned in initView, so it must be registered before onItemClick can call launch.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun getLayoutId() = R.layout.activity_document_move_layout

    override fun initView() {
        ImmersionBar.with(this)
            .navigationBarColor(R.color.color_theme)
            .statusBarColor(R.color.color_theme)
            .fullScreen(true)
            .init()
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
        setTitleContent(title = getString(R.string.move_text))
        // Registration happens during initView, before the activity starts, as the result API
        // requires.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Any other result code leaves this screen open so the user can pick another
                // folder.
                if (it.resultCode == Activity.RESULT_OK) {
                    val intent = Intent()
                    val text = getString(R.string.move_success_text)
                    ToastTool.showToast(text, ActivityMgr.getContext(), Toast.LENGTH_LONG)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        bindingView.rvList.layoutManager = LinearLayoutManager(ActivityMgr.getContext())
        // This first access creates the lazy adapter, bound to fragmentList.
        bindingView.rvList.adapter = mAdapter
    }

    override fun getShowToolBar() = true

    /**
     * isRefresh is ignored, so every call asks the view model for the list again.
     */
    override fun loadData(isRefresh: Boolean) {
        fileMoveViewModel.launchUI {
            fileMoveViewModel.getListData()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v != null) {
            AppTool.singleClick(v) {
                if (v.id == R.id.tv_sure) {
                    val docDeletePaths = ObservableArrayList<String>()
                    var isWork = false
                    // A mutable copy of the cached list is edited during the loop and written back
                    // afterwards; it is null when the key is absent.
                    val filePaths = FileScanUtils.scanFilesMap["appInFiles"]?.toMutableList()
                    FileScanUtils.selectList.forEach {
                        it as DocsListBean
                        val oldPath = it.filePath
                        // A non-empty return is taken as the moved file's new path, and an empty
                        // one skips the entry.
                        val string = FileScanUtils.moveFileToDirectory(
                            it.filePath,
                            FileScanUtils.appDirectory.absolutePath
                        )
                        if (string.isNotEmpty()) {
                            isWork = true
                            // Old paths are gathered so their database records can be deleted
                            // after the loop.
                            docDeletePaths.add(it.filePath)
                            filePaths?.apply {
                                remove(it.filePath)
                                add(string)
                            }
                            // The in-memory record is matched by its old path, because it.filePath
                            // still holds that value here.
                            val data = FileScanUtils.appInDatas.find { data ->
                                data as AppInData
                                data.filePath == oldPath
                            } as? AppInData
                            data?.filePath = string
                            // The new path gets its own record, as in FolderDestActivity; the old
                            // one is deleted below.
                            val size = AppInDataRealmUtils.queryAllRealmDataSize()!!
                            // The id is the current maximum plus one, or 1 for an empty table. For
                            // example, a highest id of 7 gives 8. The insert is skipped when a
                            // record for the new path already exists, which avoids duplicates.
                            if (AppInDataRealmUtils.queryAppInDataByFilePath(string) == null) {
                                AppInDataRealmUtils.appInDataAdd((if (size > 0) AppInDataRealmUtils.getMaxMainKeyIDId() else 0) + 1, string)
                            }
                        }
                    }
                    // The list is written back even when no move succeeded.
                    FileScanUtils.scanFilesMap["appInFiles"] = filePaths!!.toList()
                    // If nothing moved, the selection is kept and the screen stays open.
                    if (isWork) {
                        FileScanUtils.selectList.clear()
                        // The list is snapshotted so the background job works on a fixed copy.
                        val docPaths = docDeletePaths.toList()
                        // The Realm deletion runs on the IO dispatcher and is not awaited, so the
                        // activity finishes right away.
                        GlobalScope.launch(Dispatchers.IO) {
                            AppInDataRealmUtils.appInRealmDeleteFormPaths(docPaths)
                        }
                        val text = this.getString(R.string.move_success_text)
                        ToastTool.showToast(text, ActivityMgr.getContext(), Toast.LENGTH_LONG)
                        setResult(Activity.RESULT_OK, Intent())
                        finish()
                    }
                }
            }
        }
    }

    /**
     * The adapter is lazy so it is built from the view model's list only when initView first reads
     * it.
     */
    private val mAdapter: MultiAdapter<DocsListBean> by lazy {
        MultiAdapter<DocsListBean>(
            fileMoveViewModel.fragmentList, 21,
            15
        ).apply {
            // Every row uses view type 0 with the docs_frame_cell layout.
            addTypeToLayout(0, R.layout.docs_frame_cell)
            setItemPresenter(this@DocumentMoveActivity)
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
                    when (val binding = holder?.dataBinding) {
                        is DocsFrameCellBinding -> {
                            // The per-row "more" button is hidden in this picker.
                            binding.ivCellMore.visibility = View.GONE
                        }
                    }
                }
            })
        }
    }

    /**
     * The clicked item's path becomes the starting folder for FolderDestActivity, and the launcher
     * callback handles its result.
     */
    override fun onItemClick(v: View?, item: DocsListBean) {
        val intent = Intent(ActivityMgr.getContext(), FolderDestActivity::class.java)
        intent.putExtra("file_folder_dir", item.filePath)
        resultLauncher.launch(intent)
    }

}
