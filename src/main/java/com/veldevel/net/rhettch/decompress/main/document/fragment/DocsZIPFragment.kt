/*
 * Lists the files of one folder and lets the user open, preview, move, rename, delete, compress or
 * extract them. Row taps and the per-row more sheet both pass a login check and a membership check
 * before reaching one of the two clickLogic overloads. Slow work runs on the IO dispatcher in
 * GlobalScope, and each result is posted back to the main looper, which calls
 * sharedViewModel.updateState(true). The isUpdated observer in initView then queues a list reload
 * and an adapter redraw through mHandler. addNewFilePath carries the path of a newly made archive
 * or folder so that its row is highlighted for a short time.
 */
package com.veldevel.net.rhettch.decompress.main.document.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.adapter.MultiAdapter
import com.veldevel.net.rhettch.decompress.base_lib.adapter.interface_.ItemConvert
import com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter
import com.veldevel.net.rhettch.decompress.base_lib.fragment.BaseFragment
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.base_lib.view.dialog.DialogInterface
import com.veldevel.net.rhettch.decompress.database.data.FileSaveUtil
import com.veldevel.net.rhettch.decompress.database.realm.AppInDataRealmUtils
import com.veldevel.net.rhettch.decompress.databinding.DocsFrameCellBinding
import com.veldevel.net.rhettch.decompress.databinding.HomeTabFrameLayoutBinding
import com.veldevel.net.rhettch.decompress.document.activity.DocumentMoveActivity
import com.veldevel.net.rhettch.decompress.document.activity.DocumentPreViewActivity
import com.veldevel.net.rhettch.decompress.filemanager.FileManagerUtils
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import com.veldevel.net.rhettch.decompress.filemanager.FileZipUtils
import com.veldevel.net.rhettch.decompress.main.activity.DocDetailActivity
import com.veldevel.net.rhettch.decompress.main.activity.FolderDetailActivity
import com.veldevel.net.rhettch.decompress.main.dialog.BottomCompressDialogInterface
import com.veldevel.net.rhettch.decompress.main.dialog.BottomDialogInterface
import com.veldevel.net.rhettch.decompress.main.dialog.MoreBtnBottomSheetDialog
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean
import com.veldevel.net.rhettch.decompress.main.document.viewmodel.DocsZIPViewModel
import com.veldevel.net.rhettch.decompress.main.document.viewmodel.SharedDocViewModel
import com.veldevel.net.rhettch.decompress.play.AudioPlayerActivity
import com.veldevel.net.rhettch.decompress.play.VideoPlayerActivity
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import com.veldevel.net.rhettch.decompress.unit.showTrialDialog
import com.veldevel.net.rhettch.decompress.unit.showVipUnLockDialog
import com.veldevel.net.rhettch.decompress.user.domestic.OneClickLoginActivity
import com.veldevel.net.rhettch.decompress.user.international.LoginInternaActivity
import com.wy.net.rhettch.ardecompress.base_lib.sentiment.SentimentFunction
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import java.io.File

/**
 * Implements ItemClickPresenter so that the adapter can forward row taps to onItemClick.
 */
class DocsZIPFragment : BaseFragment<HomeTabFrameLayoutBinding>(),
    ItemClickPresenter<DocsListBean> {

    /**
     * Registered in onAttach and used for both the move screen and the folder screen. Its callback
     * reloads the list when the result is RESULT_OK.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private var selectDocsBean: DocsListBean? = null
    /**
     * Scoped to the activity, so fragments in the same activity share the isUpdated and
     * updateSortBean streams. It is assigned in initView, which must run before any callback that
     * uses it.
     */
    private lateinit var sharedViewModel: SharedDocViewModel
    /**
     * Koin-provided view model that holds fragmentList, the folder path and the current sort type
     * and rule.
     */
    private val docsViewModel by viewModel<DocsZIPViewModel>()
    /**
     * Path of the last archive or extraction folder this fragment produced. An empty value means
     * no row is highlighted. It is set on the main thread after compress or extract, and cleared 3
     * s after a matching row is bound.
     */
    private var addNewFilePath: String = ""

    /**
     * Built on first access, which is in initView, from docsViewModel.fragmentList. Refreshes
     * after that only call notifyDataSetChanged.
     */
    private val mAdapter by lazy {
        MultiAdapter<DocsListBean>(
            docsViewModel.fragmentList, 21, 15
        ).apply {
            // Every row uses view type 0 with docs_frame_cell, which is why multiConvert only
            // handles DocsFrameCellBinding.
            addTypeToLayout(0, R.layout.docs_frame_cell)
            itemPresenter = this@DocsZIPFragment
            itemConvert = object : ItemConvert {
                override fun onBindViewHolder(
                    holder: BaseDataBindingHolder<ViewDataBinding>,
                    position: Int
                ) {
                    val binding = holder.dataBinding
                }

                // Runs for each bound row: it applies the one-off highlight and wires the more
                // button to a fresh bottom sheet for that item.
                override fun multiConvert(
                    holder: BaseDataBindingHolder<ViewDataBinding>?,
                    item: MultiItemEntity,
                    position: Int
                ) {
                    val binding = holder?.dataBinding
                    if (item is DocsListBean && binding is DocsFrameCellBinding) {
                        // Example: after compressing to /x/out.zip, addNewFilePath is /x/out.zip.
                        // When the list is rebound, that row gets the #FFF6F6 background. 3000 ms
                        // later the background goes back to transparent and the field is emptied,
                        // so later binds skip the highlight.
                        if (addNewFilePath.isNotEmpty() && item.filePath == addNewFilePath) {
                            binding.clItemLayout.setBackgroundColor(Color.parseColor("#FFF6F6"))
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                binding.clItemLayout.setBackgroundColor(Color.TRANSPARENT)
                                addNewFilePath = ""
                            }, 3000)
                        }
                        // The listener is set again on every bind, so a recycled view always acts
                        // on the item it currently shows.
                        binding.ivCellMore.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                val moreBtnBottomSheetDialog = MoreBtnBottomSheetDialog()
                                moreBtnBottomSheetDialog.setSheetDialogData(item)
                                // The tag passed to show is derived from the item's type by
                                // getFileMenuDilaogType.
                                val dialogType = FileScanUtils.getFileMenuDilaogType(item.type)
                                moreBtnBottomSheetDialog.show(requireActivity().supportFragmentManager, dialogType)
                                moreBtnBottomSheetDialog.setDialogInterface(object :
                                    BottomDialogInterface {
                                    // Every menu action first checks the stored authorization. If
                                    // it is empty, the international or one-click login screen
                                    // opens, chosen by AppBean.isInternationVersion(), and the
                                    // action stops.
                                    override fun okClickLogic(docsBean: DocsListBean?, clickType: Int) {
                                        if (AppBean.userAuthorization.isEmpty()) {
                                            if (AppBean.isInternationVersion()) {
                                                startActivity(Intent(ActivityMgr.context, LoginInternaActivity::class.java))
                                            } else {
                                                startActivity(Intent(ActivityMgr.context, OneClickLoginActivity::class.java))
                                            }
                                            return
                                        }

                                        // A user counts as a non-member when there is no user
                                        // data, or when the account is not permanent and
                                        // vip_expiry_date is at or before the current time. For a
                                        // non-member, any item whose title differs from the fixed
                                        // sample name is blocked. If systemState is non-zero and
                                        // free is above zero, the trial dialog runs the action
                                        // only when it reports true. Otherwise the unlock dialog
                                        // is shown.
                                        if (AppContanst.userMessageData == null || (AppContanst.userMessageData!!.permanent == 0 && AppContanst.userMessageData!!.vip_expiry_date - System.currentTimeMillis() <= 0)) {
                                            if (item.title != "示例文件.zip") {
                                                if ((AppContanst.userMessageData?.systemState ?: 0) != 0 && (AppContanst.userMessageData?.free ?: 0) > 0) {
                                                    showTrialDialog(requireActivity()){
                                                        if (it) {
                                                            // docsBean comes from the sheet and is dereferenced
                                                            // with !!, so the sheet must hand back a non-null
                                                            // bean.
                                                            clickLogic(clickType, item, docsBean!!)
                                                        }
                                                    }
                                                } else {
                                                    showVipUnLockDialog(requireActivity())
                                                }
                                                return
                                            }
                                        }

                                        clickLogic(clickType, item, docsBean!!)
                                    }

                                    override fun okClickLogic(bean: Any?, clickType: Int) {

                                    }

                                    override fun cancelClickLogic() {

                                    }
                                })
                            }
                        })
                    }
                }

            }
        }
    }

    /**
     * Maps a sheet action code to an operation: 3 moves, 4 renames, 6 deletes, 28 compresses, 29
     * extracts and 30 opens the detail screen. Delete removes a folder when item.type is 1 and a
     * single file otherwise. Any other code does nothing.
     */
    private fun clickLogic(clickType: Int, item: DocsListBean, docsBean: DocsListBean) {
        when (clickType) {
            3 -> {
                // The shared selectList is reset to just this item before the move screen opens.
                // It is also cleared when that screen returns RESULT_OK (see onAttach).
                FileScanUtils.selectList.clear()
                FileScanUtils.selectList.add(docsBean)
                resultLauncher.launch(Intent(ActivityMgr.context, DocumentMoveActivity::class.java))
            }

            4 -> renameFileDialog(docsBean)
            6 -> {
                if (item.type == 1) {
                    deleteFolderDialog(docsBean)
                } else {
                    deleteFileDialog(docsBean)
                }
            }

            // Compress, extract and detail act on item, the row that owns the button, while move,
            // rename and delete act on the sheet's docsBean.
            28 -> {
                compressPopDialog(item)
            }

            29 -> {
                deCompressPopDialog(item)
            }

            30 -> {
                val intent = Intent(ActivityMgr.context, DocDetailActivity::class.java)
                intent.putExtra("filePath", item.filePath)
                startActivity(intent)
            }
        }
    }

    companion object {
        /**
         * Stores the folder path in the arguments under file_folder_dir, and initView copies it
         * into the view model. Arguments are kept when Android recreates the fragment.
         */
        fun newInstance(fileDir: String): DocsZIPFragment {
            val fragment = DocsZIPFragment()
            val bundle = Bundle()
            bundle.putString("file_folder_dir", fileDir)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Splits a refresh into two main-thread steps. Message 0 reloads fragmentList and toggles the
     * empty placeholder, and message 1 redraws the adapter. Callers queue 0 before 1, for example
     * at 500 ms and 1000 ms, so the redraw comes after the reload.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    docsViewModel.getListData()

                    // The empty check reads the list as it stands right after getListData returns.
                    if (docsViewModel.fragmentList.isEmpty()) {
                        bindingView.ivEmpty.visibility = View.VISIBLE
                        bindingView.tvEmpty.visibility = View.VISIBLE
                    } else {
                        bindingView.ivEmpty.visibility = View.GONE
                        bindingView.tvEmpty.visibility = View.GONE
                    }
                }

                1 -> {
                    // Rebinds every row, which is also when a pending addNewFilePath highlight
                    // gets applied.
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.home_tab_frame_layout
    }

    /**
     * Sets up the list first, then reads the folder path, then subscribes to the shared model. The
     * subscriptions use viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun initView() {
        bindingView.lifecycleOwner = this
        // The folder path from newInstance decides which directory the view model lists.
        docsViewModel.fileFolderDir = arguments?.getString("file_folder_dir", "").toString()
        bindingView.rvList.layoutManager = LinearLayoutManager(ActivityMgr.context)
        bindingView.rvList.adapter = mAdapter

        sharedViewModel =
            ViewModelProvider(requireActivity()).get(SharedDocViewModel::class.java)
        // Only true values trigger work. Each true queues a new reload and redraw pair, so several
        // quick updates lead to several reloads.
        sharedViewModel.isUpdated.observe(viewLifecycleOwner) {
            if (it) {
                val message = Message()
                message.what = 0
                mHandler.sendMessageDelayed(message, 500)
                
                val messageChange = Message()
                messageChange.what = 1
                mHandler.sendMessageDelayed(messageChange, 1000)
            }
        }

        // A sort choice sent through the shared model re-sorts this list with the new type and
        // rule.
        sharedViewModel.updateSortBean.observe(viewLifecycleOwner) {
            docsViewModel.currentSortType = it.sortType
            docsViewModel.currentSortRule = it.sortRule
            docsViewModel.sortDocsListData()
        }
    }

    /**
     * Each load posts a message-0 reload 150 ms later, so the list and the placeholder are updated
     * on the main thread. No redraw message is queued here.
     */
    override fun loadData(isRefresh: Boolean) {
        docsViewModel.launchUI {
            val message = Message()
            message.what = 0
            mHandler.sendMessageDelayed(message, 150)
        }
    }

    /**
     * registerForActivityResult has to be called before the fragment reaches the created state,
     * which is why the launcher is registered here and not in initView.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

                if (result.resultCode == Activity.RESULT_OK) {
                    // A successful move or folder visit clears the shared selection and sends an
                    // update, which the isUpdated observer turns into a reload and redraw.
                    FileScanUtils.selectList.clear()
                    sharedViewModel.updateState(true)
                } else if (result.resultCode == AppContanst.ACTIVITY_RESULT_DOC_PROTECTED_CODE) {
                    result.data?.let {
                        val enterPwd = it.getStringExtra("password")
                    }
                    selectDocsBean = null
                }
            }
    }

    /**
     * Rechecks the empty placeholder each time the tab becomes visible, using the current list
     * without reloading it.
     */
    override fun onFragmentShow(show: Boolean) {
        super.onFragmentShow(show)
        if (show) {
            if (docsViewModel.fragmentList.isEmpty()) {
                bindingView.ivEmpty.visibility = View.VISIBLE
                bindingView.tvEmpty.visibility = View.VISIBLE
            } else {
                bindingView.ivEmpty.visibility = View.GONE
                bindingView.tvEmpty.visibility = View.GONE
            }
        }
    }

    /**
     * A folder (type 1) opens through resultLauncher, so changes made inside it reload this list.
     * Every other type goes through the same login and membership checks as the sheet before it is
     * opened.
     */
    override fun onItemClick(v: View?, item: DocsListBean) {
        if (item.type == 1) {
            val intent = Intent(ActivityMgr.context, FolderDetailActivity::class.java)
            intent.putExtra("file_folder_dir", item.filePath)
            resultLauncher.launch(intent)
        } else {
            if (AppBean.userAuthorization.isEmpty()) {
                if (AppBean.isInternationVersion()) {
                    startActivity(Intent(ActivityMgr.context, LoginInternaActivity::class.java))
                } else {
                    startActivity(Intent(ActivityMgr.context, OneClickLoginActivity::class.java))
                }
                return
            }

            // Same non-member rule as the sheet: only the sample title skips it, and with a trial
            // the item opens only when the dialog reports true.
            if (AppContanst.userMessageData == null || (AppContanst.userMessageData!!.permanent == 0 && AppContanst.userMessageData!!.vip_expiry_date - System.currentTimeMillis() <= 0)) {
                if (item.title != "示例文件.zip") {
                    if ((AppContanst.userMessageData?.systemState ?: 0) != 0 && (AppContanst.userMessageData?.free ?: 0) > 0) {
                        showTrialDialog(requireActivity()){
                            if (it) {
                                clickLogic(item)
                            }
                        }
                    } else {
                        showVipUnLockDialog(requireActivity())
                    }
                    return
                }
            }

            clickLogic(item)
        }
    }

    /**
     * Opens an item by type: 2–9 go to document preview, 11–13 to the extraction dialog, 16 to the
     * audio player and 17 to the video player. Any other type shows a no-preview notice. The item
     * is stored in FileManagerUtils.selectedDocsBean before the branch, for every type including
     * the notice.
     */
    private fun clickLogic(item: DocsListBean) {
        FileManagerUtils.selectedDocsBean = item
        when (item.type) {
            2, 3, 4, 5, 6, 7, 8, 9 -> {
                val intent = Intent(ActivityMgr.context, DocumentPreViewActivity::class.java)
                intent.putExtra("docName", item.title.toString())
                intent.putExtra("docType", item.type)
                startActivity(intent)
            }

            11, 12, 13 -> {
                deCompressPopDialog(item)
            }

            16 -> {
                val intent = Intent(ActivityMgr.context, AudioPlayerActivity::class.java)
                intent.putExtra("docName", item.title.toString())
                intent.putExtra("docPath", item.filePath)
                startActivity(intent)
            }

            17 -> {
                val intent = Intent(ActivityMgr.context, VideoPlayerActivity::class.java)
                intent.putExtra("docName", item.title.toString())
                intent.putExtra("docPath", item.filePath)
                startActivity(intent)
            }

            else -> {
                // This notice only offers dismissal, so both buttons close it.
                showCustomDialog(false, false, "NO_PREVIEW_TIP_DIALOG", object :
                    DialogInterface {
                    override fun cancelClickLogic() {
                        dismissCustomDialog()
                    }

                    override fun okClickLogic() {
                        dismissCustomDialog()
                    }

                    override fun callBack(content: String) {

                    }

                })
            }
        }
    }

    /**
     * After confirmation, deletes one file and drops it from each record kept here: the list rows,
     * the appInFiles path list, appInDatas and, on the IO dispatcher, Realm.
     */
    private fun deleteFileDialog(docsBean: DocsListBean) {
        showCustomDialog(true, true, "DELETE_FILE_DIALOG", object : DialogInterface {
            override fun cancelClickLogic() {
                dismissCustomDialog()
            }

            override fun okClickLogic() {
                // The row leaves fragmentList at once, but the adapter is only told 500 ms later,
                // together with the path-list write-back.
                docsViewModel.fragmentList?.remove(docsBean)

                // appInFiles is copied into a mutable list, edited, and written back as a new list
                // after the delay. Until then the map still holds the old list.
                val appInFiles =
                    FileScanUtils.scanFilesMap["appInFiles"] as List<String>?
                val appInFilesTemp = appInFiles?.toMutableList()

                appInFilesTemp?.remove(docsBean.filePath)

                FileScanUtils.deleteFile(docsBean.filePath)

                FileScanUtils.appInDatas.removeAll { it.filePath == docsBean.filePath }

                @OptIn(DelicateCoroutinesApi::class)
                GlobalScope.launch(Dispatchers.IO) {
                    AppInDataRealmUtils.appInRealmDeleteFormPath(docsBean.filePath)
                }

                // Dialog button callbacks run on the main thread, so this looper is the main
                // looper.
                val handler = Handler(Looper.myLooper()!!)
                handler.postDelayed({
                    FileScanUtils.scanFilesMap["appInFiles"] =
                        appInFilesTemp!!.toList()
                    mAdapter.notifyDataSetChanged()
                }, 500)
                dismissCustomDialog()
            }

            override fun callBack(content: String) {

            }

        })
    }

    /**
     * After confirmation, deletes a folder and everything under it. The same path rule is used for
     * the path list, appInDatas and the Realm deletion, so all three drop the same set of paths.
     */
    private fun deleteFolderDialog(docsBean: DocsListBean) {
        showCustomDialog(true, true, "DELETE_FOLDER_DIALOG", object : DialogInterface {
            override fun cancelClickLogic() {
                dismissCustomDialog()
            }

            override fun okClickLogic() {

                docsViewModel.fragmentList?.remove(docsBean)

                val appInFiles =
                    FileScanUtils.scanFilesMap["appInFiles"] as List<String>?
                val appInFilesTemp = appInFiles?.toMutableList()

                // Paths equal to the folder or nested below it
                val treeFiles = appInFilesTemp?.filter {
                    // Example: for folder /d/a, the paths /d/a and /d/a/x.txt match, while /d/ab
                    // and /d/a.zip do not, because the character after the prefix must be '/' or
                    // there must be none.
                    it.startsWith(docsBean.filePath) &&
                            !it.startsWith("${docsBean.filePath}.") &&
                            (it.length == docsBean.filePath.length || it[docsBean.filePath.length] == '/')
                } as List<String>

                // Applies the same predicate to the copy that gets written back, so it loses
                // exactly the paths gathered in treeFiles.
                appInFilesTemp?.removeAll {
                    it.startsWith(docsBean.filePath) &&
                            !it.startsWith("${docsBean.filePath}.") &&
                            (it.length == docsBean.filePath.length || it[docsBean.filePath.length] == '/')
                }

                // appInDatas entries are removed by the same rule before the folder is deleted on
                // disk.
                FileScanUtils.appInDatas.removeAll {
                    it.filePath.startsWith(docsBean.filePath) &&
                            !it.filePath.startsWith("${docsBean.filePath}.") &&
                            (it.filePath.length == docsBean.filePath.length || it.filePath[docsBean.filePath.length] == '/')
                }

                FileScanUtils.deleteFolder(File(docsBean.filePath))

                @OptIn(DelicateCoroutinesApi::class)
                GlobalScope.launch(Dispatchers.IO) {
                    // treeFiles is a separate filtered list, so the removeAll above leaves it
                    // intact and Realm receives the full set of removed paths.
                    AppInDataRealmUtils.appInRealmDeleteFormPaths(treeFiles.toList())
                }

                val handler = Handler(Looper.myLooper()!!)
                handler.postDelayed({
                    FileScanUtils.scanFilesMap["appInFiles"] =
                        appInFilesTemp!!.toList()
                    mAdapter.notifyDataSetChanged()
                }, 500)
                dismissCustomDialog()
            }

            override fun callBack(content: String) {
            }
        })
    }

    /**
     * The edit dialog opens with the current title as its text. callBack does the renaming, while
     * okClickLogic only closes the dialog.
     */
    private fun renameFileDialog(docsBean: DocsListBean) {
        showCustomEditDialog(false, false, "RENAME_DIALOG", object : DialogInterface {
            override fun cancelClickLogic() {
                dismissCustomEditDialog()
            }

            override fun okClickLogic() {
                dismissCustomEditDialog()
            }

            override fun callBack(content: String) {
                if (content.isNotEmpty()) {
                    val oldFilePath = docsBean.filePath
                    val newFilePath =
                        FileManagerUtils.renameFileKeepingExtension(docsBean.filePath, content)

                    // An empty return from renameFileKeepingExtension skips every update below,
                    // and the dialog simply closes.
                    if (newFilePath.isNotEmpty()) {
                        // find changes at most one row: the first whose path equals the old path
                        // or lies under it. Example: renaming /d/a to /d/b turns that row's /d/a
                        // into /d/b.
                        docsViewModel.fragmentList?.find {
                            it.filePath == oldFilePath || it.filePath.startsWith("$oldFilePath/")
                        }?.apply {
                            filePath = filePath.replace(oldFilePath, newFilePath)
                        }

                        val appInFiles =
                            FileScanUtils.scanFilesMap["appInFiles"] as List<String>?
                        val appInFilesTemp = appInFiles?.toMutableList()

                        // Every path in the copied list that equals the old path or lies under it
                        // is rewritten in place by index. Example: /d/a/c.txt becomes /d/b/c.txt.
                        appInFilesTemp?.let {
                            for (i in it.indices) {
                                if (it[i] == oldFilePath || it[i].startsWith("$oldFilePath/")) {
                                    it[i] = it[i].replace(oldFilePath, newFilePath)
                                }
                            }
                        }

                        @OptIn(DelicateCoroutinesApi::class)
                        GlobalScope.launch(Dispatchers.IO) {
                            AppInDataRealmUtils.updateFilePathsInDatabase(
                                oldFilePath,
                                newFilePath
                            )
                        }

                        // Matching beans are rewritten with replaceFirst. Because each match
                        // starts with the old path, only that leading part changes.
                        FileScanUtils.appInDatas?.let {
                            it.filter { bean -> bean.filePath == oldFilePath || bean.filePath.startsWith("$oldFilePath/") }
                                .forEach { bean ->
                                    bean.filePath =
                                        bean.filePath.replaceFirst(oldFilePath, newFilePath)
                                }
                        }

                        // After 500 ms the rewritten list is put back into scanFilesMap and an
                        // update is sent, which reloads this list.
                        val handler = Handler(Looper.myLooper()!!)
                        handler.postDelayed({
                            FileScanUtils.scanFilesMap["appInFiles"] =
                                appInFilesTemp!!.toList()

                            sharedViewModel.updateState(true)
                        }, 500)
                    }
                }

                // Closes the dialog whether or not a name was entered.
                dismissCustomEditDialog()
            }

        }, docsBean.title)
    }

    /**
     * Opens the compress sheet for this single path. When compression starts, data is the chosen
     * file name and data1 the password, and both are cast to String.
     */
    private fun compressPopDialog(item: DocsListBean) {
        val moreBtnBottomSheetDialog = MoreBtnBottomSheetDialog()
        val filePaths = listOf<String>(item.filePath)
        moreBtnBottomSheetDialog.setSheetDialogData(filePaths)
        moreBtnBottomSheetDialog.show(
            requireActivity().supportFragmentManager,
            "COMPRESS_POP_DIALOG"
        )
        moreBtnBottomSheetDialog.setDialogInterface(object :
            BottomCompressDialogInterface {
            override fun onStartCompress(data: Any?, data1: Any?) {
                showLoading(getString(R.string.compress_loading_text))

                val newFileName = data as String
                val zipPassword = data1 as String

                val tarGetFile = File(FileScanUtils.appDirectory, newFileName)
                val title: String = tarGetFile.nameWithoutExtension
                val extName: String = tarGetFile.extension

                // The name actually used comes from modifyDuplicatesFileName, given appDirectory,
                // the title and the extension. Example: out.zip splits into the title out and the
                // extension zip.
                val newZipFileName = FileScanUtils.modifyDuplicatesFileName(
                    FileScanUtils.appDirectory,
                    title,
                    extName
                )

                val destZipFile = File(FileScanUtils.appDirectory, newZipFileName)

                val handler = Handler(Looper.getMainLooper())
                // Posted to the main looper after 1.5 s, then the archive is built on a
                // background thread while the loading indicator is up.
                handler.postDelayed({
                    @OptIn(DelicateCoroutinesApi::class)
                    GlobalScope.launch(Dispatchers.IO) {
                        compressFiles(filePaths, destZipFile, zipPassword)
                    }
                }, 1500)
            }

        })
    }

    /**
     * Chooses the format from the target name. A .zip with an empty password becomes a plain zip,
     * a .zip with a password an encrypted zip, and any other name a 7z built with the password as
     * given. It runs on the IO dispatcher, and the bookkeeping is posted back to the main looper.
     */
    private fun compressFiles(filePaths: List<String>, destZipFile: File, zipPwd: String) {
        if (destZipFile.absolutePath.endsWith(".zip")) {
            if (TextUtils.isEmpty(zipPwd)) {
                FileZipUtils.zipWithDeEncryption(filePaths, destZipFile)
            } else {
                FileZipUtils.zipWithEncryption(filePaths, destZipFile, zipPwd)
            }
        } else {
            FileZipUtils.create7ZFile(filePaths, destZipFile, zipPwd)
        }

        Handler(Looper.getMainLooper()).post {
            // The return value of saveFileToRealm picks the outcome. true sends an update, shows
            // the success toast and counts one use. false shows the file-exists toast. The loading
            // indicator is dismissed in both cases.
            val isSave = FileSaveUtil.saveFileToRealm(destZipFile.absolutePath)

            // Set whether or not the save succeeded, so a matching row is highlighted the next
            // time it is bound.
            addNewFilePath = destZipFile.absolutePath

            dismissLoading()

            if (isSave) {
                sharedViewModel.updateState(true)

                ToastTool.showToast(
                    ActivityMgr.context.getString(R.string.compress_success_text),
                    ActivityMgr.context,
                    Toast.LENGTH_SHORT
                )

                // Each successful run raises the usage counter once before
                // SentimentFunction.evaluatePopLogic is called.
                AppBean.usageFunctionTimes++
                SentimentFunction.evaluatePopLogic()
            } else {
                ToastTool.showToast(
                    ActivityMgr.context.getString(R.string.file_exist_text),
                    ActivityMgr.context,
                    Toast.LENGTH_SHORT
                )
            }
        }
    }

    /**
     * After confirmation, an encrypted zip or 7z goes to the password dialog. Anything else is
     * extracted after 1.5 s on the IO dispatcher into a folder in appDirectory, named by
     * getUniqueZipFileName.
     */
    private fun deCompressPopDialog(docsBean: DocsListBean) {
        showCustomDialog(false, false, "DECOMPRESS_FILE_DIALOG", object : DialogInterface {
            override fun cancelClickLogic() {
                dismissCustomDialog()
            }

            override fun okClickLogic() {
                // Encryption is only checked for names ending in .zip or .7z. Any other name, such
                // as a .rar, always takes the no-password branch.
                if ((docsBean.filePath.endsWith(".zip") && FileZipUtils.isZipEncryption(File(docsBean.filePath)))
                    ||
                    (docsBean.filePath.endsWith(".7z") && FileZipUtils.is7zFileEncrypted(docsBean.filePath))
                ) {
                    inputPwdDialot(docsBean)
                } else {
                    showLoading(getString(R.string.decompress_loading_text))

                    val zipFileName = FileManagerUtils.getUniqueZipFileName(docsBean.filePath)
                    val destDir = File(FileScanUtils.appDirectory, zipFileName)

                    // The target folder is created here, before the delayed extraction starts.
                    if (!destDir.exists()) {
                        destDir.mkdirs()
                    }

                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        @OptIn(DelicateCoroutinesApi::class)
                        GlobalScope.launch(Dispatchers.IO) {
                            deCompressFiles(docsBean.filePath, destDir, "")
                        }
                    }, 1500)
                }

                // The confirm dialog is dismissed in both branches, after the password dialog or
                // the delayed job has started.
                dismissCustomDialog()
            }

            override fun callBack(content: String) {

            }
        })
    }

    /**
     * Asks for the archive password and shows the file name. An empty entry leaves the dialog
     * open, and a non-empty one closes it and extracts after 1.5 s.
     */
    private fun inputPwdDialot(docsBean: DocsListBean) {
        showCustomEditDialog(false, false, "DOC_ENTER_PWD_DIALOG", object : DialogInterface {
            override fun cancelClickLogic() {
                dismissCustomEditDialog()
            }

            override fun okClickLogic() {
                dismissCustomEditDialog()
            }

            override fun callBack(content: String) {
                if (!TextUtils.isEmpty(content)) {
                    dismissCustomEditDialog()

                    showLoading(getString(R.string.decompress_loading_text))

                    val zipFileName = FileManagerUtils.getUniqueZipFileName(docsBean.filePath)
                    val destDir = File(FileScanUtils.appDirectory, zipFileName)

                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        deCompressFiles(docsBean.filePath, destDir, content)
                    }, 1500)
                }
            }

        }, File(docsBean.filePath).name)
    }

    /**
     * Extracts according to the extension. A .zip without a password counts as extracted
     * regardless of the outcome. A .zip with a password, a .7z and any other file report success
     * through their return values. For a .7z the entered password is passed only when the archive
     * reports encryption, and otherwise it is replaced by an empty string.
     */
    private fun deCompressFiles(filePath: String, destDir: File, pwd: String) {
        var isExtracted = true
        if (filePath.endsWith(".zip")) {
            if (TextUtils.isEmpty(pwd)) {
                FileZipUtils.unzipWithUnPassword(File(filePath), destDir)
            } else {
                isExtracted =
                    FileZipUtils.unzipWithPassword(
                        File(filePath), destDir, pwd
                    )
            }
        } else if (filePath.endsWith(".7z")) {
            val isEncry = FileZipUtils.is7zFileEncrypted(filePath)
            val tempPassword = if (isEncry) pwd else ""
            isExtracted = FileZipUtils.extract7z(filePath, destDir.absolutePath, tempPassword)
        } else {
            val absolutePath: String = destDir.absolutePath
            isExtracted = FileZipUtils.extractRar(filePath, absolutePath)
        }
        // When a password fails, or a rar cannot be extracted, the loading indicator is hidden and
        // the method returns before anything is recorded or refreshed.
        if (!isExtracted) {
            // The same password-error text is shown for a failed zip, 7z or rar.
            Handler(Looper.getMainLooper()).post {
                ToastTool.showToast(
                    ActivityMgr.context.getString(R.string.password_error_text),
                    ActivityMgr.context,
                    Toast.LENGTH_SHORT
                )
                dismissLoading()
            }
            return
        }

        Handler(Looper.getMainLooper()).post {
            // Only zip output is recorded in Realm here. 7z and rar output is still refreshed and
            // highlighted.
            if (filePath.endsWith(".zip")) {
                saveDecompressFileToRealm(destDir)
            }

            dismissLoading()

            // The new folder's path is highlighted once the refresh rebinds its row.
            addNewFilePath = destDir.absolutePath

            sharedViewModel.updateState(true)

            ToastTool.showToast(
                ActivityMgr.context.getString(R.string.decompress_success_text),
                ActivityMgr.context,
                Toast.LENGTH_SHORT
            )
            AppBean.usageFunctionTimes++
            SentimentFunction.evaluatePopLogic()
        }
    }

    /**
     * Records a directory tree in Realm, depth first. Each child, file or folder, is saved, and
     * folders are then recursed into. An empty directory saves itself instead. Example: dest
     * containing a.txt and sub/b.txt saves a.txt, sub and sub/b.txt but not dest, while an empty
     * dest saves only dest.
     */
    private fun saveDecompressFileToRealm(destDir: File) {
        if (destDir.isDirectory) {
            // listFiles returns null when the directory can't be read, and in that case nothing is
            // saved.
            val files = destDir.listFiles()

            files?.let {
                if (files.isEmpty()) {
                    FileSaveUtil.saveFileToRealm(destDir.absolutePath)
                } else {
                    for (doFile in files) {
                        if (doFile.isDirectory) {
                            FileSaveUtil.saveFileToRealm(doFile.absolutePath)
                            saveDecompressFileToRealm(doFile)
                        } else {
                            FileSaveUtil.saveFileToRealm(doFile.absolutePath)
                        }
                    }
                }
            }
        }
    }

}
