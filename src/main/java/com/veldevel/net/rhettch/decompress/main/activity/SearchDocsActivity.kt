/*
 * Searches the app's document list by title and lets the user open, play, move, rename, delete,
 * compress or decompress a matching entry. Each keystroke filters the view model's appInDocsList
 * into filteredList, and updateData copies that result into the view model's fragmentList, which
 * backs the adapter. Row taps and the per-row menu both pass through the same login and VIP checks
 * before dispatching to a clickLogic overload. File operations update the cached "appInFiles"
 * list, FileScanUtils.appInDatas and Realm, then refresh the list through delayed handler
 * messages. Compression and extraction show a loading view, start 1.5 s later on an IO coroutine,
 * and return to the UI thread to save results and show a toast.
 */
package com.veldevel.net.rhettch.decompress.main.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.graphics.Color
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
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.KeyboardUtils
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.base_lib.view.dialog.DialogInterface
import com.veldevel.net.rhettch.decompress.database.data.FileSaveUtil
import com.veldevel.net.rhettch.decompress.database.realm.AppInDataRealmUtils
import com.veldevel.net.rhettch.decompress.databinding.ActivitySearchLayoutBinding
import com.veldevel.net.rhettch.decompress.databinding.DocsFrameCellBinding
import com.veldevel.net.rhettch.decompress.document.activity.DocumentMoveActivity
import com.veldevel.net.rhettch.decompress.document.activity.DocumentPreViewActivity
import com.veldevel.net.rhettch.decompress.filemanager.FileManagerUtils
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import com.veldevel.net.rhettch.decompress.filemanager.FileZipUtils
import com.veldevel.net.rhettch.decompress.main.dialog.BottomCompressDialogInterface
import com.veldevel.net.rhettch.decompress.main.dialog.BottomDialogInterface
import com.veldevel.net.rhettch.decompress.main.dialog.MoreBtnBottomSheetDialog
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean
import com.veldevel.net.rhettch.decompress.main.viewmodel.SearchViewModel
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

class SearchDocsActivity : BaseActivity<ActivitySearchLayoutBinding>(), ItemClickPresenter<DocsListBean> {

    /**
     * Registered in initView and shared by folder navigation and the move screen, so one result
     * handler decides how the list refreshes after either returns.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Only written here by the protected-document result branch, which resets it to null.
     */
    private var selectDocsBean: DocsListBean? = null

    private val searchViewModel by viewModel<SearchViewModel>()
    /**
     * Reused for every search; updateData copies its items into fragmentList, so clearing it on
     * the next keystroke does not empty the list the adapter already shows.
     */
    private val filteredList = ObservableArrayList<DocsListBean>()
    /**
     * Read by the adapter's multiConvert to colour the matching part of each title, so it must be
     * set before notifyDataSetChanged runs.
     */
    private var searchKeyWord = ""
    /**
     * Holds the absolute path of the last compress or extract output; a bound row with this exact
     * path gets a tinted background for 3 s, after which the field is reset to empty.
     */
    private var addNewFilePath = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_search_layout
    }

    override fun getShowToolBar(): Boolean {
        return false
    }

    override fun initView() {
        //设置状态栏透明
        ImmersionBar.with(this)
            .navigationBarColor(R.color.color_theme)
            .statusBarColor(R.color.color_theme)
            .fullScreen(true)
            .init()

        bindingView.lifecycleOwner = this
        bindingView.setPresenter(this)

        // An absent extra becomes an empty string, so the view model always receives a non-null
        // folder.
        searchViewModel.fileFolderDir = intent.getStringExtra("file_folder_dir") ?: ""

        bindingView.rvList.layoutManager = LinearLayoutManager(ActivityMgr.context)
        // First access to the lazy mAdapter happens here, which creates it around
        // searchViewModel.fragmentList.
        bindingView.rvList.adapter = mAdapter

        //自动弹出软键盘
        bindingView.etSearch.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks for the keyboard only as a non-forced request, after focus has moved
        // to the search field.
        imm.showSoftInput(bindingView.etSearch, InputMethodManager.SHOW_IMPLICIT)

        setEditTextListener()

        // RESULT_OK clears the shared selection used by the move screen and schedules a two-step
        // refresh; the protected-document code only clears selectDocsBean.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                FileScanUtils.selectList.clear()
                updateCurrentData()
            } else if (result.resultCode == AppContanst.ACTIVITY_RESULT_DOC_PROTECTED_CODE) {
                val data = result.data
                data?.getStringExtra("password")
                selectDocsBean = null
            }
        }
    }

    /**
     * Bound to the main looper so both refresh steps touch views on the UI thread; it reads
     * bindingView when a message runs, so messages must only be sent after initView.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    // Step 0 rebuilds the results: the list is cleared and the view model reloads
                    // before the current search text is matched again.
                    searchViewModel.fragmentList.clear()
                    searchViewModel.getListData()

                    val searchText = bindingView.etSearch.text.toString()
                    filteredList.clear()
                    if (searchText.isNotEmpty()) {
                        // Same case-insensitive substring rule as onTextChanged; an empty search
                        // field leaves the result list empty rather than showing every item.
                        filteredList.addAll(searchViewModel.appInDocsList.filter {
                            it.title.contains(
                                searchText,
                                ignoreCase = true
                            )
                        })
                    }
                    updateData(filteredList, searchText)
                }

                1 -> {
                    // Step 1 redraws the adapter half a second after step 0, without changing the
                    // data.
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Queues step 0 after 500 ms and step 1 after 1000 ms, so a reload and re-filter always
     * precede the extra redraw.
     */
    private fun updateCurrentData() {
        val message = Message()
        message.what = 0
        mHandler.sendMessageDelayed(message, 500)
        val message1 = Message()
        message1.what = 1
        mHandler.sendMessageDelayed(message1, 1000)
    }

    private fun setEditTextListener() {
        // 监听编辑框的文本修改
        bindingView.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Runs on every edit: for example, typing "rep" keeps titles such as "Report.pdf" and
            // "my_REPLY.txt" and drops the rest.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val searchText = s.toString()
                filteredList.clear()

                if (searchText.isNotEmpty()) {
                    filteredList.apply {
                        addAll(searchViewModel.appInDocsList.filter {
                            it.title.contains(
                                searchText,
                                ignoreCase = true
                            )
                        })
                    }
                }

                // Passes the raw text as the highlight keyword, so highlighting and filtering
                // always use the same string.
                updateData(filteredList, s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button is hidden, not removed, when the field is empty, so the layout
                // does not shift.
                if (TextUtils.isEmpty(s.toString())) {
                    bindingView.ivDelete.visibility = View.INVISIBLE
                } else {
                    bindingView.ivDelete.visibility = View.VISIBLE
                }
            }
        })

        //点击软键盘搜搜
        bindingView.etSearch.setOnEditorActionListener { v, actionId, event ->
            var hintKb = false
            if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(this@SearchDocsActivity)
                hintKb = true
            }
            hintKb
        }
    }

    override fun loadData(isRefresh: Boolean) {
        // The reload runs inside the view model's launchUI wrapper rather than directly on this
        // thread.
        searchViewModel.launchUI {
            searchViewModel.getListData()
        }
    }

    override fun back() {
        // Both exits report RESULT_OK with isSearch set to true to whoever started this screen.
        setResult(RESULT_OK, Intent().putExtra("isSearch", true))
        finish()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        v?.let { view ->
            AppTool.singleClick(view) {
                when (view.id) {
                    R.id.iv_delete -> {
                        // Clearing the text fires the TextWatcher, which empties the results and
                        // hides this button.
                        bindingView.etSearch.text.clear()
                        //自动弹出软键盘
                        bindingView.etSearch.requestFocus()
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(bindingView.etSearch, InputMethodManager.SHOW_IMPLICIT)
                    }

                    R.id.tv_cancel -> {
                        setResult(RESULT_OK, Intent().putExtra("isSearch", true))
                        finish()
                    }
                }
            }
        }
    }

    override fun onItemClick(v: View?, item: DocsListBean) {
        // 类型1为文件夹
        if (item.type == 1) {
            val intent = Intent(ActivityMgr.context, FolderDetailActivity::class.java)
            intent.putExtra("file_folder_dir", item.filePath)
            resultLauncher.launch(intent)
        } else {
            // An empty authorization string sends the user to the login screen matching the
            // build's region and stops here.
            if (AppBean.userAuthorization.isEmpty()) {
                if (AppBean.isInternationVersion) {
                    startActivity(Intent(ActivityMgr.context, LoginInternaActivity::class.java))
                } else {
                    startActivity(Intent(ActivityMgr.context, OneClickLoginActivity::class.java))
                }
                return
            }

            // Access order: a permanent account or an expiry timestamp later than now opens the
            // item at once; otherwise a non-zero systemState with free uses left offers a trial
            // dialog, and any other case shows the VIP unlock dialog.
            if (AppContanst.userMessageData != null && (AppContanst.userMessageData!!.permanent != 0 || AppContanst.userMessageData!!.vip_expiry_date - System.currentTimeMillis() > 0)
            ) {
                clickLogic(item)
            } else if (AppContanst.userMessageData!!.systemState != 0 && AppContanst.userMessageData!!.free > 0) {
                showTrialDialog(this) {
                    // The item opens only when the trial dialog reports true.
                    if (it) clickLogic(item)
                }
            } else {
                showVipUnLockDialog(this)
            }
        }
    }

    /**
     * Dispatches a menu action code: 4 renames, 6 deletes, 3 moves, 30 opens details, 28
     * compresses and 29 extracts; codes 4, 6 and 3 act on docsBean from the menu, the others on
     * item, the row's own entity.
     */
    private fun clickLogic(clickType: Int, docsBean: DocsListBean?, item: DocsListBean) {
        when (clickType) {
            4 -> {
                renameFileDialog(docsBean!!)
            }

            6 -> {
                //主文件夹中的删除，一样的弹窗
                if (item.type == 1) {
                    deleteFolderDialog(docsBean!!)
                } else {
                    deleteFileDialog(docsBean!!)
                }
            }

            3 -> {
                // The item to move replaces the shared selection list before the move screen
                // starts. The result handler clears that list again on RESULT_OK.
                FileScanUtils.selectList.clear()
                FileScanUtils.selectList.add(docsBean)
                resultLauncher.launch(Intent(ActivityMgr.context, DocumentMoveActivity::class.java))
            }

            30 -> {
                // The details screen receives only the path, under the "filePath" key.
                val intent = Intent(ActivityMgr.context, DocDetailActivity::class.java)
                intent.putExtra("filePath", item.filePath)
                startActivity(intent)
            }

            28 -> {
                compressPopDialog(item)
            }

            29 -> {
                deCompressPopDialog(item)
            }
        }
    }

    /**
     * Opens an item by its type code: 16 and 17 go to the audio and video players, 2 through 9 to
     * the document preview, 11 to 13 to the extract dialog, and any other code shows a no-preview
     * notice.
     */
    private fun clickLogic(item: DocsListBean) {
        // Set before the branch, so it holds the tapped item even when only the no-preview notice
        // appears.
        FileManagerUtils.selectedDocsBean = item
        when (item.type) {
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

            2, 3, 4, 5, 6, 7, 8, 9 -> {
                // Only the name and type travel in this intent; the item itself was stored in
                // FileManagerUtils.selectedDocsBean above.
                val intent = Intent(ActivityMgr.context, DocumentPreViewActivity::class.java)
                intent.putExtra("docName", item.title.toString())
                intent.putExtra("docType", item.type)
                startActivity(intent)
            }


            11, 12, 13 -> {
                deCompressPopDialog(item)
            }

            else -> {
                // Both buttons only close the notice; the text callback is left empty.
                showCustomDialog(false, false, "NO_PREVIEW_TIP_DIALOG", object : DialogInterface {
                    override fun okClickLogic() {
                        dismissCustomDialog()
                    }

                    override fun cancelClickLogic() {
                        dismissCustomDialog()
                    }

                    override fun callBack(content: String) {

                    }
                })
            }
        }
    }

    /**
     * Replaces the adapter's backing list with a copy of newList and stores the keyword before
     * redrawing, so multiConvert sees the new keyword on every row it binds.
     */
    private fun updateData(newList: MutableList<DocsListBean>, newKeyword: String) {
        searchViewModel.fragmentList.clear()
        searchViewModel.fragmentList.addAll(newList)
        searchKeyWord = newKeyword
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Lazy so the adapter is built on first use in initView, after the view model is available; it
     * holds fragmentList itself, so changes appear once notifyDataSetChanged is called.
     */
    private val mAdapter by lazy {
        MultiAdapter<DocsListBean>(
            searchViewModel.fragmentList, 21, 15
        ).apply {
            // Every row uses the docs_frame_cell layout, registered under type 0.
            addTypeToLayout(0, R.layout.docs_frame_cell)
            setItemPresenter(this@SearchDocsActivity)
            setItemConvert(object : ItemConvert {
                override fun onBindViewHolder(
                    holder: BaseDataBindingHolder<ViewDataBinding>, position: Int
                ) {
                    val binding = holder.dataBinding
                }

                override fun multiConvert(
                    holder: BaseDataBindingHolder<ViewDataBinding>?, entity: MultiItemEntity, position: Int
                ) {
                    val binding = holder?.dataBinding
                    // Only rows bound with DocsFrameCellBinding and carrying a DocsListBean are
                    // filled in; anything else is left as inflated.
                    if (binding is DocsFrameCellBinding && entity is DocsListBean) {
                        // The tint is applied only while the row is being bound, so a new output
                        // is highlighted only once a refresh rebinds its row.
                        if (!TextUtils.isEmpty(addNewFilePath) && entity.filePath == addNewFilePath) {
                            binding.clItemLayout.setBackgroundColor(Color.parseColor("#FFF6F6"))
                            // After 3 s the tint is removed and the path forgotten, so a later
                            // rebind does not tint the row again.
                            Handler(Looper.getMainLooper()).postDelayed({
                                binding.clItemLayout.setBackgroundColor(Color.TRANSPARENT)
                                addNewFilePath = ""
                            }, 3000)
                        }
                        // Colours the first case-insensitive match of the current keyword in the
                        // title.
                        binding.tvItemTitle.text = getHighlightedText(entity.title, searchKeyWord)
                        binding.ivCellMore.setOnClickListener {
                            val dialog = MoreBtnBottomSheetDialog()
                            dialog.setSheetDialogData(entity)
                            // The dialog tag comes from the row's type, so the menu can differ by
                            // kind of entry.
                            val dialogType = FileScanUtils.getFileMenuDilaogType(entity.type)
                            dialog.show(supportFragmentManager, dialogType)
                            dialog.setDialogInterface(object : BottomDialogInterface {
                                // Applies the same login and access rules as onItemClick before
                                // passing the chosen code to clickLogic.
                                override fun okClickLogic(docsBean: DocsListBean?, clickType: Int) {
                                    if (AppBean.userAuthorization.isEmpty()) {
                                        if (AppBean.isInternationVersion) {
                                            startActivity(Intent(ActivityMgr.context, LoginInternaActivity::class.java))
                                        } else {
                                            startActivity(Intent(ActivityMgr.context, OneClickLoginActivity::class.java))
                                        }
                                        return
                                    }

                                    if (AppContanst.userMessageData != null && (AppContanst.userMessageData!!.permanent != 0 || AppContanst.userMessageData!!.vip_expiry_date - System.currentTimeMillis() > 0)
                                    ) {
                                        clickLogic(clickType, docsBean!!, entity)
                                    } else if (AppContanst.userMessageData!!.systemState != 0 && AppContanst.userMessageData!!.free > 0) {
                                        showTrialDialog(this@SearchDocsActivity) {
                                            if (it) clickLogic(clickType, docsBean!!, entity)
                                        }
                                    } else {
                                        showVipUnLockDialog(this@SearchDocsActivity)
                                    }
                                }

                                // This overload and cancelClickLogic have no effect on this
                                // screen.
                                override fun okClickLogic(bean: Any?, clickType: Int) {}

                                override fun cancelClickLogic() {}
                            })
                        }
                    }
                }
            })
        }
    }

    /**
     * Only the first match is coloured: for title "Report report" and keyword "REP", indexOf with
     * ignoreCase gives 0 and characters 0 to 3 turn red, while the second "report" stays plain.
     */
    private fun getHighlightedText(originalText: String, keyword: String): SpannableString {
        val spannableString = SpannableString(originalText)
        // The third argument makes the search ignore case, matching the list filter's rule.
        val startIndex = originalText.indexOf(keyword, 0, true)

        if (startIndex != -1) {
            val foregroundColorSpan = ForegroundColorSpan(Color.RED)
            spannableString.setSpan(
                foregroundColorSpan, startIndex, startIndex + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    private fun deleteFileDialog(docsBean: DocsListBean) {
        showCustomDialog(false, false, "DELETE_FILE_DIALOG", object : DialogInterface {
            override fun okClickLogic() {

                // The entry leaves the visible list at once, before the file itself is touched.
                searchViewModel.fragmentList?.remove(docsBean)
                // A mutable copy of the cached "appInFiles" list is edited here and written back
                // only after the delay below.
                val allFileMap = (FileScanUtils.scanFilesMap.get("appInFiles") as List<String>?)?.toMutableList()
                allFileMap?.remove(docsBean.filePath)
                //1，删除本地文件
                FileScanUtils.deleteFile(docsBean.filePath)
                // Every in-memory record with the same path is dropped, not just the first.
                FileScanUtils.appInDatas.removeAll { it.filePath == docsBean.filePath }
                //2，删除realm中的数据
                GlobalScope.launch(Dispatchers.IO) {
                    AppInDataRealmUtils.appInRealmDeleteFormPath(docsBean.filePath)
                }

                // After 500 ms the edited path list is written back to the cache and the list
                // redraws, then the two-step refresh reloads it.
                Handler(Looper.myLooper()!!).postDelayed({
                    FileScanUtils.scanFilesMap.put("appInFiles", allFileMap!!.toList())
                    mAdapter.notifyDataSetChanged()
                    updateCurrentData()
                }, 500)

                // The dialog closes right away while the delayed work is still pending.
                dismissCustomDialog()
            }

            override fun cancelClickLogic() {
                dismissCustomDialog()
            }

            override fun callBack(content: String) {

            }
        })
    }

    private fun deleteFolderDialog(docsBean: DocsListBean) {
        showCustomDialog(false, false, "DELETE_FOLDER_DIALOG", object : DialogInterface {
            override fun okClickLogic() {
                searchViewModel.fragmentList?.remove(docsBean)
                // A folder entry matches a path when the path equals the folder or continues with
                // a '/': for folder "/d/pics", "/d/pics" and "/d/pics/a.jpg" match, while
                // "/d/pics2" and "/d/pics.zip" do not.
                val allFileMap = (FileScanUtils.scanFilesMap.get("appInFiles") as List<String>?)?.toMutableList()
                //收集需要删除的子文件路径，包括文件夹本身
                val matchingPaths = allFileMap?.filter {
                    it.startsWith(docsBean.filePath) && !it.startsWith("${docsBean.filePath}.")
                            && (it.length == docsBean.filePath.length || it[docsBean.filePath.length] == '/')
                } as List<String>
                //本地移除删除的数据
                allFileMap?.removeAll {
                    it.startsWith(docsBean.filePath) && !it.startsWith("${docsBean.filePath}.")
                            && (it.length == docsBean.filePath.length || it[docsBean.filePath.length] == '/')
                }
                // The same prefix rule is applied to the in-memory records so they agree with the
                // pruned path list.
                FileScanUtils.appInDatas.removeAll {
                    val path = it.filePath
                    path.startsWith(docsBean.filePath) && !path.startsWith("${docsBean.filePath}.")
                            && (path.length == docsBean.filePath.length || path[docsBean.filePath.length] == '/')
                }

                //1，通过docsbean，删除本地文件夹及其子文件
                FileScanUtils.deleteFolder(File(docsBean.filePath))
                //2，删除realm中的数据
                GlobalScope.launch(Dispatchers.IO) {
                    AppInDataRealmUtils.appInRealmDeleteFormPaths(matchingPaths.toList())
                }

                // Unlike a single-file delete, this writes back the path list and redraws without
                // queuing the two-step refresh.
                Handler(Looper.myLooper()!!).postDelayed({
                    FileScanUtils.scanFilesMap.put("appInFiles", allFileMap!!.toList())
                    mAdapter.notifyDataSetChanged()
                }, 500)
                dismissCustomDialog()
            }

            override fun cancelClickLogic() {
                dismissCustomDialog()
            }

            override fun callBack(content: String) {

            }
        })
    }

    private fun renameFileDialog(docsBean: DocsListBean) {
        // The current title pre-fills the edit box; the new name arrives through callBack, and
        // okClickLogic only closes the dialog.
        showCustomEditDialog(false, false, "RENAME_DIALOG", object : DialogInterface {
            override fun okClickLogic() {
                dismissCustomEditDialog()
            }

            override fun cancelClickLogic() {
                dismissCustomEditDialog()
            }

            override fun callBack(content: String) {
                // An empty name skips the rename but still closes the dialog.
                if (content.isNotEmpty()) {
                    val oldName = docsBean.filePath
                    // An empty result means the rename did not happen, and every cache stays
                    // unchanged.
                    val newName = FileManagerUtils.renameFileKeepingExtension(docsBean.filePath, content)
                    if (newName.isNotEmpty()) {
                        // The old path is swapped for the new one at each cache: for "/d/notes"
                        // renamed to "/d/memo", the entry "/d/notes/a.txt" becomes
                        // "/d/memo/a.txt", while "/d/notes2" is left alone.
                        val bean = searchViewModel.fragmentList?.find {
                            it.filePath == oldName || it.filePath.startsWith("$oldName/")
                        }
                        bean?.filePath = bean?.filePath?.replace(oldName, newName)!!
                        val allFileMap = (FileScanUtils.scanFilesMap.get("appInFiles") as List<String>?)?.toMutableList()
                        allFileMap?.let {
                            // Only paths equal to the old path or beneath it are rewritten in the
                            // copied list.
                            it.replaceAll { path ->
                                if (path == oldName || path.startsWith("$oldName/")) {
                                    path.replace(oldName, newName)
                                } else {
                                    path
                                }
                            }
                        }
                        //统一在realm更新路径
                        GlobalScope.launch(Dispatchers.IO) {
                            // Realm is updated once, by path prefix, on an IO coroutine.
                            AppInDataRealmUtils.updateFilePathsInDatabase(oldName, newName)
                        }
                        //并赋值给主算法类
                        val appInDatas = FileScanUtils.appInDatas
                        // In-memory records are edited in place with replaceFirst, so only the
                        // first occurrence of the old path in each record changes.
                        appInDatas?.filter {
                            it.filePath == oldName || it.filePath.startsWith("$oldName/")
                        }?.forEach { data ->
                            data.filePath = data.filePath.replaceFirst(oldName, newName)
                        }

                        // The path cache is replaced after 500 ms, then the two-step refresh
                        // reloads the list with the new names.
                        Handler(Looper.myLooper()!!).postDelayed({
                            FileScanUtils.scanFilesMap.put("appInFiles", allFileMap!!.toList())
                            updateCurrentData()
                        }, 500)
                    }
                }
                dismissCustomEditDialog()
            }
        }, docsBean.title)
    }

    /**
     * Opens the compress sheet for this single item; the sheet returns an output name and a value
     * that compressFiles uses as the password.
     */
    private fun compressPopDialog(item: DocsListBean) {
        val dialog = MoreBtnBottomSheetDialog()
        val filePaths = listOf(item.filePath)  // 创建一个包含目标文件路径的列表
        dialog.setSheetDialogData(filePaths)
        dialog.show(supportFragmentManager, "COMPRESS_POP_DIALOG")
        dialog.setDialogInterface(object : BottomCompressDialogInterface {
            override fun onStartCompress(dir: Any?, type: Any?) {
                showLoading(getString(R.string.compress_loading_text))
                // Both callback values must be strings, or these casts throw before any work
                // starts.
                val dir = dir as String
                val type = type as String
                val zipFile = File(FileScanUtils.appDirectory, dir)
                val oldName = zipFile.nameWithoutExtension
                val appendText = zipFile.extension
                // The output name is checked against existing files in the app directory, split
                // into base name and extension.
                val fileNaem =
                    FileScanUtils.modifyDuplicatesFileName(
                        FileScanUtils.appDirectory, oldName, appendText
                    )
                val targetFile = File(FileScanUtils.appDirectory, fileNaem)
                // The work starts 1.5 s later, on a background thread, after the loading view is
                // shown.
                Handler(Looper.getMainLooper()).postDelayed({
                    GlobalScope.launch(Dispatchers.IO) {
                        compressFiles(filePaths, targetFile, type)
                    }
                }, 1500)
            }
        })
    }

    /**
     * Runs on an IO coroutine; only the final bookkeeping goes back to the UI thread.
     */
    private fun compressFiles(filePaths: List<String>, destZipFile: File, zipPwd: String) {
        // A ".zip" target uses zip, with encryption only for a non-empty password; any other
        // extension goes to 7z, which receives the password even when it is empty.
        if (destZipFile.absolutePath.endsWith(".zip")) {
            if (TextUtils.isEmpty(zipPwd)) {
                FileZipUtils.zipWithDeEncryption(filePaths, destZipFile)
            } else { //加密压缩
                FileZipUtils.zipWithEncryption(filePaths, destZipFile, zipPwd)
            }
        } else {
            FileZipUtils.create7ZFile(filePaths, destZipFile, zipPwd)
        }
        runOnUiThread {
            //压缩完成后，将文件信息存储里面
            val saveFile = FileSaveUtil.saveFileToRealm(destZipFile.absolutePath)
            // Set so that the new archive's row is tinted the next time it is bound.
            addNewFilePath = destZipFile.absolutePath
            hideLoading()
            if (saveFile) {
                ToastTool.showToast(ActivityMgr.context.getString(R.string.compress_success_text), ActivityMgr.context, Toast.LENGTH_SHORT)
                AppBean.usageFunctionTimes += 1
                SentimentFunction.evaluatePopLogic()
            } else {
                ToastTool.showToast(ActivityMgr.context.getString(R.string.file_exist_text), ActivityMgr.context, Toast.LENGTH_SHORT)
            }
        }
    }

    private fun deCompressPopDialog(docsBean: DocsListBean) {
        showCustomDialog(false, false, "DECOMPRESS_FILE_DIALOG", object : DialogInterface {
            override fun okClickLogic() {
                //判断密码逻辑
                if (docsBean.filePath.endsWith(".zip") && FileZipUtils.isZipEncryption(File(docsBean.filePath))
                    || (docsBean.filePath.endsWith(".7z") && FileZipUtils.is7zFileEncrypted(docsBean.filePath))
                ) {
                    inputPwdDialot(docsBean)
                } else {
                    showLoading(getString(R.string.decompress_loading_text))
                    // The output folder is named from the archive path and created beforehand, so
                    // the extractor writes into an existing directory.
                    val fileName = FileManagerUtils.getUniqueZipFileName(docsBean.filePath)
                    val outputDirFile = File(FileScanUtils.appDirectory, fileName)
                    if (!outputDirFile.exists()) {
                        outputDirFile.mkdirs() //先预备出目录给到解压算法确定解压到的目录
                    }

                    // Extraction starts 1.5 s after the loading view appears, on an IO coroutine.
                    Handler(Looper.getMainLooper()).postDelayed({
                        GlobalScope.launch(Dispatchers.IO) {
                            deCompressFiles(docsBean.filePath, outputDirFile, "")
                        }
                    }, 1500)
                }

                // Closing happens in both branches, so the password dialog replaces this one.
                dismissCustomDialog()
            }

            override fun cancelClickLogic() {
                dismissCustomDialog()
            }

            override fun callBack(content: String) {

            }
        })
    }

    //文档模块，压缩包输入密码弹框
    private fun inputPwdDialot(docsBean: DocsListBean) {
        showCustomEditDialog(false, false, "DOC_ENTER_PWD_DIALOG", object : DialogInterface {
            override fun okClickLogic() {
                dismissCustomEditDialog()
            }

            override fun cancelClickLogic() {
                dismissCustomEditDialog()
            }

            override fun callBack(password: String) {
                // An empty password does nothing and leaves the dialog open for another try.
                if (!TextUtils.isEmpty(password)) {
                    dismissCustomEditDialog()
                    showLoading(getString(R.string.decompress_loading_text))
                    // The output folder name comes from the same helper used in the unencrypted
                    // path.
                    val outputDir = File(FileScanUtils.appDirectory, FileManagerUtils.getUniqueZipFileName(docsBean.filePath))
                    Handler(Looper.getMainLooper()).postDelayed({
                        GlobalScope.launch(Dispatchers.IO) {
                            deCompressFiles(docsBean.filePath, outputDir, password)
                        }
                    }, 1500)
                }
            }
        }, File(docsBean.filePath).name)
    }

    /**
     * Picks the extractor by extension: ".zip", ".7z", and anything else is treated as rar;
     * isExtracted starts true and is overwritten by each extractor's result.
     */
    private fun deCompressFiles(filePath: String, destDir: File, password: String) {
        var isExtracted = true
        if (filePath.endsWith(".zip")) {
            if (TextUtils.isEmpty(password)) { //解压无加密的压缩包
                // This call's result is not stored, so isExtracted stays true on this path.
                FileZipUtils.unzipWithUnPassword(File(filePath), destDir)
            } else { //解压有加密的压缩包
                isExtracted = FileZipUtils.unzipWithPassword(File(filePath), destDir, password)
            }
        } else if (filePath.endsWith(".7z")) {
            val isEncrypted = FileZipUtils.is7zFileEncrypted(filePath)
            // A 7z file that is not encrypted gets an empty password, whatever the user typed.
            isExtracted = FileZipUtils.extract7z(filePath, destDir.absolutePath, if (!isEncrypted) "" else password)
        } else {
            isExtracted = FileZipUtils.extractRar(filePath, destDir.absolutePath)
        }
        // A wrong zip or 7z password, or a failed rar, ends here.
        if (!isExtracted) { //输入的密码不对
            runOnUiThread {
                ToastTool.showToast(ActivityMgr.context.getString(R.string.password_error_text), ActivityMgr.context, Toast.LENGTH_SHORT)
                hideLoading()
            }
            return
        }

        // Only zip output is walked and saved to Realm here; 7z and rar output is not recorded by
        // this method.
        runOnUiThread {
            if (filePath.endsWith(".zip")) { //zip解压后收集文件信息
                saveDecompressFileToRealm(destDir)
            }

            hideLoading()
            // The extract folder becomes the row to tint on its next bind.
            addNewFilePath = destDir.absolutePath
            ToastTool.showToast(ActivityMgr.context.getString(R.string.decompress_success_text), ActivityMgr.context, Toast.LENGTH_SHORT)
            // Each successful extraction counts one use before the rating-prompt check runs.
            AppBean.usageFunctionTimes += 1
            SentimentFunction.evaluatePopLogic()
        }
    }

    // 递归遍历解压后的目录，并将文件和文件夹保存到 Realm
    private fun saveDecompressFileToRealm(destDir: File) {
        // Saves a path for each child file and folder, descending into folders: for dest
        // containing a.txt and sub/b.txt it saves a.txt, sub and sub/b.txt, but not dest itself.
        if (destDir.isDirectory) {
            val files = destDir.listFiles()
            // A null listing, which File.listFiles returns when the directory cannot be read,
            // saves nothing.
            if (files != null) {
                if (files.isEmpty()) {
                    // An empty directory is saved itself, so empty folders still leave a record.
                    FileSaveUtil.saveFileToRealm(destDir.absolutePath)
                } else {
                    files.forEach { file ->
                        if (file.isDirectory) {
                            // 如果是文件夹，先保存文件夹信息，再递归处理其子文件和文件夹
                            FileSaveUtil.saveFileToRealm(file.absolutePath)
                            // Each folder is saved before its contents, so parent records precede
                            // child records.
                            saveDecompressFileToRealm(file)
                        } else {
                            // 如果是文件，直接保存文件信息
                            FileSaveUtil.saveFileToRealm(file.absolutePath)
                        }
                    }
                }
            }
        }
    }
}
