/*
 * Maps Android layout resource ids to binding objects for the 73 layouts listed here, and answers
 * the reverse and helper lookups the androidx data binding library asks of a mapper. A layout
 * resource id is first turned into a dense local number from 1 to 73 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then splits that number into banks of 50 and hands it
 * to one of two switch methods, where each case checks the root view's tag before building the
 * matching BindingImpl. getLayoutId goes the other way, from a tag string to a resource id via
 * InnerLayoutIdLookup, and convertBrIdToString turns a BR id into its property name via
 * InnerBrLookup. All tables are static, filled once in static initializers when their class first
 * loads, and only read afterwards.
 */
package com.veldevel.net.rhettch.decompress;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.databinding.ActivityAudioPlayerLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivityBatchManagerLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivityContactDomesticLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivityContactLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivityDiskImportGuideLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivityDiskTitleLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivityDocDetailLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivityDocPreviewLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivityDocsGuideLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivityDocumentMoveLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivityEmailForgetPwdLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivityEmailLoginLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivityEmailRegisterLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivityEmailVerificationCodeLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivityFeedbackLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivityFiveStarLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivityGuidePageBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivityIntegralPdListLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivityListLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivityLogoutLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivityMainBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivityMemberClubLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivityMenberCenterLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivityNewTextLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivityOneClickLoginLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivityPhoneRegisterLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivityRecordAudioLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivitySearchLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivitySelectDocumentLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivitySetNewPwdLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivitySignInLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivitySplashBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivityUserMsgToLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivityVideoPlayerLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ActivityWifiConveryLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.AddAppBottomSheetDialogBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.CameraPermissionsTipDialogBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.CategorizeNameItemBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.CommonListLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.CommonNoIconCellItemBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.CustomBottomSheetDialogBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.DocsFrameCellBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.FileTabCellBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.FragmentDocsLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.FragmentImportLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.FragmentMineLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.GiveScoreLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.H5ActivityBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.HomeExitAlertDialogLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.HomeTabFrameLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ImportCellItemBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ImportGuideBottomSheetDialogBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.IntegralPdCellBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.InviteFriendBottomSheetDialogBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.InviteUserCellItemBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ItemEmptyCellBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ListBottomEmptyCellBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.MemberCommentItemLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.MemberItemProtocolCellBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.MemberItemSuccessCasesCellBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.MemberItemTitleCellBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.MemberPayGoodsCellBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.MemberRecentlyCellBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.MemberUserRightsCellBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.MineCellItemBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.MineClubItemBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.MineHeaderItemBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.MineMemberItemBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.MorePopupWindowLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.PaySelectBottomSheetDialogBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ScoreDetailCellBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ShareFriendBottomCellBindingImpl;
import com.veldevel.net.rhettch.decompress.databinding.ShareFriendHeaderCellBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every instance answers from the same static tables, so any number of
 * instances behave identically, and the three public lookups can be called in any order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key
   * and getDataBinder treats only values above 0 as a hit. Numbering from 0 would make the first
   * layout indistinguishable from an unknown one.
   */
  private static final int LAYOUT_ACTIVITYAUDIOPLAYERLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYBATCHMANAGERLAYOUT = 2;

  private static final int LAYOUT_ACTIVITYCONTACTDOMESTICLAYOUT = 3;

  private static final int LAYOUT_ACTIVITYCONTACTLAYOUT = 4;

  private static final int LAYOUT_ACTIVITYDISKIMPORTGUIDELAYOUT = 5;

  private static final int LAYOUT_ACTIVITYDISKTITLELAYOUT = 6;

  private static final int LAYOUT_ACTIVITYDOCDETAILLAYOUT = 7;

  private static final int LAYOUT_ACTIVITYDOCPREVIEWLAYOUT = 8;

  private static final int LAYOUT_ACTIVITYDOCSGUIDELAYOUT = 9;

  private static final int LAYOUT_ACTIVITYDOCUMENTMOVELAYOUT = 10;

  private static final int LAYOUT_ACTIVITYEMAILFORGETPWDLAYOUT = 11;

  private static final int LAYOUT_ACTIVITYEMAILLOGINLAYOUT = 12;

  private static final int LAYOUT_ACTIVITYEMAILREGISTERLAYOUT = 13;

  private static final int LAYOUT_ACTIVITYEMAILVERIFICATIONCODELAYOUT = 14;

  private static final int LAYOUT_ACTIVITYFEEDBACKLAYOUT = 15;

  private static final int LAYOUT_ACTIVITYFIVESTARLAYOUT = 16;

  private static final int LAYOUT_ACTIVITYGUIDEPAGE = 17;

  private static final int LAYOUT_ACTIVITYINTEGRALPDLISTLAYOUT = 18;

  private static final int LAYOUT_ACTIVITYLISTLAYOUT = 19;

  private static final int LAYOUT_ACTIVITYLOGOUTLAYOUT = 20;

  private static final int LAYOUT_ACTIVITYMAIN = 21;

  private static final int LAYOUT_ACTIVITYMEMBERCLUBLAYOUT = 22;

  private static final int LAYOUT_ACTIVITYMENBERCENTERLAYOUT = 23;

  private static final int LAYOUT_ACTIVITYNEWTEXTLAYOUT = 24;

  private static final int LAYOUT_ACTIVITYONECLICKLOGINLAYOUT = 25;

  private static final int LAYOUT_ACTIVITYPHONEREGISTERLAYOUT = 26;

  private static final int LAYOUT_ACTIVITYRECORDAUDIOLAYOUT = 27;

  private static final int LAYOUT_ACTIVITYSEARCHLAYOUT = 28;

  private static final int LAYOUT_ACTIVITYSELECTDOCUMENTLAYOUT = 29;

  private static final int LAYOUT_ACTIVITYSETNEWPWDLAYOUT = 30;

  private static final int LAYOUT_ACTIVITYSIGNINLAYOUT = 31;

  private static final int LAYOUT_ACTIVITYSPLASH = 32;

  private static final int LAYOUT_ACTIVITYUSERMSGTOLAYOUT = 33;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYERLAYOUT = 34;

  /**
   * 35 is the last layout whose name starts with activity_, so numbers 1 to 35 all belong to
   * activity_ layouts. Numbers are assigned in alphabetical order of the layout names.
   */
  private static final int LAYOUT_ACTIVITYWIFICONVERYLAYOUT = 35;

  /**
   * Numbers 36 onward cover the dialog, cell, item, popup and fragment layouts, still in
   * alphabetical order of their names, which is also the order of the switch cases below.
   */
  private static final int LAYOUT_ADDAPPBOTTOMSHEETDIALOG = 36;

  private static final int LAYOUT_CAMERAPERMISSIONSTIPDIALOG = 37;

  private static final int LAYOUT_CATEGORIZENAMEITEM = 38;

  private static final int LAYOUT_COMMONLISTLAYOUT = 39;

  private static final int LAYOUT_COMMONNOICONCELLITEM = 40;

  private static final int LAYOUT_CUSTOMBOTTOMSHEETDIALOG = 41;

  private static final int LAYOUT_DOCSFRAMECELL = 42;

  private static final int LAYOUT_FILETABCELL = 43;

  /**
   * 44 to 46 are the three fragment_ layouts, all in the first bank of getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTDOCSLAYOUT = 44;

  private static final int LAYOUT_FRAGMENTIMPORTLAYOUT = 45;

  private static final int LAYOUT_FRAGMENTMINELAYOUT = 46;

  private static final int LAYOUT_GIVESCORELAYOUT = 47;

  private static final int LAYOUT_H5ACTIVITY = 48;

  private static final int LAYOUT_HOMEEXITALERTDIALOGLAYOUT = 49;

  /**
   * 50 is the last number of the first bank. getDataBinder computes (50-1)/50 = 0 for it, so it is
   * served by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_HOMETABFRAMELAYOUT = 50;

  /**
   * 51 starts the second bank: (51-1)/50 = 1 routes it to internalGetViewDataBinding1. Renumbering
   * a layout across this boundary also means moving its case between the two switch methods, or it
   * falls through to null.
   */
  private static final int LAYOUT_IMPORTCELLITEM = 51;

  private static final int LAYOUT_IMPORTGUIDEBOTTOMSHEETDIALOG = 52;

  private static final int LAYOUT_INTEGRALPDCELL = 53;

  private static final int LAYOUT_INVITEFRIENDBOTTOMSHEETDIALOG = 54;

  private static final int LAYOUT_INVITEUSERCELLITEM = 55;

  private static final int LAYOUT_ITEMEMPTYCELL = 56;

  private static final int LAYOUT_LISTBOTTOMEMPTYCELL = 57;

  private static final int LAYOUT_MEMBERCOMMENTITEMLAYOUT = 58;

  private static final int LAYOUT_MEMBERITEMPROTOCOLCELL = 59;

  private static final int LAYOUT_MEMBERITEMSUCCESSCASESCELL = 60;

  private static final int LAYOUT_MEMBERITEMTITLECELL = 61;

  private static final int LAYOUT_MEMBERPAYGOODSCELL = 62;

  private static final int LAYOUT_MEMBERRECENTLYCELL = 63;

  private static final int LAYOUT_MEMBERUSERRIGHTSCELL = 64;

  private static final int LAYOUT_MINECELLITEM = 65;

  private static final int LAYOUT_MINECLUBITEM = 66;

  private static final int LAYOUT_MINEHEADERITEM = 67;

  private static final int LAYOUT_MINEMEMBERITEM = 68;

  private static final int LAYOUT_MOREPOPUPWINDOWLAYOUT = 69;

  private static final int LAYOUT_PAYSELECTBOTTOMSHEETDIALOG = 70;

  private static final int LAYOUT_SCOREDETAILCELL = 71;

  private static final int LAYOUT_SHAREFRIENDBOTTOMCELL = 72;

  /**
   * 73 is the highest number, and (73-1)/50 = 1. A layout added as 74 would still land in bank 1;
   * only number 101, where (101-1)/50 = 2, would need a third bank and a new case in
   * getDataBinder.
   */
  private static final int LAYOUT_SHAREFRIENDHEADERCELL = 73;

  /**
   * Translates an R.layout resource id into the local number above. The initial capacity of 73
   * matches the 73 put calls in the static block. A resource id that was never put yields 0 from
   * get, which callers read as "not handled here".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(73);

  static {
    // Each put pairs one layout resource with its local number. The pairs must agree with the case
    // labels in the switch methods and with the tag strings those cases test; otherwise
    // getDataBinder reaches a case that rejects the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_player_layout, LAYOUT_ACTIVITYAUDIOPLAYERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_batch_manager_layout, LAYOUT_ACTIVITYBATCHMANAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_domestic_layout, LAYOUT_ACTIVITYCONTACTDOMESTICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_layout, LAYOUT_ACTIVITYCONTACTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_disk_import_guide_layout, LAYOUT_ACTIVITYDISKIMPORTGUIDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_disk_title_layout, LAYOUT_ACTIVITYDISKTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doc_detail_layout, LAYOUT_ACTIVITYDOCDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doc_preview_layout, LAYOUT_ACTIVITYDOCPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_docs_guide_layout, LAYOUT_ACTIVITYDOCSGUIDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_document_move_layout, LAYOUT_ACTIVITYDOCUMENTMOVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_forget_pwd_layout, LAYOUT_ACTIVITYEMAILFORGETPWDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_login_layout, LAYOUT_ACTIVITYEMAILLOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_register_layout, LAYOUT_ACTIVITYEMAILREGISTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_verification_code_layout, LAYOUT_ACTIVITYEMAILVERIFICATIONCODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_layout, LAYOUT_ACTIVITYFEEDBACKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_five_star_layout, LAYOUT_ACTIVITYFIVESTARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_page, LAYOUT_ACTIVITYGUIDEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral_pd_list_layout, LAYOUT_ACTIVITYINTEGRALPDLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_layout, LAYOUT_ACTIVITYLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_layout, LAYOUT_ACTIVITYLOGOUTLAYOUT);
    // activity_main sits at 21 only because of the alphabetical numbering. Each put names its
    // constant explicitly, so the order of these statements has no effect on the lookup result.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_club_layout, LAYOUT_ACTIVITYMEMBERCLUBLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menber_center_layout, LAYOUT_ACTIVITYMENBERCENTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_text_layout, LAYOUT_ACTIVITYNEWTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_one_click_login_layout, LAYOUT_ACTIVITYONECLICKLOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_register_layout, LAYOUT_ACTIVITYPHONEREGISTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_audio_layout, LAYOUT_ACTIVITYRECORDAUDIOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_layout, LAYOUT_ACTIVITYSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_document_layout, LAYOUT_ACTIVITYSELECTDOCUMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_new_pwd_layout, LAYOUT_ACTIVITYSETNEWPWDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in_layout, LAYOUT_ACTIVITYSIGNINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_msg_to_layout, LAYOUT_ACTIVITYUSERMSGTOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player_layout, LAYOUT_ACTIVITYVIDEOPLAYERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_convery_layout, LAYOUT_ACTIVITYWIFICONVERYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_app_bottom_sheet_dialog, LAYOUT_ADDAPPBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_permissions_tip_dialog, LAYOUT_CAMERAPERMISSIONSTIPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.categorize_name_item, LAYOUT_CATEGORIZENAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_list_layout, LAYOUT_COMMONLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_no_icon_cell_item, LAYOUT_COMMONNOICONCELLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_bottom_sheet_dialog, LAYOUT_CUSTOMBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.docs_frame_cell, LAYOUT_DOCSFRAMECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_tab_cell, LAYOUT_FILETABCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_docs_layout, LAYOUT_FRAGMENTDOCSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_import_layout, LAYOUT_FRAGMENTIMPORTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_layout, LAYOUT_FRAGMENTMINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.give_score_layout, LAYOUT_GIVESCORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h5_activity, LAYOUT_H5ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_exit_alert_dialog_layout, LAYOUT_HOMEEXITALERTDIALOGLAYOUT);
    // home_tab_frame_layout is 50, the last entry served by the first bank.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tab_frame_layout, LAYOUT_HOMETABFRAMELAYOUT);
    // import_cell_item is 51, the first entry served by the second bank.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.import_cell_item, LAYOUT_IMPORTCELLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.import_guide_bottom_sheet_dialog, LAYOUT_IMPORTGUIDEBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.integral_pd_cell, LAYOUT_INTEGRALPDCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invite_friend_bottom_sheet_dialog, LAYOUT_INVITEFRIENDBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invite_user_cell_item, LAYOUT_INVITEUSERCELLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_cell, LAYOUT_ITEMEMPTYCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_bottom_empty_cell, LAYOUT_LISTBOTTOMEMPTYCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_comment_item_layout, LAYOUT_MEMBERCOMMENTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_item_protocol_cell, LAYOUT_MEMBERITEMPROTOCOLCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_item_success_cases_cell, LAYOUT_MEMBERITEMSUCCESSCASESCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_item_title_cell, LAYOUT_MEMBERITEMTITLECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_pay_goods_cell, LAYOUT_MEMBERPAYGOODSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_recently_cell, LAYOUT_MEMBERRECENTLYCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_user_rights_cell, LAYOUT_MEMBERUSERRIGHTSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_cell_item, LAYOUT_MINECELLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_club_item, LAYOUT_MINECLUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_header_item, LAYOUT_MINEHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_member_item, LAYOUT_MINEMEMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_popup_window_layout, LAYOUT_MOREPOPUPWINDOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_select_bottom_sheet_dialog, LAYOUT_PAYSELECTBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.score_detail_cell, LAYOUT_SCOREDETAILCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_friend_bottom_cell, LAYOUT_SHAREFRIENDBOTTOMCELL);
    // Last of 73 puts, one for each LAYOUT_ constant, so every number from 1 to 73 is reachable
    // from exactly one resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_friend_header_cell, LAYOUT_SHAREFRIENDHEADERCELL);
  }

  /**
   * Builds the binding for a layout with a single root view. An id not in the table gives 0, and
   * the method returns null without touching the view; a null view is therefore only dereferenced
   * for known layouts. For a known layout, a null tag throws RuntimeException, and a non-null tag
   * that is not the expected string throws IllegalArgumentException from the bank method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_main maps to 21 here. Resource ids of layouts from other modules
    // are not in the table and map to 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Positive means the layout is registered in this mapper; 0 is SparseIntArray's default for a
    // missing key.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known. The expected value has the form
      // "layout/<name>_0", as tested in the cases below.
      final Object tag = view.getTag();
      // A view with no tag cannot match any case, so the method fails here with a plain
      // RuntimeException, before the per-layout IllegalArgumentException checks.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits 1..73 into banks of 50: numbers 1 to 50 give 0 and 51 to 73 give 1. Example:
      // LAYOUT_ACTIVITYMAIN = 21 gives (21-1)/50 = 0, and LAYOUT_IMPORTCELLITEM = 51 gives
      // (51-1)/50 = 1. A positive number of 101 or more would match no case and fall through to
      // null.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids and for any bank number without a case. In this path callers
    // receive null rather than an exception.
    return null;
  }

  /**
   * Handles local numbers 1 to 50. Each case calls equals on a string literal, so a tag of another
   * type, such as an Integer, fails the match and leads to the IllegalArgumentException, with the
   * received tag in its message.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalLayoutId, Object tag) {
    // The case labels are the compile-time constants declared above, so each LAYOUT_ value must
    // stay unique; duplicate labels would not compile.
    switch(internalLayoutId) {
      // Pattern for every case: the tag must equal "layout/", the layout name and the suffix _0.
      // Only then is a binding built around the given view and component; otherwise the case
      // throws instead of falling through to the next one.
      case  LAYOUT_ACTIVITYAUDIOPLAYERLAYOUT: {
        if ("layout/activity_audio_player_layout_0".equals(tag)) {
          return new ActivityAudioPlayerLayoutBindingImpl(component, view);
        }
        // Throwing here, rather than returning null, separates a view inflated from an unexpected
        // layout from a layout this mapper does not know, which returns null in getDataBinder.
        throw new IllegalArgumentException("The tag for activity_audio_player_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBATCHMANAGERLAYOUT: {
        if ("layout/activity_batch_manager_layout_0".equals(tag)) {
          return new ActivityBatchManagerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_batch_manager_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTDOMESTICLAYOUT: {
        if ("layout/activity_contact_domestic_layout_0".equals(tag)) {
          return new ActivityContactDomesticLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_domestic_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTLAYOUT: {
        if ("layout/activity_contact_layout_0".equals(tag)) {
          return new ActivityContactLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISKIMPORTGUIDELAYOUT: {
        if ("layout/activity_disk_import_guide_layout_0".equals(tag)) {
          return new ActivityDiskImportGuideLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_disk_import_guide_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISKTITLELAYOUT: {
        if ("layout/activity_disk_title_layout_0".equals(tag)) {
          return new ActivityDiskTitleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_disk_title_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOCDETAILLAYOUT: {
        if ("layout/activity_doc_detail_layout_0".equals(tag)) {
          return new ActivityDocDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_doc_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOCPREVIEWLAYOUT: {
        if ("layout/activity_doc_preview_layout_0".equals(tag)) {
          return new ActivityDocPreviewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_doc_preview_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOCSGUIDELAYOUT: {
        if ("layout/activity_docs_guide_layout_0".equals(tag)) {
          return new ActivityDocsGuideLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_docs_guide_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOCUMENTMOVELAYOUT: {
        if ("layout/activity_document_move_layout_0".equals(tag)) {
          return new ActivityDocumentMoveLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_document_move_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMAILFORGETPWDLAYOUT: {
        if ("layout/activity_email_forget_pwd_layout_0".equals(tag)) {
          return new ActivityEmailForgetPwdLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_forget_pwd_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMAILLOGINLAYOUT: {
        if ("layout/activity_email_login_layout_0".equals(tag)) {
          return new ActivityEmailLoginLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_login_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMAILREGISTERLAYOUT: {
        if ("layout/activity_email_register_layout_0".equals(tag)) {
          return new ActivityEmailRegisterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_register_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMAILVERIFICATIONCODELAYOUT: {
        if ("layout/activity_email_verification_code_layout_0".equals(tag)) {
          return new ActivityEmailVerificationCodeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_verification_code_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKLAYOUT: {
        if ("layout/activity_feedback_layout_0".equals(tag)) {
          return new ActivityFeedbackLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFIVESTARLAYOUT: {
        if ("layout/activity_five_star_layout_0".equals(tag)) {
          return new ActivityFiveStarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_five_star_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDEPAGE: {
        if ("layout/activity_guide_page_0".equals(tag)) {
          return new ActivityGuidePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTEGRALPDLISTLAYOUT: {
        if ("layout/activity_integral_pd_list_layout_0".equals(tag)) {
          return new ActivityIntegralPdListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_integral_pd_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLISTLAYOUT: {
        if ("layout/activity_list_layout_0".equals(tag)) {
          return new ActivityListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGOUTLAYOUT: {
        if ("layout/activity_logout_layout_0".equals(tag)) {
          return new ActivityLogoutLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logout_layout is invalid. Received: " + tag);
      }
      // Example trace: getDataBinder(c, v, R.layout.activity_main), with v's tag
      // "layout/activity_main_0", looks up 21, picks bank 0, lands here and returns new
      // ActivityMainBindingImpl(c, v).
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        // With any other tag, for instance "layout/activity_splash_0", the message names
        // activity_main and shows the received tag, which points to a mismatch between the view
        // and the layout id at the call site.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBERCLUBLAYOUT: {
        if ("layout/activity_member_club_layout_0".equals(tag)) {
          return new ActivityMemberClubLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_club_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMENBERCENTERLAYOUT: {
        if ("layout/activity_menber_center_layout_0".equals(tag)) {
          return new ActivityMenberCenterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_menber_center_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWTEXTLAYOUT: {
        if ("layout/activity_new_text_layout_0".equals(tag)) {
          return new ActivityNewTextLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_text_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONECLICKLOGINLAYOUT: {
        if ("layout/activity_one_click_login_layout_0".equals(tag)) {
          return new ActivityOneClickLoginLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_one_click_login_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONEREGISTERLAYOUT: {
        if ("layout/activity_phone_register_layout_0".equals(tag)) {
          return new ActivityPhoneRegisterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_register_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECORDAUDIOLAYOUT: {
        if ("layout/activity_record_audio_layout_0".equals(tag)) {
          return new ActivityRecordAudioLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_record_audio_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHLAYOUT: {
        if ("layout/activity_search_layout_0".equals(tag)) {
          return new ActivitySearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTDOCUMENTLAYOUT: {
        if ("layout/activity_select_document_layout_0".equals(tag)) {
          return new ActivitySelectDocumentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_document_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETNEWPWDLAYOUT: {
        if ("layout/activity_set_new_pwd_layout_0".equals(tag)) {
          return new ActivitySetNewPwdLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_new_pwd_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNINLAYOUT: {
        if ("layout/activity_sign_in_layout_0".equals(tag)) {
          return new ActivitySignInLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_in_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERMSGTOLAYOUT: {
        if ("layout/activity_user_msg_to_layout_0".equals(tag)) {
          return new ActivityUserMsgToLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_msg_to_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPLAYERLAYOUT: {
        if ("layout/activity_video_player_layout_0".equals(tag)) {
          return new ActivityVideoPlayerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_player_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWIFICONVERYLAYOUT: {
        if ("layout/activity_wifi_convery_layout_0".equals(tag)) {
          return new ActivityWifiConveryLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wifi_convery_layout is invalid. Received: " + tag);
      }
      // From here on the layout names no longer start with activity_; the same tag rule applies.
      case  LAYOUT_ADDAPPBOTTOMSHEETDIALOG: {
        if ("layout/add_app_bottom_sheet_dialog_0".equals(tag)) {
          return new AddAppBottomSheetDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_app_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMERAPERMISSIONSTIPDIALOG: {
        if ("layout/camera_permissions_tip_dialog_0".equals(tag)) {
          return new CameraPermissionsTipDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for camera_permissions_tip_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORIZENAMEITEM: {
        if ("layout/categorize_name_item_0".equals(tag)) {
          return new CategorizeNameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for categorize_name_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONLISTLAYOUT: {
        if ("layout/common_list_layout_0".equals(tag)) {
          return new CommonListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONNOICONCELLITEM: {
        if ("layout/common_no_icon_cell_item_0".equals(tag)) {
          return new CommonNoIconCellItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_no_icon_cell_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMBOTTOMSHEETDIALOG: {
        if ("layout/custom_bottom_sheet_dialog_0".equals(tag)) {
          return new CustomBottomSheetDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCSFRAMECELL: {
        if ("layout/docs_frame_cell_0".equals(tag)) {
          return new DocsFrameCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for docs_frame_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_FILETABCELL: {
        if ("layout/file_tab_cell_0".equals(tag)) {
          return new FileTabCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for file_tab_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOCSLAYOUT: {
        if ("layout/fragment_docs_layout_0".equals(tag)) {
          return new FragmentDocsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_docs_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMPORTLAYOUT: {
        if ("layout/fragment_import_layout_0".equals(tag)) {
          return new FragmentImportLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_import_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINELAYOUT: {
        if ("layout/fragment_mine_layout_0".equals(tag)) {
          return new FragmentMineLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_GIVESCORELAYOUT: {
        if ("layout/give_score_layout_0".equals(tag)) {
          return new GiveScoreLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for give_score_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_H5ACTIVITY: {
        if ("layout/h5_activity_0".equals(tag)) {
          return new H5ActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for h5_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEEXITALERTDIALOGLAYOUT: {
        if ("layout/home_exit_alert_dialog_layout_0".equals(tag)) {
          return new HomeExitAlertDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_exit_alert_dialog_layout is invalid. Received: " + tag);
      }
      // Number 50, the highest case this method can receive from getDataBinder.
      case  LAYOUT_HOMETABFRAMELAYOUT: {
        if ("layout/home_tab_frame_layout_0".equals(tag)) {
          return new HomeTabFrameLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_tab_frame_layout is invalid. Received: " + tag);
      }
    }
    // Every number from 1 to 50 has a case above, so a call from getDataBinder reaches this return
    // only if a number in that range loses its case.
    return null;
  }

  /**
   * Handles local numbers 51 to 73 with the same check-tag-then-construct pattern as the first
   * bank. Numbers 1 to 50 passed here match no case and return null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalLayoutId, Object tag) {
    switch(internalLayoutId) {
      // First case of the second bank, number 51; its tag must be exactly
      // "layout/import_cell_item_0".
      case  LAYOUT_IMPORTCELLITEM: {
        if ("layout/import_cell_item_0".equals(tag)) {
          return new ImportCellItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for import_cell_item is invalid. Received: " + tag);
      }
      case  LAYOUT_IMPORTGUIDEBOTTOMSHEETDIALOG: {
        if ("layout/import_guide_bottom_sheet_dialog_0".equals(tag)) {
          return new ImportGuideBottomSheetDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for import_guide_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_INTEGRALPDCELL: {
        if ("layout/integral_pd_cell_0".equals(tag)) {
          return new IntegralPdCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for integral_pd_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_INVITEFRIENDBOTTOMSHEETDIALOG: {
        if ("layout/invite_friend_bottom_sheet_dialog_0".equals(tag)) {
          return new InviteFriendBottomSheetDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for invite_friend_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_INVITEUSERCELLITEM: {
        if ("layout/invite_user_cell_item_0".equals(tag)) {
          return new InviteUserCellItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for invite_user_cell_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMPTYCELL: {
        if ("layout/item_empty_cell_0".equals(tag)) {
          return new ItemEmptyCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTBOTTOMEMPTYCELL: {
        if ("layout/list_bottom_empty_cell_0".equals(tag)) {
          return new ListBottomEmptyCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_bottom_empty_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMBERCOMMENTITEMLAYOUT: {
        if ("layout/member_comment_item_layout_0".equals(tag)) {
          return new MemberCommentItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for member_comment_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMBERITEMPROTOCOLCELL: {
        if ("layout/member_item_protocol_cell_0".equals(tag)) {
          return new MemberItemProtocolCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for member_item_protocol_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMBERITEMSUCCESSCASESCELL: {
        if ("layout/member_item_success_cases_cell_0".equals(tag)) {
          return new MemberItemSuccessCasesCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for member_item_success_cases_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMBERITEMTITLECELL: {
        if ("layout/member_item_title_cell_0".equals(tag)) {
          return new MemberItemTitleCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for member_item_title_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMBERPAYGOODSCELL: {
        if ("layout/member_pay_goods_cell_0".equals(tag)) {
          return new MemberPayGoodsCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for member_pay_goods_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMBERRECENTLYCELL: {
        if ("layout/member_recently_cell_0".equals(tag)) {
          return new MemberRecentlyCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for member_recently_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMBERUSERRIGHTSCELL: {
        if ("layout/member_user_rights_cell_0".equals(tag)) {
          return new MemberUserRightsCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for member_user_rights_cell is invalid. Received: " + tag);
      }
      // The four mine_ layouts, 65 to 68, follow one another both in the constants and in these
      // cases.
      case  LAYOUT_MINECELLITEM: {
        if ("layout/mine_cell_item_0".equals(tag)) {
          return new MineCellItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_cell_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MINECLUBITEM: {
        if ("layout/mine_club_item_0".equals(tag)) {
          return new MineClubItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_club_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEHEADERITEM: {
        if ("layout/mine_header_item_0".equals(tag)) {
          return new MineHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEMEMBERITEM: {
        if ("layout/mine_member_item_0".equals(tag)) {
          return new MineMemberItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_member_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MOREPOPUPWINDOWLAYOUT: {
        if ("layout/more_popup_window_layout_0".equals(tag)) {
          return new MorePopupWindowLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for more_popup_window_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYSELECTBOTTOMSHEETDIALOG: {
        if ("layout/pay_select_bottom_sheet_dialog_0".equals(tag)) {
          return new PaySelectBottomSheetDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pay_select_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SCOREDETAILCELL: {
        if ("layout/score_detail_cell_0".equals(tag)) {
          return new ScoreDetailCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for score_detail_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREFRIENDBOTTOMCELL: {
        if ("layout/share_friend_bottom_cell_0".equals(tag)) {
          return new ShareFriendBottomCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_friend_bottom_cell is invalid. Received: " + tag);
      }
      // Number 73, the highest local number and the last case in either bank.
      case  LAYOUT_SHAREFRIENDHEADERCELL: {
        if ("layout/share_friend_header_cell_0".equals(tag)) {
          return new ShareFriendHeaderCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_friend_header_cell is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers with no case here, such as anything from 1 to 50.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. A null or empty array returns null before
   * any lookup. For a known layout, the first view must carry a tag or a RuntimeException is
   * thrown. Every path that does not throw returns null, so none of the 73 layouts here is built
   * from a views array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the lookup, so an empty array returns null even for a registered layout, and
    // the table is not consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view form; unknown layouts skip the tag check entirely and fall
    // through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and the rest of the array is not read. A null first element
      // throws NullPointerException when getTag is called on it.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null.
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its R.layout id; for example, "layout/activity_main_0"
   * gives R.layout.activity_main. A null tag returns 0 before InnerLayoutIdLookup is touched, so a
   * null argument does not trigger loading of that table.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Any string not among the 73 keys, including a bare layout name such as "activity_main"
    // without the prefix and suffix, gives null here and 0 as the result.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when present, because unboxing a null would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id into its property name from InnerBrLookup: 37 gives "vm" and 0 gives "_all". Ids
   * outside 0..37 return null, because SparseArray.get yields null for a missing key, and no
   * default is applied.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of three other modules, in a fixed order, which the data binding library
   * also consults for layouts and BR ids not registered in this class. A new list is built on each
   * call, and its capacity of 3 matches the three add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Mapper from the androidx base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the com.chad.library package.
    result.add(new com.chad.library.DataBinderMapperImpl());
    // Mapper from this app's base_lib package. Its layouts and ids are resolved there, not in the
    // tables of this class.
    result.add(new com.veldevel.net.rhettch.decompress.base_lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the BR id-to-name table in a nested class, so it is filled only when convertBrIdToString
   * first reads sKeys, not when DataBinderMapperImpl itself loads. Keys run from 0 to 37 without
   * gaps, 38 entries in all, matching the initial capacity.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by primitive int, so lookups need no boxing. It is only read after the static block
     * below runs.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(38);

    static {
      // Id 0 maps to "_all"; ids 1 to 37 follow in alphabetical order of their names, so adding a
      // name in the middle of that order shifts every later id.
      sKeys.put(0, "_all");
      sKeys.put(1, "ab");
      sKeys.put(2, "appChannel");
      sKeys.put(3, "appStartUpType");
      sKeys.put(4, "appStartUpTypes");
      sKeys.put(5, "cancelVIPDialogMaxTimes");
      sKeys.put(6, "cancelVIPDialogTimes");
      sKeys.put(7, "clickBuyButtonMaxTimes");
      sKeys.put(8, "clickBuyButtonTimes");
      sKeys.put(9, "clickPresenter");
      sKeys.put(10, "deviceIMEI");
      sKeys.put(11, "deviceOAID");
      sKeys.put(12, "deviceUUID");
      sKeys.put(13, "firstShowedImport");
      sKeys.put(14, "firstStartApp");
      sKeys.put(15, "item");
      sKeys.put(16, "lastEvaluateDialogTime");
      sKeys.put(17, "lastPopFiveStarDate");
      sKeys.put(18, "openAppMaxTimes");
      sKeys.put(19, "openAppTimes");
      sKeys.put(20, "popFrequencyControlDays");
      sKeys.put(21, "presenter");
      sKeys.put(22, "presenterClick");
      sKeys.put(23, "usageAppDate");
      sKeys.put(24, "usageAppDays");
      sKeys.put(25, "usageAppMaxDays");
      sKeys.put(26, "usageFunctionMaxTimes");
      sKeys.put(27, "usageFunctionTimes");
      sKeys.put(28, "usageStrategyMaxDays");
      sKeys.put(29, "userActivationAppTime");
      sKeys.put(30, "userAddress");
      sKeys.put(31, "userAgreeProtocol");
      sKeys.put(32, "userAuthorization");
      sKeys.put(33, "userFirstOpenDate");
      sKeys.put(34, "userIsActivite");
      sKeys.put(35, "userName");
      sKeys.put(36, "userShowGuidePage");
      // Highest id, 37; convertBrIdToString returns null for 38 or more.
      sKeys.put(37, "vm");
    }
  }

  /**
   * Tag-to-resource table used by getLayoutId, kept in its own nested class so it is filled on the
   * first getLayoutId call with a non-null tag. Its 73 keys are exactly the tag strings tested in
   * the two switch methods, so a tag accepted there also resolves here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings, including the "layout/" prefix and the "_0" suffix; values are
     * boxed R.layout ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(73);

    static {
      // Each value is the same R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to a local number.
      // getLayoutId followed by getDataBinder therefore reaches the case that tests this same tag
      // string.
      sKeys.put("layout/activity_audio_player_layout_0", R.layout.activity_audio_player_layout);
      sKeys.put("layout/activity_batch_manager_layout_0", R.layout.activity_batch_manager_layout);
      sKeys.put("layout/activity_contact_domestic_layout_0", R.layout.activity_contact_domestic_layout);
      sKeys.put("layout/activity_contact_layout_0", R.layout.activity_contact_layout);
      sKeys.put("layout/activity_disk_import_guide_layout_0", R.layout.activity_disk_import_guide_layout);
      sKeys.put("layout/activity_disk_title_layout_0", R.layout.activity_disk_title_layout);
      sKeys.put("layout/activity_doc_detail_layout_0", R.layout.activity_doc_detail_layout);
      sKeys.put("layout/activity_doc_preview_layout_0", R.layout.activity_doc_preview_layout);
      sKeys.put("layout/activity_docs_guide_layout_0", R.layout.activity_docs_guide_layout);
      sKeys.put("layout/activity_document_move_layout_0", R.layout.activity_document_move_layout);
      sKeys.put("layout/activity_email_forget_pwd_layout_0", R.layout.activity_email_forget_pwd_layout);
      sKeys.put("layout/activity_email_login_layout_0", R.layout.activity_email_login_layout);
      sKeys.put("layout/activity_email_register_layout_0", R.layout.activity_email_register_layout);
      sKeys.put("layout/activity_email_verification_code_layout_0", R.layout.activity_email_verification_code_layout);
      sKeys.put("layout/activity_feedback_layout_0", R.layout.activity_feedback_layout);
      sKeys.put("layout/activity_five_star_layout_0", R.layout.activity_five_star_layout);
      sKeys.put("layout/activity_guide_page_0", R.layout.activity_guide_page);
      sKeys.put("layout/activity_integral_pd_list_layout_0", R.layout.activity_integral_pd_list_layout);
      sKeys.put("layout/activity_list_layout_0", R.layout.activity_list_layout);
      sKeys.put("layout/activity_logout_layout_0", R.layout.activity_logout_layout);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_member_club_layout_0", R.layout.activity_member_club_layout);
      sKeys.put("layout/activity_menber_center_layout_0", R.layout.activity_menber_center_layout);
      sKeys.put("layout/activity_new_text_layout_0", R.layout.activity_new_text_layout);
      sKeys.put("layout/activity_one_click_login_layout_0", R.layout.activity_one_click_login_layout);
      sKeys.put("layout/activity_phone_register_layout_0", R.layout.activity_phone_register_layout);
      sKeys.put("layout/activity_record_audio_layout_0", R.layout.activity_record_audio_layout);
      sKeys.put("layout/activity_search_layout_0", R.layout.activity_search_layout);
      sKeys.put("layout/activity_select_document_layout_0", R.layout.activity_select_document_layout);
      sKeys.put("layout/activity_set_new_pwd_layout_0", R.layout.activity_set_new_pwd_layout);
      sKeys.put("layout/activity_sign_in_layout_0", R.layout.activity_sign_in_layout);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_user_msg_to_layout_0", R.layout.activity_user_msg_to_layout);
      sKeys.put("layout/activity_video_player_layout_0", R.layout.activity_video_player_layout);
      sKeys.put("layout/activity_wifi_convery_layout_0", R.layout.activity_wifi_convery_layout);
      sKeys.put("layout/add_app_bottom_sheet_dialog_0", R.layout.add_app_bottom_sheet_dialog);
      sKeys.put("layout/camera_permissions_tip_dialog_0", R.layout.camera_permissions_tip_dialog);
      sKeys.put("layout/categorize_name_item_0", R.layout.categorize_name_item);
      sKeys.put("layout/common_list_layout_0", R.layout.common_list_layout);
      sKeys.put("layout/common_no_icon_cell_item_0", R.layout.common_no_icon_cell_item);
      sKeys.put("layout/custom_bottom_sheet_dialog_0", R.layout.custom_bottom_sheet_dialog);
      sKeys.put("layout/docs_frame_cell_0", R.layout.docs_frame_cell);
      sKeys.put("layout/file_tab_cell_0", R.layout.file_tab_cell);
      sKeys.put("layout/fragment_docs_layout_0", R.layout.fragment_docs_layout);
      sKeys.put("layout/fragment_import_layout_0", R.layout.fragment_import_layout);
      sKeys.put("layout/fragment_mine_layout_0", R.layout.fragment_mine_layout);
      sKeys.put("layout/give_score_layout_0", R.layout.give_score_layout);
      sKeys.put("layout/h5_activity_0", R.layout.h5_activity);
      sKeys.put("layout/home_exit_alert_dialog_layout_0", R.layout.home_exit_alert_dialog_layout);
      // home_tab_frame_layout, the last layout of the first bank, resolves here like the others;
      // the banks matter only in getDataBinder.
      sKeys.put("layout/home_tab_frame_layout_0", R.layout.home_tab_frame_layout);
      sKeys.put("layout/import_cell_item_0", R.layout.import_cell_item);
      sKeys.put("layout/import_guide_bottom_sheet_dialog_0", R.layout.import_guide_bottom_sheet_dialog);
      sKeys.put("layout/integral_pd_cell_0", R.layout.integral_pd_cell);
      sKeys.put("layout/invite_friend_bottom_sheet_dialog_0", R.layout.invite_friend_bottom_sheet_dialog);
      sKeys.put("layout/invite_user_cell_item_0", R.layout.invite_user_cell_item);
      sKeys.put("layout/item_empty_cell_0", R.layout.item_empty_cell);
      sKeys.put("layout/list_bottom_empty_cell_0", R.layout.list_bottom_empty_cell);
      sKeys.put("layout/member_comment_item_layout_0", R.layout.member_comment_item_layout);
      sKeys.put("layout/member_item_protocol_cell_0", R.layout.member_item_protocol_cell);
      sKeys.put("layout/member_item_success_cases_cell_0", R.layout.member_item_success_cases_cell);
      sKeys.put("layout/member_item_title_cell_0", R.layout.member_item_title_cell);
      sKeys.put("layout/member_pay_goods_cell_0", R.layout.member_pay_goods_cell);
      sKeys.put("layout/member_recently_cell_0", R.layout.member_recently_cell);
      sKeys.put("layout/member_user_rights_cell_0", R.layout.member_user_rights_cell);
      sKeys.put("layout/mine_cell_item_0", R.layout.mine_cell_item);
      sKeys.put("layout/mine_club_item_0", R.layout.mine_club_item);
      sKeys.put("layout/mine_header_item_0", R.layout.mine_header_item);
      sKeys.put("layout/mine_member_item_0", R.layout.mine_member_item);
      sKeys.put("layout/more_popup_window_layout_0", R.layout.more_popup_window_layout);
      sKeys.put("layout/pay_select_bottom_sheet_dialog_0", R.layout.pay_select_bottom_sheet_dialog);
      sKeys.put("layout/score_detail_cell_0", R.layout.score_detail_cell);
      sKeys.put("layout/share_friend_bottom_cell_0", R.layout.share_friend_bottom_cell);
      // Last of the 73 entries; through R.layout.share_friend_header_cell it pairs with local
      // number 73.
      sKeys.put("layout/share_friend_header_cell_0", R.layout.share_friend_header_cell);
    }
  }
}
