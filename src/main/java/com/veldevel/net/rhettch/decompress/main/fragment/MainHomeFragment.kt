/*
 * Runs the home document screen: a ViewPager2 of eight category fragments with custom tabs, plus
 * buttons for importing files, creating folders, searching and choosing a sort order. An import
 * passes a storage permission check, a first-time guide dialog and an add dialog, then goes to a
 * document selector activity, the image picker or a system video picker; picked media are copied
 * in and recorded through AppInDataRealmUtils. Every activity launched through resultLauncher
 * returns to one handler that reloads the app-in file data and calls
 * sharedViewModel.updateState(true), and sort choices go out through sharedViewModel.updateSort.
 * sharedViewModel is assigned in initView, so the code that uses it relies on initView having run
 * first.
 */
package com.veldevel.net.rhettch.decompress.main.fragment

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerMode
import com.esafirm.imagepicker.features.ReturnMode
import com.esafirm.imagepicker.features.registerImagePicker
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.fragment.BaseFragment
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.DeviceTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.permission.getPermissionMultiple
import com.veldevel.net.rhettch.decompress.base_lib.tool.permission.isPermissionsGranted
import com.veldevel.net.rhettch.decompress.base_lib.tool.permission.setPermissionCallBacks
import com.veldevel.net.rhettch.decompress.base_lib.view.dialog.DialogInterface
import com.veldevel.net.rhettch.decompress.database.data.AppInData
import com.veldevel.net.rhettch.decompress.database.realm.AppInDataRealmUtils
import com.veldevel.net.rhettch.decompress.databinding.FragmentDocsLayoutBinding
import com.veldevel.net.rhettch.decompress.document.activity.BatchManagerActivity
import com.veldevel.net.rhettch.decompress.document.activity.SelectDocumentActivity
import com.veldevel.net.rhettch.decompress.filemanager.FileContants
import com.veldevel.net.rhettch.decompress.filemanager.FileManagerUtils
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import com.veldevel.net.rhettch.decompress.main.activity.SearchDocsActivity
import com.veldevel.net.rhettch.decompress.main.dialog.BottomDialogInterface
import com.veldevel.net.rhettch.decompress.main.dialog.BottomSheetAddAPPDialog
import com.veldevel.net.rhettch.decompress.main.dialog.BottomSheetImportGuideDialog
import com.veldevel.net.rhettch.decompress.main.document.fragment.DocsAllFileFragment
import com.veldevel.net.rhettch.decompress.main.document.fragment.DocsAudioFragment
import com.veldevel.net.rhettch.decompress.main.document.fragment.DocsDocumentFragment
import com.veldevel.net.rhettch.decompress.main.document.fragment.DocsFloderFragment
import com.veldevel.net.rhettch.decompress.main.document.fragment.DocsOtherFragment
import com.veldevel.net.rhettch.decompress.main.document.fragment.DocsPicFragment
import com.veldevel.net.rhettch.decompress.main.document.fragment.DocsVideoFragment
import com.veldevel.net.rhettch.decompress.main.document.fragment.DocsZIPFragment
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean
import com.veldevel.net.rhettch.decompress.main.document.model.DocsSortBean
import com.veldevel.net.rhettch.decompress.main.document.viewmodel.SharedDocViewModel
import com.veldevel.net.rhettch.decompress.unit.AppContanst

import java.io.File

class MainHomeFragment : BaseFragment<FragmentDocsLayoutBinding>(){

    /**
     * Current sort item, one of the ITEM_ codes below; it starts at ITEM_CREATE_TIME, and
     * showPopupWindow reads it to mark the active row.
     */
    private var selectSortType: Int=0
    /**
     * Direction of the current sort: true is sent as sortRule 1 and shows the down arrow, false is
     * sent as sortRule 0 and shows the up arrow.
     */
    private var isSequence: Boolean=false

    /**
     * Sort item codes; each equals the sortType number its popup row sends in DocsSortBean, for
     * example ITEM_FILE_SIZE and sortType 2.
     */
    private var ITEM_CREATE_TIME=0
    private val ITEM_FILE_NAME=1
    private val ITEM_FILE_SIZE=2
    private val ITEM_FILE_TYPE=3

    /**
     * Taken from the hosting activity's ViewModelProvider, so any fragment that gets
     * SharedDocViewModel from the same activity sees the state and sort updates posted here.
     */
    private lateinit var sharedViewModel: SharedDocViewModel
    /**
     * Size of FileScanUtils.appInDatas at the last loadData; onFragmentShow compares the current
     * size against it to spot records added since then.
     */
    private var appInDatasCount: Int=0

    /**
     * Registered in onAttach; the search, batch and document selector activities are all launched
     * through it, so each return runs the shared refresh handler.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Built once with the fragment, and the list order is the tab order; getTabView labels
     * positions 0 to 7 in this same order, so both must change together.
     */
    private val fragList:List<Fragment> = mutableListOf(
        DocsAllFileFragment.newInstance(""),
        DocsZIPFragment.newInstance(""),
        DocsFloderFragment.newInstance(""),
        DocsPicFragment.newInstance(""),
        DocsVideoFragment.newInstance(""),
        DocsDocumentFragment.newInstance(""),
        DocsAudioFragment.newInstance(""),
        DocsOtherFragment.newInstance("")
    )

    override fun initView() {
        bindingView.setLifecycleOwner(this)
        bindingView.presenter=this
        bindingView.homeViewPager.adapter= viewPagerAdapter(requireActivity(),fragList)

        // attach() builds one tab per adapter item immediately, so the tab count read below is
        // already eight; each tab gets its custom label view from getTabView.
        TabLayoutMediator(bindingView.docsTabLayout, bindingView.homeViewPager) { tab, position ->
            tab.customView = getTabView(position)
        }.attach()

        // Restyles the label whenever the selection changes; the !! requires every tab to carry
        // the custom view from getTabView with a tabText child.
        bindingView.docsTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                val textView: TextView = tab.customView?.findViewById<TextView>(R.id.tabText)!!
                setTabBackColor(textView, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val textView: TextView = tab.customView?.findViewById<TextView>(R.id.tabText)!!
                setTabBackColor(textView, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        }
        )

        // Child 0 of the TabLayout is the ViewGroup that holds the tab views. Each tab gets -5dp
        // margins on both sides, which draws neighbouring tabs 10dp closer together; requestLayout
        // applies the new margins.
        val size=bindingView.docsTabLayout.tabCount -1
        for (i in 0..size){
            val tabLyt = bindingView.docsTabLayout.getChildAt(0) as ViewGroup
            val mTab: View = tabLyt.getChildAt(i)
            val mlp = mTab.layoutParams as ViewGroup.MarginLayoutParams
            mlp.leftMargin = DeviceTool.dipToPX(ActivityMgr.getContext(),-5.0f)
            mlp.rightMargin = DeviceTool.dipToPX(ActivityMgr.getContext(),-5.0f)
            mTab.requestLayout()
        }

        // Must be assigned before any result callback, folder creation, fragment show or sort tap
        // uses it.
        sharedViewModel= ViewModelProvider(requireActivity()).get(SharedDocViewModel::class.java)

    }

     /**
      * Serves the pre-built instances by index, so position n is always fragmentList[n] and the
      * item count is the list size.
      */
     class viewPagerAdapter(fragmentActivity: FragmentActivity, private var fragmentList: List<Fragment>) :
        FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }
    }


    /**
     * Registering here, before the fragment is created, follows the Activity Result API rule that
     * fragments register their launchers before they reach the created state.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        resultLauncher= registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result ->
                when (result.resultCode) {
                    // On RESULT_OK a large-file flag shows the tips dialog; otherwise a success
                    // toast appears unless the result came from search.
                    Activity.RESULT_OK -> {
                        // Both flags default to false when the extra is absent; the !! below needs
                        // the result to carry an Intent.
                        val isLargeFile=result.data?.getBooleanExtra("isLargeFile", false)
                        val isSearch=result.data?.getBooleanExtra("isSearch", false)
                        if(isLargeFile!!){
                            largeFileTipsDialog()
                        }else{
                            if(!isSearch!!){
                                ToastTool.showToast(getString(R.string.import_successful_text),
                                    ActivityMgr.getContext(), Toast.LENGTH_LONG)

                            }
                        }
                    }
                    // This result code sends the user straight back into startSelectActivity,
                    // which opens the add dialog, or the guide dialog if it has never been shown.
                    AppContanst.ACTIVITY_RESULT_IMPORT_GUIDE_CODE -> {
                        startSelectActivity()
                    }
                }
            // Runs for every result code, canceled included: the data is reloaded and observers
            // are told to refresh. Example: a search returning RESULT_OK with isSearch true shows
            // no toast but still triggers the reload.
            FileManagerUtils.getAppInFileDatas()

            //Fragment之间通信
            sharedViewModel.updateState(true)
        }
    }

    /**
     * Reloads the app-in file data and records its count, so onFragmentShow can treat any later
     * size difference as a change to announce.
     */
    override fun loadData(isRefresh: Boolean) {

        FileManagerUtils.getAppInFileDatas()
        appInDatasCount=FileScanUtils.appInDatas.size

    }

    // fragment 是否可见
    override fun onFragmentShow(show: Boolean) {
        super.onFragmentShow(show)
        if(show){

            // appInDatasCount is not reset here, so once the sizes differ every later show posts
            // updateState(true) again until loadData records the new size. Example: a snapshot of
            // 5 with an import that raises the list to 7 posts an update on each show.
            if(FileScanUtils.appInDatas.size !=appInDatasCount){
                sharedViewModel.updateState(true)
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_docs_layout
    }

    /**
     * Inflates one tab label; the when sets the title for positions 0 to 7, and any other position
     * keeps the layout's default text. Position 0 starts in the selected style because it is the
     * page first shown, before any selection callback has run.
     */
    private fun getTabView(position: Int): View {
        val view = LayoutInflater.from(requireActivity()).inflate(R.layout.table_docs_custom_layout,null)

        val textView= view.findViewById<TextView>(R.id.tabText)
        when (position){
            0-> textView.text=getString(R.string.all_text)
            1-> textView.text=getString(R.string.zip_text)
            2-> textView.text=getString(R.string.floder_text)
            3-> textView.text=getString(R.string.pic_text)
            4-> textView.text=getString(R.string.video_text)
            5-> textView.text=getString(R.string.doc_title_text)
            6-> textView.text=getString(R.string.audio_text)
            7-> textView.text=getString(R.string.other_text)
        }

        if (position==0){
            setTabBackColor(textView,true)
        }else{
            setTabBackColor(textView,false)
        }

        return view
    }


    /**
     * Selected labels are bold white, unselected ones normal grey; setting isSelected also puts
     * the view in the selected state for any state-based resources.
     */
    private fun setTabBackColor(textView: TextView, isSelected:Boolean){
        textView.isSelected=isSelected
        textView.typeface= Typeface.defaultFromStyle(if(isSelected)Typeface.BOLD else Typeface.NORMAL)
        textView.setTextColor(if(isSelected) Color.parseColor("#FFFFFF") else  Color.parseColor("#999999"))

        // The tabText background must be a GradientDrawable, or this cast throws. mutate() gives each
        // tab its own copy, so its colour is switched between dark (selected) and light grey alone.
        val background = textView.background.mutate() as GradientDrawable
        background.setColor(if(isSelected) Color.parseColor("#333333") else Color.parseColor("#F5F6F8") )
    }

    /**
     * Every click passes through AppTool.singleClick before being dispatched by view id.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        v?.let {
            AppTool.singleClick(it){
                when(it.id){
                    R.id.btn_add_file ->{
                        permissionSettingsDialog()
                    }
                    R.id.btn_add_folder ->{
                        newCreateFolderDialog()
                    }
                    R.id.btn_more ->{
                        showPopupWindow()
                    }
                    // Search starts with an empty file_folder_dir and returns through
                    // resultLauncher, where its isSearch flag suppresses the import toast.
                    R.id.btn_search ->{
                        val intent = Intent(requireActivity(), SearchDocsActivity::class.java)
                        intent.putExtra("file_folder_dir","")

                        resultLauncher.launch(intent)
                    }
                }
            }
        }

    }


    /**
     * Requests storage access through getPermissionMultiple with folderPermissionList. A full
     * grant continues to startSelectActivity, and both a single denial and a permanent denial open
     * the app's settings screen through AppTool.goIntentSetting. permissionSettingsDialog calls it
     * below API 30.
     */
    fun requestStoragePermissions() {
        val mActivity= requireActivity()
        getPermissionMultiple(mActivity, mutableListOf(Permission.WRITE_EXTERNAL_STORAGE), folderPermissionList,  setPermissionCallBacks {
            onGrantedAllSuccess = {
                startSelectActivity()
            }

            onDeniedNever = {
                println("权限永久拒绝 ============= 000000000")
                AppTool.goIntentSetting(requireActivity())
            }

            onDenied = {
                println("权限单次拒绝 ============= 111111111")
                AppTool.goIntentSetting(requireActivity())
            }
        }, false)

    }

    /**
     * Read and write storage; below API 30 both must be granted before import continues.
     */
    private val folderPermissionList = arrayOf(
        Permission.WRITE_EXTERNAL_STORAGE,
        Permission.READ_EXTERNAL_STORAGE,
    )
    /**
     * Checked before the image picker opens on API 33 and up.
     */
    private val photosPermissionList = arrayOf(
        Permission.READ_MEDIA_IMAGES,/**Android 13 新增权限  读取系统媒体图片**/
    )

    /**
     * The first call sets AppBean.firstShowedImport to true before the guide is shown, so the
     * guide appears once and later calls go straight to the add dialog.
     */
    fun startSelectActivity() {
        if(AppBean.firstShowedImport){
            popAddDialog()
        }else{
            AppBean.firstShowedImport = true
            /**
             * 弹出操作引导弹框
             */
            popImportGuideDialog()
        }
    }

    /**
     * Not cancelable, so the user must press a button; both buttons continue into popAddDialog,
     * and the Any-typed okClickLogic overload does nothing.
     */
    private fun popImportGuideDialog() {
        val dialog = BottomSheetImportGuideDialog()
        dialog.isCancelable=false
        dialog.show(requireActivity().supportFragmentManager, "guide_dialog")
        dialog.setDialogInterface(object : BottomDialogInterface {

            override fun cancelClickLogic() {
                popAddDialog()
            }

            override fun okClickLogic(docsBean: DocsListBean?, clickType: Int) {
                popAddDialog()
            }

            override fun okClickLogic(bean: Any?, clickType: Int) {

            }
        })
    }

    /**
     * Maps the add dialog's button to a source. ZIP, document, audio and disk open
     * SelectDocumentActivity with a type and a title through resultLauncher; photo opens the image
     * picker and video opens the system picker. Any other click type and cancel do nothing.
     */
    private fun popAddDialog(){
        val dialog= BottomSheetAddAPPDialog()
        dialog.show(requireActivity().supportFragmentManager, "add_dialog")
        dialog.setDialogInterface(object : BottomDialogInterface {
            override fun okClickLogic(docsBean: DocsListBean?, clickType: Int) {
                if(clickType==BottomSheetAddAPPDialog.CLICK_ZIP_BTN){
                    val intent = Intent(ActivityMgr.getContext(), SelectDocumentActivity::class.java)
                    intent.putExtra(FileContants.PUT_DOC_TYPE, FileContants.FILE_TYPE_ZIP)
                    intent.putExtra("title",getString(R.string.zip_text))
                    resultLauncher.launch(intent)
                }else if(clickType==BottomSheetAddAPPDialog.CLICK_DOC_BTN){
                    val intent = Intent(ActivityMgr.getContext(), SelectDocumentActivity::class.java)
                    intent.putExtra(FileContants.PUT_DOC_TYPE, FileContants.FILE_TYPE_DOC)
                    intent.putExtra("title",getString(R.string.doc_title_text))
                    resultLauncher.launch(intent)
                }else if(clickType==BottomSheetAddAPPDialog.CLICK_PHOTO_BTN){
                    // On API 33 and up, a missing READ_MEDIA_IMAGES grant shows a tip dialog
                    // instead; that dialog's OK opens the picker, and this branch returns early.
                    if (Build.VERSION.SDK_INT >= 33){/**Android 13**/
                        val isPhotosGranted=isPermissionsGranted(ActivityMgr.getContext(), photosPermissionList)
                        if(!isPhotosGranted){
                            popPhotosPermissionDialog()
                            return
                        }
                    }
                    val config = createConfig(onlyVideo = false)
                    imagePickerLauncher.launch(config)
                }else if(clickType==BottomSheetAddAPPDialog.CLICK_VIDEO_BTN){
                    selectMultipleVideos()
                }else if(clickType==BottomSheetAddAPPDialog.CLICK_AUDIO_BTN){
                    val intent = Intent(ActivityMgr.getContext(), SelectDocumentActivity::class.java)
                    intent.putExtra(FileContants.PUT_DOC_TYPE, FileContants.FILE_TYPE_AUDIO)
                    intent.putExtra("title",getString(R.string.audio_text))
                    resultLauncher.launch(intent)
                }else if(clickType==BottomSheetAddAPPDialog.CLICK_DISK_BTN){
                    val intent = Intent(ActivityMgr.getContext(), SelectDocumentActivity::class.java)
                    intent.putExtra(FileContants.PUT_DOC_TYPE, FileContants.FILE_TYPE_DISK)
                    intent.putExtra("title",getString(R.string.net_disk_text))
                    resultLauncher.launch(intent)
                }
            }

            override fun cancelClickLogic() {

            }

            override fun okClickLogic(bean: Any?, clickType: Int) {}


        })
    }

    /**
     * Created by a property initializer, so it is registered before the fragment is created. It
     * replaces selectedFilePaths with the picked image paths and imports only when at least one
     * path came back.
     */
    private val imagePickerLauncher = registerImagePicker {images->
        selectedFilePaths.clear()
        images.forEach { image ->
            selectedFilePaths.add(image.path)
        }
        if(selectedFilePaths.size>0){
            importPicInApp(selectedFilePaths)
        }
    }

    /**
     * Multi-select of up to 10 images, with no camera, no folder view and no videos; every call in
     * this fragment passes onlyVideo as false.
     */
    private fun createConfig(onlyVideo:Boolean?=false): ImagePickerConfig {
        return ImagePickerConfig {
            mode = ImagePickerMode.MULTIPLE
            theme = R.style.ImagePickerTheme
            returnMode = ReturnMode.NONE
            includeAnimation = true
            isFolderMode = false
            includeVideo = false
            isOnlyVideo=onlyVideo!!
            arrowColor = Color.WHITE
            doneButtonText=getString(R.string.sure_text)
            isShowDoneButtonAlways=false
            limit=10
            isShowCamera=false
        }
    }

    /**
     * Shared buffer for both pickers; each result clears and refills it before importPicInApp
     * reads it.
     */
    private val selectedFilePaths = ArrayList<String>()/**需要导入的大图集合**/
    /**
     * Results carrying clipData or a single data URI are handled. Each URI is resolved to a file
     * path, and URIs with no path are dropped.
     */
    private val pickVideosLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ){result->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            if (data != null) {
                val clipData: ClipData? = data.clipData
                if (clipData != null) {
                    // The list is cleared only after a result has arrived, so a result with
                    // neither clipData nor a data URI leaves the earlier paths untouched.
                    selectedFilePaths.clear()
                    val itemCount = clipData.itemCount
                    for (i in 0 until itemCount) {
                        val uri = clipData.getItemAt(i).uri
                        val filePath = getFilePathFromUri(requireActivity(), uri)
                        filePath?.let { selectedFilePaths.add(it) }
                    }

                    // Import runs only when at least one URI resolved to a file path.
                    if(selectedFilePaths.size>0){
                        importPicInApp(selectedFilePaths)
                    }
                } else {
                    val uri = data.data
                    if (uri != null) {
                        selectedFilePaths.clear()
                        getFilePathFromUri(requireActivity(), uri)?.let { selectedFilePaths.add(it) }
                        if(selectedFilePaths.size>0){
                            importPicInApp(selectedFilePaths)
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks for several videos through ACTION_PICK. The first installed handler whose package name
     * contains "gallery" or "photos", with case ignored, gets the intent pinned to its package;
     * with no match the intent is sent unpinned and the system chooses the handler. Either way the
     * result arrives in pickVideosLauncher.
     */
    fun selectMultipleVideos() {
        val intent = Intent(Intent.ACTION_PICK).apply {
            type = "video/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true) // 允许多选
        }

        // 获取符合 Intent 条件的应用列表
        val packageManager = requireActivity().packageManager
        // Lists the activities that can handle the intent; find below takes the first match in the
        // order of this list.
        val activities = packageManager.queryIntentActivities(intent, 0)

        // 在应用列表中查找 Gallery 或 Photos
        val preferredActivity = activities.find {
                it.activityInfo.packageName.contains("gallery", ignoreCase = true)
                        || it.activityInfo.packageName.contains("photos", ignoreCase = true)
            }
        // 设置优先级应用
        preferredActivity?.activityInfo?.let {
            intent.setPackage(it.packageName)
            pickVideosLauncher.launch(intent)
        } ?: run {
            // 如果没有找到优先级应用，使用默认选择器
            pickVideosLauncher.launch(intent)
        }
    }

    // 使用 ContentResolver 查询 MediaStore 来获取文件路径
    private fun getFilePathFromUri(context: Context, uri: Uri): String? {
        // Reads the DATA column of the first row. It returns null when the query gives no cursor
        // or no rows, and getColumnIndexOrThrow throws if the provider's cursor lacks the column.
        // use closes the cursor on every path, including the early return.
        val projection = arrayOf(MediaStore.Video.VideoColumns.DATA)
        val cursor: Cursor? = context.contentResolver.query(uri, projection, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA)
                return it.getString(columnIndex)
            }
        }
        return null
    }

    /***
     * 处理多选的大图
     */
    private fun importPicInApp(mSelectPathList:List<String>?) {
        // The next key comes from maxMainKeyIDId when records exist, otherwise from the count,
        // which is 0 in that case. Example: records with a max id of 7 give new keys 8, 9 and so
        // on; an empty table starts at 1.
        val appInDataSize: Int =
            if (AppInDataRealmUtils.queryAllRealmDataSize()!! > 0) {
                AppInDataRealmUtils.maxMainKeyIDId
            } else {
                AppInDataRealmUtils.queryAllRealmDataSize()!!
            }

        var temKyId = appInDataSize + 1
        var i = 0
        // Each source file is copied by copyFileWithIncrementalName. A copy is recorded only if
        // the returned path is non-empty and not already in the table, and the key advances only
        // when a record is added, so keys stay consecutive. Example: with a max id of 7 and three
        // picks where the second yields an empty path, the copies get keys 8 and 9.
        while (i < mSelectPathList!!.size) {
                val path = FileScanUtils.copyFileWithIncrementalName(mSelectPathList[i],"")
                if (!TextUtils.isEmpty(path)&&AppInDataRealmUtils.queryAppInDataByFilePath(path) == null) {
                    AppInDataRealmUtils.appInDataAdd(temKyId, path)
                    temKyId++
                }
            i++
        }

        // Reloads all records and stores their file paths under "appInFiles" in
        // FileScanUtils.scanFilesMap. No updateState call is made here; the count check in
        // onFragmentShow sees the larger list.
        FileScanUtils.appInDatas = AppInDataRealmUtils.queryAllAppInDatas(true) as MutableList<AppInData>
        val appPathData = FileScanUtils.appInDatas

        val files: MutableList<String> = mutableListOf()
        appPathData?.let {
            for (code in appPathData) {
                files.add(code.filePath)
            }
        }
        FileScanUtils.scanFilesMap.put("appInFiles",files)
    }

    /**
     * Shown when READ_MEDIA_IMAGES is missing on API 33 and up; OK still opens the image picker
     * and then dismisses, while cancel only dismisses.
     */
    private fun popPhotosPermissionDialog(){
        showCustomDialog(
            false,
            false,
            "PHOTOS_PERMISSION_TIP_DIALOG",
            object : DialogInterface {
                override fun okClickLogic() {
                    val config = createConfig(onlyVideo = false)
                    imagePickerLauncher.launch(config)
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
     * Storage counts as ready when the app has all-files access on API 30 and up, or when both
     * folder permissions are granted below 30; import then continues. Otherwise a tip dialog's OK
     * opens the all-files access settings page on 30 and up, or requests the runtime permissions
     * below 30. Returning from that settings page does not resume the import; the next tap
     * re-checks.
     */
    fun permissionSettingsDialog() {
        if(Build.VERSION.SDK_INT>=30&&Environment.isExternalStorageManager()
            ||(Build.VERSION.SDK_INT<30  && isPermissionsGranted(ActivityMgr.getContext(), folderPermissionList))){
            startSelectActivity()
        }else{
            showCustomDialog(
                false,
                false,
                "PERMISSION_TIP_DIALOG",
                object : DialogInterface {
                    override fun okClickLogic() {
                        if (Build.VERSION.SDK_INT >= 30) {
                            XXPermissions.startPermissionActivity(requireActivity(), Permission.MANAGE_EXTERNAL_STORAGE)//跳转申请
                        } else {
                            requestStoragePermissions()
                        }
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

    /**
     * Edit dialog for a folder name. Only callBack creates the folder, and only with non-empty
     * text, which also leaves the dialog open on empty input; OK and cancel just dismiss.
     */
    fun newCreateFolderDialog() {
        showCustomEditDialog(
            true,
            true,
            "NEW_CREATE_FOLDER_DIALOG",
            object : DialogInterface {
                override fun okClickLogic() {
                    dismissCustomEditDialog()
                }

                override fun cancelClickLogic() {
                    dismissCustomEditDialog()
                }

                override fun callBack(content: String) {
                    if (content.length > 0) {
                        createNewFolder(content)
                        dismissCustomEditDialog()
                    }
                }
            }
        )
    }

    /**
     * Creates the folder under FileScanUtils.getAppDirectory(). Example: "Work" becomes <app
     * dir>/Work, and because mkdirs also makes parents, a name containing separators gives nested
     * folders. An existing folder or a failed mkdirs produces only a toast.
     */
    private fun createNewFolder(folderName: String) {
        val folder = File(FileScanUtils.getAppDirectory(), folderName)
        if (!folder.exists()) {
            val success: Boolean = folder.mkdirs()
            if (success) {
                ToastTool.showToast(getString(R.string.folder_create_success_text), ActivityMgr.getContext(), Toast.LENGTH_SHORT)
                // Same key rule as in importPicInApp: the max key plus one, or 1 for an empty
                // table.
                val appInDataSize: Int =
                    if (AppInDataRealmUtils.queryAllRealmDataSize()!! > 0) {
                        AppInDataRealmUtils.maxMainKeyIDId
                    } else {
                        AppInDataRealmUtils. queryAllRealmDataSize()!!
                    }
                val temKyId: Int = appInDataSize + 1
                // Records the folder unless its path is already in the table, then reloads the
                // data and posts updateState(true); a path that is already recorded gives the
                // exists toast even though the folder was just created.
                if (AppInDataRealmUtils.queryAppInDataByFilePath(folder.absolutePath) == null) {

                    AppInDataRealmUtils.appInDataAdd(temKyId, folder.absolutePath)
                    FileManagerUtils.getAppInFileDatas()
                    //Fragment之间通信
                    sharedViewModel.updateState(true)
                }else{
                    ToastTool.showToast(getString(R.string.folder_exist_text), ActivityMgr.getContext(), Toast.LENGTH_SHORT)
                }
            } else {
                ToastTool.showToast(getString(R.string.folder_create_fail_text), ActivityMgr.getContext(), Toast.LENGTH_SHORT)
            }
        } else {
            ToastTool.showToast(getString(R.string.folder_exist_text), ActivityMgr.getContext(), Toast.LENGTH_SHORT)
        }
    }

    /**
     * Builds a fresh sort popup on each call, marks it from selectSortType and isSequence, and
     * anchors it below btnMore.
     */
    fun showPopupWindow() {
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.more_popup_window_layout, null)

        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(null)

        // 适配弹出列表
        val rl_item_batch: RelativeLayout = popupView.findViewById(R.id.rl_item_batch)
        val rl_item_time: RelativeLayout = popupView.findViewById(R.id.rl_item_time)
        val rl_item_name: RelativeLayout = popupView.findViewById(R.id.rl_item_name)
        val rl_item_size: RelativeLayout = popupView.findViewById(R.id.rl_item_size)
        val rl_item_type: RelativeLayout = popupView.findViewById(R.id.rl_item_type)

        val iv_item_select_time: ImageView = popupView.findViewById(R.id.iv_item_select_time)
        val iv_item_arrow_create_time: ImageView = popupView.findViewById(R.id.iv_item_arrow_create_time)
        val iv_item_select_name: ImageView = popupView.findViewById(R.id.iv_item_select_name)
        val iv_item_arrow_name: ImageView = popupView.findViewById(R.id.iv_item_arrow_name)
        val iv_item_select_size: ImageView = popupView.findViewById(R.id.iv_item_select_size)
        val iv_item_arrow_size: ImageView = popupView.findViewById(R.id.iv_item_arrow_size)
        val iv_item_select_type: ImageView = popupView.findViewById(R.id.iv_item_select_type)
        val iv_item_arrow_type: ImageView = popupView.findViewById(R.id.iv_item_arrow_type)

        // Only the row of the active sort item shows its check and arrow, and the arrow points
        // down when isSequence is true. INVISIBLE keeps the space of the hidden icons, so the rows
        // stay aligned.
        if(selectSortType==ITEM_CREATE_TIME){
            iv_item_select_time.visibility=View.VISIBLE
            iv_item_arrow_create_time.visibility=View.VISIBLE
            iv_item_arrow_create_time.setImageResource(if(isSequence) R.mipmap.menu_create_time_arrow_down else R.mipmap.menu_create_time_arrow_up)

            iv_item_select_name.visibility=View.INVISIBLE
            iv_item_arrow_name.visibility=View.INVISIBLE
            iv_item_select_size.visibility=View.INVISIBLE
            iv_item_arrow_size.visibility=View.INVISIBLE
            iv_item_select_type.visibility=View.INVISIBLE
            iv_item_arrow_type.visibility=View.INVISIBLE
        }else if(selectSortType==ITEM_FILE_NAME){
            iv_item_select_time.visibility=View.INVISIBLE
            iv_item_arrow_create_time.visibility=View.INVISIBLE

            iv_item_select_name.visibility=View.VISIBLE
            iv_item_arrow_name.visibility=View.VISIBLE
            iv_item_arrow_name.setImageResource(if(isSequence) R.mipmap.menu_create_time_arrow_down else R.mipmap.menu_create_time_arrow_up)

            iv_item_select_size.visibility=View.INVISIBLE
            iv_item_arrow_size.visibility=View.INVISIBLE
            iv_item_select_type.visibility=View.INVISIBLE
            iv_item_arrow_type.visibility=View.INVISIBLE
        }else if(selectSortType==ITEM_FILE_SIZE){
            iv_item_select_time.visibility=View.INVISIBLE
            iv_item_arrow_create_time.visibility=View.INVISIBLE

            iv_item_select_name.visibility=View.INVISIBLE
            iv_item_arrow_name.visibility=View.INVISIBLE

            iv_item_select_size.visibility=View.VISIBLE
            iv_item_arrow_size.visibility=View.VISIBLE
            iv_item_arrow_size.setImageResource(if(isSequence) R.mipmap.menu_create_time_arrow_down else R.mipmap.menu_create_time_arrow_up)

            iv_item_select_type.visibility=View.INVISIBLE
            iv_item_arrow_type.visibility=View.INVISIBLE
        }else if(selectSortType==ITEM_FILE_TYPE){
            iv_item_select_time.visibility=View.INVISIBLE
            iv_item_arrow_create_time.visibility=View.INVISIBLE

            iv_item_select_name.visibility=View.INVISIBLE
            iv_item_arrow_name.visibility=View.INVISIBLE

            iv_item_select_size.visibility=View.INVISIBLE
            iv_item_arrow_size.visibility=View.INVISIBLE

            iv_item_select_type.visibility=View.VISIBLE
            iv_item_arrow_type.visibility=View.VISIBLE
            iv_item_arrow_type.setImageResource(if(isSequence) R.mipmap.menu_create_time_arrow_down else R.mipmap.menu_create_time_arrow_up)
        }

        // Batch management also goes through resultLauncher, so returning from it refreshes the
        // lists.
        rl_item_batch.setOnClickListener {
            val intent = Intent(ActivityMgr.getContext(), BatchManagerActivity::class.java)
            intent.putExtra("file_folder_dir","")
            resultLauncher.launch(intent)
            popupWindow.dismiss()
        }

        // Tapping the active item flips the direction. Switching to creation time or size starts
        // with isSequence false, and switching to name or type starts with it true. Example from
        // the start state (time, false): tapping name sends sortType 1 with sortRule 1, and
        // tapping name again sends sortRule 0.
        rl_item_time.setOnClickListener {
            if(selectSortType==ITEM_CREATE_TIME){
                isSequence=!isSequence
            }else{
                isSequence=false
            }
            selectSortType=ITEM_CREATE_TIME

            val sort=DocsSortBean().apply {
                sortType=0
                sortRule=if(isSequence) 1 else 0
            }

            //Fragment之间通信
            sharedViewModel.updateSort(sort)
            popupWindow.dismiss()
        }
        rl_item_name.setOnClickListener {
            if(selectSortType==ITEM_FILE_NAME){
                isSequence=!isSequence
            }else{
                isSequence=true
            }
            selectSortType=ITEM_FILE_NAME

            val sort=DocsSortBean().apply {
                sortType=1
                sortRule=if(isSequence) 1 else 0
            }

            //Fragment之间通信
            sharedViewModel.updateSort(sort)
            popupWindow.dismiss()
        }
        rl_item_size.setOnClickListener {
            if(selectSortType==ITEM_FILE_SIZE){
                isSequence=!isSequence
            }else{
                isSequence=false
            }
            selectSortType=ITEM_FILE_SIZE

            val sort=DocsSortBean().apply {
                sortType=2
                sortRule=if(isSequence) 1 else 0
            }

            //Fragment之间通信
            sharedViewModel.updateSort(sort)
            popupWindow.dismiss()
        }
        rl_item_type.setOnClickListener {
            if(selectSortType==ITEM_FILE_TYPE){
                isSequence=!isSequence
            }else{
                isSequence=true
            }
            selectSortType=ITEM_FILE_TYPE

            val sort=DocsSortBean().apply {
                sortType=3
                sortRule=if(isSequence) 1 else 0
            }

            //Fragment之间通信
            sharedViewModel.updateSort(sort)
            popupWindow.dismiss()


        }
        popupWindow.showAsDropDown(bindingView.btnMore)
    }

    /**
     * Information dialog for a large-file result; both buttons only dismiss it.
     */
    private fun largeFileTipsDialog() {
        showCustomDialog(
            false,
            false,
            "LARGE_FILE_DIALOG",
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
