package com.veldevel.net.rhettch.decompress.base_lib.okhttp;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * OkHttp callback that hands the response body on as a JSONObject. A body that is not JSON, like
 * a transport error, goes to onFailure.
 */
public abstract class OkHttpCallBack implements Callback {

  public abstract void onSuccess(Call call, JSONObject jsonObject);

  @Override
  public void onResponse(Call call, Response response) throws IOException {
    JSONObject jsonObject;
    try {
      jsonObject = new JSONObject(response.body().string());
    } catch (Exception e) {
      onFailure(call, new IOException(e));
      return;
    }
    onSuccess(call, jsonObject);
  }
}
