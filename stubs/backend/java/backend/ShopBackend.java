// 商城服务端的替身（stand-in for the shop's server）：只为让 App 的代码在测试和启动器里跑起来，不是真正的服务端。
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * 商城服务端的替身（stand-in for the shop's server）。
 * <p>
 * 真正的服务端拿不到，这里用 JDK 自带的 HTTP 服务在回环地址的空闲端口上回答 App 调用的全部路径：
 * 每个路径怎么处理、回什么样的数据都写在 seed.json 里（routes 与按响应 bean 组织的 data），
 * App 写入再读回的数据（资料、地址、购物车、订单、发票、银行卡、提现、关注、评价、反馈……）只存在内存里。
 * 回复统一是 {"code":…,"msg":…,"data":…}：app/、api/、auth/ 等路径成功为 200，旧的 /user、/Market、/shop、
 * /c2c、/DHCTrade 路径成功为 1；需要账号而没带有效 token 的请求回 501。支付一律不成功，订单保持待付款。
 */
public final class ShopBackend {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    /** 旧接口的第一段（不分大小写），成功码为 1 */
    private static final List<String> OLD = Arrays.asList("user", "market", "shop", "c2c", "dhctrade");
    /** 不当作写入内容保存的参数 */
    private static final List<String> SKIP = Arrays.asList("token", "appToken", "userId");
    /** 不随个人资料返回的账号字段 */
    private static final List<String> SECRET = Arrays.asList("password", "token", "pay_password", "pay_password_repeat", "captcha");

    private static String sUrl;
    private static JsonObject sRoutes;
    private static JsonObject sData;
    private static final Map<String, JsonObject> sExact = new HashMap<>();
    private static final Map<Pattern, JsonObject> sPatterns = new LinkedHashMap<>();
    private static final Map<Pattern, List<String>> sNames = new HashMap<>();
    private static byte[] sPng;

    // 内存中的数据
    private static final Map<String, JsonArray> sStore = new HashMap<>();
    private static final Map<String, JsonObject> sUsers = new HashMap<>();
    private static final Map<String, String> sTokens = new HashMap<>();
    private static final Map<String, String> sCodes = new HashMap<>();
    private static final Random sRandom = new Random();
    private static int sIds = 100;

    private ShopBackend() {
    }

    /**
     * 启动替身（每个 JVM 只启动一次），把地址写进系统属性 obriza.url 并返回，地址以 "/" 结尾。
     */
    public static synchronized String start() {
        if (sUrl != null) {
            return sUrl;
        }
        try (InputStream in = ShopBackend.class.getResourceAsStream("/seed.json")) {
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            sRoutes = seed.getAsJsonObject("routes");
            sData = seed.getAsJsonObject("data");
            for (Map.Entry<String, JsonElement> e : sRoutes.entrySet()) {
                String key = e.getKey();
                if (key.contains("{")) {
                    List<String> names = new ArrayList<>();
                    Matcher m = Pattern.compile("\\{(\\w+)}").matcher(key);
                    while (m.find()) {
                        names.add(m.group(1));
                    }
                    Pattern p = Pattern.compile(key.replaceAll("\\{\\w+}", "([^/]+)"), Pattern.CASE_INSENSITIVE);
                    sPatterns.put(p, e.getValue().getAsJsonObject());
                    sNames.put(p, names);
                } else {
                    sExact.put(key.toLowerCase(), e.getValue().getAsJsonObject());
                }
            }
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", ShopBackend::serve);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "ShopBackend");
                t.setDaemon(true);
                return t;
            }));
            // 在守护线程里启动，分发线程继承守护属性，不拖住 JVM 退出
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            sUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            System.setProperty("obriza.url", sUrl);
            return sUrl;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("ShopBackend failed to start", e);
        }
    }

    /**
     * 最近一次发给该手机号的短信验证码，没有则为 null。
     */
    public static synchronized String codeFor(String phone) {
        return sCodes.get(phone);
    }

    /**
     * App 写入的全部数据：集合名（addresses、cart、orders、invoiceTitles、bankCards、withdrawals、follows、reviews、
     * feedback、rebates、showcase、readMessages……）→ 条目（参数名 → 值）的副本。
     */
    public static synchronized Map<String, List<Map<String, Object>>> state() {
        return GSON.fromJson(GSON.toJsonTree(sStore), new TypeToken<Map<String, List<Map<String, Object>>>>() {
        }.getType());
    }

    /**
     * 该手机号的账号（手机号、密码、userId 与资料字段）的副本，没有则为 null。
     */
    public static synchronized Map<String, Object> user(String phone) {
        JsonObject u = sUsers.get(phone);
        return u == null ? null : GSON.fromJson(u, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    /**
     * 给该手机号发一个新的登录 token（账号不存在时先建账号），供测试直接以登录状态开始。
     */
    public static synchronized String tokenFor(String phone) {
        return login(account(phone));
    }

    /**
     * 清空账号、验证码和所有写入的数据（浏览数据不变）。
     */
    public static synchronized void reset() {
        sStore.clear();
        sUsers.clear();
        sTokens.clear();
        sCodes.clear();
    }

    // ---------------------------------------------------------------- 请求

    /** 正在处理的请求数（测试等它归零再看界面） */
    private static final java.util.concurrent.atomic.AtomicInteger sBusy = new java.util.concurrent.atomic.AtomicInteger();

    /** 是否有请求正在处理 */
    public static boolean busy() {
        return sBusy.get() > 0;
    }

    private static void serve(HttpExchange ex) throws IOException {
        sBusy.incrementAndGet();
        try {
            answer(ex);
        } finally {
            sBusy.decrementAndGet();
        }
    }

    private static void answer(HttpExchange ex) throws IOException {
        try {
            // "//user/..." 会被当成主机名，所以从原始请求行取路径
            String path = ex.getRequestURI().toString().replaceAll("[?#].*", "").replaceAll("^\\w+://[^/]*", "")
                    .replaceAll("/+", "/").replaceAll("^/|/$", "");
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("img/") || path.startsWith("h5/")) {
                boolean img = path.startsWith("img/");
                send(ex, img ? "image/png" : "text/html; charset=utf-8",
                        img ? png() : "<html><body><p>示例页面</p></body></html>".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject params = new JsonObject();
            int files = 0;
            putForm(params, ex.getRequestURI().getRawQuery());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.contains("multipart")) {
                files = putMultipart(params, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (text.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    params.add(e.getKey(), e.getValue());
                }
            } else {
                putForm(params, text);
            }
            String reply;
            synchronized (ShopBackend.class) {
                reply = handle(path, params, ex.getRequestHeaders(), files);
            }
            send(ex, "application/json; charset=utf-8", reply.replace("{U}", sUrl).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, "application/json; charset=utf-8", "{\"code\":500,\"msg\":\"服务异常\"}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String handle(String path, JsonObject p, Headers headers, int files) {
        String first = path.contains("/") ? path.substring(0, path.indexOf('/')) : path;
        boolean old = OLD.contains(first.toLowerCase());
        int ok = old ? 1 : 200;
        JsonObject r = route(path, p);
        if (r == null) {
            System.err.println("[ShopBackend] unknown path: " + path);
            return reply(ok, "操作成功", null);
        }
        if (r.has("m")) {
            // 参数改名：App 发的名字 → 读回时 bean 用的名字
            for (Map.Entry<String, JsonElement> e : r.getAsJsonObject("m").entrySet()) {
                if (p.has(e.getKey())) {
                    p.add(e.getValue().getAsString(), p.remove(e.getKey()));
                }
            }
        }
        String kind = str(r, "k", "seed");
        JsonObject user = userOf(headers, p);
        boolean account = Arrays.asList("sendCode", "register", "login", "findPwd", "phone", "cancel", "signout", "third").contains(kind);
        if (user == null && !account && !r.has("o")) {
            return reply(501, "请先登录", null);
        }
        JsonElement d = r.has("d") ? sData.get(str(r, "d", "")).deepCopy() : JsonNull.INSTANCE;
        String coll = str(r, "c", "");
        String idKey = str(r, "i", "id");
        JsonArray items = coll.isEmpty() ? new JsonArray() : sStore.computeIfAbsent(coll, k -> new JsonArray());
        String phone = str(p, "phone", "");
        if (r.has("s") || r.has("h") || r.has("e")) {
            mark(r, p, d);
        }
        switch (kind) {
            case "sendCode": {
                if (!phone.matches("1\\d{10}")) {
                    return reply(old ? 0 : 500, "请输入正确手机号", null);
                }
                sCodes.put(phone, String.format("%06d", sRandom.nextInt(1000000)));
                return reply(ok, "验证码发送成功", null);
            }
            case "register": {
                if (!codeOk(p)) {
                    return reply(500, "验证码错误", null);
                }
                if (sUsers.containsKey(phone)) {
                    return reply(500, "该手机号已注册", null);
                }
                account(phone).add("password", p.get("password"));
                return reply(ok, "注册成功", null);
            }
            case "login": {
                JsonObject u = sUsers.get(phone);
                if (p.has("code") ? !codeOk(p) : u == null || !str(p, "password", "").equals(str(u, "password", null))) {
                    return reply(500, p.has("code") ? "验证码错误" : "账号或密码错误", null);
                }
                return reply(ok, "登录成功", overlay(d, loginData(account(phone))));
            }
            case "findPwd": {
                if (!codeOk(p)) {
                    return reply(500, "验证码错误", null);
                }
                account(phone).addProperty("password", str(p, "password", ""));
                return reply(ok, "修改成功", null);
            }
            case "phone": {
                // 绑定或更换手机号：state 1 只核对原手机号，其余把当前账号换到新手机号
                if (!codeOk(p)) {
                    return reply(500, "验证码错误", null);
                }
                if (user == null || "1".equals(str(p, "state", ""))) {
                    return reply(ok, "验证成功", user == null ? null : overlay(d, loginData(user)));
                }
                sUsers.remove(str(user, "phone", ""));
                user.addProperty("phone", phone);
                sUsers.put(phone, user);
                sTokens.replaceAll((t, ph) -> t.equals(str(user, "token", "")) ? phone : ph);
                return reply(ok, "绑定成功", overlay(d, loginData(user)));
            }
            case "cancel": {
                if (!phone.isEmpty() && !codeOk(p)) {
                    return reply(500, "验证码错误", null);
                }
                JsonObject u = user != null ? user : sUsers.get(phone);
                if (u != null) {
                    sUsers.remove(str(u, "phone", ""));
                    sTokens.values().removeIf(ph -> ph.equals(str(u, "phone", "")));
                }
                return reply(ok, "注销成功", null);
            }
            case "signout": {
                if (user != null) {
                    sTokens.values().removeIf(ph -> ph.equals(str(user, "phone", "")));
                }
                return reply(ok, "退出成功", null);
            }
            case "third":
                return reply(500, "暂不支持第三方登录，请用手机号登录", null);
            case "me":
                return reply(ok, "操作成功", overlay(d, profile(user)));
            case "push": {
                JsonObject cur = overlay(d.deepCopy(), user).getAsJsonObject();
                user.addProperty("isPush", num(cur, "isPush", 1) == 1 ? 0 : 1);
                return reply(ok, "设置成功", overlay(d, profile(user)));
            }
            case "profile": {
                for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                    if (!SKIP.contains(e.getKey()) && !blank(e.getValue())) {
                        user.add(e.getKey(), e.getValue());
                    }
                }
                return reply(ok, "修改成功", d);
            }
            case "upload": {
                JsonArray urls = new JsonArray();
                for (int i = 0; i < Math.max(files, 1); i++) {
                    JsonObject o = new JsonObject();
                    o.addProperty("relative_url", "{U}img/up" + (++sIds) + ".png");
                    urls.add(o);
                }
                return reply(ok, "上传成功", urls);
            }
            case "write":
            case "follow": {
                String unique = str(r, "u", idKey);
                JsonObject want = new JsonObject();
                want.addProperty(unique, str(p, unique, str(p, idKey, "")));
                if ("follow".equals(kind) && p.has("attentionType")) {
                    // 店铺和幸运礼盒的 id 可以相同，按关注类型分开
                    want.add("attentionType", p.get("attentionType"));
                }
                JsonObject found = match(items, want);
                if ("follow".equals(kind) && "0".equals(str(p, "type", ""))) {
                    items.remove(found);
                    return reply(ok, "已取消关注", d);
                }
                JsonObject item = found != null ? found : new JsonObject();
                for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                    if (!SKIP.contains(e.getKey()) && !blank(e.getValue())) {
                        item.add(e.getKey(), e.getValue());
                    }
                }
                if (found == null) {
                    String id = item.has(idKey) ? str(item, idKey, "") : String.valueOf(++sIds);
                    item.addProperty(idKey, id);
                    if (!item.has("id")) {
                        item.addProperty("id", id);
                    }
                    items.add(item);
                }
                if (r.has("v")) {
                    putAll(item, r.getAsJsonObject("v"));
                }
                if ("1".equals(str(item, "isDefault", ""))) {
                    // 只有一个默认
                    for (JsonElement e : items) {
                        if (e != item) {
                            e.getAsJsonObject().addProperty("isDefault", 0);
                        }
                    }
                }
                if (r.has("x")) {
                    sStore.remove(str(r, "x", ""));
                }
                if (d.isJsonObject()) {
                    for (String k : new String[]{idKey, "id", "orderId", "orderNo"}) {
                        if (d.getAsJsonObject().has(k)) {
                            d.getAsJsonObject().add(k, item.get(idKey));
                        }
                    }
                }
                return reply(ok, "操作成功", d);
            }
            case "list": {
                JsonArray list = mainList(d);
                JsonElement tpl = list != null && list.size() > 0 ? list.get(0) : new JsonObject();
                String filter = str(r, "f", "");
                String want = str(p, filter, "");
                while (list != null && list.size() > 0) {
                    list.remove(0);
                }
                for (int i = items.size() - 1; i >= 0 && list != null; i--) {
                    JsonObject it = items.get(i).getAsJsonObject();
                    if (want.isEmpty() || "0".equals(want) || want.equals(str(it, filter, ""))) {
                        list.add(overlay(tpl.deepCopy(), it));
                    }
                }
                return reply(ok, "操作成功", page(d, p));
            }
            case "get": {
                JsonObject it = find(items, idKey, str(p, idKey, str(p, "id", "")));
                return reply(ok, "操作成功", it == null ? d : overlay(d, it));
            }
            case "set": {
                JsonObject it = find(items, idKey, str(p, idKey, str(p, "id", "")));
                if (it != null) {
                    for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                        if (!SKIP.contains(e.getKey()) && !blank(e.getValue())) {
                            it.add(e.getKey(), e.getValue());
                        }
                    }
                    if (r.has("v")) {
                        putAll(it, r.getAsJsonObject("v"));
                    }
                }
                return reply(ok, "操作成功", d);
            }
            case "del": {
                for (String id : str(p, idKey, str(p, "id", "")).split(",")) {
                    items.remove(find(items, idKey, id.trim()));
                }
                return reply(ok, "删除成功", d);
            }
            case "count": {
                if (d.isJsonObject()) {
                    d.getAsJsonObject().addProperty("count", String.valueOf(items.size()));
                }
                return reply(ok, "操作成功", d);
            }
            case "has":
                return reply(ok, "操作成功", new JsonPrimitive(find(items, idKey, str(p, idKey, "")) != null));
            case "paycode": {
                // 付款码：每个账号每种券一个固定的码，一维码和二维码都是 data URI 图片
                String code = String.format("%s%08d%s", "66", Integer.parseInt(str(user, "userId", "0")), str(p, "couponType", "1"));
                JsonObject o = new JsonObject();
                o.addProperty("oneCode", "data:image/png;base64," + codeImage(BarcodeFormat.CODE_128, code, 600, 120));
                o.addProperty("twoCode", "data:image/png;base64," + codeImage(BarcodeFormat.QR_CODE, code, 300, 300));
                return reply(ok, "操作成功", o);
            }
            default: {
                if (r.has("r")) {
                    // 已读的消息（"-1" 表示全部已读）
                    JsonArray read = sStore.computeIfAbsent(str(r, "r", ""), k -> new JsonArray());
                    JsonArray list = mainList(d);
                    for (int i = 0; list != null && i < list.size(); i++) {
                        JsonObject it = list.get(i).getAsJsonObject();
                        if (find(read, "id", str(it, "id", "")) != null || find(read, "id", "-1") != null) {
                            it.addProperty("isRead", 1);
                        }
                    }
                }
                return reply(ok, "操作成功", page(d, p));
            }
        }
    }

    private static JsonObject route(String path, JsonObject p) {
        JsonObject r = sExact.get(path.toLowerCase());
        if (r != null) {
            return r;
        }
        for (Map.Entry<Pattern, JsonObject> e : sPatterns.entrySet()) {
            Matcher m = e.getKey().matcher(path);
            if (m.matches()) {
                List<String> names = sNames.get(e.getKey());
                for (int i = 0; i < names.size(); i++) {
                    p.addProperty(names.get(i), m.group(i + 1));
                }
                return e.getValue();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- 账号

    private static JsonObject account(String phone) {
        JsonObject u = sUsers.get(phone);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("phone", phone);
            u.addProperty("userId", String.valueOf(++sIds));
            u.addProperty("ptNickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            sUsers.put(phone, u);
        }
        return u;
    }

    private static String login(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        u.addProperty("token", token);
        sTokens.put(token, str(u, "phone", ""));
        return token;
    }

    private static JsonObject loginData(JsonObject u) {
        JsonObject o = new JsonObject();
        String token = str(u, "token", "");
        o.addProperty("token", str(u, "phone", "").equals(sTokens.get(token)) ? token : login(u));
        o.addProperty("userId", str(u, "userId", ""));
        o.addProperty("phone", str(u, "phone", ""));
        return o;
    }

    /** 账号去掉密码、token 后的资料 */
    private static JsonObject profile(JsonObject u) {
        JsonObject o = u.deepCopy();
        for (String k : SECRET) {
            o.remove(k);
        }
        return o;
    }

    private static boolean codeOk(JsonObject p) {
        String code = sCodes.get(str(p, "phone", ""));
        return code != null && code.equals(str(p, "code", ""));
    }

    /** App 的 OkDroid 把 token 放在请求头 "token" 里，旧接口放在 token 参数里；这里任何请求头（可带 Bearer 前缀）和 token / appToken 参数都认 */
    private static JsonObject userOf(Headers headers, JsonObject p) {
        List<String> tokens = new ArrayList<>();
        tokens.add(str(p, "token", ""));
        tokens.add(str(p, "appToken", ""));
        for (List<String> values : headers.values()) {
            for (String v : values) {
                tokens.add(v.replaceFirst("^(?i)bearer\\s+", "").trim());
            }
        }
        for (String t : tokens) {
            String phone = sTokens.get(t);
            if (phone != null && sUsers.containsKey(phone)) {
                return sUsers.get(phone);
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- 数据

    /** 把 src 的非空字段盖到模板上；与模板类型不合的字段跳过，免得 App 解析失败 */
    private static JsonElement overlay(JsonElement tpl, JsonObject src) {
        if (src == null || !tpl.isJsonObject()) {
            return tpl;
        }
        JsonObject t = tpl.getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : src.entrySet()) {
            JsonElement v = e.getValue();
            JsonElement old = t.get(e.getKey());
            if (blank(v)) {
                continue;
            }
            if (old != null && !old.isJsonNull()) {
                if (old.isJsonPrimitive() != v.isJsonPrimitive() || old.isJsonArray() != v.isJsonArray()) {
                    continue;
                }
                if (old.isJsonPrimitive() && !old.getAsJsonPrimitive().isString()
                        && !v.getAsString().matches("-?\\d+(\\.\\d+)?|true|false")) {
                    continue;
                }
            }
            t.add(e.getKey(), v.deepCopy());
        }
        return t;
    }

    /** 找出列表页的主列表：data 本身或其中（两层内）第一个对象数组 */
    private static JsonArray mainList(JsonElement d) {
        if (d.isJsonArray()) {
            return d.getAsJsonArray();
        }
        if (!d.isJsonObject()) {
            return null;
        }
        for (String k : new String[]{"records", "list", "data", "rows"}) {
            JsonElement e = d.getAsJsonObject().get(k);
            if (e != null && e.isJsonArray()) {
                return e.getAsJsonArray();
            }
        }
        for (Map.Entry<String, JsonElement> e : d.getAsJsonObject().entrySet()) {
            if (e.getValue().isJsonObject() && mainList(e.getValue()) != null && !e.getValue().getAsJsonObject().has("id")) {
                return mainList(e.getValue());
            }
        }
        return null;
    }

    /** 按 pageNum/pageSize（或 page/limit、page/listRows）分页 */
    private static JsonElement page(JsonElement d, JsonObject p) {
        JsonArray list = mainList(d);
        int page = num(p, "pageNum", num(p, "page", 0));
        int size = num(p, "pageSize", num(p, "limit", num(p, "listRows", 10)));
        if (list == null || page <= 0 || size <= 0) {
            return d;
        }
        JsonArray all = list.deepCopy();
        while (list.size() > 0) {
            list.remove(0);
        }
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        return d;
    }

    /**
     * 详情回显 id（"e"），浏览数据按查询参数筛选（"s"：参数名 → 字段名，留下字段含该值的项），并标出写过的关注/收藏
     * （"h"：{"f":字段,"c":集合,"k":集合里的键,"p":参数名,"t":集合里另须相等的字段}，布尔字段为 true，数字字段为 1）
     */
    private static void mark(JsonObject r, JsonObject p, JsonElement d) {
        if (r.has("e") && d.isJsonObject()) {
            // 详情页回显所请求的 id（"e"：参数名 → 字段名），列表里点哪一项，详情就是哪一项
            for (Map.Entry<String, JsonElement> e : r.getAsJsonObject("e").entrySet()) {
                if (!blank(p.get(e.getKey()))) {
                    d.getAsJsonObject().addProperty(e.getValue().getAsString(), str(p, e.getKey(), ""));
                }
            }
        }
        JsonArray list = mainList(d);
        if (r.has("s") && list != null) {
            for (Map.Entry<String, JsonElement> e : r.getAsJsonObject("s").entrySet()) {
                String want = str(p, e.getKey(), "");
                for (int i = list.size() - 1; i >= 0 && !want.isEmpty(); i--) {
                    if (!str(list.get(i).getAsJsonObject(), e.getValue().getAsString(), "").contains(want)) {
                        list.remove(i);
                    }
                }
            }
        }
        if (r.has("h") && d.isJsonObject()) {
            JsonObject h = r.getAsJsonObject("h");
            JsonObject want = h.has("t") ? h.getAsJsonObject("t").deepCopy() : new JsonObject();
            want.addProperty(str(h, "k", ""), str(p, str(h, "p", ""), ""));
            boolean on = match(sStore.getOrDefault(str(h, "c", ""), new JsonArray()), want) != null;
            JsonElement old = d.getAsJsonObject().get(str(h, "f", ""));
            d.getAsJsonObject().add(str(h, "f", ""), old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isBoolean()
                    ? new JsonPrimitive(on) : new JsonPrimitive(on ? 1 : 0));
        }
    }

    /** 集合里给定字段全都相等的第一项 */
    private static JsonObject match(JsonArray items, JsonObject want) {
        for (JsonElement e : items) {
            boolean all = want.size() > 0;
            for (Map.Entry<String, JsonElement> w : want.entrySet()) {
                all &= !blank(w.getValue()) && w.getValue().getAsString().equals(str(e.getAsJsonObject(), w.getKey(), null));
            }
            if (all) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items) {
            if (!value.isEmpty() && value.equals(str(e.getAsJsonObject(), key, null))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void putAll(JsonObject to, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            to.add(e.getKey(), e.getValue());
        }
    }

    private static boolean blank(JsonElement v) {
        return v == null || v.isJsonNull() || v.isJsonPrimitive() && v.getAsString().trim().isEmpty();
    }

    private static String str(JsonObject o, String key, String def) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() ? def : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    private static int num(JsonObject o, String key, int def) {
        try {
            return Integer.parseInt(str(o, key, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String reply(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return GSON.toJson(o);
    }

    // ---------------------------------------------------------------- HTTP

    private static void putForm(JsonObject params, String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                try {
                    params.addProperty(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                } catch (IOException | IllegalArgumentException ignored) {
                    // 坏的参数不要
                }
            }
        }
    }

    /** 取出 multipart 里的文字字段，返回文件个数 */
    private static int putMultipart(JsonObject params, byte[] body, String boundary) {
        int files = 0;
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
            if (!name.find()) {
                continue;
            }
            if (part.substring(0, split).contains("filename=")) {
                files++;
            } else {
                String value = part.substring(split + 4).replaceAll("\r\n$", "");
                params.addProperty(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return files;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** 一维码或二维码的 PNG（base64） */
    private static String codeImage(BarcodeFormat format, String text, int width, int height) {
        try {
            BitMatrix m = new MultiFormatWriter().encode(text, format, width, height);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 所有图片地址都回同一张浅灰色占位图 */
    private static synchronized byte[] png() throws IOException {
        if (sPng == null) {
            BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0xE0E0E0));
            g.fillRect(0, 0, 120, 120);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            sPng = out.toByteArray();
        }
        return sPng;
    }
}
