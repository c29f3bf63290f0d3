package com.veldevel.net.rhettch.decompress.stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Real HTTP requests, form-encoded like the app's client, with the token in Authorization. */
public class BackendStandInServerTest {

  private final BackendStandInServer server = new BackendStandInServer();
  private final HttpClient client = HttpClient.newHttpClient();
  private final ByteArrayOutputStream log = new ByteArrayOutputStream();
  private PrintStream stdout;

  @Before
  public void start() throws Exception {
    stdout = System.out;
    System.setOut(new PrintStream(log, true, StandardCharsets.UTF_8));
    server.start();
  }

  @After
  public void stop() {
    server.stop();
    System.setOut(stdout);
  }

  private String send(String method, String path, String token, String... form) throws Exception {
    StringBuilder body = new StringBuilder();
    for (int i = 0; i < form.length; i += 2) {
      body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
    }
    boolean query = method.equals("GET") || method.equals("DELETE");
    HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.getBaseUrl() + path + (query && body.length() > 0 ? "?" + body : "")))
        .header("Content-Type", "application/x-www-form-urlencoded")
        .method(method, query ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body.toString()));
    if (token != null) b.header("Authorization", token);
    return client.send(b.build(), HttpResponse.BodyHandlers.ofString()).body();
  }

  private JsonObject call(String method, String path, String token, String... form) throws Exception {
    return JsonParser.parseString(send(method, path, token, form)).getAsJsonObject();
  }

  private static void assertFails(int errCode, String key, JsonObject answer) {
    assertEquals(0, answer.get("status").getAsInt());
    assertEquals(errCode, answer.get("err_code").getAsInt());
    assertEquals(key, answer.get("msg").getAsString());
  }

  private String loggedCode(String to) {
    Matcher m = Pattern.compile(Pattern.quote(to) + ": your verification code is (\\d{6})").matcher(log.toString(StandardCharsets.UTF_8));
    String code = null;
    while (m.find()) code = m.group(1);
    return code;
  }

  private String register(String mail) throws Exception {
    return call("POST", "/api/login/register-by-mail", null, "mail", mail, "password", "secret1", "uuid", "u")
        .getAsJsonObject("data").get("token").getAsString();
  }

  @Test
  public void mailAccountRegistersLogsInResetsPasswordWithLoggedCodeAndIsDeleted() throws Exception {
    String token = register("a@b.com");
    assertFails(0, "MAIL_USED", call("POST", "/api/login/register-by-mail", null, "mail", "a@b.com", "password", "x", "uuid", "u"));
    assertFails(0, "PASSWORD_ERROR", call("POST", "/api/login/login-by-mail", null, "mail", "a@b.com", "password", "wrong"));
    assertFails(0, "ACCOUNT_PASSWORD_ERROR", call("POST", "/api/login/login-by-mail", null, "mail", "no@b.com", "password", "x"));

    assertEquals(1, call("POST", "/api/mail/send-code", null, "mail", "a@b.com").get("status").getAsInt());
    String code = loggedCode("a@b.com");
    assertFails(0, "MAIL_CODE_WRONG", call("POST", "/api/mail/check-code", null, "mail", "a@b.com", "code", "x" + code));
    assertEquals(1, call("POST", "/api/mail/check-code", null, "mail", "a@b.com", "code", code).get("status").getAsInt());
    assertEquals(1, call("POST", "/api/user/reset-password", null, "mail", "a@b.com", "password", "newpass", "code", code).get("status").getAsInt());
    assertFails(0, "PASSWORD_ERROR", call("POST", "/api/login/login-by-mail", null, "mail", "a@b.com", "password", "secret1"));
    assertEquals(1, call("POST", "/api/login/login-by-mail", null, "mail", "a@b.com", "password", "newpass").get("status").getAsInt());

    JsonObject user = call("GET", "/api/user", token).getAsJsonObject("data");
    assertEquals("a@b.com", user.get("email").getAsString());
    assertEquals(0, user.get("permanent").getAsInt());
    assertEquals(0, user.get("vip_expiry_date").getAsLong());
    assertFails(0, "LOGIN_STATE_INVALID", call("GET", "/api/user", null));

    assertEquals(1, call("DELETE", "/api/user", token).get("status").getAsInt());
    assertFails(0, "LOGIN_STATE_INVALID", call("GET", "/api/user", token));
    assertFails(0, "ACCOUNT_PASSWORD_ERROR", call("POST", "/api/login/login-by-mail", null, "mail", "a@b.com", "password", "newpass"));
  }

  @Test
  public void phoneLoginTakesTheLoggedSmsCode() throws Exception {
    assertFails(0, "PHONE_EMPTY", call("POST", "/api/sms/send", null, "phone", "", "type", "0"));
    call("POST", "/api/sms/send", null, "phone", "13812345678", "type", "0");
    String code = loggedCode("13812345678");
    assertFails(0, "SMS_CODE_WRONG", call("POST", "/api/user/login", null, "phone", "13812345678", "code", "x"));
    String token = call("POST", "/api/user/login", null, "phone", "13812345678", "code", code).getAsJsonObject("data").get("token").getAsString();
    assertEquals("13812345678", call("GET", "/api/user", token).getAsJsonObject("data").get("phone").getAsString());
    assertFails(0, "LOGIN_FAILED", call("POST", "/api/user/phone/auth", null, "accessToken", "t"));
  }

  @Test
  public void signInOncePerDayAndPointsNotEnoughForAProduct() throws Exception {
    String token = register("s@b.com");
    assertEquals(1, call("POST", "/api/sign/in", token).get("status").getAsInt());
    assertFails(1, "SIGN_DUP", call("POST", "/api/sign/in", token));
    JsonObject history = call("GET", "/api/sign/in/history", token).getAsJsonObject("data");
    assertEquals(1, history.get("state").getAsInt());
    assertEquals(1, history.get("count").getAsInt());
    assertEquals(7, history.getAsJsonArray("weeks").size());
    assertEquals(1, call("GET", "/api/integral/detail", token).getAsJsonArray("data").size());

    assertFails(1, "FAILED", call("POST", "/api/integral/product/pay", token, "productId", "7dayvip"));
    server.account("s@b.com").integral = 1000;
    assertFails(0, "NO_PERMISSION", call("POST", "/api/integral/product/pay", token, "productId", "7dayvip"));
    assertEquals(0, server.account("s@b.com").vipExpiryDate);
  }

  @Test
  public void ordersStayUnpaid() throws Exception {
    String token = register("p@b.com");
    JsonObject product = call("GET", "/api/wechat/pay/product", null, "type", "0").getAsJsonArray("data").get(0).getAsJsonObject();
    String wx = call("POST", "/api/wechat/pay", token, "productId", product.get("product_id").getAsString())
        .getAsJsonObject("data").get("out_trade_no").getAsString();
    String ali = call("POST", "/api/ali/pay", token, "productId", product.get("ali_product_id").getAsString())
        .getAsJsonObject("data").get("out_trade_no").getAsString();
    assertFails(0, "PAY_SUBSCRIBE_FAILED", call("GET", "/api/wechat/pay", token, "outTradeNo", wx));
    assertFails(0, "PAY_SUBSCRIBE_FAILED", call("GET", "/api/ali/pay", token, "outTradeNo", ali));
    assertFails(0, "NOT_FOUND", call("GET", "/api/ali/pay", token, "outTradeNo", "nope"));
    assertEquals(0, server.account("p@b.com").vipExpiryDate);
  }

  @Test
  public void invitationAndReviewsGivePointsOnce() throws Exception {
    String inviter = register("i@b.com"), invitee = register("j@b.com");
    String code = server.account("i@b.com").invitationCode;
    assertFails(0, "INVITE_SELF", call("POST", "/api/invitation", inviter, "code", code));
    assertFails(0, "INVITE_CODE", call("POST", "/api/invitation", invitee, "code", "ZZZZZZZ"));
    JsonObject reward = call("POST", "/api/invitation", invitee, "code", code).getAsJsonObject("data");
    assertEquals(1, reward.get("type").getAsInt());
    assertFails(1, "INVITE_DUP", call("POST", "/api/invitation", invitee, "code", code));
    JsonObject history = call("GET", "/api/invitation/history", inviter).getAsJsonObject("data");
    assertEquals(1, history.get("people_count").getAsInt());
    assertEquals("j@b.com", history.getAsJsonArray("list").get(0).getAsJsonObject().get("phone").getAsString());

    assertEquals(0, call("GET", "/api/appstore/5star/review/state", invitee).getAsJsonObject("data").get("state").getAsInt());
    assertEquals(1, call("POST", "/api/appstore/5star/review", invitee).getAsJsonObject("data").get("type").getAsInt());
    assertFails(0, "STAR5_DUP", call("POST", "/api/appstore/5star/review", invitee));
    assertTrue(call("POST", "/api/fission2/submit", invitee, "triggerType", "0", "status", "0").get("data") == null);
    assertEquals(1, call("POST", "/api/fission2/submit", invitee, "triggerType", "0", "status", "1").getAsJsonObject("data").get("reward_type").getAsInt());
    assertEquals(BackendStandInServer.INVITE_POINTS + BackendStandInServer.STAR_REVIEW_POINTS + BackendStandInServer.EVALUATION_POINTS,
        server.account("j@b.com").integral);
    assertEquals(0, server.account("j@b.com").vipExpiryDate);
  }

  @Test
  public void ipAndVersionAndFreeUses() throws Exception {
    assertEquals("127.0.0.1", send("GET", "/ip", null).trim());
    server.latestVersion = "1.2.0";
    assertEquals(1, call("GET", "/api/version", null, "version", "1.1.9", "platform", "android").getAsJsonObject("data").get("update").getAsInt());
    assertEquals(0, call("GET", "/api/version", null, "version", "1.2.0", "platform", "android").getAsJsonObject("data").get("update").getAsInt());
    String token = register("f@b.com");
    server.account("f@b.com").free = 1;
    assertEquals(1, call("PUT", "/api/user/consume/free", token, "value", "1").get("status").getAsInt());
    assertFails(0, "FAILED", call("PUT", "/api/user/consume/free", token, "value", "1"));
  }
}
