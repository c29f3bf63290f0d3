package com.veldevel.net.rhettch.decompress.base_lib;

public final class R {

	private R() {
	}

	public static final class anim {
		public static final int alpha_in = 0x7f01000c;
		public static final int cycle = 0x7f01001a;
		public static final int move_anim_down_to_up = 0x7f010020;
		public static final int shake_x = 0x7f010028;
		public static final int shake_y = 0x7f010029;

		private anim() {
		}
	}

	public static final class attr {
		public static final int border_color = 0x7f040068;
		public static final int border_width = 0x7f040069;
		public static final int check_base_color = 0x7f0400cd;
		public static final int check_tick_color = 0x7f0400ce;
		public static final int circle_radius = 0x7f0400f1;
		public static final int circle_raduis_offset = 0x7f0400f2;
		public static final int circle_space_width = 0x7f0400f3;
		public static final int clickable = 0x7f0400fd;
		public static final int cpv_angle_offset = 0x7f040153;
		public static final int cpv_background_circle_color = 0x7f040154;
		public static final int cpv_background_circle_width = 0x7f040155;
		public static final int cpv_circle_color = 0x7f040156;
		public static final int cpv_circle_width = 0x7f040157;
		public static final int cpv_first_from_second = 0x7f040158;
		public static final int cpv_inner_circle_color = 0x7f040159;
		public static final int cpv_isProgressGradient = 0x7f04015a;
		public static final int cpv_isShowInnerCircle = 0x7f04015b;
		public static final int cpv_isShowOutCircle = 0x7f04015c;
		public static final int cpv_max_progress = 0x7f04015d;
		public static final int cpv_outside_ring_color = 0x7f04015e;
		public static final int cpv_outside_ring_width = 0x7f04015f;
		public static final int cpv_progress = 0x7f040160;
		public static final int cpv_progressEnd = 0x7f040161;
		public static final int cpv_progressStart = 0x7f040162;
		public static final int cpv_text_color = 0x7f040163;
		public static final int cpv_text_prefix = 0x7f040164;
		public static final int cpv_text_size = 0x7f040165;
		public static final int cpv_text_suffix = 0x7f040166;
		public static final int cpv_tip_text = 0x7f040167;
		public static final int cpv_tip_text_color = 0x7f040168;
		public static final int cpv_tip_text_size = 0x7f040169;
		public static final int inner_ring_color = 0x7f040258;
		public static final int inner_ring_radius = 0x7f040259;
		public static final int inner_ring_width = 0x7f04025a;
		public static final int max = 0x7f04031a;
		public static final int progressStrokeWidth = 0x7f0403ac;
		public static final int radius = 0x7f0403b7;
		public static final int rate = 0x7f0403b9;
		public static final int ringBgColor = 0x7f0403cb;
		public static final int ringColor = 0x7f0403cc;
		public static final int ring_color = 0x7f0403cd;
		public static final int ring_width = 0x7f0403ce;
		public static final int tick_radius = 0x7f0404d6;
		public static final int tick_radius_offset = 0x7f0404d7;
		public static final int tick_stroke_width = 0x7f0404d8;
		public static final int uncheck_base_color = 0x7f040506;
		public static final int wave_circle = 0x7f040520;
		public static final int wave_color = 0x7f040521;
		public static final int wave_two_color = 0x7f040522;

		private attr() {
		}
	}

	public static final class color {
		public static final int black = 0x7f060021;
		public static final int color_263238 = 0x7f060046;
		public static final int color_333333 = 0x7f060047;
		public static final int color_4D4D4D = 0x7f060049;
		public static final int color_536257 = 0x7f06004a;
		public static final int color_666666 = 0x7f06004b;
		public static final int color_8993A4 = 0x7f06004c;
		public static final int color_999999 = 0x7f06004d;
		public static final int color_btn = 0x7f060050;
		public static final int color_divide = 0x7f060051;
		public static final int color_f0f0f0 = 0x7f060052;
		public static final int color_f8f8f8 = 0x7f060053;
		public static final int color_progress = 0x7f060055;
		public static final int reader_eyes_protector_mantle = 0x7f060111;
		public static final int theme = 0x7f060123;
		public static final int tick_gray = 0x7f060125;
		public static final int tick_white = 0x7f060126;
		public static final int tick_yellow = 0x7f060127;
		public static final int transparent = 0x7f06012d;
		public static final int wave_color = 0x7f060130;
		public static final int wave_two_color = 0x7f060131;
		public static final int white = 0x7f060132;
		public static final int windowBackground = 0x7f060133;

		private color() {
		}
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f070052;
		public static final int activity_vertical_margin = 0x7f070053;
		public static final int default_circle_background_width = 0x7f070086;
		public static final int default_circle_width = 0x7f070087;
		public static final int default_outside_ring_width = 0x7f070089;

		private dimen() {
		}
	}

	public static final class drawable {
		public static final int convert_progress_bar = 0x7f0800bb;
		public static final int convert_progressbar_bg = 0x7f0800bc;
		public static final int dialog_15_dp_rounded_corners_bottom_white_background = 0x7f0800c9;
		public static final int dialog_15_dp_rounded_corners_white_background = 0x7f0800ca;
		public static final int dialog_25_dp_rounded_corners_white_background = 0x7f0800cb;
		public static final int dialog_6_dp_rounded_corners_f4f4f4_background = 0x7f0800cc;
		public static final int dialog_6_dp_rounded_corners_theme_background = 0x7f0800cd;
		public static final int dialog_version_num_background = 0x7f0800ce;
		public static final int shape_20_dp_red_btn_background = 0x7f08022c;
		public static final int shape_gray_btn_background = 0x7f080249;
		public static final int shape_lib_edit_background = 0x7f080250;
		public static final int shape_lib_edittext_cursor = 0x7f080251;
		public static final int shape_loading_background = 0x7f080252;
		public static final int shape_orange_btn_background = 0x7f080257;
		public static final int toast_background = 0x7f080271;

		private drawable() {
		}
	}

	public static final class id {
		public static final int ad_lifecycle = 0x7f090055;
		public static final int av_bsf_loading = 0x7f090081;
		public static final int cl_header = 0x7f0900cd;
		public static final int click_time = 0x7f0900d6;
		public static final int container = 0x7f0900e0;
		public static final int et_name = 0x7f090137;
		public static final int fast = 0x7f090142;
		public static final int iv_bg_img = 0x7f09018b;
		public static final int iv_header_img = 0x7f0901a0;
		public static final int iv_pwd_clean = 0x7f0901bc;
		public static final int ll_root = 0x7f0901f9;
		public static final int normal = 0x7f0902a1;
		public static final int rl_edit = 0x7f0902ea;
		public static final int slow = 0x7f09032d;
		public static final int sv_txt = 0x7f090357;
		public static final int toast_text = 0x7f090385;
		public static final int tool_bar = 0x7f090387;
		public static final int tv_cancel_btn = 0x7f09039b;
		public static final int tv_content = 0x7f0903a0;
		public static final int tv_content_permission = 0x7f0903a3;
		public static final int tv_intro = 0x7f0903c9;
		public static final int tv_loading = 0x7f0903db;
		public static final int tv_ok_btn = 0x7f0903f0;
		public static final int tv_sure_btn = 0x7f090426;
		public static final int tv_title = 0x7f090428;
		public static final int tv_version = 0x7f09042f;
		public static final int view_divide_line = 0x7f090456;
		public static final int view_split_line = 0x7f09045a;

		private id() {
		}
	}

	public static final class layout {
		public static final int activity_base = 0x7f0c001d;
		public static final int activity_request_permission = 0x7f0c0038;
		public static final int custom_dialog_layout = 0x7f0c0055;
		public static final int dialog_blur_base = 0x7f0c0065;
		public static final int evaluate_pop_dialog_layout = 0x7f0c006d;
		public static final int folder_create_dialog_layout = 0x7f0c006f;
		public static final int loading_dialog = 0x7f0c0082;
		public static final int menu_navigation_header = 0x7f0c0098;
		public static final int toast_layout = 0x7f0c00f4;
		public static final int update_version_dialog_layout = 0x7f0c00f6;

		private layout() {
		}
	}

	public static final class mipmap {
		public static final int app_back_icon = 0x7f0e0005;
		public static final int evaluate_dialog_bg = 0x7f0e0023;
		public static final int evaluate_dialog_header = 0x7f0e0024;
		public static final int ic_clean_btn = 0x7f0e003a;
		public static final int ic_update_header_img = 0x7f0e0079;

		private mipmap() {
		}
	}

	public static final class string {
		public static final int account_password_error = 0x7f10001b;
		public static final int again_sure_text = 0x7f100020;
		public static final int agree_register_text = 0x7f100022;
		public static final int app_name = 0x7f10002c;
		public static final int batch_manager_text = 0x7f100036;
		public static final int camera_photo_per_text = 0x7f100048;
		public static final int camera_video_per_text = 0x7f100049;
		public static final int cancel_account_description = 0x7f10004a;
		public static final int cancel_text = 0x7f100052;
		public static final int confirm_text = 0x7f1000a0;
		public static final int create_time_text = 0x7f1000aa;
		public static final int decompress_file_tips_text = 0x7f1000ae;
		public static final int decompress_text = 0x7f1000b1;
		public static final int delete_folder_file_tips = 0x7f1000b5;
		public static final int delete_selected_file_tips = 0x7f1000b6;
		public static final int delete_text = 0x7f1000b7;
		public static final int delete_user_did_valid = 0x7f1000b8;
		public static final int dialog_cancel_text = 0x7f1000bb;
		public static final int disagree_text = 0x7f1000bd;
		public static final int doc_handle_processing_tex = 0x7f1000c1;
		public static final int doc_upload_progress_text = 0x7f1000c3;
		public static final int enter_pwd_text = 0x7f1000e2;
		public static final int enter_pwd_tip_text = 0x7f1000e3;
		public static final int evaluate_get_score_intro_text = 0x7f1000e5;
		public static final int evaluate_get_score_text = 0x7f1000e6;
		public static final int evaluate_get_vip_intro_text = 0x7f1000e7;
		public static final int evaluate_get_vip_text = 0x7f1000e8;
		public static final int failed = 0x7f1000f3;
		public static final int file_name_text = 0x7f1000fc;
		public static final int file_size_text = 0x7f100100;
		public static final int file_text = 0x7f100101;
		public static final int file_type_text = 0x7f100102;
		public static final int folder_text = 0x7f10010b;
		public static final int found_new_version_text = 0x7f10010e;
		public static final int freq_limit = 0x7f100110;
		public static final int got_score_tip_text = 0x7f100117;
		public static final int got_vip_permission_day_text = 0x7f100118;
		public static final int grant_denied_never_text = 0x7f100119;
		public static final int grant_denied_text = 0x7f10011a;
		public static final int grant_fail_text = 0x7f10011b;
		public static final int import_fail_text = 0x7f100129;
		public static final int import_fail_tips_text = 0x7f10012a;
		public static final int invite_code = 0x7f10013a;
		public static final int invite_dup = 0x7f10013c;
		public static final int invite_self = 0x7f100145;
		public static final int is_self = 0x7f100147;
		public static final int loading_text = 0x7f100157;
		public static final int login_failed = 0x7f10015a;
		public static final int login_out_description = 0x7f10015b;
		public static final int login_state_invalid = 0x7f10015f;
		public static final int logout_fail_des_text = 0x7f100163;
		public static final int logout_fail_text = 0x7f100164;
		public static final int logout_text = 0x7f100166;
		public static final int mail_code_wrong = 0x7f100167;
		public static final int mail_used = 0x7f100168;
		public static final int me_know_text = 0x7f100181;
		public static final int new_create_folder_hint_text = 0x7f1001e2;
		public static final int new_create_folder_text = 0x7f1001e3;
		public static final int next_time_text = 0x7f1001e7;
		public static final int no_permission = 0x7f1001ea;
		public static final int no_preview_current_file_text = 0x7f1001eb;
		public static final int non_member_trial_tip_text = 0x7f1001ec;
		public static final int not_found = 0x7f1001f0;
		public static final int not_sure_star_review_text = 0x7f1001f3;
		public static final int not_yet_text = 0x7f1001f4;
		public static final int open_market_failed_text = 0x7f100203;
		public static final int param_error = 0x7f100209;
		public static final int password_error = 0x7f10020a;
		public static final int pay_restore_expired = 0x7f100214;
		public static final int pay_restore_failed = 0x7f100215;
		public static final int pay_restore_no = 0x7f100216;
		public static final int pay_subscribe_failed = 0x7f100217;
		public static final int per_audio_tip = 0x7f10021a;
		public static final int per_location_tip = 0x7f10021b;
		public static final int per_storage_tip = 0x7f10021d;
		public static final int permission_required_text = 0x7f10021f;
		public static final int permission_text = 0x7f100220;
		public static final int phone_empty = 0x7f100221;
		public static final int phone_used = 0x7f100225;
		public static final int photos_per_text = 0x7f100227;
		public static final int please_enter_doc_pwd_text = 0x7f10022a;
		public static final int please_enter_pwd_hit = 0x7f10022c;
		public static final int rename_text = 0x7f100250;
		public static final int request_response_failed = 0x7f100252;
		public static final int required_permission_text = 0x7f100253;
		public static final int save_fail_text = 0x7f100259;
		public static final int save_sucess_text = 0x7f10025a;
		public static final int setting_btn_text = 0x7f100275;
		public static final int sign_dup = 0x7f10027e;
		public static final int signature_error = 0x7f100286;
		public static final int sms_code_wrong = 0x7f100287;
		public static final int star5_dup = 0x7f10029a;
		public static final int state_invalid = 0x7f10029c;
		public static final int tips_title_text = 0x7f1002ad;
		public static final int to_login_text = 0x7f1002af;
		public static final int to_see_text = 0x7f1002b0;
		public static final int to_trial_text = 0x7f1002b1;
		public static final int today_text = 0x7f1002b3;
		public static final int upgrade_text = 0x7f1002ba;
		public static final int user_login_protocol_text = 0x7f1002c0;
		public static final int user_register_protocol_tips = 0x7f1002ca;
		public static final int vip_user_unlock_tips = 0x7f1002d8;
		public static final int yesterday_text = 0x7f1002ec;

		private string() {
		}
	}

	public static final class style {
		public static final int Transparent = 0x7f11022e;
		public static final int dialogAlphaAnim = 0x7f110306;
		public static final int dialogNoAnim = 0x7f110307;
		public static final int title_toolbar = 0x7f11030c;
		public static final int toolbarDarkOverflow = 0x7f11030d;

		private style() {
		}
	}

	public static final class styleable {
		public static final int CircleProgressbar_max = 0;
		public static final int CircleProgressbar_progressStrokeWidth = 1;
		public static final int CircleProgressbar_radius = 2;
		public static final int CircleProgressbar_ringBgColor = 3;
		public static final int CircleProgressbar_ringColor = 4;
		public static final int CircularProgressView_cpv_angle_offset = 0;
		public static final int CircularProgressView_cpv_background_circle_color = 1;
		public static final int CircularProgressView_cpv_background_circle_width = 2;
		public static final int CircularProgressView_cpv_circle_color = 3;
		public static final int CircularProgressView_cpv_circle_width = 4;
		public static final int CircularProgressView_cpv_first_from_second = 5;
		public static final int CircularProgressView_cpv_inner_circle_color = 6;
		public static final int CircularProgressView_cpv_isProgressGradient = 7;
		public static final int CircularProgressView_cpv_isShowInnerCircle = 8;
		public static final int CircularProgressView_cpv_isShowOutCircle = 9;
		public static final int CircularProgressView_cpv_max_progress = 10;
		public static final int CircularProgressView_cpv_outside_ring_color = 11;
		public static final int CircularProgressView_cpv_outside_ring_width = 12;
		public static final int CircularProgressView_cpv_progress = 13;
		public static final int CircularProgressView_cpv_progressEnd = 14;
		public static final int CircularProgressView_cpv_progressStart = 15;
		public static final int CircularProgressView_cpv_text_color = 16;
		public static final int CircularProgressView_cpv_text_prefix = 17;
		public static final int CircularProgressView_cpv_text_size = 18;
		public static final int CircularProgressView_cpv_text_suffix = 19;
		public static final int CircularProgressView_cpv_tip_text = 20;
		public static final int CircularProgressView_cpv_tip_text_color = 21;
		public static final int CircularProgressView_cpv_tip_text_size = 22;
		public static final int LD_WaveView_border_color = 0;
		public static final int LD_WaveView_border_width = 1;
		public static final int LD_WaveView_circle_raduis_offset = 2;
		public static final int LD_WaveView_circle_space_width = 3;
		public static final int LD_WaveView_wave_circle = 4;
		public static final int LD_WaveView_wave_color = 5;
		public static final int LD_WaveView_wave_two_color = 6;
		public static final int TickView_check_base_color = 0;
		public static final int TickView_check_tick_color = 1;
		public static final int TickView_circle_radius = 2;
		public static final int TickView_clickable = 3;
		public static final int TickView_inner_ring_color = 4;
		public static final int TickView_inner_ring_radius = 5;
		public static final int TickView_inner_ring_width = 6;
		public static final int TickView_rate = 7;
		public static final int TickView_ring_color = 8;
		public static final int TickView_ring_width = 9;
		public static final int TickView_tick_radius = 10;
		public static final int TickView_tick_radius_offset = 11;
		public static final int TickView_tick_stroke_width = 12;
		public static final int TickView_uncheck_base_color = 13;
		public static final int[] CircleProgressbar = {0x7f04031a, 0x7f0403ac, 0x7f0403b7, 0x7f0403cb, 0x7f0403cc};
		public static final int[] CircularProgressView = {0x7f040153, 0x7f040154, 0x7f040155, 0x7f040156, 0x7f040157, 0x7f040158, 0x7f040159, 0x7f04015a, 0x7f04015b, 0x7f04015c, 0x7f04015d, 0x7f04015e, 0x7f04015f, 0x7f040160, 0x7f040161, 0x7f040162, 0x7f040163, 0x7f040164, 0x7f040165, 0x7f040166, 0x7f040167, 0x7f040168, 0x7f040169};
		public static final int[] LD_WaveView = {0x7f040068, 0x7f040069, 0x7f0400f2, 0x7f0400f3, 0x7f040520, 0x7f040521, 0x7f040522};
		public static final int[] TickView = {0x7f0400cd, 0x7f0400ce, 0x7f0400f1, 0x7f0400fd, 0x7f040258, 0x7f040259, 0x7f04025a, 0x7f0403b9, 0x7f0403cd, 0x7f0403ce, 0x7f0404d6, 0x7f0404d7, 0x7f0404d8, 0x7f040506};

		private styleable() {
		}
	}
}
