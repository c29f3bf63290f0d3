/*
 * Shows the view model's document list in a RecyclerView and lets the user pick files, either one
 * at a time (isSingleSelection) or several, asking for a PDF password before a protected file can
 * be selected. Both the row click (onItemClick) and the select icon's own listener lead to
 * clickItemLogic or clickSingleSelectLogic. These set the item's isSelected, report the change to
 * the FileSelectCallback and update the activity-scoped SharedViewModel. initView observes that
 * model's set of selected paths and rewrites every item's isSelected from it, so the list follows
 * the shared state. setFileCallBack has to run before initView, because initView copies
 * selectDocType and fragmentPosition into the view model only once.
 */
package com.veldevel.net.rhettch.decompress.document.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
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
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.base_lib.view.dialog.DialogInterface
import com.veldevel.net.rhettch.decompress.databinding.FileTabCellBinding
import com.veldevel.net.rhettch.decompress.databinding.HomeTabFrameLayoutBinding
import com.veldevel.net.rhettch.decompress.document.interfacer.FileSelectCallback
import com.veldevel.net.rhettch.decompress.document.viewmodel.SelectFileViewModel
import com.veldevel.net.rhettch.decompress.document.viewmodel.SharedViewModel
import com.veldevel.net.rhettch.decompress.filemanager.FileContants
import com.veldevel.net.rhettch.decompress.filemanager.FileManagerUtils
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean
import java.io.File
import kotlinx.coroutines.delay
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Implements ItemClickPresenter so the adapter forwards row taps to onItemClick. Taps on the
 * select icon are handled separately by listeners set up in the adapter's multiConvert.
 */
class SelectFileFragment:BaseFragment<HomeTabFrameLayoutBinding>(), ItemClickPresenter<DocsListBean> {

    /** 每一个片段的具体位置 */
    private var fragmentPosition = 0

    /** 选择文件的类型 */
    public var selectDocType = 0

    /** 是否单选 */
    public var isSingleSelection = false 

    /**
     * Scoped to this fragment through Koin. Its fragmentList is the data the adapter is built on
     * and the list every selection step reads and changes.
     */
    private val fileViewModel:SelectFileViewModel by viewModel()

    /**
     * Optional: every use goes through ?., so selection still updates items and the shared model
     * when no callback was set.
     */
    private var callback: FileSelectCallback? = null

    /**
     * Assigned in initView. clickItemLogic and clickSingleSelectLogic both use it, so they depend
     * on initView having run before any click reaches them.
     */
    private lateinit var sharedViewModel:SharedViewModel


    /**
     * Built lazily on first access, which happens in initView, with view type 0 mapped to the
     * file_tab_cell layout and this fragment as item presenter.
     */
    private val mAdapter:MultiAdapter<DocsListBean> by lazy {
        val adapter = MultiAdapter(fileViewModel.fragmentList, 21, 15)
        adapter.addTypeToLayout(0,R.layout.file_tab_cell)
        adapter.setItemPresenter(this)
        adapter.setItemConvert(object : ItemConvert {
            // Leaves FileTabCellBinding rows untouched; all row state is bound in multiConvert.
            override fun onBindViewHolder(holder: BaseDataBindingHolder<ViewDataBinding>, position: Int) {
                holder.dataBinding?.apply {
                    if (this is FileTabCellBinding) {
                    }
                }
            }

            override fun multiConvert(holder: BaseDataBindingHolder<ViewDataBinding>?,
                                      item: MultiItemEntity,
                                      position: Int) {
                holder?.dataBinding?.apply {
                    if (this is FileTabCellBinding) {
                        when(item) {
                            is DocsListBean -> {
                                // In single mode the icon mirrors item.isSelected, and tapping it
                                // hands the toggle to clickSingleSelectLogic, which also deselects
                                // any other selected item.
                                if (isSingleSelection) {
                                    /** 显示 单选 选择的文件 **/
                                    // 设置选择状态
                                    ivItemSelect.isSelected = item.isSelected
                                    // 设置点击事件
                                    ivItemSelect.setOnClickListener {
                                        it?.let {
                                            AppTool.singleClick(it) {
                                                // 文件加密 且 不是取消选中状态
                                                if (!ivItemSelect.isSelected && item.isProtected) {
                                                    pdfPwdDialog(item) {
                                                        item.password = it
                                                        // 选中的状态 取反
                                                        ivItemSelect.isSelected = !ivItemSelect.isSelected
                                                        // clickSingleSelectLogic flips item.isSelected on
                                                        // its own, so the icon and the item are each toggled
                                                        // once here.
                                                        clickSingleSelectLogic(item)
                                                    }
                                                } else {
                                                    // 选中的状态 取反
                                                    ivItemSelect.isSelected = !ivItemSelect.isSelected
                                                    clickSingleSelectLogic(item)
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    /** 此处 显示 多选 选择框 **/
                                    // 显示 多选 选择框的选中部分
                                    ivItemSelect.isSelected = item.isSelected
                                    ivItemSelect.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            v?.let { AppTool.singleClick(it) {
                                                // PDF-merge mode refreshes the whole list after the
                                                // toggle, while the other multi-select types refresh
                                                // only this row.
                                                if (selectDocType == FileContants.DOC_PDF_MERGE) {
                                                    // 文件加密 且 不是取消选中状态
                                                    if (!ivItemSelect.isSelected && item.isProtected) {
                                                        pdfPwdDialog(item) {
                                                            item.password = it
                                                            // 选中的状态 取反
                                                            ivItemSelect.isSelected = !ivItemSelect.isSelected
                                                            // item.isSelected is set from the icon before
                                                            // clickItemLogic, which assigns the same value again
                                                            // and then reports it.
                                                            item.isSelected = ivItemSelect.isSelected
                                                            clickItemLogic(item, ivItemSelect.isSelected)
                                                            // Posted to the main looper 150 ms later, so the
                                                            // icon's new pressed state is visible before the
                                                            // rows are rebound.
                                                            Handler(Looper.getMainLooper()).postDelayed({
                                                                adapter.notifyDataSetChanged()
                                                            }, 150)
                                                        }
                                                    } else {
                                                        // 选中的状态 取反
                                                        ivItemSelect.isSelected = !ivItemSelect.isSelected
                                                        item.isSelected = ivItemSelect.isSelected
                                                        clickItemLogic(item, ivItemSelect.isSelected)
                                                        Handler(Looper.getMainLooper()).postDelayed({
                                                            adapter.notifyDataSetChanged()
                                                        }, 150)
                                                    }
                                                } else {
                                                    // 选中的状态 取反
                                                    ivItemSelect.isSelected = !ivItemSelect.isSelected
                                                    item.isSelected = ivItemSelect.isSelected
                                                    clickItemLogic(item, ivItemSelect.isSelected)
                                                    // 在图标设置完成后延迟刷新该item,使图标点击状态效果展示出来
                                                    Handler(Looper.getMainLooper()).postDelayed({
                                                        // Uses the position captured when this row was
                                                        // bound.
                                                        adapter.notifyItemChanged(position)
                                                    }, 150)
                                                }
                                            } }
                                        }
                                    })
                                }
                            }
                        }
                    }
                }
            }
        })
        adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.home_tab_frame_layout
    }


    /**
     * 设置文件选择回调、片段位置以及选择文件的类型
     */
    public fun setFileCallBack(callBack:FileSelectCallback,position:Int,selectDocType:Int) {
        // Stored only in the fragment; initView later copies selectDocType and fragmentPosition
        // into fileViewModel, so changes after that don't reach the view model.
        this@SelectFileFragment.callback = callBack
        this@SelectFileFragment.fragmentPosition = position
        this@SelectFileFragment.selectDocType = selectDocType
    }


    /**
     * 多选逻辑
     */
     private fun clickItemLogic(item:DocsListBean,isSelected:Boolean) {
        // Order: mark the item, tell the callback, then record the path in the shared model under
        // the same selected flag.
        item.isSelected = isSelected
        callback?.onCallBack(item,isSelected)
        sharedViewModel.updateSelectedData(item.filePath,isSelected)
    }

    /**
     * 单选逻辑
     */
    private fun clickSingleSelectLogic(item:DocsListBean) {
        // 针对单选功能 通知以前选中的状态 以及通知新的选中状态
        fileViewModel.fragmentList.find { it.isSelected && it !== item }?.let {
            // Looks for a different selected item (compared by identity, so the tapped item is
            // skipped). If one is found, it is deselected and reported; only when none exists is
            // the whole shared set cleared.
            it.isSelected = false
            callback?.onCallBack(it,false)
            sharedViewModel.updateSelectedData(it.filePath, false)
        } ?: run {
            // 在找不到已选中项时才清空
            sharedViewModel.clearSelectedData()
        }
        // Toggles rather than forcing true. Example: A is selected and B is tapped, so A turns
        // false and is removed from the shared set, then B turns true and is added. Tapping B
        // again finds no other selection, clears the set and turns B false, leaving nothing
        // selected.
        item.isSelected = !item.isSelected
        callback?.onCallBack(item,item.isSelected)
        sharedViewModel.updateSelectedData(item.filePath,item.isSelected)
    }

    /**
     * Wires the list to the adapter, pushes the settings from setFileCallBack into the view model
     * and starts following the shared selection.
     */
    override fun initView() {
        bindingView.lifecycleOwner = this
        bindingView.rvList.layoutManager = LinearLayoutManager(ActivityMgr.context)
        bindingView.rvList.adapter = mAdapter

        fileViewModel.selectDocType = selectDocType
        fileViewModel.fragmentPosition = fragmentPosition

        // 获取主activity的共享ViewModel
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)

        // 监听选中数据变化
        sharedViewModel.selectedData.observe(viewLifecycleOwner) { selectedSet ->
            // 同步Fragment列表与共享ViewModel的状态
            if (fileViewModel.fragmentList.isNotEmpty()) {
                // For each item, isSelected is recomputed from the path set. Example: the set is
                // {"/a.pdf"} and an unselected item has that path, so it becomes true and, outside
                // merge mode, only its row is re-notified. In merge mode, and when an item's state
                // is unchanged, the whole list is refreshed instead.
                fileViewModel.fragmentList.forEachIndexed { index, docsBean ->
                    val previousSelected = docsBean.isSelected
                    // 实时更新所选的状态
                    docsBean.isSelected = selectedSet.contains(docsBean.filePath)
                    if (selectDocType == FileContants.DOC_PDF_MERGE) {
                        mAdapter.notifyDataSetChanged()
                    } else {
                        if (previousSelected != docsBean.isSelected) {
                            mAdapter.notifyItemChanged(index)
                        } else {
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }

    }

    /**
     * Each time the fragment is shown, the empty image and text are shown only when fragmentList
     * has nothing in it.
     */
    override fun onFragmentShow(show: Boolean) {
        super.onFragmentShow(show)
        /** 根据列表是否为空 显示或隐藏空视图 **/
        if (show) {
            if (fileViewModel.fragmentList.isEmpty()) {
                bindingView.ivEmpty.visibility = View.VISIBLE
                bindingView.tvEmpty.visibility = View.VISIBLE
                bindingView.tvEmpty.text = getString(R.string.current_no_files_text)
            } else {
                bindingView.ivEmpty.visibility = View.GONE
                bindingView.tvEmpty.visibility = View.GONE
            }
        }
    }

    /**
     * Loads only for FILE_TYPE_DOC or FILE_TYPE_DISK, and only when fragmentPosition is above 0.
     * Any other type, or position 0, loads nothing here. isRefresh is not read.
     */
    override fun loadData(isRefresh: Boolean) {
        when(this.selectDocType) {
            FileContants.FILE_TYPE_DOC,
            FileContants.FILE_TYPE_DISK -> {
                this.fragmentPosition.takeIf { it > 0 }?.let {
                    setListData()
                }
            }
        }
    }

    /**
     * 获取文件列表数据
     */
    public fun setListData() {
        // Waits 50 ms, runs getListData, then sets the empty view from the list's size after that
        // call returns.
        fileViewModel.launchUI {
            delay(50)
            fileViewModel.getListData()
            if (fileViewModel.fragmentList.isEmpty()) {
                bindingView.ivEmpty.visibility = View.VISIBLE
                bindingView.tvEmpty.visibility = View.VISIBLE
                bindingView.tvEmpty.text = getString(R.string.current_no_files_text)
            } else {
                bindingView.ivEmpty.visibility = View.GONE
                bindingView.tvEmpty.visibility = View.GONE
            }
        }
    }

    /**
     * 输入加密pdf dialog
     */
    private fun pdfPwdDialog(docsBean:DocsListBean, callBack:(String) -> Unit) {
        // The dialog is titled with the file name without its extension, and both its OK and
        // cancel buttons only dismiss it.
        showCustomEditDialog(false, false,"DOC_ENTER_PWD_DIALOG", object: DialogInterface{
            override fun cancelClickLogic() {
                dismissCustomEditDialog()
            }

            override fun okClickLogic() {
                dismissCustomEditDialog()
            }

            override fun callBack(password: String) {
                // An empty entry is ignored and the dialog stays open. A wrong password shows a
                // toast and the dialog also stays open. Only a password that FileManagerUtils
                // accepts for this file reaches callBack, and the dialog is dismissed after that.
                if (password.isNotEmpty()) {
                    // 验证pdf密码是否正确
                    if (FileManagerUtils.isPdfPasswordCorrect(docsBean.filePath,password)) {
                        callBack.invoke(password)
                        dismissCustomEditDialog()
                    } else {
                        ToastTool.showToast(getString(R.string.password_error_text),ActivityMgr.context, Toast.LENGTH_LONG)
                    }
                }
            }
        },File(docsBean.filePath).nameWithoutExtension)
    }

    /**
     * Row taps follow the same rules as the select icon, but they decide from item.isSelected,
     * since there is no icon state to read.
     */
    override fun onItemClick(v: View?, item: DocsListBean) {
        v?.let {
            AppTool.singleClick(it) {
                if (isSingleSelection) {
                    // 文件加密 且 不是取消选中状态
                    if (!item.isSelected && item.isProtected) {
                        pdfPwdDialog(item) {
                            item.password = it
                            clickSingleSelectLogic(item)
                        }
                    } else {
                        clickSingleSelectLogic(item)
                    }

                    // Runs right after the tap, before any password has been entered, so a
                    // selection finished later through the dialog isn't covered by this refresh.
                    mAdapter.notifyDataSetChanged()
                } else {
                    // In merge mode a protected file needs its password before it can be selected,
                    // and the whole list is refreshed 150 ms later.
                    if (selectDocType == FileContants.DOC_PDF_MERGE) {
                        // 文件加密 且 不是取消选中状态
                        if (!item.isSelected && item.isProtected) {
                            pdfPwdDialog(item) {
                                item.password = it
                                item.isSelected = !item.isSelected
                                clickItemLogic(item, item.isSelected)
                                Handler(Looper.getMainLooper()).postDelayed({
                                    mAdapter.notifyDataSetChanged()
                                }, 150)
                            }
                        } else {
                            item.isSelected = !item.isSelected
                            clickItemLogic(item, item.isSelected)
                            Handler(Looper.getMainLooper()).postDelayed({
                                mAdapter.notifyDataSetChanged()
                            }, 150)
                        }

                    } else {
                        item.isSelected = !item.isSelected
                        // Although posted before clickItemLogic, the refresh only runs 50 ms
                        // later, so the callback and the shared model are already updated when the
                        // rows rebind.
                        Handler(Looper.getMainLooper()).postDelayed({
                            mAdapter.notifyDataSetChanged()
                        }, 50)
                        clickItemLogic(item, item.isSelected)
                    }
                }
            }
        }
    }
}
