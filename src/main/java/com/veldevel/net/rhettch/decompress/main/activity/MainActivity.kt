/*
 * Hosts the app's three bottom-navigation tabs, switching between them by hiding and showing
 * fragments in one container rather than replacing them. On first start it copies a bundled sample
 * archive into app storage and records it. Files opened into the app through a view intent, at
 * launch or through onNewIntent, are copied into the app directory under a free name, recorded in
 * the Realm store, and announced to the shared document view model. After startup it counts usage
 * days and opens, then loads a pushed message; only when that message is disabled does it check
 * for an update and offer an APK download.
 */
package com.veldevel.net.rhettch.decompress.main.activity

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.isSameDay
import com.veldevel.net.rhettch.decompress.base_lib.view.dialog.DialogInterface
import com.veldevel.net.rhettch.decompress.database.data.FileSaveUtil
import com.veldevel.net.rhettch.decompress.database.realm.AppInDataRealmUtils
import com.veldevel.net.rhettch.decompress.databinding.ActivityMainBinding
import com.veldevel.net.rhettch.decompress.filemanager.FileManagerUtils
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import com.veldevel.net.rhettch.decompress.main.document.viewmodel.SharedDocViewModel
import com.veldevel.net.rhettch.decompress.main.fragment.MainHomeFragment
import com.veldevel.net.rhettch.decompress.main.fragment.MainImportFragment
import com.veldevel.net.rhettch.decompress.main.fragment.MainMineFragment
import com.veldevel.net.rhettch.decompress.main.viewmodel.MainViewModel
import com.veldevel.net.rhettch.decompress.mine.activity.UserMessageToActivity
import com.veldevel.net.rhettch.decompress.mine.model.UpdateVersionBean
import com.veldevel.net.rhettch.decompress.mine.model.UserMsgToBean
import com.veldevel.net.rhettch.decompress.unit.downloadFile
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.net.UserRequestUtils
import com.wy.net.rhettch.ardecompress.base_lib.sentiment.SentimentFunction
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModelByClass

class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * Tab position from 0 to 2, set by the navigation listener; an unknown item id leaves it
     * unchanged, so the previous tab is shown again.
     */
    var index = 0
    private val mainViewModel by viewModelByClass(MainViewModel::class)
    /**
     * Reuses fragments that the manager restored after recreation instead of creating duplicates.
     * Restored ones go straight into fragHashSet so selectDefaultFragment shows them without
     * adding them again. The list order fixes the index mapping: 0 home, 1 import, 2 mine.
     */
    private val fragList: MutableList<Fragment> by lazy {
        val restored = supportFragmentManager.fragments
        mutableListOf<Fragment>(
            restored.filterIsInstance<MainHomeFragment>().firstOrNull() ?: MainHomeFragment(),
            restored.filterIsInstance<MainImportFragment>().firstOrNull() ?: MainImportFragment(),
            restored.filterIsInstance<MainMineFragment>().firstOrNull() ?: MainMineFragment()
        ).also { list -> fragHashSet.addAll(list.filter { restored.contains(it) }) }
    }
    /**
     * Fragments already added to the container. It is set during construction, so it exists before
     * the lazy fragList first runs.
     */
    private var fragHashSet: HashSet<Fragment> = HashSet()

    override fun initView() {
        bindingView.vm = mainViewModel
        bindingView.lifecycleOwner = this@MainActivity

        // 隐藏ToolBar
        toolBar?.isVisible = false

        // 设置导航栏颜色并全屏
        ImmersionBar.with(this)
            .navigationBarColor(R.color.color_theme)
            .fullScreen(true)
            .init()

        // copy文件到应用内部存储
        if (AppBean.firstStartApp) {
            // firstStartApp is cleared only after the copy and the record finish, so a throw here
            // leaves it set for the next start.
            val newFilePath = FileManagerUtils.copyAssetToAppInstallPath(
                ActivityMgr.context,
                "示例文件.zip",
                "示例文件.zip"
            )
            FileSaveUtil.saveFileToRealm(newFilePath!!)
            AppBean.firstStartApp = false
        }

        // A null tint list leaves each icon in its own colours instead of one tint colour.
        bindingView.navMain.itemIconTintList = null

        // 移除底部导航栏 menu item 标题长按提示信息
        bindingView.navMain.menu.let { menuList ->
            val menuSize = menuList.size()
            // For each menu item, consuming the long click and clearing the description and
            // tooltip stops the title hint from appearing.
            for (i in 0 until menuSize) {
                val menuItem = menuList.getItem(i)
                val menuItemView = bindingView.navMain.findViewById<View>(menuItem.itemId)
                menuItemView.setOnLongClickListener { true }
                menuItemView.contentDescription = null
                menuItemView.tooltipText = null
            }
        }

        // Shows the home tab on start; isInit asks for the delayed second check of the menu item.
        selectDefaultFragment(0, true)

        bindingView.navMain.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.main_nav_home -> {
                    index = 0
                }

                R.id.main_nav_import -> {
                    index = 1
                }

                R.id.main_nav_mine -> {
                    index = 2
                }

                else -> {}
            }

            selectDefaultFragment(index, false)

            // Returning false stops the view from marking the item itself; selectDefaultFragment
            // sets isChecked instead.
            false
        }

        // Covers the intent that started the activity; onNewIntent covers intents that arrive
        // while it is already running.
        handleIncomingFile(intent)

        // 记录用户活跃天数
        if (!isSameDay(
                AppBean.usageAppDate,
                System.currentTimeMillis()
            )
        ) {
            // Counts a usage day at most once per day as isSameDay judges it. Two opens on one day
            // add 1 to usageAppDays and 2 to openAppTimes.
            AppBean.usageAppDate = System.currentTimeMillis()
            AppBean.usageAppDays += 1
        }
        AppBean.openAppTimes += 1

        // 判断用户情绪
        SentimentFunction.evaluatePopLogic()
    }

    override fun loadData(isRefresh: Boolean) {
        // 获取用户推送消息
        getUserMsgTo()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun getShowToolBar(): Boolean {
        return false
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIncomingFile(intent)
    }

    private fun handleIncomingFile(intent: Intent?) {
        // Only ACTION_VIEW intents carrying a data URI are copied; all other intents are ignored.
        if (intent?.action == Intent.ACTION_VIEW) {
            val fileUri = intent.data
            fileUri?.let {
                saveFileToAppInternalStorage(it)
            }
        }
    }

    // The copy runs on a background thread. The toast, the record and the list reload follow on the
    // main thread.
    private fun saveFileToAppInternalStorage(fileUri: Uri) = GlobalScope.launch(Dispatchers.IO) {
        try {
            val filePath = fileUri.path
            // Prefers the provider's display name and falls back to the last segment of the URI
            // path, so a path ending in /docs/a.zip gives a.zip. If both are null, File() throws
            // and the catch below shows the failure toast.
            val fileName = queryDisplayName(fileUri) ?: filePath?.substringAfterLast(("/"))
            val inputStream = contentResolver.openInputStream(fileUri)
            inputStream?.use {
                var destinationFile = File(FileScanUtils.appDirectory, fileName)
                val destinationFileNameWithoutExtension = destinationFile.nameWithoutExtension
                val destinationFileExtension = destinationFile.extension
                // 如果文件名重复，则修改文件名
                if (destinationFile.exists()) {
                    destinationFile = File(
                        FileScanUtils.appDirectory, FileScanUtils.modifyDuplicatesFileName(
                            FileScanUtils.appDirectory,
                            destinationFileNameWithoutExtension,
                            destinationFileExtension
                        )
                    )
                }
                // Copies the whole stream; both use blocks close their streams even if the copy
                // throws.
                FileOutputStream(destinationFile).use { output ->
                    inputStream.copyTo(output)
                }
                // The toast, the database writes and the view model update all run on the main
                // thread.
                runOnUiThread {
                ToastTool.showToast(
                    getString(R.string.file_save_to_appin_text),
                    this@MainActivity,
                    Toast.LENGTH_SHORT
                )

                // 记录文件路径
                val maxKey = (if (AppInDataRealmUtils.queryAllRealmDataSize()!! > 0) {
                    AppInDataRealmUtils.maxMainKeyIDId
                } else {
                    AppInDataRealmUtils.queryAllRealmDataSize()!!
                }) + 1
                // A path that is already recorded adds no record and triggers no list reload.
                if (AppInDataRealmUtils.queryAppInDataByFilePath(destinationFile.absolutePath) == null) {
                    AppInDataRealmUtils.appInDataAdd(
                        maxKey,
                        destinationFile.absolutePath
                    )
                    FileManagerUtils.getAppInFileDatas()
                    // With the activity as owner, fragments that ask for SharedDocViewModel with
                    // the same owner get this instance and see the state change.
                    ViewModelProvider(this@MainActivity)[SharedDocViewModel::class.java].updateState(true)
                }
                }
            }
        } catch (exception: Exception) {
            // A failure to open, name or copy the file ends here and shows the failure toast on
            // the main thread.
            exception.printStackTrace()
            runOnUiThread { Toast.makeText(this@MainActivity, getString(R.string.file_save_fail_text), Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * Returns null when there is no row, when the column is null, or when the query throws; any
     * slashes in the display name are cut off.
     */
    private fun queryDisplayName(uri: Uri): String? {
        return try {
            contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0)?.substringAfterLast("/") else null
            }
        } catch (e: Exception) {
            null
        }
    }

    override fun onResume() {
        super.onResume()

        // Every resume after the first start is marked as a hot start.
        AppBean.appStartUpType = "hotStart"

        // 营销激活
        if (!AppBean.userIsActivite) {
            // Sent on every resume until userIsActivite becomes true.
            UserRequestUtils.getInstance().postMarketingActivate()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 选择默认Fragment显示
     */
    fun selectDefaultFragment(index: Int, isInit: Boolean) {
        // Hides every fragment and then adds and shows only the chosen one, all in a single
        // commit. An index outside 0 to 2 throws and is only printed.
        try {
            val fragmentTransaction = this@MainActivity.supportFragmentManager.beginTransaction()
            fragList.forEach { fragment ->
                fragmentTransaction.hide(fragment)
                if (fragment == fragList[index]) {
                    // HashSet.add is true only the first time, so each fragment is added to the
                    // container once.
                    if (fragHashSet.add(fragment)) {
                        fragmentTransaction.add(bindingView.flMain.id, fragment)
                    }
                    fragmentTransaction.show(fragment)
                }
            }
            fragmentTransaction.commit()
            // Needed because the navigation listener returns false and does not check the item
            // itself.
            bindingView.navMain.menu[index].isChecked = true
            if (isInit) {
                // Only on the first call, the item is checked again 300 ms later on the main
                // looper.
                Handler(Looper.getMainLooper()).postDelayed({
                    bindingView.navMain.menu[index].isChecked = true
                }, 300)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 获取用户推送消息
    private fun getUserMsgTo() {
        // The failure and success callbacks do nothing; only the data callback acts.
        UserRequestUtils.getInstance().getUserMsgTo(object : UserRequestCallback {
            override fun onFailCallBack(code: Int, message: String) {

            }

            override fun onSuccessCallBack(message: String) {
            }

        }, object : UserDataRequestCallback<UserMsgToBean> {
            override fun onDataCallBack(data: UserMsgToBean) {
                // An enabled message opens the message page, and the update check is skipped; a
                // disabled message leads to the update check.
                if (data.isIs_enable) {
                    // 跳转推送消息页
                    val to_html = data.html
                    val cancel_button_text = data.cancel_button_text
                    val ok_button_text = data.ok_button_text
                    val new_appStore_url = data.new_appStore_url
                    val intent = Intent(this@MainActivity, UserMessageToActivity::class.java)
                    // These extra keys are the names under which the message page receives the
                    // HTML, store URL and button texts.
                    intent.putExtra("html", to_html)
                    intent.putExtra("newStoreUrl", new_appStore_url)
                    intent.putExtra("cancelBtnText", cancel_button_text)
                    intent.putExtra("okBtnText", ok_button_text)
                    startActivity(intent)
                } else {
                    // 获取更新版本
                    getUpdateVersion()
                }
            }

        })
    }

    // 获取更新版本
    private fun getUpdateVersion() {
        UserRequestUtils.getInstance().getUpdateVersion(object : UserRequestCallback {
            override fun onFailCallBack(code: Int, message: String) {
            }

            override fun onSuccessCallBack(message: String) {
            }

        }, object : UserDataRequestCallback<UpdateVersionBean> {
            override fun onDataCallBack(data: UpdateVersionBean) {
                // 是否需要更新
                if (data.update == 1) {
                    updateVersionDialog(data)
                }
            }

        })
    }

    // 更新版本弹框
    private fun updateVersionDialog(data: UpdateVersionBean) {
        // 版本号
        val version = data.version
        // 更新说明
        val update_text = data.update_text
        // 更新地址
        val updateUrl = data.url
        // The dialog is tagged "update_version"; each of its three callbacks closes it.
        showUpdateVersionDialog(
            false, false, "update_version", version, update_text, updateUrl,
            object : DialogInterface {
                override fun cancelClickLogic() {
                    dismissUpdateVersionDialog()
                }

                override fun okClickLogic() {
                    dismissUpdateVersionDialog()
                }

                // A non-empty URL starts a download saved under the current millisecond count plus
                // .apk; an empty one only closes the dialog.
                override fun callBack(data: String) {
                    // 下载地址
                    if (!TextUtils.isEmpty(data)) {
                        downloadFile(
                            ActivityMgr.context,
                            data,
                            "${System.currentTimeMillis()}.apk"
                        )
                    }
                    dismissUpdateVersionDialog()
                }

            })
    }
}
