/*
 * Shows the contents of one folder, whose path arrives in the "file_folder_dir" intent extra, as
 * eight tabbed file lists held in a ViewPager2 and linked to a TabLayout. Each tab's fragment gets
 * the same folder path, and an activity-scoped SharedDocViewModel carries refresh signals and sort
 * choices from here to them. One result launcher serves the import, search and batch screens: on
 * return it reloads file data through FileManagerUtils and flags the view model to refresh.
 * Importing first checks storage access, using all-files access on Android 11 and later and
 * runtime permissions before that. Leaving the screen hands the folder path back with RESULT_OK.
 */
package com.veldevel.net.rhettch.decompress.main.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.permissions.XXPermissions
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.DeviceTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.permission.getPermissionMultiple
import com.veldevel.net.rhettch.decompress.base_lib.tool.permission.isPermissionsGranted
import com.veldevel.net.rhettch.decompress.base_lib.tool.permission.setPermissionCallBacks
import com.veldevel.net.rhettch.decompress.base_lib.view.dialog.DialogInterface
import com.veldevel.net.rhettch.decompress.databinding.FragmentDocsLayoutBinding
import com.veldevel.net.rhettch.decompress.document.activity.BatchManagerActivity
import com.veldevel.net.rhettch.decompress.document.activity.SelectDocumentActivity
import com.veldevel.net.rhettch.decompress.filemanager.FileContants
import com.veldevel.net.rhettch.decompress.filemanager.FileManagerUtils
import com.veldevel.net.rhettch.decompress.main.document.fragment.DocsAllFileFragment
import com.veldevel.net.rhettch.decompress.main.document.fragment.DocsAudioFragment
import com.veldevel.net.rhettch.decompress.main.document.fragment.DocsDocumentFragment
import com.veldevel.net.rhettch.decompress.main.document.fragment.DocsFloderFragment
import com.veldevel.net.rhettch.decompress.main.document.fragment.DocsOtherFragment
import com.veldevel.net.rhettch.decompress.main.document.fragment.DocsPicFragment
import com.veldevel.net.rhettch.decompress.main.document.fragment.DocsVideoFragment
import com.veldevel.net.rhettch.decompress.main.document.fragment.DocsZIPFragment
import com.veldevel.net.rhettch.decompress.main.document.model.DocsSortBean
import com.veldevel.net.rhettch.decompress.main.document.viewmodel.SharedDocViewModel
import java.io.File

/**
 * Binds fragment_docs_layout; the base class is expected to call initView before any click or
 * result can arrive, since the launcher and view model are assigned there.
 */
class FolderDetailActivity : BaseActivity<FragmentDocsLayoutBinding>() {

    /**
     * Obtained from this activity's ViewModelProvider; updateState and updateSort are the only
     * ways this screen signals the fragments.
     */
    private lateinit var sharedViewModel: SharedDocViewModel
    /**
     * Same instances, in the same order, as the tab labels in getTabView; the adapter hands them
     * out by position.
     */
    private lateinit var fragList: MutableList<Fragment>
    /**
     * Starts at 0, which equals ITEM_CREATE_TIME, so creation time is shown as the active sort
     * before the user picks anything.
     */
    private var selectSortType: Int = 0
    private val ITEM_FILE_NAME = 1
    private val ITEM_FILE_SIZE = 2
    private val ITEM_FILE_TYPE = 3
    /**
     * Holds 0, so it matches the initial value of selectSortType.
     */
    private var ITEM_CREATE_TIME: Int = 0
    /**
     * True becomes sortRule 1 and false becomes sortRule 0 in every DocsSortBean built by the
     * popup; a repeated tap on the active sort flips it.
     */
    private var isSequence: Boolean = false
    /**
     * Path of the folder being browsed; passed on to every fragment and every launched screen, and
     * returned to the caller on exit.
     */
    var fileFolderName: String? = ""
    /**
     * Checked before Android 11 to decide whether import may start at once; also passed to the
     * permission request.
     */
    private val folderPermissionList = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE",
    )

    override fun getShowToolBar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {return R.layout.fragment_docs_layout}

    /**
     * Builds the tabs from the folder path, styles them, and registers the shared result callback.
     */
    override fun initView() {

        bindingView.lifecycleOwner = this
        bindingView.presenter = this
        // The add-file slot is hidden here while the add-folder slot is turned into a back button
        // below.
        bindingView.btnAddFile.visibility = View.GONE
        bindingView.tvTitle.text = ""
        //传递过来的目录
        fileFolderName = intent.getStringExtra("file_folder_dir")

        // Uses the last path segment minus its extension, so "/storage/Docs/my.backup" shows "my";
        // this runs before the fragments use fileFolderName!!.
        bindingView.tvTitle.text = File(fileFolderName).nameWithoutExtension
        // Eight fragments in the order all, archives, folders, pictures, video, documents, audio,
        // other; a reorder here must be matched in getTabView's position switch.
        val frList = mutableListOf<Fragment>(
            DocsAllFileFragment.newInstance(fileFolderName!!),
            DocsZIPFragment.newInstance(fileFolderName!!),
            DocsFloderFragment.newInstance(fileFolderName!!),
            DocsPicFragment.newInstance(fileFolderName!!),
            DocsVideoFragment.newInstance(fileFolderName!!),
            DocsDocumentFragment.newInstance(fileFolderName!!),
            DocsAudioFragment.newInstance(fileFolderName!!),
            DocsOtherFragment.newInstance(fileFolderName!!),
        )
        fragList = frList
        //目录返回按钮
        bindingView.btnAddFolder.setImageResource(R.mipmap.btn_back_icon_normal)
        val vPagerAdapter = viewPagerAdapter(this,fragList)
        bindingView.homeViewPager.adapter = vPagerAdapter
        // attach() creates one tab per adapter item and gives each a custom view from getTabView,
        // so the tabs exist before the margin loop below runs.
        TabLayoutMediator(bindingView.docsTabLayout, bindingView.homeViewPager) { tab, position -> run {
            tab.customView = getTabView(position)
        } }.attach()

        // Keeps tab colors in step with selection; the custom views always contain tabText because
        // getTabView inflates them all from one layout.
        bindingView.docsTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                val textView: TextView? = tab.customView?.findViewById(R.id.tabText)
                setTabBackColor(textView!!, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val textView: TextView? = tab.customView?.findViewById(R.id.tabText)
                setTabBackColor(textView!!, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        //修改间距
        for (i in 0..bindingView.docsTabLayout.tabCount - 1) {
            val tab = (bindingView.docsTabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
            val params = tab.layoutParams as ViewGroup.MarginLayoutParams
            // 每个 Tab 间距调整
            params.leftMargin = DeviceTool.dipToPX(ActivityMgr.context,-5f)
            params.rightMargin = DeviceTool.dipToPX(ActivityMgr.context,-5f)
            tab.requestLayout()
        }
        // Scoped to this activity, so the same instance lives across configuration changes.
        sharedViewModel = ViewModelProvider(this).get(SharedDocViewModel::class.java)
        //注册回调
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) { //选择成功回调
                //加载文件夹列表
                FileManagerUtils.getAppInFileDatas()
                // Done before any dialog or toast, so the fragments reload even when the
                // large-file prompt shows.
                sharedViewModel.updateState(true)
                //通知刷新
                val isLargeFile:Boolean? = result.data?.getBooleanExtra("isLargeFile", false)
                val isSearch:Boolean? = result.data?.getBooleanExtra("isSearch", false)
                if (isLargeFile!!) { //大文件提示
                    largeFileTipsDialog()
                } else {
                    if (!isSearch!!) {
                        ToastTool.showToast(getString(R.string.import_successful_text),ActivityMgr.context,1)
                    }
                }
            } else if (result.resultCode == 1000) {
                //加载文件夹列表
                FileManagerUtils.getAppInFileDatas()
                sharedViewModel.updateState(true)
            }

        }
    }

    /**
     * Refresh only reloads the file data source; the fragments are not signalled here.
     */
    override fun loadData(isRefresh: Boolean) {
        //加载文件夹列表
        FileManagerUtils.getAppInFileDatas()
    }


    /**
     * Serves the prebuilt list without creating fragments itself; item count is the list size,
     * eight here.
     */
    class viewPagerAdapter(fragmentActivity: FragmentActivity, private var fragmentList: List<Fragment>) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return fragmentList.size
        }
        /**
         * Returns the stored instance for that position rather than a new one.
         */
        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }
    }

    /**
     * Inflates one custom tab view and labels it by position; positions 0 to 7 map to the
     * fragments built in initView, and any other position leaves the text unset.
     */
    private fun getTabView(position: Int): View {
        val tabView = LayoutInflater.from(this).inflate(R.layout.table_docs_custom_layout, null)
        val textView: TextView? = tabView.findViewById(R.id.tabText)
        when(position) {
            0 -> {
                textView?.text = getString(R.string.all_text)
            }
            1 -> {
                textView?.text = getString(R.string.zip_text)
            }
            2 -> {
                textView?.text = getString(R.string.floder_text)
            }
            3 -> {
                textView?.text = getString(R.string.pic_text)
            }
            4 -> {
                textView?.text = getString(R.string.video_text)
            }
            5 -> {
                textView?.text = getString(R.string.doc_title_text)
            }
            6 -> {
                textView?.text = getString(R.string.audio_text)
            }
            7 -> {
                textView?.text = getString(R.string.other_text)
            }
        }
        // Only the first tab starts highlighted, matching ViewPager2's starting page 0.
        if (position == 0) setTabBackColor(textView!!, true)
        else setTabBackColor(textView!!, false)
        return tabView
    }


    /**
     * Sets text color and background fill for one tab label; the background must be a
     * GradientDrawable or the cast throws.
     */
    private fun setTabBackColor(textView: TextView, isSelect: Boolean) {
        textView.isSelected = isSelect
        textView.setTextColor(Color.parseColor(if (isSelect) "#FFFFFF" else "#999999"))
        // mutate() gives this view its own drawable state, so recoloring one tab does not recolor
        // others that share the same background resource.
        val drawable = textView.background.mutate() as GradientDrawable
        drawable.setColor(Color.parseColor(if (isSelect) "#333333" else "#F5F6F8"))
    }

    /**
     * Returns the folder path with RESULT_OK, the same as the back-button branch in onClick.
     */
    override fun back() {

        val backIntent =  Intent()
        backIntent.putExtra("file_folder_dir",fileFolderName)
        setResult(Activity.RESULT_OK,backIntent)
        finish()
    }
    /**
     * All taps go through AppTool.singleClick before dispatch by view id.
     */
    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v != null) {
            AppTool.singleClick(v) {
                when (v.id) {
                    R.id.btn_add_file ->
                    {  //导入文件
                        //权限检测
                        permissionSettingsDialog()
                    }

                    R.id.btn_search -> {
                        //进入搜索页面
                        val intent = Intent(this, SearchDocsActivity::class.java).apply {
                            putExtra("file_folder_dir",fileFolderName)
                        }
                        resultLauncher.launch(intent)
                    }

                    R.id.btn_more -> {
                        showPopupWindow()
                    }

                    // Duplicates back(): returns RESULT_OK carrying the folder path, then
                    // finishes.
                    R.id.btn_add_folder -> {  //目录
                        //直接返回
                        val backIntent =  Intent()
                        backIntent.putExtra("file_folder_dir",fileFolderName)
                        setResult(Activity.RESULT_OK,backIntent)
                        finish()
                    }
                }
            }
        }
    }
    //动态注册
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Runtime permission request, reached only below Android 11 from the permission dialog;
     * success opens the document picker.
     */
    fun requestStoragePermissions() {
        val permissionList1 = mutableListOf("android.permission.WRITE_EXTERNAL_STORAGE")
        getPermissionMultiple(
            this,permissionList1,folderPermissionList,
            setPermissionCallBacks {
                //权限全部授予
                setOnGrantedAllSuccess {
                    startSelectActivity()
                }
                //权限永久拒绝
                setOnDeniedNever {
                    println("权限永久拒绝 ============= 000000000")
                    AppTool.goIntentSetting(this@FolderDetailActivity)
                }
                //权限拒绝
                setOnDenied {
                    println("权限单次拒绝 ============= 111111111")
                    AppTool.goIntentSetting(this@FolderDetailActivity)
                }
            },false
        )
    }

    /**
     * Opens the picker for all document types in this folder; its result is handled by the shared
     * launcher callback.
     */
    private fun startSelectActivity() {
        val intent = Intent(ActivityMgr.context, SelectDocumentActivity::class.java).apply {
            putExtra(FileContants.PUT_DOC_TYPE, FileContants.DOC_ALL)
            putExtra("file_folder_dir",fileFolderName)
            putExtra(FileContants.HANDLE_DOC_PATH,"")
        }
        resultLauncher.launch(intent)
    }

    /**
     * Starts the import at once when storage access is already held; otherwise shows a prompt
     * whose OK button requests it.
     */
    private fun permissionSettingsDialog() {
        // Android 11 and later use the all-files access check instead of the two runtime
        // permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                startSelectActivity()
                return
            }
        } else {
            val isPermission = isPermissionsGranted(ActivityMgr.context, folderPermissionList)
            if (isPermission) {
                startSelectActivity()
                return
            }
        }

        //本地权限提示弹窗
        showCustomDialog(false, false, "PERMISSION_TIP_DIALOG", object :
            DialogInterface {
            override fun cancelClickLogic() {
                dismissCustomDialog()
            }

            override fun okClickLogic() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Opens the permission page for MANAGE_EXTERNAL_STORAGE; nothing here waits
                    // for the outcome, so the user taps import again afterwards.
                    XXPermissions.startPermissionActivity(
                        this@FolderDetailActivity,
                        arrayOf("android.permission.MANAGE_EXTERNAL_STORAGE")
                    )
                } else {
                    requestStoragePermissions()
                }
                dismissCustomDialog()
            }

            override fun callBack(content: String) {
            }
        })
    }

    /**
     * Builds the "more" menu each time it is opened: a batch entry plus four sort entries that
     * mark the current sort and its direction.
     */
    private fun showPopupWindow() {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.more_popup_window_layout,null)
        val popupWindow = PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        //默认点击外部可消失
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(null)


        //操作框
        val batch = popupView.findViewById<RelativeLayout>(R.id.rl_item_batch)
        val time = popupView.findViewById<RelativeLayout>(R.id.rl_item_time)
        val name = popupView.findViewById<RelativeLayout>(R.id.rl_item_name)
        val size = popupView.findViewById<RelativeLayout>(R.id.rl_item_size)
        val type = popupView.findViewById<RelativeLayout>(R.id.rl_item_type)

        //时间
        val timeImageView = popupView.findViewById<ImageView>(R.id.iv_item_select_time)
        val arrowTimeImageView = popupView.findViewById<ImageView>(R.id.iv_item_arrow_create_time)
        //名称
        val nameImageView = popupView.findViewById<ImageView>(R.id.iv_item_select_name)
        val arrowNameImageView = popupView.findViewById<ImageView>(R.id.iv_item_arrow_name)
        //文件大小
        val sizeImageView = popupView.findViewById<ImageView>(R.id.iv_item_select_size)
        val arrowSizeImageView = popupView.findViewById<ImageView>(R.id.iv_item_arrow_size)
        //类型
        val typeImageView = popupView.findViewById<ImageView>(R.id.iv_item_select_type)
        val arrowTypeImageView = popupView.findViewById<ImageView>(R.id.iv_item_arrow_type)

        // Exactly one row shows its check and arrow; the arrow points down when isSequence is
        // true, up otherwise.
        when (selectSortType) {
            ITEM_CREATE_TIME -> {
                timeImageView.visibility = View.VISIBLE
                arrowTimeImageView.visibility = View.VISIBLE
                arrowTimeImageView.setImageResource(if (isSequence) R.mipmap.menu_create_time_arrow_down else R.mipmap.menu_create_time_arrow_up)
                nameImageView.visibility = View.INVISIBLE
                arrowNameImageView.visibility = View.INVISIBLE
                sizeImageView.visibility = View.INVISIBLE
                arrowSizeImageView.visibility = View.INVISIBLE
                typeImageView.visibility = View.INVISIBLE
                arrowTypeImageView.visibility = View.INVISIBLE
            }
            ITEM_FILE_NAME -> {
                timeImageView.visibility = View.INVISIBLE
                arrowTimeImageView.visibility = View.INVISIBLE
                nameImageView.visibility = View.VISIBLE
                arrowNameImageView.visibility = View.VISIBLE
                arrowNameImageView.setImageResource(if (isSequence) R.mipmap.menu_create_time_arrow_down else R.mipmap.menu_create_time_arrow_up)
                sizeImageView.visibility = View.INVISIBLE
                arrowSizeImageView.visibility = View.INVISIBLE
                typeImageView.visibility = View.INVISIBLE
                arrowTypeImageView.visibility = View.INVISIBLE
            }
            ITEM_FILE_SIZE -> {
                timeImageView.visibility = View.INVISIBLE
                arrowTimeImageView.visibility = View.INVISIBLE
                nameImageView.visibility = View.INVISIBLE
                arrowNameImageView.visibility = View.INVISIBLE
                sizeImageView.visibility = View.VISIBLE
                arrowSizeImageView.visibility = View.VISIBLE
                arrowSizeImageView.setImageResource(if (isSequence) R.mipmap.menu_create_time_arrow_down else R.mipmap.menu_create_time_arrow_up)
                typeImageView.visibility = View.INVISIBLE
                arrowTypeImageView.visibility = View.INVISIBLE
            }
            ITEM_FILE_TYPE -> {
                timeImageView.visibility = View.INVISIBLE
                arrowTimeImageView.visibility = View.INVISIBLE
                nameImageView.visibility = View.INVISIBLE
                arrowNameImageView.visibility = View.INVISIBLE
                sizeImageView.visibility = View.INVISIBLE
                arrowSizeImageView.visibility = View.INVISIBLE
                typeImageView.visibility = View.VISIBLE
                arrowTypeImageView.visibility = View.VISIBLE
                arrowTypeImageView.setImageResource(if (isSequence) R.mipmap.menu_create_time_arrow_down else R.mipmap.menu_create_time_arrow_up)
            }
        }

        // Opens batch management for this folder through the shared launcher, then closes the
        // menu.
        batch.setOnClickListener{
            //进入批量操作页面
            val intent = Intent(ActivityMgr.context, BatchManagerActivity::class.java).apply {
                putExtra("file_folder_dir",fileFolderName)
            }
            resultLauncher.launch(intent)
            popupWindow.dismiss()
        }
        // Time sort, sortType 0; picking it after another sort starts with isSequence false
        // (sortRule 0), and each repeat tap flips it. Since the initial type is already time, the
        // very first tap flips false to true, giving sortRule 1.
        time.setOnClickListener{
            if (selectSortType == ITEM_CREATE_TIME) {
                isSequence = !isSequence
            } else {
                //默认降序
                isSequence = false
            }
            selectSortType = ITEM_CREATE_TIME
            //时间
            val bean = DocsSortBean().apply {
                this.sortType = 0
                this.sortRule = if (isSequence) 1 else 0
            }
            sharedViewModel.updateSort(bean)
            popupWindow.dismiss()
        }
        // Name sort, sortType 1; switching to it sets isSequence true (sortRule 1), and a second
        // tap gives sortRule 0.
        name.setOnClickListener{
            if (selectSortType == ITEM_FILE_NAME) {
                isSequence = !isSequence
            } else {
                //默认升序 A-Z
                isSequence = true
            }
            selectSortType = ITEM_FILE_NAME
            //名称
            val bean = DocsSortBean().apply {
                this.sortType = 1
                this.sortRule = if (isSequence) 1 else 0
            }
            sharedViewModel.updateSort(bean)
            popupWindow.dismiss()
        }
        // Size sort, sortType 2; switching to it starts at sortRule 0, and repeat taps alternate.
        size.setOnClickListener{
            if (selectSortType == ITEM_FILE_SIZE) {
                isSequence = !isSequence
            } else {
                //默认降序 大-小
                isSequence = false
            }
            selectSortType = ITEM_FILE_SIZE
            //文件大小
            val bean = DocsSortBean().apply {
                this.sortType = 2
                this.sortRule = if (isSequence) 1 else 0
            }
            sharedViewModel.updateSort(bean)
            popupWindow.dismiss()
        }
        // Type sort, sortType 3; switching to it starts at sortRule 1, and repeat taps alternate.
        type.setOnClickListener{
            if (selectSortType == ITEM_FILE_TYPE) {
                isSequence = !isSequence
            } else {
                //默认升序 A-Z
                isSequence = true
            }
            selectSortType = ITEM_FILE_TYPE
            //类型
            val bean = DocsSortBean().apply {
                this.sortType = 3
                this.sortRule = if (isSequence) 1 else 0
            }
            sharedViewModel.updateSort(bean)
            popupWindow.dismiss()
        }

        // Anchored under the "more" button, after all listeners are set.
        popupWindow.showAsDropDown(bindingView.btnMore)

    }


    //提醒弹窗
    private fun largeFileTipsDialog() {
        // Shown after an import returns with isLargeFile set; both buttons only close the dialog.
        showCustomDialog(false, false, "LARGE_FILE_DIALOG", object :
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
