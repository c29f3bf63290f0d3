/*
 * Holds the single shared OkHttpClient and two helpers that queue GET and form POST calls on it.
 * init must run first: it reads the redirect server setting, builds the client once, and fills
 * NetConfig.NetRequestCodeMap with localized texts for server error codes. Requests are
 * asynchronous, and results reach the OkHttpCallBack on OkHttp's threads.
 */
package com.veldevel.net.rhettch.decompress.base_lib.okhttp;

import android.content.Context;

import com.veldevel.net.rhettch.decompress.base_lib.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class BaseOkHttpUtil {

  public static void init(Context mContext) {
    // The setting that points the requests at another server, e.g. -Ddecompress.server=http://127.0.0.1:8080
    NetConfig.LOCAL_SERVER = System.getProperty("decompress.server");
    // The client is built only on the first call and later calls keep it. Connect, read and write
    // each wait at most 5 seconds. The interceptor calls NetConfig.redirect per request, so it
    // uses LOCAL_SERVER as it stands when each request goes out.
    if (mOkHttpClient == null) {//设置超时
      mOkHttpClient = new OkHttpClient.Builder()
          .connectTimeout(5000, TimeUnit.MILLISECONDS)
          .readTimeout(5000, TimeUnit.MILLISECONDS)
          .writeTimeout(5000, TimeUnit.MILLISECONDS)
          .addInterceptor(chain -> chain.proceed(NetConfig.redirect(chain.request())))
          .build();
    }

    // Keys are error-code strings a server reply may carry, mapped to messages from this context's
    // resources; calling init again overwrites each key with a freshly read string.
    NetConfig.NetRequestCodeMap.put("PASSWORD_ERROR", mContext.getString(R.string.password_error));
    NetConfig.NetRequestCodeMap.put("ACCOUNT_PASSWORD_ERROR", mContext.getString(R.string.account_password_error));
    NetConfig.NetRequestCodeMap.put("MAIL_CODE_WRONG", mContext.getString(R.string.mail_code_wrong));
    NetConfig.NetRequestCodeMap.put("MAIL_USED", mContext.getString(R.string.mail_used));
    NetConfig.NetRequestCodeMap.put("STATE_INVALID", mContext.getString(R.string.state_invalid));
    NetConfig.NetRequestCodeMap.put("IS_SELF", mContext.getString(R.string.is_self));
    NetConfig.NetRequestCodeMap.put("STAR5_DUP", mContext.getString(R.string.star5_dup));
    NetConfig.NetRequestCodeMap.put("SIGN_DUP", mContext.getString(R.string.sign_dup));
    NetConfig.NetRequestCodeMap.put("INVITE_DUP", mContext.getString(R.string.invite_dup));
    NetConfig.NetRequestCodeMap.put("INVITE_CODE", mContext.getString(R.string.invite_code));
    NetConfig.NetRequestCodeMap.put("INVITE_SELF", mContext.getString(R.string.invite_self));
    NetConfig.NetRequestCodeMap.put("PAY_SUBSCRIBE_FAILED", mContext.getString(R.string.pay_subscribe_failed));
    NetConfig.NetRequestCodeMap.put("PAY_RESTORE_FAILED", mContext.getString(R.string.pay_restore_failed));
    NetConfig.NetRequestCodeMap.put("PAY_RESTORE_NO", mContext.getString(R.string.pay_restore_no));
    NetConfig.NetRequestCodeMap.put("PAY_RESTORE_EXPIRED", mContext.getString(R.string.pay_restore_expired));
    NetConfig.NetRequestCodeMap.put("SMS_CODE_WRONG", mContext.getString(R.string.sms_code_wrong));
    NetConfig.NetRequestCodeMap.put("PHONE_USED", mContext.getString(R.string.phone_used));
    NetConfig.NetRequestCodeMap.put("PHONE_EMPTY", mContext.getString(R.string.phone_empty));
    NetConfig.NetRequestCodeMap.put("DELETE_USER_DID_VALID", mContext.getString(R.string.delete_user_did_valid));
    NetConfig.NetRequestCodeMap.put("FAILED",mContext.getString(R.string.failed));
    NetConfig.NetRequestCodeMap.put("LOGIN_FAILED",mContext.getString(R.string.login_failed));
    NetConfig.NetRequestCodeMap.put("PARAM_ERROR",mContext.getString(R.string.param_error));
    NetConfig.NetRequestCodeMap.put("SIGNATURE_ERROR",mContext.getString(R.string.signature_error));
    NetConfig.NetRequestCodeMap.put("NOT_FOUND",mContext.getString(R.string.not_found));
    NetConfig.NetRequestCodeMap.put("NO_PERMISSION",mContext.getString(R.string.no_permission));
    NetConfig.NetRequestCodeMap.put("LOGIN_STATE_INVALID",mContext.getString(R.string.login_state_invalid));
    NetConfig.NetRequestCodeMap.put("FREQ_LIMIT",mContext.getString(R.string.freq_limit));

  }


  /**
   * Null until init runs; a get or post before that throws inside its try, the exception is only
   * printed, and the callback is never called.
   */
  public static OkHttpClient mOkHttpClient;

  public static void get(String url, OkHttpCallBack callBack) {
    try {
      // An invalid url makes the builder throw here; like the null-client case, it is caught and
      // no callback follows.
      Request request = new Request.Builder().url(url).build();
      mOkHttpClient.newCall(request).enqueue(callBack);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * post 处理请求
   */
  public static void post(String url, OkHttpCallBack callBack, HashMap<String, String> mBody) {
    try {
      // Each map entry becomes one form-encoded field, in HashMap iteration order; an empty map
      // posts an empty form, and a null map throws and is caught below.
      FormBody.Builder builder = new FormBody.Builder();
      //添加表单
      for (Map.Entry<String, String> entry : mBody.entrySet()) {
        builder.add(entry.getKey(), entry.getValue());
      }
      FormBody post = builder.build();

      Request mRequest = new Request
          .Builder()
          .post(post)
          .url(url)
          .build();
      mOkHttpClient.newCall(mRequest).enqueue(callBack);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
