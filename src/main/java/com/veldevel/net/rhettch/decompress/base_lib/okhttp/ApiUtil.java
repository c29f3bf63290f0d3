/*
 * Base for one API endpoint: a subclass supplies the URL and parses the JSON reply, and this class
 * sends the request, records status fields from the reply and reports to an ApiListener. Each
 * request method stores the listener, then hands getUrl() and the shared callback to
 * UserOkHttpUtil. The callback fills the public fields and posts SUCCESS or FAIRURE to a Handler,
 * which calls the listener on the handler's thread rather than the network callback thread.
 */
package com.veldevel.net.rhettch.decompress.base_lib.okhttp;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * api层的基础类
 */
public abstract class ApiUtil {

  private ApiListener mApiListener = null;
  /**
   * Created with the no-argument constructor, so it is bound to the Looper of the thread that
   * builds this object; instances must be made on a thread with a Looper, normally the main
   * thread.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case SUCCESS:
          mApiListener.success(ApiUtil.this);
          break;
        case FAIRURE:
          mApiListener.failrure(ApiUtil.this);
          break;
      }
    }
  };
  public int mStatus = 0;     //请求的状态，1正常，0失败

  public String msg = "请求失败";         //请求反馈的信息
  public int errorCode = 0;        //错误码
  public String errorMsg = "请求失败";        //错误信息
  public String TAG = getClass().toString();
  private static final int SUCCESS = 1;
  private static final int FAIRURE = 2;

  private OkHttpCallBack mSendListener = new OkHttpCallBack() {
    @Override
    public void onSuccess(Call call, JSONObject jsonObject) {
      // Missing keys give status 0, err_code 0 and empty messages, so a reply without "status"
      // counts as a failure.
      mStatus = jsonObject.optInt("status", 0);
      msg = jsonObject.optString("message");
      errorCode = jsonObject.optInt("err_code", 0);
      errorMsg = jsonObject.optString("msg", "");
      System.out.println("################# mSendListener mStatus:: " + mStatus);
      System.out.println("################# mSendListener errorMsg:: " + errorMsg);

      // Only status 1 runs parseData; if parsing throws, the listener gets failrure even though
      // the server answered status 1.
      if (mStatus == 1) {
        try {
          parseData(jsonObject);
          handler.sendEmptyMessage(SUCCESS);
        } catch (IOException e) {
          handler.sendEmptyMessage(FAIRURE);
          e.printStackTrace();
        } catch (Exception e) {
          handler.sendEmptyMessage(FAIRURE);
          e.printStackTrace();
        }
      } else {
        handler.sendEmptyMessage(FAIRURE);
      }

    }

    @Override
    public void onFailure(Call call, IOException e) {
      // 400 here marks a network or I/O failure rather than a value read from a reply.
      msg = "请求失败";
      mStatus = 400;
      handler.sendEmptyMessage(FAIRURE);
    }
  };


  private HashMap<String, String> mBodyMap = new HashMap<>();

  protected abstract String getUrl();

  protected abstract void parseData(JSONObject jsonObject) throws Exception;

  /**
   * Only stores the listener; no request is sent.
   */
  public void get(ApiListener listener) {
    mApiListener = listener;
  }

  /**
   * 邮箱注册
   * @param mBodyMap
   * @param listener
   */
  public void postRegisterByMail(Map<String, String> mBodyMap, ApiListener listener) {
    // The listener is set before sending because the reply can arrive at any time afterwards; a
    // second request on the same instance replaces the listener and status fields, so a reply
    // still pending then reports to the newer listener.
    mApiListener = listener;
    UserOkHttpUtil.postRegisterByMail(getUrl(), mBodyMap, mSendListener);
  }

  /**
   * 邮箱登录
   * @param mBodyMap
   * @param listener
   */
  public void postLoginByMail(Map<String, String> mBodyMap, ApiListener listener) {
    mApiListener = listener;
    UserOkHttpUtil.postLoginByMail(getUrl(), mBodyMap, mSendListener);
  }

  /**
   * Post请求
   * @param mBodyMap
   * @param listener
   */
  public void postRequestData(Map<String, String> mBodyMap, ApiListener listener) {
    mApiListener = listener;
    UserOkHttpUtil.postRequestData(getUrl(), mBodyMap, mSendListener);
  }

  /**
   * Get请求
   * @param mBodyMap
   * @param listener
   */
  public void getRequestData(Map<String, String> mBodyMap, ApiListener listener) {
    mApiListener = listener;
    UserOkHttpUtil.getRequestData(getUrl(), mBodyMap, mSendListener);
  }

  /**
   * Delete请求
   * @param listener
   */
  public void deleteRequestData(ApiListener listener) {
    mApiListener = listener;
    UserOkHttpUtil.deleteRequestData(getUrl(), mSendListener);
  }

  /**
   * Put请求
   * @param mBodyMap
   * @param listener
   */
  public void putRequestData(Map<String, String> mBodyMap, ApiListener listener) {
    mApiListener = listener;
    UserOkHttpUtil.putRequestData(getUrl(), mBodyMap, mSendListener);
  }

  @Override
  public String toString() {
    return "ApiUtil{" +
        "mApiListener=" + mApiListener +
        ", mStatus=" + mStatus +
        ", msg='" + msg + '\'' +
        ", errorMsg='" + errorMsg + '\'' +
        ", TAG='" + TAG + '\'' +
        ", mSendListener=" + mSendListener + ",\r\n" +
        " mBodyMap=" + mBodyMap +
        '}';
  }
}
