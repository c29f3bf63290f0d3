package com.veldevel.net.rhettch.decompress.unit;

import com.veldevel.net.rhettch.decompress.user.bean.UserMessageDataBean;

/** App-wide constants: the agreement pages, the activity result codes, and the signed-in user's data. */
public class AppContanst {
    public static final String USER_PROTOCOL_URL = "https://api.example/h5/user-protocol";
    public static final String PRIVACY_POLICY_URL = "https://api.example/h5/privacy-policy";
    public static final String MENBER_PROTOCOL_URL = "https://api.example/h5/member-protocol";

    public static final int ACTIVITY_RESULT_IMPORT_GUIDE_CODE = 0x1101;
    public static final int ACTIVITY_RESULT_REGISTER_CODE = 0x1102;
    public static final int ACTIVITY_RESULT_DOC_PROTECTED_CODE = 0x1103;
    public static final int ACTIVITY_RESULT_LOGOUT_CODE = 0x1104;
    public static final int ACTIVITY_RESULT_FILE_CREATE_SUCCESS_CODE = 0x1105;
    public static final int ACTIVITY_RESULT_RESETPWD_CODE = 0x1106;
    public static final int ACTIVITY_RESULT_MEMBER_CENTER_CODE = 0x1107;
    public static final int ACTIVITY_RESULT_CHECK_CODE = 0x1108;

    /** The signed-in user's data from the last user request; null when signed out. */
    public static UserMessageDataBean userMessageData;

    public static UserMessageDataBean getUserMessageData() {
        return userMessageData;
    }

    public static void setUserMessageData(UserMessageDataBean data) {
        userMessageData = data;
    }
}
