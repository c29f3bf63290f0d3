/*
 * Each public method picks an HTTP method and whether to sign the request, then hands off to send.
 * send builds the URL, body and headers and enqueues the call on the shared client, so results
 * arrive only through the callback.
 */
package com.veldevel.net.rhettch.decompress.base_lib.okhttp;

import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * The user requests. Bodies are form fields (query parameters for GET); every request but
 * register and login carries the session token of AppBean.userAuthorization in the
 * Authorization header. A null map sends no fields.
 */
public class UserOkHttpUtil extends BaseOkHttpUtil {

  public static void postRegisterByMail(String url, Map<String, String> body, OkHttpCallBack callBack) {
    send("POST", url, body, false, callBack);
  }

  public static void postLoginByMail(String url, Map<String, String> body, OkHttpCallBack callBack) {
    send("POST", url, body, false, callBack);
  }

  public static void postRequestData(String url, Map<String, String> body, OkHttpCallBack callBack) {
    send("POST", url, body, true, callBack);
  }

  public static void getRequestData(String url, Map<String, String> body, OkHttpCallBack callBack) {
    send("GET", url, body, true, callBack);
  }

  public static void deleteRequestData(String url, OkHttpCallBack callBack) {
    send("DELETE", url, null, true, callBack);
  }

  public static void putRequestData(String url, Map<String, String> body, OkHttpCallBack callBack) {
    send("PUT", url, body, true, callBack);
  }

  private static void send(String method, String url, Map<String, String> body, boolean withToken, OkHttpCallBack callBack) {
    // HttpUrl.get throws IllegalArgumentException for a malformed url, before anything is sent.
    HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
    FormBody.Builder form = new FormBody.Builder();
    if (body != null) {
      for (Map.Entry<String, String> entry : body.entrySet()) {
        // Example: a GET with {page=1} to .../list yields .../list?page=1, while the same map on a
        // POST becomes the form body page=1.
        if (method.equals("GET")) {
          urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        } else {
          form.add(entry.getKey(), entry.getValue());
        }
      }
    }
    Request.Builder request = new Request.Builder().url(urlBuilder.build())
        .method(method, method.equals("GET") ? null : form.build());
    if (withToken) {
      request.header("Authorization", AppBean.INSTANCE.getUserAuthorization());
    }
    // enqueue returns at once and runs the callback on an OkHttp thread, not the main one.
    mOkHttpClient.newCall(request.build()).enqueue(callBack);
  }
}
