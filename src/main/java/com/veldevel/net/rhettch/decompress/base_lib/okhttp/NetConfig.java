/*
 * Central endpoint list and redirect rule for the app's HTTP calls. Each endpoint URL is BASE_URL
 * plus a path, fixed when the class loads; redirect, run by the interceptor in BaseOkHttpUtil,
 * rewrites requests aimed at BASE_URL's or IP_URL's host when LOCAL_SERVER is set.
 * NetRequestCodeMap holds the error-code texts filled by BaseOkHttpUtil.init.
 */
package com.veldevel.net.rhettch.decompress.base_lib.okhttp;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class NetConfig {

  public static final String BASE_URL = "https://api.example";

  /**
   * 获取ip地址
   */
  public static final String IP_URL = "https://ifconfig.me/ip";

  /**
   * Read by BaseOkHttpUtil.init from the system property decompress.server. When set, requests to
   * the hosts of BASE_URL and IP_URL go to this server (scheme, host and port) instead.
   */
  public static String LOCAL_SERVER = null;

  static Request redirect(Request request) {
    HttpUrl url = request.url();
    // Both hosts are parsed from their constants on each call; LOCAL_SERVER is parsed only once a
    // request matches, so a malformed value throws from HttpUrl.get at that point.
    if (LOCAL_SERVER == null || !(url.host().equals(HttpUrl.get(BASE_URL).host()) || url.host().equals(HttpUrl.get(IP_URL).host()))) {
      return request;
    }
    HttpUrl server = HttpUrl.get(LOCAL_SERVER);
    return request.newBuilder().url(url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build()).build();
  }


  //----------------用户相关的功能模块---------------begin---------

  /**
   * 一键登录
   */
  public static String LOGIN_ONE_CLICK_URL = BASE_URL + "/api/user/phone/auth";
  //用户设置的json数据
  public static String USER_MESSAGE_URL = BASE_URL + "/api/user";

  /**
   * 收验证码
   */
  public static String LOGIN_PHONE_SEND_VERICDOE_URL = BASE_URL + "/api/sms/send";

  /**
   * 登录
   */
  public static String LOGIN_PHONE_VERICDOE_URL = BASE_URL + "/api/user/login";

  //删除用户
  public static String DELETE_USER_URL = BASE_URL + "/api/user";
  /**
   * Unlike BASE_URL these fields are not final, so code can reassign one at run time and every
   * later user of it sees the new value.
   */
  public static String FEEDBACK_URL = BASE_URL + "/api/feedback";
  public static String CONTACT_US_URL = BASE_URL + "/api/contact";

  /**
   * 获取微信商品列表
   */
  public static String WX_PRODUCT_LIST_URL = BASE_URL + "/api/wechat/pay/product";
  //获取微信订单
  public static String WX_PAY_ORDER_URL = BASE_URL + "/api/wechat/pay";
  /**
   * Same string as WX_PAY_ORDER_URL.
   */
  public static String WX_PAY_QUERY_URL = BASE_URL + "/api/wechat/pay";

  /**
   * 获取支付宝订单
   */
  public static String ALI_PAY_ORDER_URL = BASE_URL + "/api/ali/pay";
  //查询支付宝订单
  public static String ALI_PAY_QUERY_URL = BASE_URL + "/api/ali/pay";

  //获取迁移账号的id
  public static String GET_TO_MSG_URL = BASE_URL + "/api/migration/message";
  //迁移账号
  public static String TO_USER_MSG_URL = BASE_URL + "/api/migration";

  //检查最新版本
  public static String UPDATE_VERSION_URL = BASE_URL + "/api/version";
  //系统状态
  public static String SYSTEM_STATE_URL = BASE_URL + "/api/system/state";

  /**
   * 星评状态
   */
  public static String STAR_REVIEW_STATE_URL = BASE_URL + "/api/appstore/5star/review/state";

  public static String STAR_REVIEW_URL = BASE_URL + "/api/appstore/5star/review";

  /**
   *星评领金叶子
   */
  public static String STAR_REVIEW_WELFARE_URL=BASE_URL+"/api/appstore/5star/review/welfare";

  //兑换邀请码
  public static String EXCHANGE_INVITE_CODE_URL = BASE_URL + "/api/invitation";

  //获取金叶子明细
  public static String INTEGRAL_DETAIL_URL = BASE_URL + "/api/integral/detail";

  //消耗免费次数
  public static String CONSUME_FREE_CNT_URL = BASE_URL + "/api/user/consume/free";

  //获取邀请记录
  public static String INVITE_HISTORY_URL = BASE_URL + "/api/invitation/history";

  //获取签到详情
  public static String SIGNIN_HISTORY_URL = BASE_URL + "/api/sign/in/history";
  /**
   * Differs from SIGNIN_HISTORY_URL only by the missing /history suffix.
   */
  public static String SIGN_IN_URL = BASE_URL + "/api/sign/in";
  //获取商品列表
  public static String INTEGRAL_PD_URL = BASE_URL + "/api/integral/product";
  public static String EXCHANGE_PD_URL = BASE_URL + "/api/integral/product/pay";

  //激活用户
  public static String APP_ACTIVITE_URL = BASE_URL + "/api/user/activate";
  //邮箱注册
  public static String REGISTER_MAIL_URL = BASE_URL + "/api/login/register-by-mail";
  //邮箱登录
  public static String LOGIN_MAIL_URL = BASE_URL + "/api/login/login-by-mail";
  //发送验证码
  public static String SEND_CODE_URL = BASE_URL + "/api/mail/send-code";
  //验证验证码
  public static String CHECK_CODE_URL = BASE_URL + "/api/mail/check-code";
  //重置密码
  public static String RESET_PWD_URL = BASE_URL + "/api/user/reset-password";
  //计算情绪
  public static String FISSION_SENTIMENT_URL = BASE_URL + "/api/fission2";
  //提交评测结果
  public static String SUBMIT_EVALUATION_URL = BASE_URL + "/api/fission2/submit";


  //----------------用户相关的功能模块---------------end---------


  /**
   * 请求结果的对应消息集合
   */
  public static Map<String, String> NetRequestCodeMap = new HashMap<>();


}
