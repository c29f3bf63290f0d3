/*
 * Lists the documents in one folder and lets the user open, move, rename, delete, compress,
 * decompress or inspect them. A lazily built adapter draws rows straight from the view model's
 * fragmentList. Row taps and per-row menu actions pass a login and membership gate before
 * clickLogic routes them to a screen, a player or a dialog. Each file change updates the view
 * model list, the cached path list in FileScanUtils.scanFilesMap, the in-memory
 * FileScanUtils.appInDatas and the Realm store on a background coroutine. A true sent through
 * SharedDocViewModel.updateState comes back through isUpdated and drives a delayed reload and
 * redraw on the main-thread handler.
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
import com.veldevel.net.rhettch.decompress.main.document.viewmodel.DocsAudioViewModel
import com.veldevel.net.rhettch.decompress.main.document.viewmodel.SharedDocViewModel
import com.veldevel.net.rhettch.decompress.play.AudioPlayerActivity
import com.veldevel.net.rhettch.decompress.play.VideoPlayerActivity
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import com.veldevel.net.rhettch.decompress.unit.showTrialDialog
import com.veldevel.net.rhettch.decompress.unit.showVipUnLockDialog
import com.veldevel.net.rhettch.decompress.user.domestic.OneClickLoginActivity
import com.veldevel.net.rhettch.decompress.user.international.LoginInternaActivity
import com.wy.net.rhettch.ardecompress.base_lib.sentiment.SentimentFunction
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel

class DocsAudioFragment : BaseFragment<HomeTabFrameLayoutBinding>(), ItemClickPresenter<DocsListBean> {

    /**
     * Registered in onAttach, before any launch. It opens the move screen and folder detail, and
     * on RESULT_OK it clears the shared selection and asks for a refresh.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds fragmentList, fileFolderDir and the current sort type and rule that this fragment
     * reads and writes. Koin supplies it.
     */
    private val docsViewModel by viewModel<DocsAudioViewModel>()
    /**
     * This view model is scoped to the activity, so an updateState(true) sent from here reaches
     * every observer of isUpdated in the same activity. It is assigned in initView.
     */
    internal lateinit var sharedViewModel: SharedDocViewModel
    /**
     * Set to the output path after a compress or decompress. An empty string means no row is
     * highlighted. The bind code clears it again 3 seconds after the matching row is drawn.
     */
    internal var addNewFilePath: String = ""
    /**
     * The adapter is built over the same fragmentList instance the view model owns. Removing an
     * item from that list and then calling notifyDataSetChanged is enough to drop its row.
     */
    internal val mAdapter: MultiAdapter<DocsListBean> by lazy {
        MultiAdapter(docsViewModel.fragmentList, 21, 15).apply {
            // View type 0 is bound with docs_frame_cell, the layout whose binding multiConvert
            // expects.
            addTypeToLayout(0, R.layout.docs_frame_cell)
            setItemPresenter(this@DocsAudioFragment)
            setItemConvert(object : ItemConvert {
                override fun onBindViewHolder(
                    viewHolder: BaseDataBindingHolder<ViewDataBinding>,
                    position: Int
                ) {
                    viewHolder.dataBinding?.let {

                    }
                }

                override fun multiConvert(
                    viewHolder: BaseDataBindingHolder<ViewDataBinding>?,
                    multiItem: MultiItemEntity,
                    position: Int
                ) {
                    val dataBinding = viewHolder?.dataBinding
                    // Items that are not DocsListBean, and holders with any other binding, are
                    // left untouched.
                    if (multiItem !is DocsListBean || dataBinding !is DocsFrameCellBinding) return
                    // 判断为新增文件改变颜色
                    if (!TextUtils.isEmpty(addNewFilePath) && multiItem.filePath == addNewFilePath) {
                        // The row is tinted, and a runnable posted 3000 ms later clears the tint
                        // and resets addNewFilePath. If the row is rebound within those 3 seconds
                        // it is tinted again and another reset is scheduled.
                        dataBinding.clItemLayout.setBackgroundColor(Color.parseColor("#FFF6F6"));
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            dataBinding.clItemLayout.setBackgroundColor(Color.TRANSPARENT)
                            addNewFilePath = ""
                        }, 3000)
                    }
                    // The listener is replaced on every bind, so the captured multiItem always
                    // matches the row the holder currently shows.
                    dataBinding.ivCellMore.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(v: View) {
                            val sheetDialog = MoreBtnBottomSheetDialog()
                            sheetDialog.setSheetDialogData(multiItem)
                            // The fragment-manager tag for the menu depends on the item's type.
                            val dialogTag = FileScanUtils.getFileMenuDilaogType(multiItem.type)
                            sheetDialog.show(requireActivity().supportFragmentManager, dialogTag)
                            // The callback is attached after show(). Only the DocsListBean
                            // overload below acts on a choice.
                            sheetDialog.setDialogInterface(object : BottomDialogInterface {
                                // The gate works in this order. With no authorization token it
                                // opens the regional login screen and stops. A permanent member,
                                // or one whose expiry is still ahead, runs the action. Otherwise
                                // the trial dialog is offered when allowed, and the unlock dialog
                                // is shown last.
                                override fun okClickLogic(docsBean: DocsListBean?, clickType: Int) {
                                    // 未登录
                                    if (AppBean.userAuthorization.isEmpty()) {
                                        if (AppBean.isInternationVersion()) {
                                            startActivity(
                                                Intent(
                                                    ActivityMgr.context,
                                                    LoginInternaActivity::class.java
                                                )
                                            )
                                        } else {
                                            startActivity(
                                                Intent(
                                                    ActivityMgr.context,
                                                    OneClickLoginActivity::class.java
                                                )
                                            )
                                        }
                                        return
                                    }
                                    // A member passes when permanent is nonzero or the expiry lies
                                    // in the future. For example, with vip_expiry_date 60000 ms
                                    // after the current time the difference is 60000, which is
                                    // greater than 0, so the action runs. With permanent 0 and an
                                    // expiry in the past it falls through to the else branch.
                                    if (
                                        (AppContanst.userMessageData != null &&
                                                (AppContanst.userMessageData!!.permanent != 0 || (AppContanst.userMessageData!!.vip_expiry_date - System.currentTimeMillis() > 0)))
                                    ) {
                                        clickLogic(clickType, multiItem, docsBean!!)
                                    } else {
                                        // 系统开关开启，且免费次数 > 0
                                        if ((AppContanst.userMessageData?.systemState ?: 0) != 0 && (AppContanst.userMessageData?.free ?: 0) > 0) {
                                            // Only a positive answer from the trial dialog runs
                                            // the action. The return keeps the unlock dialog from
                                            // also appearing.
                                            showTrialDialog(requireActivity()) { data ->
                                                if (data) {
                                                    clickLogic(clickType, multiItem, docsBean!!)
                                                }
                                            }
                                            return
                                        }
                                        // 关开关关闭，VIP已经过期的情况
                                        showVipUnLockDialog(requireActivity())
                                    }
                                }

                                override fun cancelClickLogic() {
                                }

                                // This overload takes no action, so menu choices only take effect
                                // through the typed overload above.
                                override fun okClickLogic(bean: Any?, clickType: Int) {

                                }
                            })
                        }

                    })
                }
            })
        }
    }
    /**
     * Runs on the main looper. Message 0 reloads the list and shows or hides the empty-state
     * views. Message 1 redraws the adapter. initView sends message 1 500 ms after message 0 so the
     * redraw follows the reload call.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    docsViewModel.getListData()
                    // The empty check reads fragmentList right after getListData returns.
                    if (docsViewModel.fragmentList.isEmpty()) {
                        bindingView.ivEmpty.visibility = View.VISIBLE
                        bindingView.tvEmpty.visibility = View.VISIBLE
                    } else {
                        bindingView.ivEmpty.visibility = View.GONE
                        bindingView.tvEmpty.visibility = View.GONE
                    }
                }

                1 -> {
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Dispatches a menu choice. docsBean is the item handed back by the menu, and multiItem is the
     * bound row. Any clickType not listed here does nothing.
     */
    private fun clickLogic(clickType: Int, multiItem: DocsListBean, docsBean: DocsListBean) {
        when (clickType) {
            3 -> {
                // The shared FileScanUtils.selectList is reset to just this item before the move
                // screen opens. That list is cleared again only when the screen returns RESULT_OK.
                FileScanUtils.selectList.clear()
                FileScanUtils.selectList.add(docsBean);
                resultLauncher.launch(Intent(ActivityMgr.context, DocumentMoveActivity::class.java))
            }

            // Opens the rename dialog for the chosen item.
            4 -> {
                renameFileDialog(docsBean)
            }

            // Items of type 1 are deleted as folders, including everything under them. Every other
            // type is deleted as a single file.
            6 -> {
                if (multiItem.type == 1) {
                    deleteFolderDialog(docsBean)
                } else {
                    deleteFileDialog(docsBean)
                }
            }

            // Opens the compress sheet for the bound row.
            28 -> {
                compressPopDialog(multiItem)
            }

            // Opens the decompress confirmation for the bound row.
            29 -> {
                deCompressPopDialog(multiItem)
            }

            30 -> {
                // The detail screen gets the path under the "filePath" extra.
                val intent = Intent(ActivityMgr.context, DocDetailActivity::class.java)
                intent.putExtra("filePath", multiItem.filePath)
                startActivity(intent)
            }
        }
    }

    companion object {
        /**
         * The folder is stored under "file_folder_dir", the same key initView reads back.
         */
        fun newInstance(fileDir: String): DocsAudioFragment {
            val fragment = DocsAudioFragment()
            val args = Bundle()
            args.putString("file_folder_dir", fileDir)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.home_tab_frame_layout

    /**
     * Reads the folder argument, attaches the adapter and subscribes to the shared refresh and
     * sort events. When arguments is null the safe call yields null, and toString() turns that
     * into the text "null".
     */
    override fun initView() {
        bindingView.lifecycleOwner = this
        docsViewModel.fileFolderDir = arguments?.getString("file_folder_dir", "").toString()
        bindingView.rvList.run {
            layoutManager = LinearLayoutManager(ActivityMgr.context)
            adapter = mAdapter
        }
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedDocViewModel::class.java)
        // Each true value queues a fresh pair of messages, a reload at 500 ms and a redraw at 1000
        // ms. Nothing removes earlier pending messages, so two quick updates cause two reloads. A
        // false value is ignored.
        sharedViewModel.isUpdated.observe(viewLifecycleOwner) {
            if (it) {
                var message = Message()
                message.what = 0
                mHandler.sendMessageDelayed(message, 500)
                message = Message()
                message.what = 1
                mHandler.sendMessageDelayed(message, 1000)
            }
        }
        // Copies the new sort type and rule into the view model before asking it to re-sort its
        // list.
        sharedViewModel.updateSortBean.observe(viewLifecycleOwner, {
            docsViewModel.currentSortType = it.sortType
            docsViewModel.currentSortRule = it.sortRule
            docsViewModel.sortDocsListData()
        })
    }

    /**
     * isRefresh is not read. Only message 0 is sent, 150 ms after the call, so the list is
     * reloaded and the empty views are updated without a separate redraw message.
     */
    override fun loadData(isRefresh: Boolean) {
        docsViewModel.launchUI {
            val message = Message()
            message.what = 0
            mHandler.sendMessageDelayed(message, 150)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // registerForActivityResult must run before the fragment reaches STARTED, which is why it
        // is called here rather than at click time.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only a RESULT_OK return clears the shared selection and signals a refresh. Any
                // other result leaves selectList as the move step left it.
                FileScanUtils.selectList.clear()
                sharedViewModel.updateState(true)
            }
        }
    }

    /**
     * On show, the empty views are toggled from the current list without reloading it. Hiding the
     * fragment changes nothing here.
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
     * Folders (type 1) open without the login gate, through resultLauncher, so a RESULT_OK from
     * the folder screen refreshes this list. Every other type goes through the same gate as the
     * menu.
     */
    override fun onItemClick(v: View?, item: DocsListBean) {
        if (item.type == 1) {
            val intent = Intent(ActivityMgr.context, FolderDetailActivity::class.java)
            intent.putExtra("file_folder_dir", item.filePath)
            resultLauncher.launch(intent)
        } else {
            // 未登录
            if (AppBean.userAuthorization.isEmpty()) {
                if (AppBean.isInternationVersion()) {
                    startActivity(Intent(ActivityMgr.context, LoginInternaActivity::class.java))
                } else {
                    startActivity(Intent(ActivityMgr.context, OneClickLoginActivity::class.java))
                }
                return
            }
            // This is the same membership test as the menu gate: a nonzero permanent flag, or an
            // expiry date still ahead of the current time.
            if (
                (AppContanst.userMessageData != null &&
                        (AppContanst.userMessageData!!.permanent != 0 || (AppContanst.userMessageData!!.vip_expiry_date - System.currentTimeMillis() > 0)))
            ) {
                clickLogic(item)

            } else {
                // 系统开关开启，且免费次数 > 0
                if ((AppContanst.userMessageData?.systemState ?: 0) != 0 && (AppContanst.userMessageData?.free ?: 0) > 0) {
                    // A positive trial answer opens the item. The return skips the unlock dialog.
                    showTrialDialog(requireActivity()) { data ->
                        if (data) {
                            clickLogic(item)
                        }
                    }
                    return
                }
                // 关开关关闭，VIP已经过期的情况
                showVipUnLockDialog(requireActivity())
            }
        }
    }

    /**
     * The item is stored in FileManagerUtils.selectedDocsBean before routing, whatever its type.
     * Types 2 to 9 open the preview with a name and type but no path. Types 16 and 17 open the
     * audio or video player with the path. Types 11 to 13 ask to decompress. Anything else shows a
     * no-preview notice.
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

            11, 12, 13 -> {
                deCompressPopDialog(item)
            }

            else -> {
                // Both buttons of the notice only close it.
                showCustomDialog(
                    false,
                    false,
                    "NO_PREVIEW_TIP_DIALOG",
                    object : DialogInterface {
                        override fun cancelClickLogic() {
                            dismissCustomDialog()
                        }

                        override fun okClickLogic() {
                            dismissCustomDialog()
                        }

                        override fun callBack(code: String) {

                        }

                    })
            }
        }
    }

    // 删除文件
    private fun deleteFileDialog(docsBean: DocsListBean) {
        // Asks for confirmation before deleting a single file. Cancel only closes the dialog.
        showCustomDialog(
            true,
            true,
            "DELETE_FILE_DIALOG",
            object : DialogInterface {
                override fun cancelClickLogic() {

                    dismissCustomDialog()
                }

                // The row is removed from the view model list first. The file is then deleted on
                // disk and dropped from appInDatas, and the Realm row is deleted on an IO
                // coroutine. The cached path list is edited as a copy and written back only after
                // 500 ms, together with the redraw.
                override fun okClickLogic() {
                    docsViewModel.fragmentList?.remove(docsBean)
                    // 从缓存映射中获取文件列表
                    val list = FileScanUtils.scanFilesMap["appInFiles"]?.toMutableList()
                    list?.remove(docsBean.filePath)
                    // 删除本地文件
                    FileScanUtils.deleteFile(docsBean.filePath)
                    // 从内存中删除文件路径
                    FileScanUtils.appInDatas?.removeAll { it.filePath == docsBean.filePath }
                    // 从数据库中删除文件路径
                    GlobalScope.launch(Dispatchers.IO) {
                        AppInDataRealmUtils.appInRealmDeleteFormPath(docsBean.filePath)
                    }
                    Handler(Looper.myLooper()!!).postDelayed({
                        // The edited copy replaces the "appInFiles" entry, so until this runs the
                        // map still lists the deleted path.
                        FileScanUtils.scanFilesMap["appInFiles"] = list!!.toList()
                        mAdapter.notifyDataSetChanged()
                    }, 500)
                    dismissCustomDialog()
                }

                override fun callBack(code: String) {

                }
            })
    }

    // 删除文件夹
    private fun deleteFolderDialog(docsBean: DocsListBean) {
        // Asks for confirmation before deleting a folder and every cached path inside it.
        showCustomDialog(
            true,
            true,
            "DELETE_FOLDER_DIALOG",
            object : DialogInterface {
                override fun cancelClickLogic() {

                    dismissCustomDialog()
                }

                override fun okClickLogic() {
                    docsViewModel.fragmentList?.remove(docsBean)
                    // 从缓存映射中获取文件列表
                    val list = FileScanUtils.scanFilesMap["appInFiles"]?.toMutableList()
                    // A path matches when it is the folder itself or lies below it. For a folder
                    // "/a/docs", both "/a/docs" and "/a/docs/x.pdf" match. "/a/docs.bak" fails the
                    // dot test. "/a/docs2" fails because the character at index 7 is '2' and not
                    // '/'.
                    val deleteList = list?.filter {
                        it.startsWith(docsBean.filePath)
                                && !it.startsWith("${docsBean.filePath}.")
                                && (it.length == docsBean.filePath.length || it[docsBean.filePath.length] == '/')
                    } as List<String>
                    // The same test removes the matches from the copied list. deleteList keeps
                    // them separately so they can be removed from Realm.
                    list?.removeAll {
                        it.startsWith(docsBean.filePath)
                                && !it.startsWith("${docsBean.filePath}.")
                                && (it.length == docsBean.filePath.length || it[docsBean.filePath.length] == '/')
                    }
                    // 从内存中删除文件路径
                    FileScanUtils.appInDatas?.removeAll {
                        // The same path test is applied to the in-memory records.
                        it.filePath.startsWith(docsBean.filePath)
                                && !it.filePath.startsWith("${docsBean.filePath}.")
                                && (it.filePath.length == docsBean.filePath.length || it.filePath[docsBean.filePath.length] == '/')
                    }
                    // 删除本地文件夹
                    FileScanUtils.deleteFolder(File(docsBean.filePath))
                    // 从数据库中删除文件路径
                    GlobalScope.launch(Dispatchers.IO) {
                        // deleteList.toList() hands the IO coroutine its own list of the matched
                        // paths.
                        AppInDataRealmUtils.appInRealmDeleteFormPaths(deleteList.toList())
                    }
                    Handler(Looper.myLooper()!!).postDelayed({
                        // The filtered copy replaces the cached list, and the adapter is redrawn
                        // 500 ms after the delete.
                        FileScanUtils.scanFilesMap["appInFiles"] = list!!.toList()
                        mAdapter.notifyDataSetChanged()
                    }, 500)
                    dismissCustomDialog()
                }

                override fun callBack(code: String) {

                }
            })
    }

    // 重命名
    private fun renameFileDialog(docsBean: DocsListBean) {
        // The edit dialog passes the typed name to callBack and is prefilled with the item's
        // title. An empty name, or an empty path returned by renameFileKeepingExtension, leaves
        // every store unchanged.
        showCustomEditDialog(false, false, "RENAME_DIALOG", object : DialogInterface {
            override fun cancelClickLogic() {
                dismissCustomEditDialog()
            }
            override fun okClickLogic() {
                dismissCustomEditDialog()
            }

            override fun callBack(code: String) {
                if (code.isNotEmpty()) {
                    val originalPath = docsBean.filePath
                    val newFilePath = FileManagerUtils.renameFileKeepingExtension(docsBean.filePath, code)
                    if (newFilePath.isNotEmpty()) {
                        val list = docsViewModel.fragmentList
                        // Only the first list entry whose path is originalPath or lies under
                        // it is updated.
                        list?.find { it.filePath == originalPath || it.filePath.startsWith("$originalPath/") }?.apply {
                            // For example, renaming "/a/b" to "/a/c" turns "/a/b/x.txt" into
                            // "/a/c/x.txt".
                            filePath = filePath.replace(originalPath, newFilePath)
                        }
                        val filePaths = FileScanUtils.scanFilesMap["appInFiles"]?.toMutableList()
                        filePaths?.replaceAll {
                            // The "/" suffix keeps sibling paths out. With an original path of
                            // "/a/b", the path "/a/bc" stays unchanged.
                            if (it == originalPath || it.startsWith("$originalPath/")) {
                                it.replace(originalPath, newFilePath)
                            } else {
                                it
                            }
                        }
                        GlobalScope.launch(Dispatchers.IO) {
                            // The Realm rows are rewritten from the old prefix to the new one off
                            // the main thread.
                            AppInDataRealmUtils.updateFilePathsInDatabase(originalPath, newFilePath)
                        }

                        // Matching in-memory records get only the first occurrence of the old path
                        // replaced.
                        FileScanUtils.appInDatas?.filter {
                            it.filePath == originalPath || it.filePath.startsWith("$originalPath/")
                        }?.forEach {
                            it.filePath = it.filePath.replaceFirst(originalPath, newFilePath)
                        }

                        // After 500 ms the rewritten list replaces the cache, and a shared refresh
                        // is sent rather than a direct redraw.
                        Handler(Looper.myLooper()!!).postDelayed({
                            FileScanUtils.scanFilesMap["appInFiles"] = filePaths!!.toList()
                            sharedViewModel.updateState(true)
                        }, 500)
                    }
                }
                dismissCustomEditDialog()
            }
        }, docsBean.title)
    }

    // 压缩
    private fun compressPopDialog(item: DocsListBean) {
        // The sheet is given a one-element list holding this item's path, and that same list is
        // what gets compressed.
        val sheetDialog = MoreBtnBottomSheetDialog()
        val filePaths = listOf(item.filePath)
        sheetDialog.setSheetDialogData(filePaths)
        sheetDialog.show(
            requireActivity().supportFragmentManager,
            "COMPRESS_POP_DIALOG"
        )
        sheetDialog.setDialogInterface(object : BottomCompressDialogInterface {
            // data is the chosen archive name and data1 is the password. Both are cast to String.
            // For "report.zip", name is "report" and extension is "zip". modifyDuplicatesFileName
            // takes the directory, name and extension, and its result becomes the destination's
            // file name inside appDirectory.
            override fun onStartCompress(data: Any?, data1: Any?) {
                showLoading(getString(R.string.compress_loading_text))
                val fileName = data as String
                val compressPsd = data1 as String
                val fileNameWithoutExtension = File(FileScanUtils.appDirectory, fileName)
                val name = fileNameWithoutExtension.nameWithoutExtension
                val extension = fileNameWithoutExtension.extension
                val paths = FileScanUtils.modifyDuplicatesFileName(FileScanUtils.appDirectory, name, extension)
                val destZipFile = File(FileScanUtils.appDirectory, paths)
                // 延迟后再执行压缩逻辑
                Handler(Looper.getMainLooper()).postDelayed({
                    GlobalScope.launch(Dispatchers.IO) {
                        compressFiles(filePaths, destZipFile, compressPsd)
                    }
                }, 1500)
            }
        })
    }

    /**
     * Runs on an IO thread. A ".zip" destination is encrypted only when the password is non-empty.
     * Any other ending is written as 7z with the password passed as given. The result is then
     * handled on the main thread.
     */
    private fun compressFiles(filePaths: List<String>, destZipFile: File, compressPsd: String) {
        if (destZipFile.absolutePath.endsWith(".zip")) {
            if (TextUtils.isEmpty(compressPsd)) {
                FileZipUtils.zipWithDeEncryption(filePaths, destZipFile)
            } else {
                FileZipUtils.zipWithEncryption(filePaths, destZipFile, compressPsd)
            }
        } else {
            FileZipUtils.create7ZFile(filePaths, destZipFile, compressPsd)
        }
        Handler(Looper.getMainLooper()).post {
            // addNewFilePath is set whether or not the save succeeds. Only a successful save
            // refreshes the list, shows the success toast, raises the usage count and calls
            // evaluatePopLogic. A failed save shows the file-exists toast.
            val saveFile = FileSaveUtil.saveFileToRealm(destZipFile.absolutePath)
            addNewFilePath = destZipFile.absolutePath
            dismissLoading()
            if (saveFile) {
                sharedViewModel.updateState(true)
                ToastTool.showToast(ActivityMgr.context.getString(R.string.compress_success_text), ActivityMgr.context, Toast.LENGTH_SHORT)
                AppBean.usageFunctionTimes += 1
                SentimentFunction.evaluatePopLogic()
            } else {
                ToastTool.showToast(ActivityMgr.context.getString(R.string.file_exist_text), ActivityMgr.context, Toast.LENGTH_SHORT)
            }
        }
    }

    // 解压
    private fun deCompressPopDialog(docsBean: DocsListBean) {
        // Asks for confirmation before extracting the archive next to the other app files.
        showCustomDialog(false, false, "DECOMPRESS_FILE_DIALOG", object : DialogInterface {
            override fun cancelClickLogic() {
                dismissCustomDialog()
            }

            override fun okClickLogic() {
                // Only ".zip" and ".7z" paths are checked for encryption. Any other archive goes
                // straight to extraction without a password.
                if (
                    (docsBean.filePath.endsWith(".zip") && FileZipUtils.isZipEncryption(File(docsBean.filePath))) ||
                    (docsBean.filePath.endsWith(".7z") && FileZipUtils.is7zFileEncrypted(docsBean.filePath))
                ) {
                    inputPwdDialot(docsBean)
                } else {
                    showLoading(getString(R.string.decompress_loading_text))
                    // The output folder is named by getUniqueZipFileName and created before the
                    // delayed extraction starts.
                    val destDir = File(FileScanUtils.appDirectory, FileManagerUtils.getUniqueZipFileName(docsBean.filePath))
                    if (!destDir.exists()) {
                        destDir.mkdirs()
                    }
                    Handler(Looper.getMainLooper()).postDelayed({
                        GlobalScope.launch(Dispatchers.IO) {
                            deCompressFiles(docsBean.filePath, destDir, "")
                        }
                    }, 1500)
                }
                // This closes the confirmation in both branches, after the password dialog has
                // been opened in the first one.
                dismissCustomDialog()
            }

            override fun callBack(code: String) = Unit

        })
    }

    /**
     * Collects the password, prefilling the dialog with the archive's file name. An empty entry
     * returns early and leaves the dialog open. Otherwise the dialog closes and extraction starts
     * after 1500 ms on an IO coroutine.
     */
    private fun inputPwdDialot(docsBean: DocsListBean) {
        showCustomEditDialog(false, false,
            "DOC_ENTER_PWD_DIALOG", object : DialogInterface {
                override fun cancelClickLogic() {
                    dismissCustomEditDialog()
                }

                override fun okClickLogic() {
                    dismissCustomEditDialog()
                }

                override fun callBack(code: String) {
                    if (TextUtils.isEmpty(code)) {
                        return
                    }
                    dismissCustomEditDialog()
                    showLoading(getString(R.string.decompress_loading_text))
                    val destDir = File(FileScanUtils.appDirectory, FileManagerUtils.getUniqueZipFileName(docsBean.filePath))
                    Handler(Looper.getMainLooper()).postDelayed({
                        GlobalScope.launch(Dispatchers.IO) {
                            deCompressFiles(docsBean.filePath, destDir, code)
                        }
                    }, 1500)
                }
            }, File(docsBean.filePath).name)
    }

    /**
     * Runs on an IO thread and picks the extractor by the path's ending. isExtracted starts as
     * true and is overwritten by each extractor call whose result is read.
     */
    private fun deCompressFiles(filePath: String, destDir: File, password: String) {
        var isExtracted = true
        when {
            filePath.endsWith(".zip") -> {
                if (TextUtils.isEmpty(password)) {
                    FileZipUtils.unzipWithUnPassword(File(filePath), destDir)
                } else {
                    isExtracted = FileZipUtils.unzipWithPassword(File(filePath), destDir, password)
                }
            }

            filePath.endsWith(".7z") -> {
                // The archive is checked again, so a 7z that is not encrypted is opened with an
                // empty password, whatever was typed.
                val isPsdFile = FileZipUtils.is7zFileEncrypted(filePath)
                isExtracted = FileZipUtils.extract7z(filePath, destDir.absolutePath, if (!isPsdFile) "" else password)
            }

            else -> {
                // Every path that ends in neither ".zip" nor ".7z" is extracted as RAR.
                isExtracted = FileZipUtils.extractRar(filePath, destDir.absolutePath)
            }
        }
        // A wrong zip or 7z password, or a failed RAR, stops here, with no database save, refresh
        // or usage count.
        if (!isExtracted) {
            Handler(Looper.getMainLooper()).post {
                ToastTool.showToast(ActivityMgr.context.getString(R.string.password_error_text), ActivityMgr.context, Toast.LENGTH_SHORT)
                dismissLoading()
            }
            return
        }
        // Only zip output is recorded in Realm. The 7z and RAR results are refreshed and counted
        // without that step.
        Handler(Looper.getMainLooper()).post {
            if (filePath.endsWith(".zip")) {
                saveDecompressFileToRealm(destDir)
            }
            dismissLoading()
            addNewFilePath = destDir.absolutePath
            sharedViewModel.updateState(true)
            ToastTool.showToast(ActivityMgr.context.getString(R.string.decompress_success_text), ActivityMgr.context, Toast.LENGTH_SHORT)
            AppBean.usageFunctionTimes += 1
            SentimentFunction.evaluatePopLogic()
        }
    }

    /**
     * Walks the output tree depth first. An empty directory records only itself. A non-empty one
     * records each entry but not itself, and descends into subdirectories. For example, "out"
     * holding "a.txt" and "sub/b.txt" records "out/a.txt", "out/sub" and "out/sub/b.txt". A
     * non-directory, or a null from listFiles, records nothing.
     */
    private fun saveDecompressFileToRealm(destDir: File) {
        if (destDir.isDirectory) {
            destDir.listFiles()?.let {
                if (it.isEmpty()) {
                    FileSaveUtil.saveFileToRealm(destDir.absolutePath)
                } else {
                    it.forEach { dir ->
                        if (dir.isDirectory) {
                            FileSaveUtil.saveFileToRealm(dir.absolutePath)
                            saveDecompressFileToRealm(dir)
                        } else {
                            FileSaveUtil.saveFileToRealm(dir.absolutePath)
                        }
                    }
                }
            }
        }
    }

}
