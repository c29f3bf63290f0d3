// Stand-in for the app's own backend server (NetConfig.BASE_URL paths) and for https://ifconfig.me/ip
// (served here as GET /ip), neither of which can be reached here. A plain sign-in and billing
// stand-in on 127.0.0.1: accounts, codes, tokens, feedback, points, sign-ins, invitations, orders
// and review states live in memory. It never makes a user paid: orders are never paid, and
// invitations, reviews and points give points only. Codes it "sends" by mail or SMS are printed
// to stdout, where a tester reads them.
package com.veldevel.net.rhettch.decompress.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

public class BackendStandInServer {

  /** Points given to both sides of an invitation, for a five-star review and for a rating. */
  public static final int INVITE_POINTS = 50;
  public static final int STAR_REVIEW_POINTS = 30;
  public static final int EVALUATION_POINTS = 20;

  /** One account; tests may change these fields (e.g. make their user paid or give free uses). */
  public static class Account {
    public String mail = "";
    public String phone = "";
    public String password = "";
    public String invitationCode = "";
    public int free;
    public int integral;
    public int permanent;
    public long vipExpiryDate;
    public Account inviter;
    public boolean starReviewed;
    public boolean commented;
    public boolean migrated;
    public final List<Account> invitees = new ArrayList<>();
    public final List<String> inviteDates = new ArrayList<>();
    public final List<Map<String, Object>> integralDetail = new ArrayList<>();
    public final Set<LocalDate> signIns = new HashSet<>();
  }

  /** systemState answered by /api/system/state (0: member club shown, trials and prompt per rules). */
  public volatile int systemState = 0;
  /** The newest app version; /api/version offers it to older clients. */
  public volatile String latestVersion = "1.0.0";
  /** The migration notice /api/migration/message shows: off until an operator enables it and sets its texts. */
  public volatile boolean migrationEnabled = false;
  public volatile String migrationHtml = "", migrationOkText = "", migrationCancelText = "", migrationStoreUrl = "";
  /** Free uses a new account starts with. */
  public volatile int newUserFree = 3;
  public final List<Map<String, String>> feedback = new ArrayList<>();

  private final Map<String, Account> accounts = new HashMap<>();
  private final Map<String, Account> tokens = new HashMap<>();
  private final Map<String, String> codes = new HashMap<>();
  private final Map<String, Map<String, Object>> orders = new HashMap<>();
  private final SecureRandom random = new SecureRandom();
  private final Gson gson = new Gson();
  private HttpServer server;
  private byte[] image;

  private static final String[][] PRODUCTS = {
      // value, price, product_id (WeChat), ali_product_id
      {"week", "12", "wx_week", "ali_week"},
      {"month", "28", "wx_month", "ali_month"},
      {"year", "98", "wx_year", "ali_year"},
      {"permanent", "198", "wx_permanent", "ali_permanent"}};
  private static final Object[][] POINT_PRODUCTS = {{300, "7dayvip"}, {600, "15dayvip"}, {1000, "30dayvip"}};

  public static void main(String[] args) throws IOException {
    BackendStandInServer s = new BackendStandInServer();
    s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    System.out.println("[backend stand-in] serving " + s.getBaseUrl());
  }

  /** Starts on a free port of 127.0.0.1. */
  public void start() throws IOException {
    start(0);
  }

  public void start(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public void stop() {
    server.stop(0);
  }

  public String getBaseUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  /** The account registered with this mail or phone, or null. */
  public synchronized Account account(String mailOrPhone) {
    return accounts.get(mailOrPhone);
  }

  private synchronized void handle(HttpExchange ex) throws IOException {
    try {
      String path = ex.getRequestURI().getPath();
      // Unlike the public ifconfig.me service, which reports the caller's public address, this
      // answers with the connection's own address, a loopback one as the server listens only on
      // 127.0.0.1.
      if (path.equals("/ip")) {
        send(ex, 200, "text/plain", (ex.getRemoteAddress().getAddress().getHostAddress() + "\n").getBytes(StandardCharsets.UTF_8));
        return;
      }
      if (path.startsWith("/contact/")) {
        send(ex, 200, "image/png", image());
        return;
      }
      Map<String, String> p = params(ex);
      String auth = ex.getRequestHeaders().getFirst("Authorization");
      Account user = auth == null ? null : tokens.get(auth.replaceFirst("^Bearer ", ""));
      Object answer = route(ex.getRequestMethod() + " " + path, p, user);
      int code = answer == null ? 404 : 200;
      if (answer == null) answer = fail(0, "NOT_FOUND");
      System.out.println("[backend stand-in] " + ex.getRequestMethod() + " " + path + " " + p.keySet() + " -> " + gson.toJson(answer));
      send(ex, code, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    } catch (RuntimeException e) {
      e.printStackTrace();
      send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
    }
  }

  private Object route(String call, Map<String, String> p, Account user) {
    switch (call) {
      case "POST /api/login/register-by-mail": return registerByMail(p);
      case "POST /api/login/login-by-mail": return loginByMail(p);
      case "POST /api/mail/send-code": return sendMailCode(p.get("mail"));
      case "POST /api/mail/check-code":
        return p.getOrDefault("code", "").equals(codes.get(p.get("mail"))) ? ok(null) : fail(0, "MAIL_CODE_WRONG");
      case "POST /api/user/reset-password": return resetPassword(p);
      case "POST /api/sms/send": return sendSmsCode(p.get("phone"));
      case "POST /api/user/login": return loginByPhone(p);
      // The carriers' token cannot be checked by a stand-in.
      case "POST /api/user/phone/auth": return fail(0, "LOGIN_FAILED");
      case "GET /api/contact": return ok(contact());
      case "GET /api/wechat/pay/product": return ok(products());
      case "GET /api/system/state": return ok(Map.of("state", systemState));
      case "GET /api/version": return ok(version(p.get("version")));
      case "POST /api/user/activate": return ok(null);
      case "GET /api/integral/product": return ok(pointProducts());
      case "GET /api/migration/message":
        return ok(Map.of("is_enable", migrationEnabled, "html", migrationHtml, "cancel_button_text", migrationCancelText,
            "ok_button_text", migrationOkText, "new_appStore_url", migrationStoreUrl));
      case "POST /api/feedback": return feedback(p, user);
    }
    if (user == null) return call.matches("\\w+ /api/.*") ? fail(0, "LOGIN_STATE_INVALID") : null;
    switch (call) {
      case "GET /api/user": return ok(userData(user));
      case "DELETE /api/user": return deleteUser(user);
      case "PUT /api/user/consume/free": return consumeFree(user, p.get("value"));
      case "POST /api/migration":
        user.migrated = true;
        return ok(null);
      case "POST /api/wechat/pay": return createOrder(p.get("productId"), 2, "wx");
      case "POST /api/ali/pay": return createOrder(p.get("productId"), 3, "ali");
      case "GET /api/wechat/pay":
      case "GET /api/ali/pay": return queryOrder(p.get("outTradeNo"));
      case "GET /api/sign/in/history": return ok(signInHistory(user));
      case "POST /api/sign/in": return signIn(user);
      case "GET /api/integral/detail": return ok(user.integralDetail);
      case "POST /api/integral/product/pay": return exchange(user, p.get("productId"));
      case "POST /api/invitation": return invite(user, p.get("code"));
      case "GET /api/invitation/history": return ok(inviteHistory(user));
      case "GET /api/appstore/5star/review/state": return ok(Map.of("state", user.starReviewed ? 1 : 0));
      case "POST /api/appstore/5star/review": return starReview(user);
      case "GET /api/appstore/5star/review/welfare":
        return ok(Map.of("type", 1, "value", user.starReviewed ? STAR_REVIEW_POINTS : 0));
      case "GET /api/fission2": return ok(fission(user));
      case "POST /api/fission2/submit": return evaluation(user, p.get("status"));
    }
    return null;
  }

  // ---- accounts and codes

  private Object registerByMail(Map<String, String> p) {
    String mail = p.getOrDefault("mail", ""), password = p.getOrDefault("password", "");
    if (mail.isEmpty() || password.isEmpty()) return fail(0, "PARAM_ERROR");
    if (accounts.containsKey(mail)) return fail(0, "MAIL_USED");
    Account a = newAccount();
    a.mail = mail;
    a.password = password;
    accounts.put(mail, a);
    return ok(Map.of("token", token(a)));
  }

  private Object loginByMail(Map<String, String> p) {
    Account a = accounts.get(p.getOrDefault("mail", ""));
    if (a == null || a.mail.isEmpty()) return fail(0, "ACCOUNT_PASSWORD_ERROR");
    if (!a.password.equals(p.get("password"))) return fail(0, "PASSWORD_ERROR");
    return ok(Map.of("token", token(a)));
  }

  private Object sendMailCode(String mail) {
    if (mail == null || !accounts.containsKey(mail)) return fail(0, "NOT_FOUND");
    String code = code(mail);
    System.out.println("[backend stand-in] mail to " + mail + ": your verification code is " + code);
    return ok(null);
  }

  private Object resetPassword(Map<String, String> p) {
    String mail = p.getOrDefault("mail", ""), password = p.getOrDefault("password", "");
    if (!accounts.containsKey(mail) || !p.getOrDefault("code", "").equals(codes.get(mail))) return fail(0, "MAIL_CODE_WRONG");
    if (password.isEmpty()) return fail(0, "PARAM_ERROR");
    codes.remove(mail);
    accounts.get(mail).password = password;
    return ok(null);
  }

  private Object sendSmsCode(String phone) {
    if (phone == null || phone.isEmpty()) return fail(0, "PHONE_EMPTY");
    String code = code(phone);
    System.out.println("[backend stand-in] SMS to " + phone + ": your verification code is " + code);
    return ok(null);
  }

  private Object loginByPhone(Map<String, String> p) {
    String phone = p.getOrDefault("phone", "");
    if (phone.isEmpty() || !p.getOrDefault("code", "").equals(codes.get(phone))) return fail(0, "SMS_CODE_WRONG");
    codes.remove(phone);
    Account a = accounts.get(phone);
    if (a == null) {
      a = newAccount();
      a.phone = phone;
      accounts.put(phone, a);
    }
    return ok(Map.of("token", token(a)));
  }

  private Object deleteUser(Account a) {
    accounts.values().removeIf(x -> x == a);
    tokens.values().removeIf(x -> x == a);
    return ok(null);
  }

  private Object feedback(Map<String, String> p, Account user) {
    String content = p.getOrDefault("content", "");
    if (content.isEmpty()) return fail(0, "PARAM_ERROR");
    String from = user == null ? "" : user.mail.isEmpty() ? user.phone : user.mail;
    feedback.add(Map.of("from", from, "content", content, "phone", p.getOrDefault("phone", "")));
    System.out.println("[backend stand-in] feedback from " + from + ": " + content);
    return ok(null);
  }

  private Object consumeFree(Account a, String value) {
    int n = value == null ? 1 : Integer.parseInt(value);
    if (a.free < n) return fail(0, "FAILED");
    a.free -= n;
    return ok(null);
  }

  private Map<String, Object> userData(Account a) {
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("bind_email", !a.mail.isEmpty());
    m.put("bind_phone", !a.phone.isEmpty());
    m.put("email", a.mail);
    m.put("free", a.free);
    m.put("integral", a.integral);
    m.put("invitation_code", a.invitationCode);
    m.put("permanent", a.permanent);
    // The app reads the account's name from phone: a mail account's name is its address.
    m.put("phone", a.phone.isEmpty() ? a.mail : a.phone);
    m.put("vip_expiry_date", a.vipExpiryDate);
    m.put("systemState", systemState);
    return m;
  }

  private Account newAccount() {
    Account a = new Account();
    a.free = newUserFree;
    do {
      a.invitationCode = Long.toString(100000000L + random.nextInt(900000000), 36).toUpperCase().substring(0, 6);
    } while (byInvitationCode(a.invitationCode) != null);
    return a;
  }

  private Account byInvitationCode(String code) {
    for (Account a : accounts.values()) if (a.invitationCode.equalsIgnoreCase(code)) return a;
    return null;
  }

  private String token(Account a) {
    String t = UUID.randomUUID().toString().replace("-", "");
    tokens.put(t, a);
    return t;
  }

  private String code(String to) {
    String c = String.format("%06d", random.nextInt(1000000));
    codes.put(to, c);
    return c;
  }

  // ---- contact, version, products and orders

  private Map<String, Object> contact() {
    return Map.of("email", "support@example.com", "service_time", "9:00-18:00", "wx_msg", "Add us on WeChat",
        "wx_name", "Customer service", "wx_portrait_url", getBaseUrl() + "/contact/portrait.png",
        "wx_qrcode_url", getBaseUrl() + "/contact/qrcode.png");
  }

  private Map<String, Object> version(String clientVersion) {
    boolean older = compareVersions(clientVersion == null ? "" : clientVersion, latestVersion) < 0;
    return Map.of("update", older ? 1 : 0, "version", latestVersion,
        "update_text", older ? "Version " + latestVersion + " is available." : "", "url", older ? getBaseUrl() + "/app.apk" : "");
  }

  private static int compareVersions(String a, String b) {
    String[] x = a.split("\\."), y = b.split("\\.");
    for (int i = 0; i < Math.max(x.length, y.length); i++) {
      int d = Integer.compare(number(x, i), number(y, i));
      if (d != 0) return d;
    }
    return 0;
  }

  private static int number(String[] parts, int i) {
    try {
      return i < parts.length ? Integer.parseInt(parts[i]) : 0;
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  private List<Map<String, Object>> products() {
    List<Map<String, Object>> list = new ArrayList<>();
    for (String[] pd : PRODUCTS) list.add(Map.of("value", pd[0], "price", pd[1], "product_id", pd[2], "ali_product_id", pd[3]));
    return list;
  }

  private Object createOrder(String productId, int column, String kind) {
    for (String[] pd : PRODUCTS) {
      if (pd[column].equals(productId)) {
        String no = kind + System.currentTimeMillis() + random.nextInt(1000);
        orders.put(no, Map.of("product", productId, "paid", false));
        return ok(kind.equals("wx")
            ? Map.of("out_trade_no", no, "prepay_id", "prepay_" + no)
            : Map.of("out_trade_no", no, "order_str", "out_trade_no=" + no + "&product_id=" + productId + "&total_amount=" + pd[1]));
      }
    }
    return fail(0, "NOT_FOUND");
  }

  /** Every order stays unpaid. */
  private Object queryOrder(String outTradeNo) {
    if (outTradeNo == null || !orders.containsKey(outTradeNo)) return fail(0, "NOT_FOUND");
    Map<String, Object> m = fail(0, "PAY_SUBSCRIBE_FAILED");
    m.put("data", Map.of("state", 0, "wxPayState", "NOTPAY"));
    return m;
  }

  // ---- points, sign-in, invitations, reviews

  private List<Map<String, Object>> pointProducts() {
    List<Map<String, Object>> list = new ArrayList<>();
    for (Object[] pd : POINT_PRODUCTS) list.add(Map.of("integral", pd[0], "product_id", pd[1]));
    return list;
  }

  /** Not enough points: err_code 1. Enough: refused all the same, as points give no VIP here. */
  private Object exchange(Account a, String productId) {
    for (Object[] pd : POINT_PRODUCTS) {
      if (pd[1].equals(productId)) return a.integral < (Integer) pd[0] ? fail(1, "FAILED") : fail(0, "NO_PERMISSION");
    }
    return fail(0, "NOT_FOUND");
  }

  private static int signInPoints(int dayOfWeek) {
    return dayOfWeek == 7 ? 10 : 5;
  }

  private Map<String, Object> signInHistory(Account a) {
    LocalDate today = LocalDate.now();
    LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
    List<Map<String, Object>> weeks = new ArrayList<>();
    for (int d = 1; d <= 7; d++) {
      weeks.add(Map.of("week", d, "integral", signInPoints(d), "state", a.signIns.contains(monday.plusDays(d - 1)) ? 1 : 0));
    }
    int count = 0;
    for (LocalDate d = a.signIns.contains(today) ? today : today.minusDays(1); a.signIns.contains(d); d = d.minusDays(1)) count++;
    return Map.of("count", count, "state", a.signIns.contains(today) ? 1 : 0, "weeks", weeks);
  }

  private Object signIn(Account a) {
    LocalDate today = LocalDate.now();
    if (!a.signIns.add(today)) return fail(1, "SIGN_DUP");
    addPoints(a, 1, signInPoints(today.getDayOfWeek().getValue()));
    return ok(null);
  }

  private Object invite(Account a, String code) {
    if (a.inviter != null) return fail(1, "INVITE_DUP");
    Account inviter = code == null ? null : byInvitationCode(code.trim());
    if (inviter == null) return fail(0, "INVITE_CODE");
    if (inviter == a) return fail(0, "INVITE_SELF");
    a.inviter = inviter;
    inviter.invitees.add(a);
    inviter.inviteDates.add(LocalDate.now().toString());
    addPoints(a, 0, INVITE_POINTS);
    addPoints(inviter, 0, INVITE_POINTS);
    return ok(Map.of("type", 1, "value", INVITE_POINTS));
  }

  private Map<String, Object> inviteHistory(Account a) {
    List<Map<String, Object>> list = new ArrayList<>();
    for (int i = 0; i < a.invitees.size(); i++) {
      Account x = a.invitees.get(i);
      list.add(Map.of("phone", x.phone.isEmpty() ? x.mail : x.phone, "date", a.inviteDates.get(i)));
    }
    Map<String, Object> reward = Map.of("value", INVITE_POINTS);
    return Map.of("list", list, "welfare", Map.of("inviter", reward, "invitee", reward),
        "people_count", list.size(), "vip_days", 0);
  }

  private Object starReview(Account a) {
    if (a.starReviewed) return fail(0, "STAR5_DUP");
    a.starReviewed = true;
    a.integral += STAR_REVIEW_POINTS;
    return ok(Map.of("type", 1, "value", STAR_REVIEW_POINTS));
  }

  private Map<String, Object> fission(Account a) {
    Map<String, Object> rule = new LinkedHashMap<>();
    rule.put("function_count", 3);
    rule.put("cancel_count", 2);
    rule.put("usage_days", 3);
    rule.put("open_app_count", 5);
    rule.put("purchase_count", 1);
    rule.put("limit_days", 7);
    rule.put("enable_days", 1);
    rule.put("reward_type", 1);
    rule.put("reward_value", EVALUATION_POINTS);
    return Map.of("rule", rule, "user", Map.of("is_comment", a.commented ? 1 : 0));
  }

  /** status "1" (rated in the market) rewards once; "0" (cancelled) only records. data: the reward, if any. */
  private Object evaluation(Account a, String status) {
    if (!"1".equals(status) || a.commented) return ok(null);
    a.commented = true;
    a.integral += EVALUATION_POINTS;
    return ok(Map.of("reward_type", 1, "reward_value", EVALUATION_POINTS));
  }

  /** type: 0 invitation, 1 sign-in (the detail list's kinds); state 1: points gained. create_date in ms. */
  private void addPoints(Account a, int type, int points) {
    a.integral += points;
    a.integralDetail.add(Map.of("type", type, "state", 1, "value", String.valueOf(points), "create_date", System.currentTimeMillis()));
  }

  // ---- HTTP plumbing

  private static Map<String, Object> ok(Object data) {
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("status", 1);
    m.put("err_code", 0);
    m.put("msg", "");
    m.put("message", "ok");
    if (data != null) m.put("data", data);
    return m;
  }

  private static Map<String, Object> fail(int errCode, String key) {
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("status", 0);
    m.put("err_code", errCode);
    m.put("msg", key);
    m.put("message", key);
    return m;
  }

  /** Query parameters, then a form-encoded or JSON body. */
  private static Map<String, String> params(HttpExchange ex) throws IOException {
    Map<String, String> p = new HashMap<>();
    decodeForm(ex.getRequestURI().getRawQuery(), p);
    String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
    if (body.startsWith("{")) {
      for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
        if (!e.getValue().isJsonNull()) p.put(e.getKey(), e.getValue().getAsString());
      }
    } else {
      decodeForm(body, p);
    }
    return p;
  }

  private static void decodeForm(String s, Map<String, String> into) {
    if (s == null || s.isEmpty()) return;
    for (String pair : s.split("&")) {
      int i = pair.indexOf('=');
      String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
      into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
    }
  }

  /** A plain checked square for the contact portrait and QR code. */
  private byte[] image() throws IOException {
    if (image == null) {
      BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
      for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) img.setRGB(x, y, (x / 12 + y / 12) % 2 == 0 ? 0 : 0xFFFFFF);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      ImageIO.write(img, "png", out);
      image = out.toByteArray();
    }
    return image;
  }

  private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(code, body.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(body);
    }
  }
}
