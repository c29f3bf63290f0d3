/*
 * Shows a bottom sheet whose body is one of five menus, chosen by the fragment tag passed to
 * show(): folder actions, archive actions, plain-file actions, audio speed choice, or a
 * new-archive form. Callers set data (docsBean, zipFilePaths, playSpeed) and listeners
 * (setDialogInterface overloads) first, because initView reads that state once when the view is
 * created. onViewCreated binds the shared header, then initView inflates the matching ViewStub and
 * wires its rows to onClick. onClick either shares the file itself or reports the choice through
 * BottomDialogInterface.okClickLogic or BottomCompressDialogInterface.onStartCompress, then
 * dismisses the sheet.
 */
package com.veldevel.net.rhettch.decompress.main.dialog

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.DeviceTool
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean
import com.veldevel.net.rhettch.decompress.share.ShareUtils

import java.io.File

/**
 * Acts as its own click listener, so rows from every menu reach one onClick that dispatches on
 * view id; the same id such as rl_rename gets the same handling whichever menu was inflated.
 */
class MoreBtnBottomSheetDialog : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * bottom dialog
     */
    private lateinit var rlLayout: RelativeLayout

    /**
     * Header views bound in onViewCreated; being lateinit, reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ivIcon: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvTime: TextView
    /**
     * The content-count tag and number are only made visible by the folder menu.
     */
    private lateinit var ivFolderContentNumTag: ImageView
    private lateinit var tvFolderContentNum: TextView
    /**
     * Receives the dismiss-button cancel, the per-item actions and the speed choice; if it is null
     * those clicks only dismiss the sheet.
     */
    private var dialogInterface: BottomDialogInterface? = null
    /**
     * Only the start-compress button reports here, with the typed name and password.
     */
    private var compressDialogInterface : BottomCompressDialogInterface? = null
    /**
     * Supplies the header title, info text and icon, and is the item every menu action refers to;
     * the action branches in onClick dereference it with !!, so it has to be set for those menus.
     */
    private var docsBean: DocsListBean? = null
    /**
     * Read only by the new-archive form, where the first path's file name seeds the default
     * archive name.
     */
    private var zipFilePaths: List<String>? = null
    /**
     * Current speed, set by the caller before showing so the matching checkmark is drawn; a value
     * other than the six listed in setAudioSpeed, or null, shows no checkmark.
     */
    var playSpeed : Float? = 1.0f

    /**
     * Compress Dialog
     */
    private var ivCompressIcon: ImageView? = null
    /**
     * Nullable because they are only bound when the new-archive stub is inflated; in other menus
     * every ?. call on them does nothing.
     */
    private var etCompressTitle: EditText? = null
    /**
     * Each format tab is a FrameLayout holding a TextView label; the zip, 7z and rar branches of
     * onClick restyle all three pairs.
     */
    private var flZip: FrameLayout? = null
    private var tvZip: TextView? = null
    private var fl7Z: FrameLayout? = null
    private var tv7Z: TextView? = null
    private var flRar: FrameLayout? = null
    private var tvRar: TextView? = null
    /**
     * Its isSelected state is the password toggle, read again when compression starts.
     */
    private var ivPwdSwitch: ImageView? = null
    private var etZipPwd: EditText? = null

    /**
     * 音頻播放倍速選擇
     */
    private var ivSelectedOne : ImageView?= null
    /**
     * Checkmarks for the six speed rows, in the order 0.5, 0.75, 1.0, 1.25, 1.5 and 2.0; kept as
     * fields so setAudioSpeed can redraw them later.
     */
    private var ivSelectedTwo : ImageView?= null
    private var ivSelectedThree : ImageView?= null
    private var ivSelectedFour : ImageView?= null
    private var ivSelectedFive : ImageView?= null
    private var ivSelectedSix : ImageView?= null


    /**
     * The single layout holds the header plus one ViewStub per menu; attachToRoot is false because
     * the fragment machinery attaches the view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.custom_bottom_sheet_dialog, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root layout is only restyled by the new-archive form, which swaps its background.
        rlLayout = view.findViewById<RelativeLayout>(R.id.rl_layout)

        ivIcon = view.findViewById(R.id.iv_icon)
        tvTitle = view.findViewById(R.id.tv_title)
        tvTime = view.findViewById(R.id.tv_time)
        ivFolderContentNumTag = view.findViewById(R.id.iv_folder_content_num_tag)
        tvFolderContentNum = view.findViewById(R.id.tv_folder_content_num)

        // Closing through this button notifies dialogInterface before dismissing;
        // compressDialogInterface gets no cancel call.
        view.findViewById<ImageView>(R.id.dismiss_button).setOnClickListener {
            dialogInterface?.cancelClickLogic()
            dismiss()
        }

        // Runs after the header views are bound because initView writes into them.
        initView(view)
    }

    @SuppressLint("SetTextI18n")
    private fun initView(view: View) {
        // Icon and time are shown by default; only the speed and new-archive branches hide them
        // again.
        ivIcon.visibility = View.VISIBLE
        tvTime.visibility = View.VISIBLE
        // With no docsBean the title and info fall back to empty text; the speed and new-archive
        // branches then overwrite the title.
        tvTitle.text = docsBean?.title ?: ""
        tvTime.text = docsBean?.infor ?: ""

        // tag is the fragment tag given to show(); each branch inflates a different stub, and a
        // tag matching none leaves only the header.
        if (tag == FOLDER_CHECK_MORE_DIALOG_TAG) {
            initFolderView(view)
        } else if (tag == COMPRESS_FILE_CHECK_MORE_DIALOG_TAG) {
            initCompressMenuView(view)
        } else if (tag == UNCOMPRESS_FILE_CHAECK_MORE_DIALOG_TAG) {
            initUnCompressFileView(view)
        } else if (tag == SELECT_AUDIO_PLAY_SPEED_DIALOG_TAG) {
            initSelectAudioSpeedModeView(view)
            ivIcon.visibility = View.GONE
            tvTime.visibility = View.GONE
            tvTitle.text = getString(R.string.select_speed_text)
            // Title size is given in dp units here, so it does not follow the system font scale as
            // sp would.
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16f)
            // The cast requires the title's parent to be a RelativeLayout; any other parent would
            // throw ClassCastException.
            val params: RelativeLayout.LayoutParams =
                tvTitle.layoutParams as RelativeLayout.LayoutParams
            // DeviceTool.dipToPX converts the dp margins to pixels for the current display before
            // they are applied.
            params.leftMargin = DeviceTool.dipToPX(ActivityMgr.getContext(), 3f)
            params.bottomMargin = DeviceTool.dipToPX(ActivityMgr.getContext(), 30f)
            tvTitle.layoutParams = params
        } else if (tag == COMPRESS_POP_DIALOG_TAG) {
            initCompressModeView(view)
            rlLayout.setBackgroundResource(R.drawable.shape_15_dp_rounded_corners_white_top_background)
            ivIcon.visibility = View.GONE
            tvTime.visibility = View.GONE
            tvTitle.text = getString(R.string.compress_text)
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16f)
            val params: RelativeLayout.LayoutParams =
                tvTitle.layoutParams as RelativeLayout.LayoutParams
            params.leftMargin = DeviceTool.dipToPX(ActivityMgr.getContext(), 3f)
            params.topMargin = DeviceTool.dipToPX(ActivityMgr.getContext(), 2f)
            // Passing 0 as the anchor clears the END_OF rule so that CENTER_HORIZONTAL can center
            // the title over the whole sheet.
            params.addRule(RelativeLayout.END_OF,0)
            params.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE)
            tvTitle.layoutParams = params
        }

        // Maps the type code to an icon; codes 2 and 3 share the pdf icon, and a null docsBean or
        // an unlisted code leaves the layout's icon.
        when (docsBean?.type) {
            1 -> ivIcon.setImageResource(R.mipmap.doc_folder_icon)
            2 -> ivIcon.setImageResource(R.mipmap.doc_pdf_icon)
            3 -> ivIcon.setImageResource(R.mipmap.doc_pdf_icon)
            4 -> ivIcon.setImageResource(R.mipmap.doc_word_icon)
            5 -> ivIcon.setImageResource(R.mipmap.doc_excel_icon)
            8 -> ivIcon.setImageResource(R.mipmap.doc_txt_icon)
            6 -> ivIcon.setImageResource(R.mipmap.doc_ppt_icon)
            7 -> ivIcon.setImageResource(R.mipmap.doc_pic_icon)
            9 -> ivIcon.setImageResource(R.mipmap.doc_web_icon)
            10 -> ivIcon.setImageResource(R.mipmap.docs_cell_cad_icon)
            11 -> ivIcon.setImageResource(R.mipmap.doc_zip_icon)
            12 -> ivIcon.setImageResource(R.mipmap.doc_7z_icon)
            13 -> ivIcon.setImageResource(R.mipmap.doc_rar_icon)
            15 -> ivIcon.setImageResource(R.mipmap.doc_other_zip_icon)
            14 -> ivIcon.setImageResource(R.mipmap.doc_apk_icon)
            17 -> ivIcon.setImageResource(R.mipmap.doc_video_icon)
            16 -> ivIcon.setImageResource(R.mipmap.doc_audio_icon)
        }
    }

    private fun initFolderView(view: View) {
        ivFolderContentNumTag.visibility = View.VISIBLE
        tvFolderContentNum.visibility = View.VISIBLE
        // Counts only the direct entries of the path: a folder with three files and two subfolders
        // shows 5; listFiles gives null for a non-directory or unreadable path, which shows 0.
        val file = File(docsBean?.filePath)
        val files = file.listFiles()
        tvFolderContentNum.text = "${files?.size ?: 0}"

        // inflate replaces the stub with the folder menu; rows are looked up inside the inflated
        // view because the same ids recur in the other stubs.
        val folderView = view.findViewById<ViewStub>(R.id.vs_folder).inflate()

        val rlRename = folderView.findViewById<RelativeLayout>(R.id.rl_rename)
        val rlFolderToCompress = folderView.findViewById<RelativeLayout>(R.id.rl_compress)
        val rlDelete = folderView.findViewById<RelativeLayout>(R.id.rl_delete)

        // All three rows go to onClick, which reports rename, compress or delete against docsBean.
        rlRename.setOnClickListener(this)
        rlFolderToCompress.setOnClickListener(this)
        rlDelete.setOnClickListener(this)
    }

    /**
     * The archive menu offers seven actions; it is the only menu that binds rl_decompress.
     */
    private fun initCompressMenuView(view: View) {
        val compressMenuView = view.findViewById<ViewStub>(R.id.vs_compress).inflate()

        val rlShare = compressMenuView.findViewById<RelativeLayout>(R.id.rl_share)
        val rlMove = compressMenuView.findViewById<RelativeLayout>(R.id.rl_move)
        val rlRename = compressMenuView.findViewById<RelativeLayout>(R.id.rl_rename)
        val rlDeCompress = compressMenuView.findViewById<RelativeLayout>(R.id.rl_decompress)
        val rlCompress = compressMenuView.findViewById<RelativeLayout>(R.id.rl_compress)
        val rlDetail = compressMenuView.findViewById<RelativeLayout>(R.id.rl_detail)
        val rlDelete = compressMenuView.findViewById<RelativeLayout>(R.id.rl_delete)

        rlShare.setOnClickListener(this)
        rlMove.setOnClickListener(this)
        rlRename.setOnClickListener(this)
        rlDeCompress.setOnClickListener(this)
        rlCompress.setOnClickListener(this)
        rlDetail.setOnClickListener(this)
        rlDelete.setOnClickListener(this)
    }

    /**
     * Same rows as the archive menu except decompress, for files that are not archives.
     */
    private fun initUnCompressFileView(view: View) {
        val unCompressFileMenuView = view.findViewById<ViewStub>(R.id.vs_uncompress_file).inflate()

        val rlShare = unCompressFileMenuView.findViewById<RelativeLayout>(R.id.rl_share)
        val rlMove = unCompressFileMenuView.findViewById<RelativeLayout>(R.id.rl_move)
        val rlRename = unCompressFileMenuView.findViewById<RelativeLayout>(R.id.rl_rename)
        val rlCompress = unCompressFileMenuView.findViewById<RelativeLayout>(R.id.rl_compress)
        val rlDetail = unCompressFileMenuView.findViewById<RelativeLayout>(R.id.rl_detail)
        val rlDelete = unCompressFileMenuView.findViewById<RelativeLayout>(R.id.rl_delete)

        rlShare.setOnClickListener(this)
        rlMove.setOnClickListener(this)
        rlRename.setOnClickListener(this)
        rlCompress.setOnClickListener(this)
        rlDetail.setOnClickListener(this)
        rlDelete.setOnClickListener(this)
    }

    private fun initSelectAudioSpeedModeView(view: View) {
        val unCompressFileMenuView = view.findViewById<ViewStub>(R.id.vs_audio_speed_mode).inflate()

        // Each speed row only sets playSpeed and reports the value; the checkmark fields below
        // mark which one is current.
        val ll1 = unCompressFileMenuView.findViewById<RelativeLayout>(R.id.ll_speed_one)
        val ll2 = unCompressFileMenuView.findViewById<RelativeLayout>(R.id.ll_speed_two)
        val ll3 = unCompressFileMenuView.findViewById<RelativeLayout>(R.id.ll_speed_three)
        val ll4 = unCompressFileMenuView.findViewById<RelativeLayout>(R.id.ll_speed_four)
        val ll5 = unCompressFileMenuView.findViewById<RelativeLayout>(R.id.ll_speed_five)
        val ll6 = unCompressFileMenuView.findViewById<RelativeLayout>(R.id.ll_speed_six)

        ivSelectedOne = unCompressFileMenuView.findViewById(R.id.iv_selected_one)
        ivSelectedTwo = unCompressFileMenuView.findViewById(R.id.iv_selected_two)
        ivSelectedThree = unCompressFileMenuView.findViewById(R.id.iv_selected_three)
        ivSelectedFour = unCompressFileMenuView.findViewById(R.id.iv_selected_four)
        ivSelectedFive = unCompressFileMenuView.findViewById(R.id.iv_selected_five)
        ivSelectedSix = unCompressFileMenuView.findViewById(R.id.iv_selected_six)

        ll1.setOnClickListener(this)
        ll2.setOnClickListener(this)
        ll3.setOnClickListener(this)
        ll4.setOnClickListener(this)
        ll5.setOnClickListener(this)
        ll6.setOnClickListener(this)

        // Draws the initial checkmark from playSpeed as supplied by the caller.
        setAudioSpeed()
    }

    /**
     * Hides all six checkmarks, then shows the one whose value equals playSpeed exactly; these six
     * values are exact in binary floating point, so equality holds. For 1.25f only ivSelectedFour
     * ends up visible. Calls made before the speed stub is inflated find null views and change
     * nothing.
     */
    @SuppressLint("SetTextI18n")
    internal fun setAudioSpeed() {

        ivSelectedOne?.visibility = View.GONE
        ivSelectedTwo?.visibility = View.GONE
        ivSelectedThree?.visibility = View.GONE
        ivSelectedFour?.visibility = View.GONE
        ivSelectedFive?.visibility = View.GONE
        ivSelectedSix?.visibility = View.GONE

        if (playSpeed == 0.5f){
            ivSelectedOne?.visibility = View.VISIBLE
        }else if (playSpeed == 0.75f){
            ivSelectedTwo?.visibility = View.VISIBLE
        }else if (playSpeed == 1.0f){
            ivSelectedThree?.visibility = View.VISIBLE
        }else if (playSpeed == 1.25f){
            ivSelectedFour?.visibility = View.VISIBLE
        }else if (playSpeed == 1.5f){
            ivSelectedFive?.visibility = View.VISIBLE
        }else if (playSpeed == 2.0f){
            ivSelectedSix?.visibility = View.VISIBLE
        }

    }

    /**
     * Binds the new-archive form: format tabs, name field, password switch and field, and the
     * start button.
     */
    private fun initCompressModeView(view: View) {
        val compressMenuView = view.findViewById<ViewStub>(R.id.vs_compress_layout).inflate()

        ivCompressIcon = compressMenuView.findViewById(R.id.iv_compress_icon)
        etCompressTitle = compressMenuView.findViewById(R.id.et_compress_title)
        flZip = compressMenuView.findViewById(R.id.fl_zip)
        tvZip = compressMenuView.findViewById(R.id.tv_zip)
        fl7Z = compressMenuView.findViewById(R.id.fl_7z)
        tv7Z = compressMenuView.findViewById(R.id.tv_7z)
        flRar = compressMenuView.findViewById(R.id.fl_rar)
        tvRar = compressMenuView.findViewById(R.id.tv_rar)
        ivPwdSwitch = compressMenuView.findViewById(R.id.iv_pwd_switch)
        etZipPwd = compressMenuView.findViewById(R.id.et_zip_pwd)
        val startCompressBtn = compressMenuView.findViewById<TextView>(R.id.tv_start_compress_btn)

        flZip?.setOnClickListener(this)
        fl7Z?.setOnClickListener(this)
        flRar?.setOnClickListener(this)
        ivPwdSwitch?.setOnClickListener(this)
        startCompressBtn.setOnClickListener(this)

        // Seeds the name from the first path with its extension swapped for .zip:
        // "/docs/report.pdf" gives "report.zip"; an empty list leaves the field as the layout has
        // it.
        if (zipFilePaths!!.size>0){
            etCompressTitle?.setText(File(zipFilePaths?.get(0)).nameWithoutExtension+".zip")
        }

    }

    /**
     * Stores the item for the item menus; the overload below stores paths for the new-archive
     * form.
     */
    fun setSheetDialogData(dataBean : DocsListBean){
        this.docsBean = dataBean
    }

    fun setSheetDialogData(zipFilePaths : List<String>){
        this.zipFilePaths = zipFilePaths
    }

    /**
     * Slides in from the bottom on entry and out on exit; transit and nextAnim are not used.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (enter) {
            AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
        } else {
            AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
        }
    }

    /**
     * Adds itself under the given tag, which initView reads to choose the menu.
     * commitAllowingStateLoss avoids the IllegalStateException commit throws after state is saved,
     * at the cost of the transaction possibly being lost on restore; addToBackStack lets Back pop
     * the sheet, and executePendingTransactions runs the add at once. Any exception is only
     * printed, so a failed show is silent.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag).addToBackStack(null)
            transaction.commitAllowingStateLoss()
            manager.executePendingTransactions()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    /**
     * The two overloads fill different fields, so a caller can set both listeners.
     */
    fun setDialogInterface(dialogInterface: BottomDialogInterface?) {
        this.dialogInterface = dialogInterface
    }

    fun setDialogInterface(dialogInterface: BottomCompressDialogInterface?) {
        this.compressDialogInterface = dialogInterface
    }

    /**
     * A null view is ignored; otherwise the id dispatch runs inside AppTool.singleClick.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            AppTool.singleClick(v) {
                when (v.id) {
                    R.id.rl_share -> {
                        // Share is handled here directly from docsBean's path rather than reported
                        // to a listener.
                        ShareUtils.shareFile(requireActivity(), File(docsBean!!.filePath))
                        dismiss()
                    }
                    R.id.rl_rename -> {
                        // Item actions pass the item and a CLICK_ code to the listener, which
                        // performs the work; the sheet closes either way.
                        dialogInterface?.okClickLogic(docsBean!!, CLICK_RENAME)
                        dismiss()
                    }
                    R.id.rl_delete -> {
                        dialogInterface?.okClickLogic(docsBean!!, CLICK_DELETE)
                        dismiss()
                    }
                    R.id.rl_decompress -> {
                        dialogInterface?.okClickLogic(docsBean!!, CLICK_DECOMPRESS)
                        dismiss()
                    }
                    R.id.rl_compress -> {
                        dialogInterface?.okClickLogic(docsBean!!, CLICK_COMPRESS)
                        dismiss()
                    }
                    R.id.rl_detail -> {
                        dialogInterface?.okClickLogic(docsBean!!, CLICK_DETAIL)
                        dismiss()
                    }
                    R.id.rl_move -> {
                        dialogInterface?.okClickLogic(docsBean!!, CLICK_MOVE)
                        dismiss()
                    }
                    // Selecting a tab highlights it, clears the other two backgrounds (resource 0
                    // removes them), bolds its label, swaps the icon and rewrites the name's
                    // extension.
                    R.id.fl_zip -> {
                        flZip?.setBackgroundResource(R.drawable.shape_compress_switch_btn_bg)
                        tvZip?.setBackgroundResource(R.drawable.shape_compress_switch_btn)

                        fl7Z?.setBackgroundResource(0)
                        tv7Z?.setBackgroundResource(0)

                        flRar?.setBackgroundResource(0)
                        tvRar?.setBackgroundResource(0)

                        tvZip?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        tv7Z?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        tvRar?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

                        ivCompressIcon?.setImageResource(R.mipmap.doc_zip_icon)
                        // replace changes every occurrence, not just the suffix: "a.7z.notes.7z"
                        // becomes "a.zip.notes.zip".
                        var oldName = etCompressTitle?.text.toString()
                        oldName = oldName.replace(".7z",".zip")
                        oldName = oldName.replace(".rar",".zip")
                        etCompressTitle?.setText(oldName)
                    }
                    R.id.fl_7z -> {
                        fl7Z?.setBackgroundResource(R.drawable.shape_compress_switch_btn_bg)
                        tv7Z?.setBackgroundResource(R.drawable.shape_compress_switch_btn)

                        flZip?.setBackgroundResource(0)
                        tvZip?.setBackgroundResource(0)

                        flRar?.setBackgroundResource(0)
                        tvRar?.setBackgroundResource(0)

                        tvZip?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        tv7Z?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        tvRar?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

                        ivCompressIcon?.setImageResource(R.mipmap.doc_7z_icon)
                        var oldName = etCompressTitle?.text.toString()
                        // Same rewrite toward 7z: "report.zip" becomes "report.7z".
                        oldName = oldName.replace(".zip",".7z")
                        oldName = oldName.replace(".rar",".7z")
                        etCompressTitle?.setText(oldName)
                    }
                    R.id.fl_rar -> {
                        flRar?.setBackgroundResource(R.drawable.shape_compress_switch_btn_bg)
                        tvRar?.setBackgroundResource(R.drawable.shape_compress_switch_btn)

                        fl7Z?.setBackgroundResource(0)
                        tv7Z?.setBackgroundResource(0)

                        flZip?.setBackgroundResource(0)
                        tvZip?.setBackgroundResource(0)

                        tvZip?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        tv7Z?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        tvRar?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

                        ivCompressIcon?.setImageResource(R.mipmap.doc_rar_icon)
                        var oldName = etCompressTitle?.text.toString()
                        // Same rewrite toward rar: "report.7z" becomes "report.rar".
                        oldName = oldName.replace(".zip",".rar")
                        oldName = oldName.replace(".7z",".rar")
                        etCompressTitle?.setText(oldName)
                    }
                    R.id.iv_pwd_switch -> {
                        // Flips the switch; INVISIBLE hides the password field but keeps its
                        // space, so the layout does not jump.
                        ivPwdSwitch?.isSelected = !ivPwdSwitch!!.isSelected
                        if (ivPwdSwitch!!.isSelected){
                            etZipPwd?.visibility = View.VISIBLE
                        }else{
                            etZipPwd?.visibility = View.INVISIBLE
                        }
                    }
                    R.id.tv_start_compress_btn -> {
                        // The name is passed as it stands. The password field's text is passed
                        // only while the password switch is on; otherwise it is empty.
                        val pwd = if (ivPwdSwitch?.isSelected == true) etZipPwd?.text.toString() else ""
                        compressDialogInterface?.onStartCompress(etCompressTitle?.text.toString(),pwd)
                        dismiss()
                    }
                    // Each speed row stores the speed, redraws the checkmark and reports the speed
                    // with a distinct code, 19 through 24 in row order, so the listener can tell
                    // rows apart by either value.
                    R.id.ll_speed_one -> {
                        playSpeed = 0.5f
                        setAudioSpeed()
                        dialogInterface?.okClickLogic(0.5f, CLICK_PDF_HANDLE_COMPRESS)
                        dismiss()
                    }
                    R.id.ll_speed_two -> {
                        playSpeed = 0.75f
                        setAudioSpeed()
                        dialogInterface?.okClickLogic(0.75f, CLICK_PDF_HANDLE_MERGE)
                        dismiss()
                    }
                    R.id.ll_speed_three -> {
                        playSpeed = 1.0f
                        setAudioSpeed()
                        dialogInterface?.okClickLogic(1.0f, CLICK_PDF_HANDLE_SPLIT)
                        dismiss()
                    }
                    R.id.ll_speed_four -> {
                        playSpeed = 1.25f
                        setAudioSpeed()
                        dialogInterface?.okClickLogic(1.25f, CLICK_PDF_HANDLE_PICK)
                        dismiss()
                    }
                    R.id.ll_speed_five -> {
                        playSpeed = 1.5f
                        setAudioSpeed()
                        dialogInterface?.okClickLogic(1.5f, CLICK_PDF_HANDLE_ENCRYPT)
                        dismiss()
                    }
                    R.id.ll_speed_six -> {
                        playSpeed = 2.0f
                        setAudioSpeed()
                        dialogInterface?.okClickLogic(2.0f, CLICK_PDF_HANDLE_DECRYPT)
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Tag strings choose the menu in initView; the integer codes are the second argument of
     * okClickLogic.
     */
    companion object {
        /**
         * dialog
         */
        const val FOLDER_CHECK_MORE_DIALOG_TAG = "FOLDER_CHECK_MORE_DIALOG"
        const val COMPRESS_FILE_CHECK_MORE_DIALOG_TAG = "COMPRESS_FILE_CHECK_MORE_DIALOG"
        const val UNCOMPRESS_FILE_CHAECK_MORE_DIALOG_TAG = "UNCOMPRESS_FILE_CHAECK_MORE_DIALOG"
        const val SELECT_AUDIO_PLAY_SPEED_DIALOG_TAG = "SELECT_AUDIO_PLAY_SPEED_DIALOG"
        const val COMPRESS_POP_DIALOG_TAG = "COMPRESS_POP_DIALOG"
        /**
         * 文档转换
         */
        const val CLICK_SHARE = 0 //分享
        const val CLICK_CONVERT = 1 //转换到..
        const val CLICK_HANDLE = 2 //文档操作
        const val CLICK_MOVE = 3 //移动到
        const val CLICK_RENAME = 4 //重命名
        const val CLICK_COLLECT = 5 //收藏
        const val CLICK_DELETE = 6 //删除

        const val CLICK_PDF_CONVERT_WORD = 7 //pdf转word
        const val CLICK_PDF_CONVERT_EXCEL = 8 //pdf转excel
        const val CLICK_PDF_CONVERT_PPT = 9 //pdf转ppt
        const val CLICK_PDF_CONVERT_PIC = 10 //pdf转图片
        const val CLICK_PDF_CONVERT_TXT = 11 //pdf转txt
        const val CLICK_PDF_CONVERT_WEB = 12 //pdf转web

        const val CLICK_PIC_FORMAT_JPG = 13 //图片格式jpg
        const val CLICK_PIC_FORMAT_PNG = 14 //图片格式png
        const val CLICK_PIC_FORMAT_GIF = 15 //图片格式gif
        const val CLICK_PIC_FORMAT_BMP = 16 //图片格式bmp
        const val CLICK_PIC_FORMAT_WMF = 17 //图片格式wmf
        const val CLICK_PIC_FORMAT_EMF = 18 //图片格式emf

        const val CLICK_PDF_HANDLE_COMPRESS = 19 //pdf内容操作压缩
        const val CLICK_PDF_HANDLE_MERGE = 20 //pdf内容操作合并
        const val CLICK_PDF_HANDLE_SPLIT = 21 //pdf内容操作拆分
        const val CLICK_PDF_HANDLE_PICK = 22 //pdf内容操作提取
        const val CLICK_PDF_HANDLE_ENCRYPT = 23 //pdf内容操作加密
        const val CLICK_PDF_HANDLE_DECRYPT = 24 //pdf内容操作解密
        const val CLICK_PDF_HANDLE_ROTATE = 25 //pdf内容操作旋转

        const val CLICK_IMPORT_MODE_DOC = 26 //文档离线导入
        const val CLICK_IMPORT_MODE_PIC = 27 //图片拍照导入
        /**
         * These three codes are sent by the folder, archive and plain-file menus.
         */
        const val CLICK_COMPRESS = 28 //压缩
        const val CLICK_DECOMPRESS = 29 //解压
        const val CLICK_DETAIL = 30 //查看详情

    }
}
