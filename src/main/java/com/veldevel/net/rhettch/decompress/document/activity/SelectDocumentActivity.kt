/*
 * Lets the user pick files from a tabbed pager of SelectFileFragment pages, then confirms the
 * choice and returns it to the caller. The pages, scan rules and selection mode all come from the
 * type passed in the intent. File scanning runs on a background coroutine, and when it finishes
 * only the first page is filled. Each page reports taps through onCallBack to
 * handleSelectedDataList. That method keeps a multi-select list for doc and PDF-merge modes,
 * mirrored through SharedSelectedDataViewModel into SharedViewModel, and a single selection in
 * every other mode. The confirm button copies the selected paths, records the new copies in Realm
 * and finishes with RESULT_OK. loadData depends on firstFileFragment, which initView assigns in
 * every mode.
 */
package com.veldevel.net.rhettch.decompress.document.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.DeviceTool
import com.veldevel.net.rhettch.decompress.database.data.AppInData
import com.veldevel.net.rhettch.decompress.database.realm.AppInDataRealmUtils
import com.veldevel.net.rhettch.decompress.databinding.ActivitySelectDocumentLayoutBinding
import com.veldevel.net.rhettch.decompress.document.fragment.SelectFileFragment
import com.veldevel.net.rhettch.decompress.document.interfacer.FileSelectCallback
import com.veldevel.net.rhettch.decompress.document.viewmodel.SharedSelectedDataViewModel
import com.veldevel.net.rhettch.decompress.document.viewmodel.SharedViewModel
import com.veldevel.net.rhettch.decompress.filemanager.FileContants
import com.veldevel.net.rhettch.decompress.filemanager.FileManagerUtils
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import com.veldevel.net.rhettch.decompress.main.activity.SearchDocsActivity
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean
import com.veldevel.net.rhettch.decompress.unit.AppContanst

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 选择文档
 */
class SelectDocumentActivity : BaseActivity<ActivitySelectDocumentLayoutBinding>(),FileSelectCallback {
    /**
     * Order is tab order: the adapter hands out these instances by position, and getTabView labels
     * them by the same index.
     */
    private var fragList : MutableList<Fragment> = ArrayList() //存放数据的fragment
    private lateinit var sharedViewModel: SharedViewModel //所有选中数据的sharedViewModel
    lateinit var sharedSelectedDataViewModel : SharedSelectedDataViewModel
    private lateinit var resultLauncher : ActivityResultLauncher<Intent> //注册跳转回调
    var selectedConvertData : DocsListBean? = null //单选时选中的文档对象
    /**
     * Assigned in every branch of initView's mode switch; loadData waits until this page is
     * attached before calling setListData on it.
     */
    internal lateinit var firstFileFragment: SelectFileFragment //第一个页面的fragment
    /**
     * Local copy of the multi-select list. Items count as the same file when type and title match.
     * The selectedFileList observer compares against it to skip updates that change nothing.
     */
    private val selectFileList = ObservableArrayList<DocsListBean>()//所有选中的数据
    /**
     * Chooses the tab set, the scan rules, the confirm rule, and single or multi selection.
     */
    private var selectDocType = FileContants.FILE_TYPE_DOC //要选择添加的文档类型
    //定义全局handler
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val what = msg.what
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_select_document_layout
    }

    override fun getShowToolBar(): Boolean {
        return true
    }
    override fun initView() {
        ImmersionBar.with(this).navigationBarColor(R.color.color_theme).statusBarColor(R.color.color_theme).fullScreen(true).init()
        // Assigned on every initView, so the companion always points at the most recently
        // initialised instance.
        instance = this
        bindingView.lifecycleOwner = this
        bindingView.presenter = this as Presenter
        //区分是从哪个Activity跳转到这里的
        selectDocType = intent.getIntExtra(FileContants.PUT_DOC_TYPE, FileContants.FILE_TYPE_DOC)
        var title = intent.getStringExtra("title")
        //云盘
        if(selectDocType == FileContants.FILE_TYPE_DISK){
            // Disk mode shows text on the right of the title, and onRightClick opens the disk
            // guide for it; other modes use the image title.
            setTitleNames(0,null,title,getString(R.string.disk_guide_text))
        }else{
            setTitleImg(0,title,0)
        }
        //动态初始化有几个Tab选项
        when (selectDocType) {
            FileContants.FILE_TYPE_DOC -> {
                // Seven document pages, labelled in getTabView as all, PDF, Word, Excel, PPT, TXT
                // and HTML.
                for (i in 0..6) {
                    // FragmentStateAdapter tags its fragments "f" plus the item id, which is the
                    // position by default. After recreation the restored fragment is reused and
                    // gets its callback again, instead of being replaced by a detached new
                    // instance.
                    var fragment= (supportFragmentManager.findFragmentByTag("f$i") as? SelectFileFragment) ?: SelectFileFragment()
                    if(i == 0){
                        firstFileFragment = fragment
                    }
                    fragment.setFileCallBack(this,i,selectDocType)
                    fragList.add(fragment)
                }
            }
            FileContants.FILE_TYPE_DISK->{
                // Four disk pages: "all" first, then one page per disk type in getTabView.
                for (i in 0..3) {
                    var fragment= (supportFragmentManager.findFragmentByTag("f$i") as? SelectFileFragment) ?: SelectFileFragment()
                    if(i == 0){
                        firstFileFragment = fragment
                    }
                    fragment.setFileCallBack(this,i,selectDocType)
                    fragList.add(fragment)
                }
            }
            else -> {
                // Every other type gets a single page, so the tab strip is hidden.
                bindingView.documentTabLayout.visibility = View.GONE
                var fragment = (supportFragmentManager.findFragmentByTag("f0") as? SelectFileFragment) ?: SelectFileFragment()
                firstFileFragment = fragment
                fragment.setFileCallBack(this,0,selectDocType)
                fragList.add(fragment)
            }
        }

        val myAdapter = viewPagerAdapter(this,fragList)
        bindingView.documentViewPager.adapter = myAdapter
        // Keeps one neighbouring page on each side alive while the user swipes.
        bindingView.documentViewPager.offscreenPageLimit = 1

        val tabConfigurationStrategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            tab.customView = getTabView(position)
        }
        TabLayoutMediator(
            bindingView.documentTabLayout, bindingView.documentViewPager,
            tabConfigurationStrategy
        ).attach()
        // Restyles the tab text as selection moves. The !! holds because the mediator gives every
        // tab a custom view containing tabText.
        bindingView.documentTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                val customView = tab.customView
                val view = customView?.findViewById<TextView>(R.id.tabText)
                setTabBackColor(view!!, true)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val customView = tab.customView
                val view = customView?.findViewById<TextView>(R.id.tabText)
                setTabBackColor(view!!, false)
            }
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        //设置Tab左右外边距
        for (i in 0.. bindingView.documentTabLayout.tabCount-1) {
            var view =  bindingView.documentTabLayout.getChildAt(0) as ViewGroup
            val child = view.getChildAt(i)
            val layoutParams = child.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = DeviceTool.dipToPX(
                ActivityMgr.getContext(), (-5).toFloat())
            layoutParams.rightMargin = DeviceTool.dipToPX(
                ActivityMgr.getContext(), (-5).toFloat())
            child.requestLayout()
        }
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){result->
            if(result.resultCode == AppContanst.ACTIVITY_RESULT_DOC_PROTECTED_CODE){
            }
        }
        sharedViewModel = ViewModelProvider(this).get(SharedViewModel::class.java)
        // The loading overlay stays up until loadData's main-thread block hides it.
        bindingView.llLoading.visibility = View.VISIBLE
        bindingView.avLoading.show()

        sharedSelectedDataViewModel= ViewModelProvider(this,ViewModelProvider.AndroidViewModelFactory.getInstance(this.application)).get(
            SharedSelectedDataViewModel::class.java)
        // Runs when the shared list differs from the local copy. It first unmarks every path
        // currently selected in SharedViewModel, then marks each path in the new list, then copies
        // the list locally and re-derives the confirm state.
        sharedSelectedDataViewModel.selectedFileList.observe(this){
            if(!(it.size == selectFileList.size && it == selectFileList)){
                sharedViewModel.selectedData.value?.let { it1 ->
                    for (s in it1) {
                        sharedViewModel?.updateSelectedData(s,false)
                    }
                }
                for (s in it) {
                    sharedViewModel?.updateSelectedData(s.filePath,true)
                }
                selectFileList.clear()
                selectFileList.addAll(it)
                if(selectDocType == FileContants.DOC_PDF_MERGE){
                    // PDF merge needs at least two files: one selected gives alpha 0.5 and the
                    // button stays inert; two give 1.
                    bindingView.tvSure.alpha = if(selectFileList.size<=1)0.5f else 1f
                }else{
                    if(selectFileList.size>0)bindingView.tvSure.alpha = 1f
                    else bindingView.tvSure.alpha = 0.5f
                }
            }
        }
    }


    /**
     * Each call inflates a new tab view. Position 0 is pre-styled as selected to match the pager's
     * starting page. Types other than doc and disk keep the layout's default text.
     */
    private fun getTabView(position: Int): View {
        val view = LayoutInflater.from(this).inflate(R.layout.table_docs_custom_layout, null)
        val textView = view.findViewById<TextView>(R.id.tabText)
        //第一个Tab为全部
        if(selectDocType ==  FileContants.FILE_TYPE_DOC){
            when (position) {
                0 -> textView.text = getString(R.string.all_text)
                1 -> textView.text = getString(R.string.pdf_text)
                2 -> textView.text = getString(R.string.word_text)
                3 -> textView.text = getString(R.string.excel_text)
                4 -> textView.text = getString(R.string.ppt_text)
                5 -> textView.text = getString(R.string.txt_en_text)
                6 -> textView.text = getString(R.string.html_text)
            }
        }else if(selectDocType == FileContants.FILE_TYPE_DISK){
            when (position) {
                0 -> textView.text = getString(R.string.all_text)
                1 -> textView.text = getString(R.string.baidu_disk_text)
                2 -> textView.text = getString(R.string.ali_disk_text)
                3 -> textView.text = getString(R.string.kuake_disk_text)
            }
        }
        if(position == 0){
            setTabBackColor(textView, true)
        }else{
            setTabBackColor(textView, false)
        }

        return view
    }
    /**
     * Assumes the tabText background is a GradientDrawable, or the cast throws. Selected tabs get
     * white bold text on dark grey; unselected tabs get grey normal text on light grey.
     */
    private fun setTabBackColor(myTextView: TextView, isSelected: Boolean) {
        myTextView.isSelected = isSelected
        //tabLayout的Item被选中的时候，改变背景和字体颜色
        val normalTypeface = Typeface.defaultFromStyle(Typeface.BOLD) // 粗体
        myTextView.typeface = if (isSelected) normalTypeface  else Typeface.defaultFromStyle(Typeface.NORMAL)
        var textColorString = if (isSelected) "#FFFFFF" else "#999999"
        myTextView.setTextColor(Color.parseColor(textColorString))
        var drawableItem = myTextView.background as GradientDrawable
        drawableItem.setColor(Color.parseColor(if(isSelected)"#333333" else "#F5F6F8"))
    }

    /**
     * Scan rules come from the type. Types without their own branch, such as PDF merge, keep the
     * document mime types and extensions. Disk mode ignores these and uses scanDiskFiles.
     */
    override fun loadData(isRefresh: Boolean) {
        GlobalScope.launch(Dispatchers.IO){
            var resultMap: MutableMap<String, List<String>> = LinkedHashMap()
            var mimeTypes = FileScanUtils.docMimeTypes
            var extensions = FileScanUtils.docExtensions
            when (selectDocType) {
                FileContants.FILE_TYPE_ZIP-> {
                    mimeTypes = FileScanUtils.zipMimeTypes
                    extensions = FileScanUtils.zipExtensions
                }
                FileContants.FILE_TYPE_DOC->{
                    mimeTypes = FileScanUtils.docMimeTypes
                    extensions = FileScanUtils.docExtensions
                }
                FileContants.FILE_TYPE_AUDIO -> {//音频
                    mimeTypes = FileScanUtils.audioMimeTypes
                    extensions = FileScanUtils.audioExtensions
                }
            }
            if(selectDocType != FileContants.FILE_TYPE_DISK){
                var zipCheck = false //是否扫描压缩文件
                // Archive contents are checked only when picking archives.
                if(selectDocType == FileContants.FILE_TYPE_ZIP)zipCheck = true
                // Awaited straight away, so the scan runs in order on the IO dispatcher before the
                // UI step.
                resultMap = async {
                    FileScanUtils.scanAllFiles(
                        this@SelectDocumentActivity,
                        mimeTypes, extensions,zipCheck)
                }.await() as MutableMap<String, List<String>>
            }else{
                resultMap = async { FileScanUtils.scanDiskFiles() }.await() as MutableMap<String, List<String>>
            }

            withContext(Dispatchers.Main){
                // A fast scan can finish before the pager has attached the first page.
                while (!firstFileFragment.isAdded && !isDestroyed) delay(10L)
                firstFileFragment.setListData()
                // Keeps the overlay up an extra 500 ms after the list is filled, before hiding it.
                delay(500L)
                bindingView.llLoading.visibility = View.GONE
                bindingView.avLoading.hide()
            }
        }
    }
    /**
     * Disk mode opens the guide screen. Other modes open search with an empty folder through
     * resultLauncher.
     */
    override fun onRightClick(view: View) {
        AppTool.singleClick(view){
            if(selectDocType == FileContants.FILE_TYPE_DISK){
                startActivity(Intent(this,NetDiskGuideTitleActivity::class.java))
            }else{
                val bundle = Intent(this, SearchDocsActivity::class.java)
                bundle.putExtra("file_folder_dir","")
                resultLauncher.launch(bundle)
            }
        }
    }


    /**
     * Alpha doubles as the enabled flag: only exactly 1f lets a click through. Dropping it to 0.5
     * before the coroutine starts blocks a second tap while the copy runs.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        v?.let {
            AppTool.singleClick(it){
                if (bindingView.tvSure.alpha != 1f)return@singleClick
                if (v.id == R.id.tv_sure) {
                    bindingView.tvSure.alpha = 0.5f
                    GlobalScope.launch(Dispatchers.Main) {
                    // The paths come from SharedViewModel's selected set, not from selectFileList
                    // or selectedConvertData.
                    val selectedPaths = sharedViewModel.selectedData.value!!.toList()
                    val copyDocPaths = withContext(Dispatchers.IO) {
                        // Each selected file is copied on the IO dispatcher. An empty returned
                        // path is later counted as a large file.
                        selectedPaths.map { FileScanUtils.copyFileWithIncrementalName(it,"") }
                    }
                    // New rows take consecutive IDs starting just above the current maximum key.
                    // With rows whose maximum key is 7, two new copies get 8 and 9. With no rows
                    // the start is 0 + 1 = 1.
                    var realmSize = AppInDataRealmUtils.queryAllRealmDataSize()!!
                    //取当前最大主键ID作为新增数据的起始ID
                    var maxId = if(realmSize>0) AppInDataRealmUtils.maxMainKeyIDId else AppInDataRealmUtils.queryAllRealmDataSize()!!
                    maxId++
                    var isLargeFile = false
                    copyDocPaths.forEach { copyDocPath ->
                        if(copyDocPath.isEmpty())isLargeFile = true
                        else{
                            // Copies already stored are skipped, and maxId moves only on insert,
                            // so the new IDs stay consecutive.
                            if(AppInDataRealmUtils.queryAppInDataByFilePath(copyDocPath) == null){
                                AppInDataRealmUtils.appInDataAdd(maxId,copyDocPath)
                                maxId++
                            }
                        }
                    }
                    // Reloads every stored entry and rebuilds the "appInFiles" path list in
                    // FileScanUtils.scanFilesMap from it.
                    FileScanUtils.appInDatas = AppInDataRealmUtils.queryAllAppInDatas(true) as MutableList<AppInData>
                    var filesList = ArrayList<String>()
                    FileScanUtils.appInDatas?.forEach {
                        filesList.add(it.filePath)
                    }
                    FileScanUtils.scanFilesMap.put("appInFiles",filesList)
                    // isLargeFile is true if any copy came back empty.
                    setResult(Activity.RESULT_OK,Intent().putExtra("isLargeFile",isLargeFile))
                    finish()
                    }
                }
            }
        }
    }

    /**
     * 处理Fragment中选中或取消选中的文档，部分类型为多选，其他类型为单选
     */
    fun handleSelectedDataList(dataBean: DocsListBean, isAdd: Boolean){
        // Multi-select modes match entries by type and title. Adding a match that already exists
        // is ignored, and removing a missing entry does nothing.
        if(selectDocType == FileContants.FILE_TYPE_DOC || selectDocType == FileContants.DOC_PDF_MERGE){
            if(!isAdd) {
                var fileBean =  selectFileList.find { item-> item.type == dataBean.type && item.title == dataBean.title }
                if(fileBean != null){
                    selectFileList.remove(fileBean)
                }
            }else{
                //去重判断。
                var isAlreadyExist =  selectFileList.find { item-> item.type == dataBean.type && item.title == dataBean.title }
                if(isAlreadyExist == null)selectFileList.add(dataBean)
            }
            if(selectDocType == FileContants.DOC_PDF_MERGE){
                bindingView.tvSure.alpha = if(selectFileList.size<=1)0.5f else 1f
            }else{
                if(selectFileList.size>0)bindingView.tvSure.alpha = 1f
                else bindingView.tvSure.alpha = 0.5f
            }
            // Publishes the list so the observer in initView can sync per-path selection in
            // SharedViewModel.
            sharedSelectedDataViewModel.updateSelectedFileList(selectFileList)
        }else{
            // Single-select: each new pick replaces the previous one, in this activity and in
            // FileManagerUtils.selectedDocsBean. Deselecting clears both and disables confirm.
            if (isAdd) {
                bindingView.tvSure.alpha = 1f
                selectedConvertData = dataBean
                FileManagerUtils.selectedDocsBean = dataBean
            } else {
                bindingView.tvSure.alpha = 0.5f
                selectedConvertData = null
                FileManagerUtils.selectedDocsBean = null
            }
        }
    }


    /**
     * Entry point for the pages registered through setFileCallBack.
     */
    override fun onCallBack(dataBean: DocsListBean,isAdd: Boolean) {
        handleSelectedDataList(dataBean,isAdd)
    }


    //fragment适配器
    class viewPagerAdapter(
        private val outer: SelectDocumentActivity,
        private var fragmentList: List<Fragment>,
    ) :  FragmentStateAdapter( outer) {
        /**
         * The count is fixed by the list passed in at construction.
         */
        override fun getItemCount(): Int {
            return fragmentList.size
        }

        /**
         * Returns the pre-built instance instead of creating one, so the fragments configured in
         * initView are the ones shown.
         */
        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }
    }

    /**
     * Tab count updates from the pages are ignored here.
     */
    override fun onUpdateTabCallBack(postion: Int, number: Int) {}

    /**
     * instance is written only by initView; reading it before the first initView throws because it
     * is lateinit.
     */
    companion object {
        // 当前Activity实例
        lateinit var instance : SelectDocumentActivity
            private set
    }

}
