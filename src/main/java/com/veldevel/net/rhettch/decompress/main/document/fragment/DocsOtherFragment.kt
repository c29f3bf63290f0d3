/*
 * Shows the files of one directory in a list and lets the user open, compress, extract, move,
 * rename or delete them. Rows come from docsViewModel.fragmentList, which the adapter wraps
 * directly. Refreshes go through the activity-scoped SharedDocViewModel: updateState(true) makes
 * mHandler reload the list at 500 ms and redraw it at 1000 ms. Archive work runs on GlobalScope IO
 * after a delay, and its results are posted back to the main looper. Every change on disk is
 * mirrored into FileScanUtils.scanFilesMap["appInFiles"], FileScanUtils.appInDatas and the Realm
 * records, and resultLauncher has to be registered in onAttach before any screen is launched
 * through it.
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
import com.veldevel.net.rhettch.decompress.main.document.viewmodel.DocsOtherViewModel
import com.veldevel.net.rhettch.decompress.main.document.viewmodel.SharedDocViewModel
import com.veldevel.net.rhettch.decompress.play.AudioPlayerActivity
import com.veldevel.net.rhettch.decompress.play.VideoPlayerActivity
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import com.veldevel.net.rhettch.decompress.unit.showTrialDialog
import com.veldevel.net.rhettch.decompress.unit.showVipUnLockDialog
import com.veldevel.net.rhettch.decompress.user.domestic.OneClickLoginActivity
import com.veldevel.net.rhettch.decompress.user.international.LoginInternaActivity
import com.wy.net.rhettch.ardecompress.base_lib.sentiment.SentimentFunction
import org.koin.android.viewmodel.ext.android.viewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implements ItemClickPresenter so that the adapter, which receives this fragment through
 * setItemPresenter, sends row taps to onItemClick; the "more" button on each row is wired
 * separately in multiConvert.
 */
class DocsOtherFragment:BaseFragment<HomeTabFrameLayoutBinding>(), ItemClickPresenter<DocsListBean> {
    /**
     * Registered in onAttach and used for the move screen and the folder detail screen; only a
     * RESULT_OK from either one clears the shared selection and triggers a refresh.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private val docsViewModel by viewModel<DocsOtherViewModel>()
    /**
     * Assigned in initView from the activity's ViewModelProvider; the result callbacks and archive
     * callbacks call updateState on it, so they depend on initView having run first.
     */
    lateinit var sharedViewModel: SharedDocViewModel
    /**
     * Path of the most recent archive or extraction folder; multiConvert tints the row whose
     * filePath matches it, and it is reset to empty after 3 seconds so that later binds draw
     * normally.
     */
    var addNewFilePath:String = ""

    companion object{
        /**
         * Stores the directory under "file_folder_dir"; initView copies it into
         * docsViewModel.fileFolderDir before any list load, and the same key is used when a folder
         * row opens FolderDetailActivity.
         */
        fun newInstance(fileDir:String): DocsOtherFragment {
            val fragment = DocsOtherFragment()
            val bundle = Bundle()
            bundle.putString("file_folder_dir",fileDir)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.home_tab_frame_layout
    }

    /**
     * Created lazily on its first use in initView; it holds fragmentList itself rather than a
     * copy, so removals and renames on that list appear once notifyDataSetChanged runs.
     */
    private val mAdapter: MultiAdapter<DocsListBean> by lazy {
        // 数据绑定变量 id
        MultiAdapter(docsViewModel.fragmentList,21,15).apply {
            // Only view type 0 is mapped, to docs_frame_cell, which is why multiConvert expects a
            // DocsFrameCellBinding.
            addTypeToLayout(0, R.layout.docs_frame_cell)
            setItemPresenter(this@DocsOtherFragment)

            setItemConvert(object : ItemConvert{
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
                    // Runs on every bind and acts only when the item is a DocsListBean and the
                    // binding is a DocsFrameCellBinding; any other pair is left untouched.
                    holder?.dataBinding.let { itemBinding ->
                        if(item is DocsListBean && itemBinding is DocsFrameCellBinding) {
                            // The match is by path, so after extracting to /x/out the row with
                            // filePath /x/out gets the highlight colour, while an empty
                            // addNewFilePath highlights nothing.
                            if(!TextUtils.isEmpty(addNewFilePath) && item.filePath == addNewFilePath){
                                itemBinding.clItemLayout.setBackgroundColor(Color.parseColor("#FFF6F6"))
                                // After 3000 ms on the main looper the background goes back to
                                // transparent and the marker is cleared, so a rebind of the same
                                // row later shows no tint.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    itemBinding.clItemLayout.setBackgroundColor(Color.TRANSPARENT)
                                    addNewFilePath = ""
                                }, 3000)
                            }
                            // The listener is set again on each bind, so it always opens the sheet
                            // for the item currently bound to that row.
                            itemBinding.ivCellMore.setOnClickListener {
                                val sheetDialog = MoreBtnBottomSheetDialog()
                                sheetDialog.setSheetDialogData(item)
                                // The sheet's fragment tag is taken from the item's type through
                                // getFileMenuDilaogType.
                                val tag = FileScanUtils.getFileMenuDilaogType(item.type)
                                sheetDialog.show(requireActivity().supportFragmentManager, tag)
                                sheetDialog.setDialogInterface(object : BottomDialogInterface{
                                    // Gate applied to every menu action: with no authorization the
                                    // login screen opens (the international or the one-click one)
                                    // and the action is dropped. A permanent or unexpired member
                                    // runs it at once. Otherwise, if systemState is nonzero and
                                    // free is above 0, the trial dialog runs it when it returns
                                    // true, and in every other case the unlock dialog is shown.
                                    override fun okClickLogic(
                                        docsBean: DocsListBean?,
                                        clickType: Int
                                    ) {
                                        if(AppBean.userAuthorization.isEmpty()){
                                            if(AppBean.isInternationVersion){
                                                startActivity(Intent(ActivityMgr.context,LoginInternaActivity::class.java))
                                            }else{
                                                startActivity(Intent(ActivityMgr.context, OneClickLoginActivity::class.java))
                                            }
                                        }else{
                                            if(AppContanst.userMessageData != null
                                                && (AppContanst.userMessageData!!.permanent != 0 || (AppContanst.userMessageData!!.vip_expiry_date - System.currentTimeMillis())>0L)){
                                                // item is the row that was bound, and docsBean is
                                                // the bean the sheet passes back; it is asserted
                                                // non-null here.
                                                clickLogic(clickType,item,docsBean!!)
                                            }else {
                                                if ((AppContanst.userMessageData?.systemState ?: 0) != 0
                                                    && (AppContanst.userMessageData?.free ?: 0) > 0
                                                ) {
                                                    showTrialDialog(requireActivity()) { result->
                                                        if(result){
                                                            clickLogic(clickType,item,docsBean!!)
                                                        }
                                                    }
                                                } else {
                                                   showVipUnLockDialog(requireActivity())
                                                }
                                            }
                                        }
                                    }
                                    override fun cancelClickLogic() {

                                    }

                                    override fun okClickLogic(bean: Any?, clickType: Int) {

                                    }
                                })
                            }
                        }
                    }
                }

            })
        }
    }

    /**
     * Dispatches a menu action code. The bound row item is used for compress, extract, details and
     * the folder check, and the bean returned by the sheet is used for delete, move and rename;
     * any other code does nothing.
     */
    fun clickLogic(clickType:Int,item:DocsListBean,docsBean:DocsListBean){
        when(clickType){
            // 压缩
            28->{
                compressPopDialog(item)
            }

            // 解压
            29->{
                deCompressPopDialog(item)
            }

            // 详情
            30->{
                startActivity(
                    Intent(ActivityMgr.context, DocDetailActivity::class.java).apply {
                        putExtra("filePath",item.filePath)
                    }
                )
            }

            // 删除
            6->{
                // Type 1 is handled as a folder, whose deletion also removes every nested path
                // from the caches; every other type deletes a single file.
                if(item.type == 1){
                    deleteFolderDialog(docsBean)
                }else{
                    deleteFileDialog(docsBean)
                }

            }

            // 移动
            3->{
                // The shared selection holds the bean for the move screen. It is emptied before the
                // bean is added, and cleared again when that screen returns RESULT_OK.
                FileScanUtils.selectList.clear()
                FileScanUtils.selectList.add(docsBean)
                // The result comes back to the callback registered in onAttach.
                resultLauncher.launch(Intent(ActivityMgr.context,DocumentMoveActivity::class.java))
            }

            // 重命名
            4->{
                renameFileDialog(docsBean)
            }
        }
    }


    /**
     * Runs on the main looper. Message 0 reloads the list and sets the empty views, and message 1
     * redraws the adapter; isUpdated sends both, one after the other, while loadData sends only 0.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            when(msg.what){
                0->{
                    docsViewModel.getListData()
                    // The empty views follow fragmentList as it is right after getListData
                    // returns.
                    if(docsViewModel.fragmentList.isEmpty()){
                        bindingView.ivEmpty.visibility = View.VISIBLE
                        bindingView.tvEmpty.visibility = View.VISIBLE
                    }else{
                        bindingView.ivEmpty.visibility = View.GONE
                        bindingView.tvEmpty.visibility = View.GONE
                    }
                }

                1->{
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Order matters here: the directory argument is stored before anything loads, assigning the
     * adapter creates it, and the shared view model is fetched before its LiveData are observed.
     */
    override fun initView() {
        bindingView.lifecycleOwner = this
        docsViewModel.fileFolderDir  = arguments?.getString("file_folder_dir","").toString()
        bindingView.rvList.apply {
            layoutManager = LinearLayoutManager(ActivityMgr.context)
            adapter = mAdapter
        }
        // Scoped to the activity, so every fragment in the same activity shares one instance and
        // one updateState(true) refreshes all of them.
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedDocViewModel::class.java)
        sharedViewModel.isUpdated.observe(viewLifecycleOwner) { updated ->
            if (updated) {
                // Only a true value acts. The list reload is queued at 500 ms and the adapter
                // redraw at 1000 ms, so the redraw comes after the reload; false values are
                // ignored.
                mHandler.sendMessageDelayed(Message().apply {
                    what = 0
                },500L)

                mHandler.sendMessageDelayed(Message().apply {
                    what = 1
                },1000L)
            }
        }

        // The new sort type and rule are copied into docsViewModel before the list is re-sorted;
        // no adapter notify is sent from here.
        sharedViewModel.updateSortBean.observe(viewLifecycleOwner) { bean ->
            // 更新排序状态
            docsViewModel.currentSortType = bean.sortType
            docsViewModel.currentSortRule = bean.sortRule
            // 使用新的排序状态来更新排序逻辑
            docsViewModel.sortDocsListData()
        }
    }

    /**
     * isRefresh is not used: each call queues one message 0, which reloads and sets the empty
     * views, 150 ms later from inside launchUI.
     */
    override fun loadData(isRefresh: Boolean) {
           docsViewModel.launchUI {
               mHandler.sendMessageDelayed(Message().apply {
                   what = 0
               },150)
           }
    }

   /**
    * registerForActivityResult has to be called before the fragment reaches STARTED, which is why
    * it runs in onAttach rather than in a click handler.
    */
   override fun onAttach(context: Context) {
        super.onAttach(context)
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The selection filled for the move screen is cleared only on RESULT_OK; a
                // cancelled move leaves it as it was.
                FileScanUtils.selectList.clear()
                // 销毁上个页面时, 刷新数据
                sharedViewModel.updateState(true)
            }
        }
    }

    /**
     * When the tab becomes visible, the empty views are set again from the current list without
     * reloading it.
     */
    override fun onFragmentShow(show: Boolean) {
        super.onFragmentShow(show)
        if(show){
            if(docsViewModel.fragmentList.isEmpty()){
                bindingView.ivEmpty.visibility = View.VISIBLE
                bindingView.tvEmpty.visibility = View.VISIBLE
            }else{
                bindingView.ivEmpty.visibility = View.GONE
                bindingView.tvEmpty.visibility = View.GONE
            }
        }
    }

    /**
     * Folder rows (type 1) open FolderDetailActivity through resultLauncher without any login
     * check; every other row goes through the same login and membership gate as the row menu.
     */
    override fun onItemClick(v: View?, item: DocsListBean) {
          if(item.type == 1){
              resultLauncher.launch(Intent(ActivityMgr.context, FolderDetailActivity::class.java).apply {
                  putExtra("file_folder_dir",item.filePath)
              })
          }else{
              if(AppBean.userAuthorization.isEmpty()){
                  if(AppBean.isInternationVersion){
                      startActivity(Intent(ActivityMgr.context,LoginInternaActivity::class.java))
                  }else{
                      startActivity(Intent(ActivityMgr.context, OneClickLoginActivity::class.java))
                  }
              }else{
                  if(AppContanst.userMessageData != null
                      && (AppContanst.userMessageData!!.permanent != 0 || (AppContanst.userMessageData!!.vip_expiry_date - System.currentTimeMillis())>0L)){
                      clickLogic(item)
                  }else {
                      if ((AppContanst.userMessageData?.systemState ?: 0) != 0
                          && (AppContanst.userMessageData?.free ?: 0) > 0
                      ) {
                          showTrialDialog(requireActivity()) { result->
                              if(result){
                                  clickLogic(item)
                              }
                          }
                      } else {
                          showVipUnLockDialog(requireActivity())
                      }
                  }
              }
          }
    }

    /**
     * The bean is stored in FileManagerUtils.selectedDocsBean before the type is checked, so it is
     * set even when the no-preview dialog is shown.
     */
    private fun clickLogic(item:DocsListBean){
        FileManagerUtils.selectedDocsBean = item
        when(item.type){
            // These type codes open the preview screen with only the title and type as extras; any
            // type not listed in this when falls to the no-preview dialog.
            2,3,4,5,6,7,8,9->{
                // 查看文档
                startActivity(
                    Intent(ActivityMgr.context,DocumentPreViewActivity::class.java).apply {
                        putExtra("docName",item.title.toString())
                        putExtra("docType",item.type)
                    }
                )
            }

            11,12,13->{
                // 解压文件
                deCompressPopDialog(item)
            }

            16->{
                // 播放音频
                startActivity(
                    Intent(ActivityMgr.context,AudioPlayerActivity::class.java).apply {
                        putExtra("docName",item.title.toString())
                        putExtra("docPath",item.filePath)
                    }
                )
            }

            17->{
                // 播放视频
                startActivity(
                    Intent(ActivityMgr.context,VideoPlayerActivity::class.java).apply {
                        putExtra("docName",item.title.toString())
                        putExtra("docPath",item.filePath)
                    }
                )
            }

            else->{
                // Both buttons of the no-preview dialog just close it.
                showCustomDialog(
                    false,
                    false,
                    "NO_PREVIEW_TIP_DIALOG",
                    object : DialogInterface {
                        override fun okClickLogic() {
                            dismissCustomDialog()
                        }
                        override fun cancelClickLogic() {
                            dismissCustomDialog()
                        }
                        override fun callBack(content: String) {

                        }
                    }
                )
            }
        }
    }

    /**
     * On confirm the bean is removed from the list, its path is dropped from a copy of appInFiles,
     * the file is deleted, matching appInDatas entries are removed and Realm rows are deleted on
     * IO. The copy is written back to scanFilesMap 500 ms later.
     */
    private fun deleteFileDialog(docsBean:DocsListBean){
        showCustomDialog(
            true,
            true,
            "DELETE_FILE_DIALOG",
            object : DialogInterface{
                override fun okClickLogic() {
                    docsViewModel.fragmentList.remove(docsBean)
                    // Works on a mutable copy, so scanFilesMap keeps the old list until the
                    // delayed write below.
                    val deleteAppInFiles = (FileScanUtils.scanFilesMap["appInFiles"] as List<String>?)?.toMutableList()
                    deleteAppInFiles?.remove(docsBean.filePath)
                    // 删除文件
                    FileScanUtils.deleteFile(docsBean.filePath)
                    FileScanUtils.appInDatas.removeAll { it.filePath == docsBean.filePath } // 移除 appInData
                    GlobalScope.launch(Dispatchers.IO) {
                        // 删除数据库中相应的记录
                        AppInDataRealmUtils.appInRealmDeleteFormPath(docsBean.filePath)
                    }
                    // The map write and the adapter redraw happen together 500 ms later, on the
                    // looper of the thread that ran the confirm callback.
                    Handler(Looper.myLooper()!!).postDelayed({
                        FileScanUtils.scanFilesMap["appInFiles"] = deleteAppInFiles!!.toList()
                        mAdapter.notifyDataSetChanged()
                    },500L)
                    dismissCustomDialog()
                }

                override fun cancelClickLogic() {
                    dismissCustomDialog()
                }
                override fun callBack(content: String) {

                }
            }
        )
    }

    /**
     * Same steps as file deletion, but every cached path at or under the folder is removed, from
     * appInFiles, appInDatas and Realm, before the folder is deleted from disk.
     */
    private fun deleteFolderDialog(docsBean:DocsListBean){
        showCustomDialog(
            true,
            true,
            "DELETE_FOLDER_DIALOG",
            object : DialogInterface{
                override fun okClickLogic() {
                    docsViewModel.fragmentList.remove(docsBean)
                    // 更新 appInFiles 列表
                    val deleteAppInFiles = (FileScanUtils.scanFilesMap["appInFiles"] as List<String>?)?.toMutableList().apply {
                        // 检查是否为该文件夹本身或其子路径
                        fun isChild(child: String): Boolean {
                            // For folder /a/b: "/a/b" matches (same length), "/a/b/c.txt" matches
                            // (the next char is '/'), "/a/bc" does not (the next char is 'c') and
                            // "/a/b.zip" does not (it starts with "/a/b.").
                            return child.startsWith(docsBean.filePath) && !child.startsWith("${docsBean.filePath}.") &&
                                    (child.length == docsBean.filePath.length || child[docsBean.filePath.length] == '/')
                        }
                        // The removed paths are captured before removeAll so that the IO coroutine
                        // can delete their Realm rows from this separate list.
                        val deletedPaths = this!!.filter { isChild(it) } // 记录被删除的路径
                        this.removeAll { isChild(it) } // 移除 appInFiles 中的子路径
                        // 移除 appInData 中的对应项
                        FileScanUtils.appInDatas.removeAll { isChild(it.filePath) }
                        // 删除文件夹
                        FileScanUtils.deleteFolder(File(docsBean.filePath))
                        GlobalScope.launch(Dispatchers.IO) {
                            // 删除数据库中相应的记录
                            AppInDataRealmUtils.appInRealmDeleteFormPaths(deletedPaths.toList())
                        }
                    }
                    Handler(Looper.myLooper()!!).postDelayed({
                        FileScanUtils.scanFilesMap["appInFiles"] = deleteAppInFiles!!.toList()
                        mAdapter.notifyDataSetChanged()
                    },500L)
                    dismissCustomDialog()
                }

                override fun cancelClickLogic() {
                    dismissCustomDialog()
                }
                override fun callBack(content: String) {

                }
            }
        )
    }

    /**
     * The edit dialog starts filled with the current title. Empty input is ignored, but the dialog
     * still closes, and the new path is spread to the list, appInFiles, Realm and appInDatas.
     */
    private fun renameFileDialog(docsBean:DocsListBean){
        showCustomEditDialog(
            false,
            false,
            "RENAME_DIALOG",
            object : DialogInterface{
                override fun okClickLogic() {
                    dismissCustomEditDialog()
                }
                override fun cancelClickLogic() {
                    dismissCustomEditDialog()
                }
                override fun callBack(content: String) {
                    // 重命名文件
                    if(content.isNotEmpty()){
                        val oldFilePath = docsBean.filePath
                        // An empty return is treated as failure, and in that case nothing else is
                        // changed.
                        val newFilePath = FileManagerUtils.renameFileKeepingExtension(docsBean.filePath,content)
                        if(newFilePath.isNotEmpty()){
                            // Only the first list entry at or under the old path is updated;
                            // replace swaps each occurrence of the old path, so with old /d/a and
                            // new /d/b an entry /d/a/x becomes /d/b/x.
                            docsViewModel.fragmentList.firstOrNull { it.filePath == oldFilePath || it.filePath.startsWith("$oldFilePath/") }?.let { docsBean ->
                                val newFilePath = docsBean.filePath.replace(oldFilePath,newFilePath)
                                docsBean.filePath = newFilePath
                            }

                            val appInFiles = (FileScanUtils.scanFilesMap["appInFiles"] as List<String>?)?.toMutableList()
                            // Uses the same prefix rule as the list: entries equal to the old path
                            // or under "$oldFilePath/" are rewritten.
                            appInFiles?.replaceAll { if(it == oldFilePath || it.startsWith("$oldFilePath/")) it.replace(oldFilePath,newFilePath) else it }

                            GlobalScope.launch(Dispatchers.IO) {
                                // 使用协程在IO线程中执行数据库更新操作
                                AppInDataRealmUtils.updateFilePathsInDatabase(oldFilePath, newFilePath)
                            }
                            // The in-memory appInDatas entries are rewritten with replaceFirst,
                            // using the same matching rule.
                            FileScanUtils.appInDatas.filter { it.filePath == oldFilePath || it.filePath.startsWith("$oldFilePath/") }.forEach { it.filePath = it.filePath.replaceFirst(oldFilePath,newFilePath) }
                            // After 500 ms the updated copy replaces the cached list and
                            // updateState(true) refreshes every observer, this fragment included,
                            // through mHandler.
                            Handler(Looper.myLooper()!!).postDelayed({
                                FileScanUtils.scanFilesMap["appInFiles"] = appInFiles!!.toList()
                                sharedViewModel.updateState(true)
                            },500L)
                        }

                    }
                    dismissCustomEditDialog()
                }
            },
            docsBean.title
        )
    }

    /**
     * Offers compression of the single tapped file: the sheet gets a one-element path list and
     * returns a name and a password, both cast to String. The archive's final name inside
     * FileScanUtils.appDirectory comes from modifyDuplicatesFileName.
     */
    private fun compressPopDialog(item:DocsListBean) {
        val sheetDialog = MoreBtnBottomSheetDialog()
        val filePaths:List<String> = listOf(item.filePath)
        sheetDialog.setSheetDialogData(filePaths)
        sheetDialog.show(requireActivity().supportFragmentManager, "COMPRESS_POP_DIALOG")
        sheetDialog.setDialogInterface(object : BottomCompressDialogInterface {
            override fun onStartCompress(fileName: Any?, password: Any?) {
                showLoading(getString(R.string.compress_loading_text))
                val fileNameString = fileName as String
                val passwordString = password as String
                // 创建一个File对象用于表示文件路径
                val targetFile = File(FileScanUtils.appDirectory,fileNameString)
                // 获取文件名，不包括后缀名
                val fileNameWithoutExtension = targetFile.nameWithoutExtension
                val fileExtension = targetFile.extension
                // The base name and extension are split from the typed name, and the name returned
                // here, not the typed one, becomes the archive file.
                val newFileNamePath = FileScanUtils.modifyDuplicatesFileName(FileScanUtils.appDirectory,fileNameWithoutExtension,fileExtension)
                val newZipFile = File(FileScanUtils.appDirectory,newFileNamePath)
                // The work starts 1.5 seconds later on a background thread, and its result is shown
                // on the main thread.
                Handler(Looper.getMainLooper()).postDelayed({
                    GlobalScope.launch(Dispatchers.IO) {
                        compressFiles(filePaths,newZipFile,passwordString)
                    }
                },1500)
            }
        })
    }

    /**
     * Runs on IO. A name ending in ".zip" picks plain or encrypted zip depending on whether the
     * password is empty, and any other name goes to create7ZFile with the password as given. For
     * example, "a.zip" with "" is zipped without encryption, and "a.7z" with "pw" makes a 7z.
     */
    private fun compressFiles(filePaths: List<String>,destZipFile:File,zipPwd:String){
        if(destZipFile.absolutePath.endsWith(".zip")){
            if(TextUtils.isEmpty(zipPwd)){
                FileZipUtils.zipWithDeEncryption(filePaths,destZipFile)
            }else{
                FileZipUtils.zipWithEncryption(filePaths,destZipFile,zipPwd)
            }
        }else{
            FileZipUtils.create7ZFile(filePaths,destZipFile, password = zipPwd)
        }
        // 保存压缩文件路径到数据库
        val add = FileSaveUtil.saveFileToRealm(destZipFile.absolutePath)
        // UI work such as dismissing the loading view, the toasts and the LiveData update is
        // posted to the main looper because this method runs on an IO thread.
        Handler(Looper.getMainLooper()).post {
            addNewFilePath = destZipFile.absolutePath
            dismissLoading()

            if(add){
                sharedViewModel.updateState(true)
                ToastTool.showToast(
                    ActivityMgr.context.getString(R.string.compress_success_text), ActivityMgr.context,
                    Toast.LENGTH_SHORT
                )
                // The usage counter is raised before evaluatePopLogic is called.
                AppBean.usageFunctionTimes += 1
                SentimentFunction.evaluatePopLogic()
            }else{
                ToastTool.showToast(
                    ActivityMgr.context.getString(R.string.file_exist_text), ActivityMgr.context,
                    Toast.LENGTH_SHORT
                )
            }
        }
    }

    /**
     * Confirm dialog for extraction. A ".zip" or ".7z" that reports encryption goes to the
     * password dialog; anything else, rar included, extracts at once with an empty password into a
     * new folder under appDirectory.
     */
    private fun deCompressPopDialog(docsBean:DocsListBean){
        showCustomDialog(
            false,
            false,
            "DECOMPRESS_FILE_DIALOG",
            object : DialogInterface{
                override fun okClickLogic() {
                    if ((docsBean.filePath.endsWith(".zip") && FileZipUtils.isZipEncryption(File(docsBean.filePath))) ||
                        (docsBean.filePath.endsWith(".7z") && FileZipUtils.is7zFileEncrypted(docsBean.filePath))) {
                        inputPwdDialot(docsBean)
                    } else {
                        // 显示加载Dialog
                        showLoading(getString(R.string.decompress_loading_text))
                        // The target folder name is derived from the archive path by
                        // getUniqueZipFileName, and the folder is created before extraction
                        // starts.
                        val destDir = File(FileScanUtils.appDirectory, FileManagerUtils.getUniqueZipFileName(docsBean.filePath))
                        if (!destDir.exists()) {
                            destDir.mkdirs() // Create target directory if it doesn't exist
                        }
                        // Extraction starts 1.5 seconds after the loading view is shown, on an IO
                        // coroutine.
                        Handler(Looper.getMainLooper()).postDelayed({
                            GlobalScope.launch(Dispatchers.IO) {
                                deCompressFiles(docsBean.filePath, destDir, "")
                            }
                        }, 1500)
                    }
                    // The confirm dialog closes whichever branch was taken.
                    dismissCustomDialog()
                }

                override fun cancelClickLogic() {
                    dismissCustomDialog()
                }
                override fun callBack(content: String) {

                }
            }
        )
    }

    /**
     * Asks for the archive password, with the file name shown in the dialog. Empty input leaves
     * the dialog open; otherwise it closes, the loading view is shown and extraction with that
     * password starts 1.5 seconds later.
     */
    private fun inputPwdDialot(docsBean:DocsListBean){
        showCustomEditDialog(
            false,
            false,
            "DOC_ENTER_PWD_DIALOG",
            object : DialogInterface{
                override fun okClickLogic() {
                    dismissCustomEditDialog()
                }

                override fun cancelClickLogic() {
                    dismissCustomEditDialog()
                }

                override fun callBack(content: String) {
                    // 输入压缩包的密码
                    if (!TextUtils.isEmpty(content)) {
                        dismissCustomEditDialog()
                        // 显示加载Dialog
                        showLoading(getString(R.string.decompress_loading_text))
                        val destDir = File(FileScanUtils.appDirectory, FileManagerUtils.getUniqueZipFileName(docsBean.filePath))
                        Handler(Looper.getMainLooper()).postDelayed({
                            GlobalScope.launch(Dispatchers.IO) {
                                deCompressFiles(docsBean.filePath, destDir, content)
                            }
                        }, 1500)
                    }
                }
            }, File(docsBean.filePath).name
        )
    }

    /**
     * Runs on IO and chooses the extractor by extension. A zip without a password keeps
     * isExtracted true whatever happens; a zip with a password, a 7z, or any other file sets
     * isExtracted from the extractor's return value. A 7z gets the password only if it reports
     * encryption, so "b.7z" unencrypted is extracted with "".
     */
    private  fun deCompressFiles(filePath:String,destDir:File,password: String){
        var isExtracted = true
        if(filePath.endsWith(".zip")){
            if(TextUtils.isEmpty(password)){
                FileZipUtils.unzipWithUnPassword(File(filePath),destDir)
            }else{
                isExtracted = FileZipUtils.unzipWithPassword(File(filePath),destDir,password)
            }
        }else if(filePath.endsWith(".7z")){
            val is7zFileEncrypted = FileZipUtils.is7zFileEncrypted(filePath)
            isExtracted = FileZipUtils.extract7z(filePath, destDir.absolutePath,if(is7zFileEncrypted) password else "")
        }else{
            isExtracted = FileZipUtils.extractRar(filePath,destDir.absolutePath)
        }
        // A wrong password or a failed rar stops here, before anything is recorded or refreshed.
        if(!isExtracted){
            Handler(Looper.getMainLooper()).post {
                ToastTool.showToast(
                    ActivityMgr.context.getString(R.string.password_error_text), ActivityMgr.context,
                    Toast.LENGTH_SHORT
                )
                dismissLoading()
            }
            return
        }

        // On success, only zip output is walked and recorded in Realm; the loading view closes,
        // the new folder is marked for highlighting, every observer refreshes and one use is
        // counted.
        Handler(Looper.getMainLooper()).post {
            if(filePath.endsWith(".zip")){
                saveDecompressFileToRealm(destDir)
            }
            dismissLoading()
            // 解压文件绝对路径
            addNewFilePath = destDir.absolutePath
            sharedViewModel.updateState(true)
            ToastTool.showToast(
                ActivityMgr.context.getString(R.string.decompress_success_text), ActivityMgr.context,
                Toast.LENGTH_SHORT
            )
            AppBean.usageFunctionTimes += 1
            SentimentFunction.evaluatePopLogic()
        }
    }

    /**
     * Walks the output tree recursively, recording each child file and subfolder and recursing
     * into subfolders. An empty directory records itself, while a non-directory or a null listing
     * records nothing. For dest/x.txt and dest/sub/y.txt it records dest/x.txt, dest/sub and
     * dest/sub/y.txt, but not dest.
     */
    private fun saveDecompressFileToRealm(destDir: File){
        if(destDir.isDirectory){
            val listFiles = destDir.listFiles()
            if(listFiles != null) {
                if(listFiles.isNotEmpty()) {
                    for (item in listFiles) {
                        if (item.isDirectory) {
                            FileSaveUtil.saveFileToRealm(item.absolutePath)
                            saveDecompressFileToRealm(item)
                        } else {
                            FileSaveUtil.saveFileToRealm(item.absolutePath)
                        }
                    }
                }else{
                    FileSaveUtil.saveFileToRealm(destDir.absolutePath)
                }
            }
        }
    }


}
