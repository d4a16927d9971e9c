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
 * /c2c、/DHCTrade 路径成功为 1；需要账号而没带有效 token 的请求回 501。支付一律不成功，订单保持待付款
 * （直购券抵扣了全部金额、不用再付现金的订单当即已付款）。
 */
public final class ShopBackend {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    /** 旧接口的第一段（不分大小写），成功码为 1 */
    private static final List<String> OLD = Arrays.asList("user", "market", "shop", "c2c", "dhctrade");
    /** 不当作写入内容保存的参数（路由 vf 核对的参数也不存，见 kept()） */
    private static final List<String> SKIP = Arrays.asList("token", "appToken", "userId");
    /** 不随个人资料返回的账号字段 */
    private static final List<String> SECRET = Arrays.asList("password", "token", "pay_password", "pay_password_repeat", "captcha");
    /** 大家共用的集合（挂出的买卖单、帖子、评论、评价、拍品出价、ESOP 商品）；其余集合的条目只有写入的账号看得到 */
    private static final List<String> SHARED = Arrays.asList("marketTrades", "coinTrades", "posts", "comments", "reviews", "auctionOffers", "esopSkus", "versions");
    /** 种子里示例记录（"@集合名" 与 init）的主人：种子自己的用户 */
    private static final String SEED_USER = "13800138001";

    private static String sUrl;
    private static JsonObject sRoutes;
    private static JsonObject sData;
    private static final Map<String, JsonObject> sExact = new HashMap<>();
    private static final Map<Pattern, JsonObject> sPatterns = new LinkedHashMap<>();
    private static final Map<Pattern, List<String>> sNames = new HashMap<>();
    /** 集合 → 路由 "init" 所指的种子数据：集合第一次用到时（哪条路由、sum、l 的 "*集合" 都算）以它的主列表为初始内容 */
    private static final Map<String, String> sInit = new HashMap<>();
    private static byte[] sPng;

    // 内存中的数据
    private static final Map<String, JsonArray> sStore = new HashMap<>();
    private static final Map<String, JsonObject> sUsers = new HashMap<>();
    private static final Map<String, String> sTokens = new HashMap<>();
    private static final Map<String, String> sCodes = new HashMap<>();
    /** 条目 → 主人（写入账号的 userId，种子记录为 SEED_USER；接单生成的订单还有挂单主人的手机号，逗号分隔）；测试直接放进的条目没有主人，谁都看得到 */
    private static final Map<JsonElement, String> sOwners = new java.util.IdentityHashMap<>();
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
                JsonObject rule = e.getValue().getAsJsonObject();
                if (rule.has("init") && rule.has("c")) {
                    sInit.put(str(rule, "c", ""), str(rule, "init", ""));
                }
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
     * 测试直接放进一条写入的数据（如某个状态的订单），字段原样保存。
     */
    public static synchronized void add(String collection, Map<String, Object> item) {
        sStore.computeIfAbsent(collection, k -> new JsonArray()).add(GSON.toJsonTree(item));
    }

    /**
     * 清空账号、验证码和所有写入的数据（浏览数据不变）。
     */
    public static synchronized void reset() {
        sStore.clear();
        sUsers.clear();
        sTokens.clear();
        sCodes.clear();
        sOwners.clear();
    }

    /**
     * 仅供测试：把订单记为已付款（orderState 2），如同支付平台通知了服务端。支付替身本身从不付款，
     * 测试让 FUPaySDK.mTestPaid 为 true 时用它让订单状态也成为已付款。
     */
    public static synchronized void markPaid(String orderId) {
        JsonObject order = find(sStore.computeIfAbsent("orders", k -> new JsonArray()), "orderId", orderId);
        if (order != null) {
            order.addProperty("orderState", 2);
        }
        // 各集合里这个单号的付款记录（如 getPrePayParam 写下的 payOrders）记为已付款（payState 1），getPayStatus 由它回答
        for (JsonArray coll : sStore.values()) {
            for (JsonElement e : coll) {
                if (orderId.equals(str(e.getAsJsonObject(), "orderNo", null)) || orderId.equals(str(e.getAsJsonObject(), "orderId", null))) {
                    e.getAsJsonObject().addProperty("payState", 1);
                }
            }
        }
    }

    // ---------------------------------------------------------------- 请求

    /** 正在处理的请求数（测试等它归零再看界面） */
    private static final java.util.concurrent.atomic.AtomicInteger sBusy = new java.util.concurrent.atomic.AtomicInteger();

    /** 是否有请求正在处理 */
    public static boolean busy() {
        return sBusy.get() > 0;
    }

    /** 收到的请求先等着不答，直到 release()（最多 10 秒） */
    private static volatile java.util.concurrent.CountDownLatch sHold;

    /**
     * 先不回复收到的请求：真机上页面总是先画出第一帧，回复才到；测试启动页面前调用，画好后 release()。
     */
    public static void hold() {
        sHold = new java.util.concurrent.CountDownLatch(1);
    }

    /** 放行 hold() 以来等着的请求 */
    public static void release() {
        java.util.concurrent.CountDownLatch hold = sHold;
        sHold = null;
        if (hold != null) {
            hold.countDown();
        }
    }

    private static void serve(HttpExchange ex) throws IOException {
        sBusy.incrementAndGet();
        try {
            java.util.concurrent.CountDownLatch hold = sHold;
            if (hold != null) {
                hold.await(10, java.util.concurrent.TimeUnit.SECONDS);
            }
            answer(ex);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            sBusy.decrementAndGet();
        }
    }

    private static void answer(HttpExchange ex) throws IOException {
        try {
            // "//user/..." 会被当成主机名，所以从原始请求行取路径
            String path = ex.getRequestURI().toString().replaceAll("[?#].*", "").replaceAll("^\\w+://[^/]*", "")
                    .replaceAll("/+", "/").replaceAll("^/|/$", "")
                    // 旧接口的图片地址前面再拼了一次 Constant.URL："http:/host:port/img/…"
                    .replaceAll("^https?:/[^/]+/", "");
            byte[] body = readAll(ex.getRequestBody());
            Matcher code = Pattern.compile("img/(qr|bar)/(\\w+)\\.png").matcher(path);
            if (code.matches()) {
                // 付款码、名片码的图片：按地址里的码现画二维码或一维码
                boolean qr = "qr".equals(code.group(1));
                send(ex, "image/png", codePng(qr ? BarcodeFormat.QR_CODE : BarcodeFormat.CODE_128, code.group(2), qr ? 300 : 600, qr ? 300 : 120));
                return;
            }
            if (path.startsWith("img/") || path.startsWith("h5/")) {
                boolean img = path.startsWith("img/");
                // img/qr… 是该地址的二维码（如某件商品的海报码），其余图片是占位图
                send(ex, img ? "image/png" : "text/html; charset=utf-8", img ? path.startsWith("img/qr")
                        ? Base64.getDecoder().decode(codeImage(BarcodeFormat.QR_CODE, sUrl + path, 300, 300)) : png()
                        : "<html><body><p>示例页面</p></body></html>".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("apk/")) {
                // 新版本的安装包（下载地址由 versions 里的记录给出）
                send(ex, "application/vnd.android.package-archive", apk(path));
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
        JsonObject r = route(path, p);
        // 个别旧路径（不带前导 "/" 的 user/walletLog）成功码为 200，由路由的 "okCode" 指定
        int ok = r != null && r.has("okCode") ? r.get("okCode").getAsInt() : old ? 1 : 200;
        if (r == null) {
            System.err.println("[ShopBackend] unknown path: " + path);
            return reply(ok, "操作成功", null);
        }
        if (r.has("each") && p.has(str(r, "each", "") + "[0]")) {
            // each：参数名 x，请求带 x[0]、x[1]…（如一次领几张券）时逐个作为 x 各处理一次，回最后一次的结果
            String x = str(r, "each", "");
            String out = null;
            for (int i = 0; p.has(x + "[" + i + "]"); i++) {
                JsonObject one = p.deepCopy();
                for (int j = 0; p.has(x + "[" + j + "]"); j++) {
                    one.remove(x + "[" + j + "]");
                }
                one.add(x, p.get(x + "[" + i + "]"));
                out = handle(path, one, headers, files);
            }
            return out;
        }
        if (r.has("m")) {
            // 参数改名：App 发的名字 → 读回时 bean 用的名字；名字为 "a.b" 时取嵌套对象里的值（如 payInfoParam.deductionCoupons）
            for (Map.Entry<String, JsonElement> e : r.getAsJsonObject("m").entrySet()) {
                if (p.has(e.getKey())) {
                    p.add(e.getValue().getAsString(), p.remove(e.getKey()));
                } else if (e.getKey().contains(".") && at(p, e.getKey()) != null) {
                    p.add(e.getValue().getAsString(), at(p, e.getKey()).deepCopy());
                }
            }
        }
        String kind = str(r, "k", "seed");
        JsonObject user = userOf(headers, p);
        boolean account = Arrays.asList("sendCode", "register", "login", "findPwd", "phone", "cancel", "signout", "third").contains(kind);
        if (user == null && !account && !r.has("o")) {
            return reply(501, "请先登录", null);
        }
        if (r.has("me") && user != null) {
            // me：{参数名: 账号字段}，没带该参数时取提问账号的该字段（如不带 uid 的个人主页是自己的）
            for (Map.Entry<String, JsonElement> e : r.getAsJsonObject("me").entrySet()) {
                if (blank(p.get(e.getKey()))) {
                    p.addProperty(e.getKey(), str(user, e.getValue().getAsString(), ""));
                }
            }
        }
        // who：参数名，其值为 userId；回答说的是这个账号（fill 的 {字段}、sum 的 "@集合"），不是提问的账号
        JsonObject whom = r.has("who") ? whose(str(p, str(r, "who", ""), "")) : user;
        if (r.has("acct") && user != null) {
            // 账号上随之改变的字段（如激活会员后的会员状态）
            putAll(user, stamped(r.getAsJsonObject("acct"), null, user));
        }
        JsonElement d = r.has("d") ? sData.get(str(r, "d", "")).deepCopy() : JsonNull.INSTANCE;
        if (r.has("y") && d.isJsonObject()) {
            // y：集合名 → 字段；该集合已有写入时把这些字段盖到示例数据上（如签到以后 can_sign 为 0）
            for (Map.Entry<String, JsonElement> e : r.getAsJsonObject("y").entrySet()) {
                if (visible(e.getKey(), user).size() > 0) {
                    putAll(d.getAsJsonObject(), e.getValue().getAsJsonObject());
                }
            }
        }
        String coll = str(r, "c", "");
        String idKey = str(r, "i", "id");
        // "init"：集合第一次用到时先放入该种子数据的主列表（服务端已有的记录，如已发货的订单；归种子自己的用户），见 items()
        JsonArray items = coll.isEmpty() ? new JsonArray() : visible(coll, user);
        if (r.has("check")) {
            // 参数格式检查（参数名 → 正则），不合的回 "checkMsg" 里的提示
            for (Map.Entry<String, JsonElement> e : r.getAsJsonObject("check").entrySet()) {
                if (!str(p, e.getKey(), "").matches(e.getValue().getAsString())) {
                    return reply(old ? 0 : 500, str(r, "checkMsg", "参数错误"), null);
                }
            }
        }
        // cp：直购券抵扣（见 coupon()），算出的数额盖到回复上；几种券各抵各的时为数组（如专享券和直购券），回复用第一种的
        JsonArray specs = new JsonArray();
        if (r.has("cp") && user != null) {
            if (r.get("cp").isJsonArray()) {
                specs.addAll(r.getAsJsonArray("cp"));
            } else {
                specs.add(r.get("cp"));
            }
        }
        // 再次支付已下的单时（参数 i 是它的单号），它先前用的券退回余额再重新抵扣
        JsonObject again = "write".equals(kind) ? find(items, idKey, str(p, idKey, "")) : null;
        JsonArray cps = new JsonArray();
        String lack = null;
        for (JsonElement h : specs) {
            JsonObject one = coupon(h.getAsJsonObject(), p, user, again);
            cps.add(one);
            lack = lack == null && one.has("error") ? str(one, "error", "") : lack;
        }
        JsonObject cp = cps.size() > 0 ? cps.get(0).getAsJsonObject() : null;
        if (cp != null && d.isJsonObject()) {
            overlay(d, cp);
        }
        if (cp != null && d.isJsonPrimitive()) {
            // data 只是一个数（如买单可用的抵扣券）时，其中的 {字段} 取算出的数额
            d = fill(d, cp, p, user);
        }
        String wrong = lack != null ? lack : r.has("vf") && user != null ? verify(r.getAsJsonObject("vf"), p, user) : null;
        if (wrong != null) {
            return reply(old ? 0 : 500, wrong, null);
        }
        if (str(p, "phone", "").isEmpty() && user != null && "sendCode".equals(kind)) {
            // 已登录时不带手机号（如设置支付密码），验证码发给账号的手机号
            p.addProperty("phone", str(user, "phone", ""));
        }
        if (r.has("l") && d.isJsonObject()) {
            // 详情取种子列表里所请求的那一条（见 seedRow()），盖到详情模板上
            overlay(d, seedRow(str(r, "l", ""), p));
        }
        if (r.has("fill")) {
            // fill：模板文字里的 {字段} 换成集合 c 里所请求那一条（键 i）的字段，没有就用同名参数、再用账号的字段（见 fill()）；
            // fill 为字段名时取集合里默认（isDefault 为 1）的或第一条，一条都没有时该字段为 null（如没有地址）；
            // fill 为 {条目字段: 参数名或 "@账号字段"} 时取各字段都相等的最后一条（如我在这件拍品上的出价）
            String field = r.get("fill").isJsonObject() ? "" : str(r, "fill", "1");
            JsonObject rec = r.get("fill").isJsonObject() ? last(items, r.getAsJsonObject("fill"), p, user)
                    : "1".equals(field) ? find(items, idKey, str(p, idKey, str(p, "id", "")))
                    : find(items, "isDefault", "1") != null ? find(items, "isDefault", "1") : items.size() > 0 ? items.get(0).getAsJsonObject() : null;
            d = fill(d, rec, p, whom);
            if (rec == null && !"1".equals(field) && !field.isEmpty() && d.isJsonObject()) {
                d.getAsJsonObject().add(field, JsonNull.INSTANCE);
            }
        }
        if (r.has("step") && d.isJsonObject()) {
            overlay(d, step(r.getAsJsonObject("step"), p));
        }
        if (r.has("pick") && d.isJsonObject()) {
            d = pick(r.getAsJsonArray("pick"), p, emptied(d), user);
        }
        if (r.has("bin") && d.isJsonObject()) {
            // bin：{"p":参数,"l":数据,"k":字段}，取该字段是参数值开头的第一条（如卡号的前几位认出银行），盖到去掉示例值的模板上
            JsonObject b = r.getAsJsonObject("bin");
            for (JsonElement e : sData.getAsJsonArray(str(b, "l", ""))) {
                if (str(p, str(b, "p", ""), "").startsWith(str(e.getAsJsonObject(), str(b, "k", ""), ""))) {
                    d = overlay(emptied(d), e.getAsJsonObject());
                    break;
                }
            }
        }
        if (r.has("sum") && d.isJsonObject()) {
            // sum：字段 → "数据名:条目字段[:筛选字段=值]"，该字段为种子列表里（符合筛选的）各条之和（"#" 为条数）；
            // 数据名为 "@集合" 时是该账号（见 who）的条目，"*集合" 为所有人的；值里的 {参数} 换成参数
            for (Map.Entry<String, JsonElement> e : r.getAsJsonObject("sum").entrySet()) {
                putPath(d.getAsJsonObject(), e.getKey(), new JsonPrimitive(sum(fill(e.getValue().deepCopy(), null, p, null).getAsString(), whom)));
            }
        }
        if (r.has("bal") && d.isJsonObject() && user != null) {
            // bal：{回复字段: 余额字段[:小数位]}，回复里是提问账号的余额（没记过账时取 "b" 所指的示例数据，同 wallet()），
            // 如集市、交易区弹窗里的成品奶、DHC 余额，下单页的券余额（"cashCouponAmount:2" 为两位小数）
            for (Map.Entry<String, JsonElement> e : r.getAsJsonObject("bal").entrySet()) {
                String[] f = e.getValue().getAsString().split(":");
                putPath(d.getAsJsonObject(), e.getKey(), new JsonPrimitive(shaped(plain(balance(user, f[0], str(r, "b", "AssetInfoBean"))), f)));
            }
        }
        if (r.has("echo") || r.has("flag")) {
            echoAndFlag(r, p, d, user);
        }
        if (r.has("w") && !"list".equals(kind)) {
            // 列表路由（k list）的 w 改写的是账号自己的条目，列出时再做
            mark(r.getAsJsonObject("w"), d, user);
        }
        String phone = str(p, "phone", "");
        // 商城：商品目录里的商品、按参数换用的数据、浏览数据的筛选与排序、库存（见 shop()）
        JsonObject goods = r.has("goods") ? find(goodsList(str(r, "goods", "")), "id", str(p, str(r, "goods", "").replaceAll("@.*", ""), "")) : null;
        d = shop(r, p, d, goods);
        if ("stock".equals(kind)) {
            return reply(ok, "操作成功", stock(p));
        }
        switch (kind) {
            case "sendCode": {
                if (!phone.matches("1\\d{10}")) {
                    return reply(old ? 0 : 500, "请输入正确手机号", null);
                }
                // 6 位验证码；只收得下更短验证码的页面（旧的手机号登录页 4 格）由它登录的路由的 "cl" 只核对前几位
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
                for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                    // 注册时填的其余资料（如邀请码）
                    if (!SKIP.contains(e.getKey()) && !Arrays.asList("phone", "code", "type", "password").contains(e.getKey()) && !blank(e.getValue())) {
                        account(phone).add(e.getKey(), e.getValue());
                    }
                }
                return reply(ok, "注册成功", null);
            }
            case "login": {
                JsonObject u = sUsers.get(phone);
                if (p.has("code") ? !codeOk(p, num(r, "cl", 0)) : u == null || !str(p, "password", "").equals(str(u, "password", null))) {
                    return reply(500, p.has("code") ? "验证码错误" : "账号或密码错误", null);
                }
                return reply(ok, "登录成功", withPhone(overlay(d, loginData(account(phone))), account(phone)));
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
                    return reply(ok, "验证成功", user == null ? null : withPhone(overlay(d, loginData(user)), user));
                }
                String was = key(user);
                sUsers.remove(was);
                user.addProperty("phone", phone);
                sUsers.put(phone, user);
                sTokens.replaceAll((t, ph) -> ph.equals(was) ? phone : ph);
                return reply(ok, "2".equals(str(p, "state", "")) ? "修改成功" : "绑定成功", withPhone(overlay(d, loginData(user)), user));
            }
            case "cancel": {
                if (!phone.isEmpty() && !codeOk(p)) {
                    return reply(500, "验证码错误", null);
                }
                JsonObject u = user != null ? user : sUsers.get(phone);
                if (u != null) {
                    sUsers.remove(key(u));
                    sTokens.values().removeIf(ph -> ph.equals(key(u)));
                }
                return reply(ok, "注销成功", null);
            }
            case "signout": {
                if (user != null) {
                    sTokens.values().removeIf(ph -> ph.equals(key(user)));
                }
                return reply(ok, "退出成功", null);
            }
            case "third": {
                // 第三方授权码（支付宝带 aliPayUserId）认出一个第三方账号，新账号没有手机号，App 随后要求绑定
                String open = path.replaceAll(".*/", "") + ":" + str(p, "aliPayUserId", str(p, "code", ""));
                JsonObject u = sUsers.get(open);
                if (u == null) {
                    u = new JsonObject();
                    u.addProperty("openId", open);
                    u.addProperty("userId", String.valueOf(++sIds));
                    u.addProperty("ptNickName", "用户" + sIds);
                    sUsers.put(open, u);
                }
                return reply(ok, "登录成功", withPhone(overlay(d, loginData(u)), u));
            }
            case "me":
                return reply(ok, "操作成功", withPhone(overlay(d, profile(user)), user));
            case "push": {
                JsonObject cur = overlay(d.deepCopy(), user).getAsJsonObject();
                user.addProperty("isPush", num(cur, "isPush", 1) == 1 ? 0 : 1);
                return reply(ok, "设置成功", overlay(d, profile(user)));
            }
            case "profile": {
                for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                    if (kept(r, e.getKey()) && !blank(e.getValue())) {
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
                for (String u : unique.split(",")) {
                    // u 可为逗号分隔的几个参数，都相同才是同一条（如同一个人对同一条动态的点赞和收藏分开记）
                    want.addProperty(u, str(p, u, str(p, idKey, "")));
                }
                if ("follow".equals(kind) && p.has("attentionType")) {
                    // 店铺和幸运礼盒的 id 可以相同，按关注类型分开
                    want.add("attentionType", p.get("attentionType"));
                }
                JsonObject found = match(items, want);
                if ("follow".equals(kind) && "0".equals(str(p, "type", ""))) {
                    items(coll).remove(found);
                    return reply(ok, "已取消关注", d);
                }
                if (r.has("undo") && found != null) {
                    // undo：这一条已经写过时再写一次是撤销，去掉它（如再点一次赞是取消点赞）
                    items(coll).remove(found);
                    return reply(ok, "操作成功", d);
                }
                if (r.has("addOne") && "0".equals(str(p, str(r, "addOne", ""), ""))) {
                    // 数量为 0 表示再加一件
                    p.addProperty(str(r, "addOne", ""), String.valueOf(num(found, str(r, "addOne", ""), 0) + 1));
                }
                JsonObject same = null;
                if (found == null && r.has("join")) {
                    // 同一件东西在浏览数据里的其余字段（名称、价格、图片）："数据名[:参数名[:字段名]]"（同 l，参数缺省为 u；"*集合" 为写入的集合，如所赞的动态），
                    // 或 {参数名: {参数值: …}} 按参数选；jm：{浏览数据的字段: 条目里的字段} 改名
                    JsonElement j = chosen(r.get("join"), p);
                    String join = j == null ? "" : j.getAsString();
                    same = seedRow(join.contains(":") ? join : join + ":" + unique, p);
                    for (Map.Entry<String, JsonElement> e : r.has("jm") && same != null ? r.getAsJsonObject("jm").entrySet() : new JsonObject().entrySet()) {
                        if (same.has(e.getKey())) {
                            same.add(e.getValue().getAsString(), same.get(e.getKey()));
                        }
                    }
                }
                if (r.has("a") && found == null) {
                    // 写入同时记账（如提现从余额里扣；倍数可取 join 到的那一行，如兑换的商品的单价），余额不足时不写
                    String err = wallet(r, p, user, same);
                    if (err != null) {
                        return reply(0, err, null);
                    }
                }
                JsonObject item = found != null ? found : new JsonObject();
                if (same != null) {
                    putAll(item, same);
                }
                for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                    if (kept(r, e.getKey()) && !blank(e.getValue())) {
                        putPath(item, e.getKey(), e.getValue());
                    }
                }
                if (found == null) {
                    String id = item.has(idKey) ? str(item, idKey, "") : String.valueOf(++sIds);
                    item.addProperty(idKey, id);
                    if (!item.has("id")) {
                        item.addProperty("id", id);
                    }
                    keep(coll, item, user);
                }
                if (r.has("v")) {
                    // v 里的占位：{now} 等见 stamped()，其余 {字段} 取自这一条、参数或账号（如出价人的昵称），见 fill()
                    putAll(item, fill(stamped(r.getAsJsonObject("v"), item, user), item, p, user).getAsJsonObject());
                }
                if (r.has("acct") && user != null) {
                    // "@字段" 取写入的条目（如激活的会员卡号）
                    putAll(user, stamped(r.getAsJsonObject("acct"), item, user));
                }
                java.math.BigDecimal left = null;
                for (int i = 0; i < cps.size(); i++) {
                    // 用掉的券从账号余额里扣除，还要付的现金再减去这种券
                    JsonObject one = cps.get(i).getAsJsonObject();
                    user.addProperty(str(specs.get(i).getAsJsonObject(), "a", ""), one.get("balance").getAsBigDecimal().subtract(one.get("used").getAsBigDecimal()).toPlainString());
                    left = left == null ? one.get("payAmount").getAsBigDecimal() : left.subtract(one.get("used").getAsBigDecimal());
                }
                if (left != null && left.signum() <= 0 && specs.get(0).getAsJsonObject().has("paid")) {
                    // 不用再付现金的订单当即已付款
                    putAll(item, specs.get(0).getAsJsonObject().getAsJsonObject("paid"));
                }
                if (r.has("own") && found == null) {
                    // own：新条目在该字段记下写入者的手机号（见 mine）
                    item.addProperty(str(r, "own", ""), str(user, "phone", ""));
                }
                // 再次写入已有的一条（如再次支付的订单）时同样按商品重算内容和金额
                shopItem(r, item, goods);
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
                for (Map.Entry<String, JsonElement> e : r.has("re") && d.isJsonObject() ? r.getAsJsonObject("re").entrySet() : new JsonObject().entrySet()) {
                    // re：{条目字段: 回复字段}，回复带上写入的这一条的值；"字段:c" 为以分计的整数（如交给支付平台的金额），见 shaped()
                    String[] to = e.getValue().getAsString().split(":");
                    String v = str(item, e.getKey(), "");
                    if (!v.isEmpty()) {
                        d.getAsJsonObject().addProperty(to[0], shaped(v, to));
                    }
                }
                return reply(ok, "操作成功", d);
            }
            case "list": {
                // at：主列表所在的字段（可为 "a.b"），如排行榜在 data.bonusRankingList；缺省见 mainList()
                JsonElement named = r.has("at") && d.isJsonObject() ? at(d.getAsJsonObject(), str(r, "at", "")) : null;
                JsonArray list = named != null && named.isJsonArray() ? named.getAsJsonArray() : mainList(d);
                JsonElement tpl = list != null && list.size() > 0 ? list.get(0) : new JsonObject();
                // f 为一个参数名时按条目的同名字段筛选（参数空、"0"、"-1" 为全部）；为数组或 "参数名:字段名" 时同浏览数据的筛选（见 narrow()，"0" 也是一个值）
                boolean plain = r.has("f") && r.get("f").isJsonPrimitive() && !str(r, "f", "").contains(":");
                String filter = plain ? str(r, "f", "") : "";
                String want = str(p, filter, "");
                List<String> states = Arrays.asList(wanted(r, p, filter).split(","));
                for (int i = 0; list != null && !want.isEmpty() && i < list.size(); i++) {
                    // 有同类（过滤字段相同）的示例记录时用它作模板
                    if (want.equals(str(list.get(i).getAsJsonObject(), filter, null))) {
                        tpl = list.get(i);
                        break;
                    }
                }
                while (list != null && list.size() > 0) {
                    list.remove(0);
                }
                for (int i = items.size() - 1; i >= 0 && list != null; i--) {
                    JsonObject it = items.get(i).getAsJsonObject();
                    if (want.isEmpty() || "0".equals(want) || "-1".equals(want) || states.contains(str(it, filter, ""))) {
                        list.add(overlay(emptied(tpl.deepCopy()), it));
                    }
                }
                if (r.has("f") && !plain && list != null) {
                    narrow(r, p, list);
                }
                used(r, user, list);
                if (r.has("w")) {
                    mark(r.getAsJsonObject("w"), d, user);
                }
                search(r, p, list);
                period(r, p, list);
                mine(r, p, user, list);
                if (r.has("in") && list != null) {
                    // in：只留下所说账号在另一集合里记下的条目（如某人收藏的动态），见 in()
                    in(str(r, "in", ""), whom, list);
                }
                return reply(ok, "操作成功", tally(r, user, self(r, p, user, page(d, p))));
            }
            case "get": {
                JsonObject it = find(items, idKey, str(p, idKey, str(p, "id", "")));
                if (it != null && r.has("nest")) {
                    // 记录盖到 data 里名为 "nest" 的对象上（详情把订单放在 data.order 里）
                    overlay(emptied(d.getAsJsonObject().get(str(r, "nest", ""))), it);
                    return reply(ok, "操作成功", overlay(d, it));
                }
                return reply(ok, "操作成功", tally(r, user, self(r, p, user, it == null ? d : overlay(emptied(d), it))));
            }
            case "set": {
                // id 为 "-1" 时改全部条目
                String id = str(p, idKey, str(p, "id", ""));
                for (JsonElement el : items) {
                    JsonObject it = el.getAsJsonObject();
                    if (!"-1".equals(id) && !id.equals(str(it, idKey, null))) {
                        continue;
                    }
                    for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                        if (kept(r, e.getKey()) && !e.getKey().equals(idKey) && !blank(e.getValue())) {
                            putPath(it, e.getKey(), e.getValue());
                        }
                    }
                    if (r.has("v")) {
                        putAll(it, stamped(r.getAsJsonObject("v"), it, user));
                    }
                    if (!"-1".equals(id) && "1".equals(str(it, "isDefault", ""))) {
                        // 设为默认的只有这一个
                        for (JsonElement e : items) {
                            if (e != it) {
                                e.getAsJsonObject().addProperty("isDefault", 0);
                            }
                        }
                    }
                    for (Map.Entry<String, JsonElement> o : r.has("one") && !"-1".equals(id) ? r.getAsJsonObject("one").entrySet() : new JsonObject().entrySet()) {
                        // one：{字段: 值}，改了这一条以后其余条目的该字段都成为所给的值（如默认的收款方式 status 1 只有一个，其余为 -1）
                        for (JsonElement e : items) {
                            if (e != it) {
                                e.getAsJsonObject().add(o.getKey(), o.getValue().deepCopy());
                            }
                        }
                    }
                }
                return reply(ok, "操作成功", d);
            }
            case "del": {
                for (String id : str(p, idKey, str(p, "id", "")).split(",")) {
                    items(coll).remove(find(items, idKey, id.trim()));
                }
                return reply(ok, "删除成功", d);
            }
            case "count": {
                if (d.isJsonObject()) {
                    d.getAsJsonObject().addProperty("count", String.valueOf(items.size()));
                }
                return reply(ok, "操作成功", d);
            }
            case "wallet": {
                if (r.has("numOf") && d.isJsonObject()) {
                    // 数量取 data 里的字段（如回收的估价）
                    p.addProperty("num", str(d.getAsJsonObject(), str(r, "numOf", ""), "0"));
                }
                String err = wallet(r, p, user, null);
                if (err == null && !coll.isEmpty()) {
                    // 同时把这次请求记进集合 c（如回收了的玩具）
                    JsonObject done = new JsonObject();
                    for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                        if (kept(r, e.getKey())) {
                            done.add(e.getKey(), e.getValue());
                        }
                    }
                    keep(coll, done, user);
                }
                return err == null ? reply(ok, "操作成功", d) : reply(0, err, null);
            }
            case "has":
                return reply(ok, "操作成功", new JsonPrimitive(find(items, idKey, str(p, idKey, "")) != null));
            case "newest": {
                // 集合里字段 i 的版本号最大的一条（如已发布的版本），比参数 i 所给的新才回，否则 data 为空
                JsonObject best = null;
                for (JsonElement e : items) {
                    if (best == null || newer(str(e.getAsJsonObject(), idKey, ""), str(best, idKey, ""))) {
                        best = e.getAsJsonObject();
                    }
                }
                return reply(ok, "操作成功", best != null && newer(str(best, idKey, ""), str(p, idKey, "")) ? best.deepCopy() : null);
            }
            case "take": {
                JsonObject order = take(r, p, user, find(items, "id", str(p, idKey, "")), items);
                return order.has("error") ? reply(0, str(order, "error", ""), null) : reply(ok, "操作成功", order);
            }
            case "paycode": {
                // 付款码：每个账号每种券一个码，一维码和二维码都是 data URI 图片；"url" 里的券种（二维码名片）
                // 是存着的图片，回替身自己的图片地址；"new" 的路由重新生成（码后加上第几次生成）
                String type = str(p, "couponType", "1");
                int times = num(user, "codeTimes" + type, 0) + (r.has("new") ? 1 : 0);
                if (r.has("new")) {
                    user.addProperty("codeTimes" + type, times);
                    return reply(ok, "操作成功", null);
                }
                String code = String.format("%s%08d%s", "66", Integer.parseInt(str(user, "userId", "0")), type) + (times > 0 ? times : "");
                boolean url = Arrays.asList(str(r, "url", "").split(",")).contains(type);
                JsonObject o = new JsonObject();
                o.addProperty("oneCode", url ? "{U}img/bar/" + code + ".png" : "data:image/png;base64," + codeImage(BarcodeFormat.CODE_128, code, 600, 120));
                o.addProperty("twoCode", url ? "{U}img/qr/" + code + ".png" : "data:image/png;base64," + codeImage(BarcodeFormat.QR_CODE, code, 300, 300));
                return reply(ok, "操作成功", o);
            }
            default: {
                JsonArray seedList = mainList(d);
                accts(r, p, user, seedList);
                if (r.has("f") && seedList != null) {
                    narrow(r, p, seedList);
                }
                if (r.has("kin") && seedList != null) {
                    kin(str(r, "kin", ""), p, d, seedList);
                }
                used(r, user, seedList);
                if (r.has("r")) {
                    // 已读的消息（"-1" 表示全部已读）
                    JsonArray read = visible(str(r, "r", ""), user);
                    JsonArray list = mainList(d);
                    for (int i = 0; list != null && i < list.size(); i++) {
                        JsonObject it = list.get(i).getAsJsonObject();
                        if (find(read, "id", str(it, "id", "")) != null || find(read, "id", "-1") != null) {
                            it.addProperty("isRead", 1);
                        }
                    }
                }
                search(r, p, mainList(d));
                period(r, p, mainList(d));
                mine(r, p, user, mainList(d));
                return reply(ok, "操作成功", self(r, p, user, page(d, p)));
            }
        }
    }

    /** used：逗号分隔的集合名，提问账号在其中记下的条目（按 id）不再列出（如已激活、已转赠的会员卡） */
    private static void used(JsonObject r, JsonObject user, JsonArray list) {
        for (String used : str(r, "used", "").split(",")) {
            for (JsonElement e : used.isEmpty() || list == null ? new JsonArray() : visible(used, user)) {
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (str(list.get(i).getAsJsonObject(), "id", "").equals(str(e.getAsJsonObject(), "id", null))) {
                        list.remove(i);
                    }
                }
            }
        }
    }

    /** 版本号 a 是否比 b 新：按数字段逐段比较（"1.10" 比 "1.9" 新） */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\D+");
        String[] y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long m = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long n = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (m != n) {
                return m > n;
            }
        }
        return false;
    }

    /**
     * l："数据名[,数据名…][:参数名[:字段名]]"：这些种子列表里字段（缺省 id）等于参数（缺省 id）之值的第一条，
     * 如 "HomeListBean:shopId:shopId" 是店铺列表里 shopId 为所请求店铺的那一行；参数写成 "[12]" 时即 12；没有则为 null。
     */
    private static JsonObject seedRow(String l, JsonObject p) {
        String[] spec = l.split(":");
        String want = str(p, spec.length > 1 ? spec[1] : "id", "").replaceAll("^\\[(.*)]$", "$1");
        for (String bean : spec[0].split(",")) {
            JsonArray src = bean.startsWith("*") ? items(bean.substring(1)) : sData.has(bean) ? mainList(sData.get(bean)) : null;
            JsonObject row = src == null ? null : find(src, spec.length > 2 ? spec[2] : "id", want);
            if (row != null) {
                return row.deepCopy();
            }
        }
        return null;
    }

    /**
     * 把模板里文字中的 {名字}（可为 "a.b" 路径）换成记录 rec 的该字段，记录没有时取同名参数，再没有取账号 user 的，都没有则为空；
     * {U}（替身地址）不动；整个文字只是一个 {名字} 时换成该值本身（可为对象），没有则为 null；{名字|缺省} 没有时为缺省文字。
     * 如物流页的 "SF{orderId}"、"{address}" 成为所查订单的运单号和收货地址对象。
     */
    private static JsonElement fill(JsonElement d, JsonObject rec, JsonObject p, JsonObject user) {
        if (d.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : d.getAsJsonObject().entrySet()) {
                e.setValue(fill(e.getValue(), rec, p, user));
            }
        } else if (d.isJsonArray()) {
            for (int i = 0; i < d.getAsJsonArray().size(); i++) {
                d.getAsJsonArray().set(i, fill(d.getAsJsonArray().get(i), rec, p, user));
            }
        } else if (d.isJsonPrimitive() && d.getAsJsonPrimitive().isString()) {
            Matcher whole = Pattern.compile("\\{([\\w.]+)}").matcher(d.getAsString());
            if (whole.matches() && !"U".equals(whole.group(1))) {
                // 整个文字只是一个 {名字}：换成该值本身（对象、数字照原样），都没有则为 null
                JsonElement v = at(rec, whole.group(1));
                v = v != null ? v : p.has(whole.group(1)) ? p.get(whole.group(1)) : user != null ? user.get(whole.group(1)) : null;
                return v == null ? JsonNull.INSTANCE : v.deepCopy();
            }
            // {名字|缺省}：都没有时用缺省文字
            Matcher m = Pattern.compile("\\{([\\w.]+)(?:\\|([^}]*))?}").matcher(d.getAsString());
            StringBuffer out = new StringBuffer();
            while (m.find()) {
                JsonElement v = at(rec, m.group(1));
                String text = "U".equals(m.group(1)) ? m.group() : v != null && v.isJsonPrimitive() ? v.getAsString()
                        : str(p, m.group(1), str(user, m.group(1), m.group(2) == null ? "" : m.group(2)));
                m.appendReplacement(out, Matcher.quoteReplacement(text));
            }
            m.appendTail(out);
            return new JsonPrimitive(out.toString());
        }
        return d;
    }

    /** 集合里各字段都相等的最后一条：want 为 条目字段 → 参数名，或 "@账号字段" */
    private static JsonObject last(JsonArray items, JsonObject want, JsonObject p, JsonObject user) {
        JsonObject found = null;
        for (JsonElement e : items) {
            boolean all = true;
            for (Map.Entry<String, JsonElement> w : want.entrySet()) {
                String name = w.getValue().getAsString();
                String value = name.startsWith("@") ? str(user, name.substring(1), "") : str(p, name, "");
                all &= !value.isEmpty() && value.equals(str(e.getAsJsonObject(), w.getKey(), null));
            }
            found = all ? e.getAsJsonObject() : found;
        }
        return found;
    }

    /** 记录里 "a.b" 路径上的值，没有则为 null */
    private static JsonElement at(JsonObject rec, String path) {
        JsonElement v = rec;
        for (String k : path.split("\\.")) {
            v = v != null && v.isJsonObject() ? v.getAsJsonObject().get(k) : null;
        }
        return v;
    }

    /**
     * sum 的一项："数据名:条目字段[:筛选字段=值[&筛选字段=值…]]"，两位小数；条目字段为 "#" 时是条数，"#字段" 为该字段的整数和；"@集合"、"*集合" 见 handle()。
     * 几项以 " - " 相连时为第一项减去其余各项（如待释放 = 拥有的 - 已释放的）
     */
    private static String sum(String spec, JsonObject user) {
        if (spec.contains(" - ")) {
            String[] terms = spec.split(" - ");
            java.math.BigDecimal v = new java.math.BigDecimal(sum(terms[0], user));
            for (int i = 1; i < terms.length; i++) {
                v = v.subtract(new java.math.BigDecimal(sum(terms[i], user)));
            }
            return v.toPlainString();
        }
        String[] f = spec.split(":");
        JsonArray list = f[0].startsWith("@") ? visible(f[0].substring(1), user) : f[0].startsWith("*") ? items(f[0].substring(1))
                : sData.has(f[0]) ? mainList(sData.get(f[0])) : null;
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        for (JsonElement e : list == null ? new JsonArray() : list) {
            if (meets(e.getAsJsonObject(), f.length > 2 ? f[2] : "")) {
                total = total.add(new java.math.BigDecimal("#".equals(f[1]) ? "1" : str(e.getAsJsonObject(), f[1].replace("#", ""), "0")));
            }
        }
        return f[1].startsWith("#") ? total.toPlainString() : total.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** 条目是否符合筛选 "字段=值[&字段=值…]"（空的筛选、没有值的一项都算符合） */
    private static boolean meets(JsonObject it, String cond) {
        for (String c : cond.isEmpty() ? new String[0] : cond.split("&")) {
            String[] kv = c.split("=");
            if (kv.length > 1 && !kv[1].equals(str(it, kv[0], ""))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 钱包操作：路由的 "a" 是 余额字段 → "+" / "-"（数量取参数 num，或路由 "na" 所指的参数；写入的路由带 "a" 时同样记账），按参数 type 分的写成 {type 值: {…}}；
     * "@字段" 记到 to_mobile 的账号上；路由有 "numOf" 时数量取 data 里该字段，有 "c" 时请求也记进该集合。余额存在账号上，初值取路由 "b" 所指（默认 AssetInfoBean）的示例数据；
     * 每一笔记入 walletLog（memo 为路由的 "n"，type 1 收入、3 支出）。余额不足或对方账号不存在时返回错误信息。
     * "+" / "-" 后可带倍数：数字，或字段名：写入时 join 到的那一行 row 里的（如兑换的商品每件的成品奶价），再是 "b" 所指数据里的
     * （如 "-cowbaby_money"：每头牛宝宝的积分价）；几项用 "+" 连起来时为其和（如 "-money+pack_money"：积分价加包装费）；
     * App 不发数量时（如认养一头牛）取路由的 "num"。
     */
    private static String wallet(JsonObject r, JsonObject p, JsonObject user, JsonObject row) {
        JsonObject a = r.getAsJsonObject("a");
        if (a.has(str(p, "type", "")) && a.get(str(p, "type", "")).isJsonObject()) {
            a = a.getAsJsonObject(str(p, "type", ""));
        }
        double n;
        try {
            n = Double.parseDouble(str(p, str(r, "na", "num"), str(r, "num", "")).trim());
        } catch (NumberFormatException e) {
            return "请输入正确的数量";
        }
        JsonObject to = sUsers.get(str(p, "to_mobile", ""));
        if (p.has("to_mobile") && (to == null || to == user)) {
            return "对方账号不存在";
        }
        for (Map.Entry<String, JsonElement> e : a.entrySet()) {
            JsonObject u = e.getKey().startsWith("@") ? to : user;
            if (balance(u, e.getKey().replace("@", ""), str(r, "b", "AssetInfoBean")) + n * rate(r, e.getValue().getAsString(), row) < 0) {
                return "余额不足";
            }
        }
        for (Map.Entry<String, JsonElement> e : a.entrySet()) {
            credit(r, e.getKey().startsWith("@") ? to : user, e.getKey().replace("@", ""), n * rate(r, e.getValue().getAsString(), row));
        }
        return null;
    }

    /** 账号 u 的余额字段加上 delta（初值同 balance()），并记一笔 walletLog（memo 为路由的 "n"，type 1 收入、3 支出） */
    private static void credit(JsonObject r, JsonObject u, String field, double delta) {
        long now = System.currentTimeMillis() / 1000;
        u.addProperty(field, plain(balance(u, field, str(r, "b", "AssetInfoBean")) + delta));
        JsonObject log = new JsonObject();
        log.addProperty("id", String.valueOf(++sIds));
        log.addProperty("phone", str(u, "phone", ""));
        log.addProperty("asset", field);
        log.addProperty("type", delta < 0 ? 3 : 1);
        log.addProperty("status", 1);
        log.addProperty("amount", plain(Math.abs(delta)));
        log.addProperty("memo", str(r, "n", ""));
        log.addProperty("type_fm", str(r, "n", ""));
        log.addProperty("desc", str(r, "n", ""));
        log.addProperty("createtime", now);
        log.addProperty("updated_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(now * 1000)));
        keep("walletLog", log, u);
    }

    /** 余额的文字：至多 8 位小数，去掉末尾的 0（17.5、6） */
    private static String plain(double v) {
        return java.math.BigDecimal.valueOf(v).setScale(8, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** 回复里数额的写法（bal、re、pick 的 "字段:写法"）：to[1] 为 "c" 时是以分计的整数，为数字时是几位小数，没有时原样；空的原样 */
    private static String shaped(String v, String[] to) {
        if (v.isEmpty() || to.length < 2) {
            return v;
        }
        return "c".equals(to[1]) ? dec(v).movePointRight(2).setScale(0, java.math.RoundingMode.HALF_UP).toPlainString()
                : dec(v).setScale(Integer.parseInt(to[1]), java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 接单（"k":"take"）：参数 i 所指的集合 c 里的挂单，按参数 num 成交，数量须在起购量 sell_min 和剩余量（num - deal）之间；
     * 挂单的 deal 加上成交量、可成交的 sell_max 减去成交量（成交完的挂单撤下），集合 "to" 里新增一笔订单：挂单的单价，成交量、总价 mum，
     * 买卖双方的昵称和手机号（buyer_nickname、buyer_mobile、seller_nickname、seller_mobile；参数 trade_type 为 sell 时自己是卖方、
     * 挂单的主人是买方，否则反之），接单人 taker_mobile，订单状态等取路由的 "v"（{字段} 取自这笔订单，见 fill()）。
     * 订单同属双方：接单人和挂单的主人（按手机号）都看得到、都能往下办，各自的 role 等由路由的 self 按提问账号给出。
     * "settle"：成交时双方记账，见 settle()。返回新订单，不合时返回 {"error":…}。
     * "payee"：收款方式的集合名，订单带上卖方（挂单的主人，见 own；自己卖时是自己）在其中的收款方式，见 payee()。
     */
    private static JsonObject take(JsonObject r, JsonObject p, JsonObject user, JsonObject listing, JsonArray listings) {
        JsonObject order = new JsonObject();
        java.math.BigDecimal n;
        try {
            n = new java.math.BigDecimal(str(p, "num", "").trim());
        } catch (NumberFormatException e) {
            n = java.math.BigDecimal.ZERO;
        }
        if (listing == null) {
            order.addProperty("error", "挂单不存在");
            return order;
        }
        java.math.BigDecimal left = new java.math.BigDecimal(str(listing, "num", "0")).subtract(new java.math.BigDecimal(str(listing, "deal", "0")));
        if (n.signum() <= 0 || n.compareTo(new java.math.BigDecimal(str(listing, "sell_min", "1"))) < 0 || n.compareTo(left) > 0) {
            order.addProperty("error", "数量须在" + str(listing, "sell_min", "1") + "到" + left.toPlainString() + "之间");
            return order;
        }
        String id = String.valueOf(++sIds);
        boolean sell = "sell".equals(str(p, "trade_type", ""));
        String mobile = str(listing, "mobile", "");
        order.addProperty("id", id);
        order.addProperty("order_id", id);
        order.addProperty("orderno", new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + id);
        order.addProperty("trade_id", str(listing, "id", ""));
        order.addProperty(sell ? "seller_nickname" : "buyer_nickname", str(user, "ptNickName", ""));
        order.addProperty(sell ? "seller_mobile" : "buyer_mobile", str(user, "phone", ""));
        order.addProperty(sell ? "buyer_nickname" : "seller_nickname", str(listing, "nickname", ""));
        order.addProperty(sell ? "buyer_mobile" : "seller_mobile", mobile);
        order.addProperty("taker_mobile", str(user, "phone", ""));
        order.addProperty("role", sell ? "seller" : "buyer");
        order.addProperty("milk_type", str(p, "milk_type", "1"));
        order.addProperty("price", str(listing, "price", "0"));
        order.addProperty("num", n.toPlainString());
        order.addProperty("mum", new java.math.BigDecimal(str(listing, "price", "0")).multiply(n).stripTrailingZeros().toPlainString());
        order.addProperty("createtime", System.currentTimeMillis() / 1000);
        String err = r.has("settle") ? settle(r, order, sell ? sUsers.get(mobile) : user, sell ? user : sUsers.get(mobile)) : null;
        if (err != null) {
            order = new JsonObject();
            order.addProperty("error", err);
            return order;
        }
        listing.addProperty("deal", new java.math.BigDecimal(str(listing, "deal", "0")).add(n).toPlainString());
        listing.addProperty("sell_max", left.subtract(n).toPlainString());
        if (n.compareTo(left) == 0) {
            listings.remove(listing);
        }
        if (r.has("v")) {
            putAll(order, fill(stamped(r.getAsJsonObject("v"), order, user), order, p, user).getAsJsonObject());
        }
        if (r.has("payee")) {
            payee(str(r, "payee", ""), sell ? user : sUsers.get(mobile), mobile, order);
        }
        keep(str(r, "to", ""), order, user);
        if (!mobile.isEmpty() && !mobile.equals(str(user, "phone", ""))) {
            // 挂单的主人也是这笔订单的主人
            sOwners.put(order, sOwners.get(order) + "," + mobile);
        }
        return order;
    }

    /**
     * settle：成交记账，{余额字段: "+订单字段" 或 "-订单字段"} 是买方的增减（如 DHC 加成交量 num、积分减总价 mum），卖方反之；
     * 双方中有账号的才记（余额初值同 balance()，流水同 credit()）。哪一方哪一项不够都不记，返回 "余额不足"。
     */
    private static String settle(JsonObject r, JsonObject order, JsonObject buyer, JsonObject seller) {
        Map<JsonObject, Map<String, Double>> moves = new java.util.IdentityHashMap<>();
        for (Map.Entry<String, JsonElement> e : r.getAsJsonObject("settle").entrySet()) {
            String op = e.getValue().getAsString();
            double v = (op.startsWith("-") ? -1 : 1) * Double.parseDouble(str(order, op.substring(1), "0"));
            if (buyer != null) {
                moves.computeIfAbsent(buyer, k -> new LinkedHashMap<>()).merge(e.getKey(), v, Double::sum);
            }
            if (seller != null) {
                moves.computeIfAbsent(seller, k -> new LinkedHashMap<>()).merge(e.getKey(), -v, Double::sum);
            }
        }
        for (Map.Entry<JsonObject, Map<String, Double>> m : moves.entrySet()) {
            for (Map.Entry<String, Double> e : m.getValue().entrySet()) {
                if (balance(m.getKey(), e.getKey(), str(r, "b", "AssetInfoBean")) + e.getValue() < -1e-9) {
                    return "余额不足";
                }
            }
        }
        for (Map.Entry<JsonObject, Map<String, Double>> m : moves.entrySet()) {
            for (Map.Entry<String, Double> e : m.getValue().entrySet()) {
                if (e.getValue() != 0) {
                    credit(r, m.getKey(), e.getKey(), e.getValue());
                }
            }
        }
        return null;
    }

    /**
     * 卖方在集合 coll 里的收款方式（默认的 status 1，否则最后一条）作为订单的 seller_pay_info，付款方式随之（有支付宝账号为 alipay，
     * 只有微信收款码时为 wechat）；卖方没有收款方式时不带收款信息（付款页那几行空着）。seller 为卖方账号，没有账号时按手机号 phone 认种子记录的主人。
     */
    private static void payee(String coll, JsonObject seller, String phone, JsonObject order) {
        JsonObject who = seller;
        if (who == null) {
            who = new JsonObject();
            who.addProperty("phone", phone);
        }
        JsonObject code = null;
        for (JsonElement e : phone.isEmpty() && seller == null ? new JsonArray() : visible(coll, who)) {
            if (sOwners.get(e) != null && (code == null || !"1".equals(str(code, "status", "")))) {
                code = e.getAsJsonObject();
            }
        }
        if (code != null) {
            JsonObject info = new JsonObject();
            for (String k : new String[]{"realname", "mobile", "alipay_account", "wechat_qrcode"}) {
                info.addProperty(k, str(code, k, ""));
            }
            order.add("seller_pay_info", info);
        }
        // 付款页总要读付款方式（空的会让它出错）：只有微信收款码时为 wechat，其余为 alipay
        order.addProperty("pay_method", code != null && str(code, "alipay_account", "").isEmpty() ? "wechat" : "alipay");
    }

    /**
     * cp：直购券抵扣。{"l":商品种子列表,"id":商品 id 参数,"n":件数参数,"f":单价字段,"a":账号上的直购券余额字段,"b":余额初值所在数据,
     * "want":想抵扣的数额参数,"use":下单时抵扣的数额参数,"paid":抵扣后不用再付现金时订单盖上的字段,"amt":金额参数（有它时订单金额就是它，如买单的消费金额）,
     * "nm":券名（余额不足时的提示，缺省为直购券）}。
     * 可抵扣 couponTotalAmount = min(想抵扣的数额, 订单金额, 余额)，usable 为它的两位小数文字；下单时抵扣超过余额的为 {"error":…}，payAmount 为还要付的现金。
     * before：再次支付的那一单（没有为 null），它记着的抵扣数额（字段同 use）算回余额里。
     */
    private static JsonObject coupon(JsonObject h, JsonObject p, JsonObject user, JsonObject before) {
        JsonArray src = h.has("l") ? mainList(sData.get(str(h, "l", ""))) : null;
        JsonObject sku = src == null ? null : find(src, "id", str(p, str(h, "id", ""), ""));
        java.math.BigDecimal amount = h.has("amt") ? dec(str(p, str(h, "amt", ""), "0"))
                : dec(str(sku, str(h, "f", ""), "0")).multiply(dec(str(p, str(h, "n", ""), "1")));
        java.math.BigDecimal balance = java.math.BigDecimal.valueOf(balance(user, str(h, "a", ""), str(h, "b", "")))
                .add(before == null ? java.math.BigDecimal.ZERO : dec(str(before, str(h, "use", ""), "0")));
        java.math.BigDecimal used = dec(str(p, str(h, "use", ""), "0"));
        java.math.BigDecimal total = dec(str(p, str(h, "want", ""), amount.toPlainString())).min(amount).min(balance).max(java.math.BigDecimal.ZERO);
        JsonObject o = new JsonObject();
        if (used.compareTo(balance) > 0) {
            o.addProperty("error", str(h, "nm", "直购券") + "余额不足");
        }
        o.addProperty("couponTotalAmount", total.doubleValue());
        o.addProperty("couponCashAmount", total.doubleValue());
        o.addProperty("usable", total.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        o.addProperty("couponHwjAmount", 0.0);
        o.add("balance", new JsonPrimitive(balance));
        o.add("used", new JsonPrimitive(used));
        o.add("payAmount", new JsonPrimitive(amount.subtract(used)));
        return o;
    }

    /** 数额参数（"¥10.00"、"10"）的值，读不出时为 0 */
    private static java.math.BigDecimal dec(String v) {
        try {
            return new java.math.BigDecimal(v.replaceAll("[^\\d.-]", ""));
        } catch (NumberFormatException e) {
            return java.math.BigDecimal.ZERO;
        }
    }

    /**
     * vf：App 留给服务端核对的参数（参数名 → 核对方式）："code" 为发到账号手机号的验证码，"=参数名" 须与另一参数相同
     * （两次输入的密码），"pay" 为账号设置的支付密码。不合时返回错误信息。
     */
    private static String verify(JsonObject vf, JsonObject p, JsonObject user) {
        for (Map.Entry<String, JsonElement> e : vf.entrySet()) {
            String how = e.getValue().getAsString();
            String v = str(p, e.getKey(), "");
            if ("code".equals(how) && !v.equals(sCodes.get(str(user, "phone", "")))) {
                return "验证码错误";
            }
            if (how.startsWith("=") && !v.equals(str(p, how.substring(1), ""))) {
                return "两次输入的密码不一致";
            }
            if ("pay".equals(how) && !user.has("pay_password")) {
                return "请先设置支付密码";
            }
            if ("pay".equals(how) && !v.equals(str(user, "pay_password", ""))) {
                return "支付密码错误";
            }
        }
        return null;
    }

    /** 参数是否作为写入内容存下：token 等（SKIP）不存，路由 vf 核对过的（支付密码、重复的密码、验证码）也不存进条目或账号 */
    private static boolean kept(JsonObject r, String key) {
        return !SKIP.contains(key) && !(r.has("vf") && r.getAsJsonObject("vf").has(key));
    }

    /** 钱包操作里一项的增减倍数："+"、"-" 后跟数字或字段名（先看 row，再看 "b" 所指数据），几项以 "+" 相连时为其和，缺省为 1 */
    private static double rate(JsonObject r, String op, JsonObject row) {
        double sum = 0;
        for (String k : op.length() > 1 ? op.substring(1).split("\\+") : new String[]{"1"}) {
            sum += Double.parseDouble(k.matches("[\\d.]+") ? k : str(row, k, str(sData.getAsJsonObject(str(r, "b", "AssetInfoBean")), k, "0")));
        }
        return (op.startsWith("-") ? -1 : 1) * sum;
    }

    /** 账号上的余额，没有时取路由 "b" 所指（默认 AssetInfoBean）的示例数据里的值 */
    private static double balance(JsonObject u, String field, String bean) {
        JsonObject seed = sData.getAsJsonObject(bean);
        String v = str(u, field, str(seed, field, "0"));
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 写入数据的集合；seed.json 的 data 里有 "@集合名" 时以它为初始内容，否则以路由 "init" 所指数据的主列表为初始内容 */
    private static JsonArray items(String coll) {
        return sStore.computeIfAbsent(coll, k -> sData.has("@" + k) ? seedRows(k, sData.getAsJsonArray("@" + k).deepCopy())
                : sInit.containsKey(k) ? seedRows(k, mainList(sData.get(sInit.get(k))).deepCopy()) : new JsonArray());
    }

    /** 种子里的示例记录归种子自己的用户（共用集合的除外） */
    private static JsonArray seedRows(String coll, JsonArray rows) {
        for (JsonElement e : SHARED.contains(coll) ? new JsonArray() : rows) {
            sOwners.put(e, SEED_USER);
        }
        return rows;
    }

    /** 该账号看得到的条目（共用集合就是集合本身）；改动条目即改动集合里的那一条 */
    private static JsonArray visible(String coll, JsonObject user) {
        if (coll.contains(",")) {
            // 只读的路由的 c 可为逗号分隔的几个集合，条目合在一起（如按单号查各种付款记录）
            JsonArray all = new JsonArray();
            for (String one : coll.split(",")) {
                all.addAll(visible(one, user));
            }
            return all;
        }
        JsonArray all = sStore.containsKey(coll) || sData.has("@" + coll) || sInit.containsKey(coll) ? items(coll) : new JsonArray();
        if (SHARED.contains(coll)) {
            return all;
        }
        JsonArray mine = new JsonArray();
        for (JsonElement e : all) {
            String owner = sOwners.get(e);
            if (owner == null || user != null && (party(owner, user) || owner.equals(key(user)))) {
                mine.add(e);
            }
        }
        return mine;
    }

    /** 新条目放进集合，记下它的主人 */
    private static void keep(String coll, JsonObject item, JsonObject user) {
        items(coll).add(item);
        if (user != null && !SHARED.contains(coll)) {
            sOwners.put(item, str(user, "userId", ""));
        }
    }

    /** "a.b" 形式的参数名写进嵌套对象（如 complain_info.content） */
    private static void putPath(JsonObject item, String key, JsonElement v) {
        int dot = key.indexOf('.');
        if (dot < 0) {
            item.add(key, v);
            return;
        }
        String head = key.substring(0, dot);
        if (!item.has(head) || !item.get(head).isJsonObject()) {
            item.add(head, new JsonObject());
        }
        putPath(item.getAsJsonObject(head), key.substring(dot + 1), v);
    }

    /** {参数名: {参数值: X}} 按参数取 X（没有为 null），其余原样 */
    private static JsonElement chosen(JsonElement j, JsonObject p) {
        if (j == null || !j.isJsonObject()) {
            return j;
        }
        Map.Entry<String, JsonElement> by = j.getAsJsonObject().entrySet().iterator().next();
        return by.getValue().getAsJsonObject().get(str(p, by.getKey(), ""));
    }

    /**
     * pick：[{…}, …]，每项从账号自己的集合 "c"（或浏览数据 "l" 的主列表，可写成 {参数名: {参数值: 数据名}} 按参数选）
     * 取一条盖到去掉示例值的模板上（如发票表单取自己存的抬头和那笔订单的金额）：有 "k"/"p" 时只看字段 k 等于参数 p 的，
     * 优先默认的（isDefault 1），否则最后一条；"f"：{条目字段: 模板字段} 只取这些，"字段:2" 为两位小数，"字段:c" 为以分计的整数（如付款金额）
     */
    private static JsonElement pick(JsonArray picks, JsonObject p, JsonElement d, JsonObject user) {
        for (JsonElement pe : picks) {
            JsonObject pk = pe.getAsJsonObject();
            JsonElement l = chosen(pk.get("l"), p);
            JsonArray from = pk.has("c") ? visible(str(pk, "c", ""), user)
                    : l != null && sData.has(l.getAsString()) ? mainList(sData.get(l.getAsString())) : null;
            JsonObject one = null;
            for (JsonElement e : from == null ? new JsonArray() : from) {
                JsonObject it = e.getAsJsonObject();
                if (pk.has("k") && !str(p, str(pk, "p", ""), "").equals(str(it, str(pk, "k", ""), null))) {
                    continue;
                }
                if (one == null || !"1".equals(str(one, "isDefault", ""))) {
                    one = it;
                }
            }
            if (one != null && pk.has("f")) {
                JsonObject o = new JsonObject();
                for (Map.Entry<String, JsonElement> e : pk.getAsJsonObject("f").entrySet()) {
                    String[] to = e.getValue().getAsString().split(":");
                    o.addProperty(to[0], shaped(str(one, e.getKey(), ""), to));
                }
                one = o;
            }
            overlay(d, one);
        }
        return d;
    }

    /**
     * 路由 v / acct 的值里的占位：{now} 此刻（yyyy-MM-dd HH:mm:ss），{sec} 此刻的秒数，{year} 一年后的此刻，
     * {no} 日期加条目 id 的编号，{phone} / {name} 提问账号的手机号 / 昵称，{+1} 条目上该字段加一（如点赞数），
     * {+me} 条目上该字段（逗号分隔的手机号）添上提问账号的（如订单上评价过的一方，见 self），
     * "@字段" 条目自己的该字段（没有则不写）
     */
    private static JsonObject stamped(JsonObject v, JsonObject item, JsonObject user) {
        JsonObject o = new JsonObject();
        long now = System.currentTimeMillis();
        java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (Map.Entry<String, JsonElement> e : v.entrySet()) {
            String s = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "";
            JsonElement x = e.getValue();
            if (s.startsWith("@")) {
                x = item == null ? null : item.get(s.substring(1));
            } else if ("{sec}".equals(s)) {
                x = new JsonPrimitive(now / 1000);
            } else if ("{+1}".equals(s)) {
                x = new JsonPrimitive(String.valueOf(num(item, e.getKey(), 0) + 1));
            } else if ("{+me}".equals(s)) {
                List<String> who = new ArrayList<>(Arrays.asList(str(item, e.getKey(), "").split(",")));
                who.remove("");
                if (!who.contains(str(user, "phone", ""))) {
                    who.add(str(user, "phone", ""));
                }
                x = new JsonPrimitive(String.join(",", who));
            } else if (s.contains("{")) {
                x = new JsonPrimitive(s.replace("{now}", time.format(new java.util.Date(now)))
                        .replace("{year}", time.format(new java.util.Date(now + 365L * 86400000)))
                        .replace("{no}", new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date(now)) + str(item, "id", ""))
                        .replace("{phone}", str(user, "phone", "")).replace("{name}", str(user, "ptNickName", "")));
            }
            if (x != null) {
                o.add(e.getKey(), x.deepCopy());
            }
        }
        return o;
    }

    /** q：搜索参数名，只留下有字段含该文字的条目；"参数名:字段名" 只在该字段里找 */
    private static void search(JsonObject r, JsonObject p, JsonArray list) {
        String[] q = str(r, "q", "").split(":");
        String text = str(p, q[0], "").trim();
        for (int i = list == null || text.isEmpty() ? -1 : list.size() - 1; i >= 0; i--) {
            boolean hit = false;
            for (Map.Entry<String, JsonElement> e : list.get(i).getAsJsonObject().entrySet()) {
                hit |= e.getValue().isJsonPrimitive() && e.getValue().getAsString().contains(text) && (q.length < 2 || q[1].equals(e.getKey()));
            }
            if (!hit) {
                list.remove(i);
            }
        }
    }

    /**
     * 参数所要的值（可逗号分隔几个）：fm 把 App 发的值换成条目里的值（如状态，换成空为全部）；
     * 参数 "lit" 为 1 时（如自己的挂单）按原值
     */
    private static String wanted(JsonObject r, JsonObject p, String name) {
        String want = str(p, name, "");
        return r.has("fm") && !"1".equals(str(p, str(r, "lit", ""), "")) ? str(r.getAsJsonObject("fm"), want, want) : want;
    }

    /**
     * f：按参数筛选浏览数据，一个或一组（数组）"参数名" 或 "参数名:字段名"；参数空、"-1" 为全部，fm 把 App 发的值
     * 换成条目里的值（换成空也是全部）；参数和字段都可以是逗号分隔的几个值，有一个相同就留下
     */
    private static void narrow(JsonObject r, JsonObject p, JsonArray list) {
        JsonArray specs = new JsonArray();
        if (r.get("f").isJsonArray()) {
            specs.addAll(r.getAsJsonArray("f"));
        } else {
            specs.add(r.get("f"));
        }
        for (JsonElement spec : specs) {
            String[] f = spec.getAsString().split(":");
            String want = wanted(r, p, f[0]);
            List<String> wants = Arrays.asList(want.split(","));
            for (int i = list.size() - 1; i >= 0 && !want.isEmpty() && !"-1".equals(want); i--) {
                boolean hit = false;
                for (String v : str(list.get(i).getAsJsonObject(), f[f.length - 1], "").split(",")) {
                    hit |= wants.contains(v.trim());
                }
                if (!hit) {
                    list.remove(i);
                }
            }
        }
    }

    /**
     * kin："参数名:键:字段"，只留下与所请求的那一条（键等于参数值）该字段相同的条目（如与这件商品同一个橱窗主人的商品），
     * 那一条的字段也盖到 data 里已有的同名字段上（如橱窗的店铺名）；找不到那一条时不筛
     */
    private static void kin(String spec, JsonObject p, JsonElement d, JsonArray list) {
        String[] k = spec.split(":");
        JsonObject one = find(list, k[1], str(p, k[0], ""));
        for (int i = one == null ? -1 : list.size() - 1; i >= 0; i--) {
            if (!str(one, k[2], "").equals(str(list.get(i).getAsJsonObject(), k[2], null))) {
                list.remove(i);
            }
        }
        for (Map.Entry<String, JsonElement> e : one == null || !d.isJsonObject() ? new JsonObject().entrySet() : one.entrySet()) {
            if (d.getAsJsonObject().has(e.getKey()) && e.getValue().isJsonPrimitive()) {
                d.getAsJsonObject().add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    /**
     * t：按时间段筛选，"参数名:字段名" 或 "起参数,止参数:字段名"。参数是日期（年、年-月、年-月-日，可带时分秒）：
     * 一个参数时取它所指的整段（如一整月），两个时从起的开头到止的末尾；字段是日期文字或秒、毫秒数。参数空或认不出时不筛
     */
    private static void period(JsonObject r, JsonObject p, JsonArray list) {
        if (!r.has("t") || list == null) {
            return;
        }
        String[] t = str(r, "t", "").split(":");
        String[] names = t[0].split(",");
        long[] from = span(str(p, names[0], ""));
        long[] to = span(str(p, names[names.length - 1], ""));
        for (int i = list.size() - 1; i >= 0; i--) {
            long[] at = span(str(list.get(i).getAsJsonObject(), t[1], ""));
            if (at != null && (from != null && at[0] < from[0] || to != null && at[0] >= to[1])) {
                list.remove(i);
            }
        }
    }

    /** 日期文字或秒、毫秒数所指的时间段 [起, 止)（毫秒），认不出为 null */
    private static long[] span(String text) {
        text = text.trim();
        if (text.matches("\\d{9,13}")) {
            long at = Long.parseLong(text) * (text.length() > 11 ? 1 : 1000);
            return new long[]{at, at + 1};
        }
        Matcher m = Pattern.compile("(\\d{4})(?:[-/.](\\d{1,2})(?:[-/.](\\d{1,2})(?:[ T](\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?)?)?)?").matcher(text);
        if (!m.matches()) {
            return null;
        }
        int[] v = new int[7];
        for (int i = 1; i <= 6; i++) {
            v[i] = m.group(i) == null ? (i < 4 ? 1 : 0) : Integer.parseInt(m.group(i));
        }
        try {
            java.time.LocalDateTime start = java.time.LocalDateTime.of(v[1], v[2], v[3], v[4], v[5], v[6]);
            java.time.LocalDateTime end = m.group(2) == null ? start.plusYears(1) : m.group(3) == null ? start.plusMonths(1)
                    : m.group(4) == null ? start.plusDays(1) : m.group(6) == null ? start.plusMinutes(1) : start.plusSeconds(1);
            java.time.ZoneId zone = java.time.ZoneId.systemDefault();
            return new long[]{start.atZone(zone).toInstant().toEpochMilli(), end.atZone(zone).toInstant().toEpochMilli()};
        } catch (java.time.DateTimeException e) {
            return null;
        }
    }

    /**
     * mine："参数名:字段名"，参数为 "1" 时只留下该字段是本账号手机号的条目（如只看自己的挂单；写入时由 own 记下）；
     * 只有 "字段名" 时总是如此（如共用的出价里我的竞拍记录）
     */
    private static void mine(JsonObject r, JsonObject p, JsonObject user, JsonArray list) {
        String[] m = str(r, "mine", "").split(":");
        boolean always = r.has("mine") && m.length == 1;
        for (int i = list == null || !always && (m.length < 2 || !"1".equals(str(p, m[0], ""))) ? -1 : list.size() - 1; i >= 0; i--) {
            if (!str(user, "phone", "-").equals(str(list.get(i).getAsJsonObject(), m[m.length - 1], ""))) {
                list.remove(i);
            }
        }
    }

    /**
     * accts：账号字段名，主列表换成该字段等于提问账号 userId 的各账号（如填了我的邀请码注册的团队成员），
     * 每个账号填进示例第一条里的 {字段}（见 fill()），如 {ptNickName}、注册时刻 {regtime}
     */
    private static void accts(JsonObject r, JsonObject p, JsonObject user, JsonArray list) {
        if (!r.has("accts") || list == null) {
            return;
        }
        JsonElement tpl = list.size() > 0 ? list.get(0) : new JsonObject();
        while (list.size() > 0) {
            list.remove(0);
        }
        for (JsonObject u : sUsers.values()) {
            if (str(user, "userId", "-").equals(str(u, str(r, "accts", ""), null))) {
                list.add(fill(tpl.deepCopy(), profile(u), p, null));
            }
        }
    }

    /**
     * self：{字段（可为 "a.b"）: 条目字段}，回答的各条（主列表，没有主列表就是 data 本身）该字段为 1 表示是提问账号自己的
     * （条目字段是账号的 userId 或手机号，或是逗号分隔的几个之一；条目没有该字段时看同名参数），否则为 0；原是布尔字段时为 true / false。
     * 如动态和个人主页上的 is_self，订单上的 is_owner（接单人）、has_score（评价过的一方）。
     * {字段: {条目字段: 值, …}}：该字段取第一个是提问账号的条目字段所对的值（值里的 {字段} 取自这一条，见 fill()），都不是时不动，
     * 如订单双方各自的 role（买方 buyer、卖方 seller）和对方的昵称
     */
    private static JsonElement self(JsonObject r, JsonObject p, JsonObject user, JsonElement out) {
        for (JsonElement e : r.has("self") ? rowsOf(out) : new JsonArray()) {
            JsonObject row = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> s : r.getAsJsonObject("self").entrySet()) {
                if (s.getValue().isJsonObject()) {
                    for (Map.Entry<String, JsonElement> by : s.getValue().getAsJsonObject().entrySet()) {
                        if (party(str(row, by.getKey(), ""), user)) {
                            putPath(row, s.getKey(), fill(by.getValue().deepCopy(), row, p, user));
                            break;
                        }
                    }
                    continue;
                }
                boolean mine = party(str(row, s.getValue().getAsString(), str(p, s.getValue().getAsString(), "")), user);
                JsonElement old = at(row, s.getKey());
                putPath(row, s.getKey(), old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isBoolean()
                        ? new JsonPrimitive(mine) : new JsonPrimitive(mine ? 1 : 0));
            }
        }
        return out;
    }

    /** ids（一个或逗号分隔的几个 userId、手机号）里有没有该账号 */
    private static boolean party(String ids, JsonObject user) {
        List<String> all = Arrays.asList(ids.split(","));
        return user != null && (all.contains(str(user, "userId", "-")) || all.contains(str(user, "phone", "-")));
    }

    /**
     * tally：{字段: "*集合[:筛选]" 或 "@集合[:筛选]"}，回答的各条（主列表，没有主列表就是 data 本身）数该集合里 id 与它相同、
     * 符合筛选（见 meets()）的条目："*" 为所有人的条数（如动态的点赞数），"@" 为提问账号自己有没有（有为 "1"，没有为空，App 读成 null）
     */
    private static JsonElement tally(JsonObject r, JsonObject user, JsonElement out) {
        for (JsonElement e : r.has("tally") ? rowsOf(out) : new JsonArray()) {
            for (Map.Entry<String, JsonElement> t : r.getAsJsonObject("tally").entrySet()) {
                String[] f = t.getValue().getAsString().split(":");
                boolean own = f[0].startsWith("@");
                int n = 0;
                for (JsonElement x : own ? visible(f[0].substring(1), user) : items(f[0].substring(1))) {
                    if (str(x.getAsJsonObject(), "id", "-").equals(str(e.getAsJsonObject(), "id", "")) && meets(x.getAsJsonObject(), f.length > 1 ? f[1] : "")) {
                        n++;
                    }
                }
                e.getAsJsonObject().addProperty(t.getKey(), own ? n > 0 ? "1" : "" : String.valueOf(n));
            }
        }
        return out;
    }

    /** in："集合:条目字段[:筛选]"，只留下 id 在所说账号（见 who，缺省为提问账号）该集合里符合筛选的各条的该字段之中的条目（如某人收藏的动态） */
    private static void in(String spec, JsonObject whom, JsonArray list) {
        String[] f = spec.split(":");
        List<String> ids = new ArrayList<>();
        for (JsonElement e : visible(f[0], whom)) {
            if (meets(e.getAsJsonObject(), f.length > 2 ? f[2] : "")) {
                ids.add(str(e.getAsJsonObject(), f.length > 1 ? f[1] : "id", ""));
            }
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            if (!ids.contains(str(list.get(i).getAsJsonObject(), "id", "-"))) {
                list.remove(i);
            }
        }
    }

    /** userId 为 id 的账号，没有时为空对象（不拿提问账号的资料顶替） */
    private static JsonObject whose(String id) {
        for (JsonObject u : sUsers.values()) {
            if (id.equals(str(u, "userId", null))) {
                return u;
            }
        }
        return new JsonObject();
    }

    /**
     * w：按已写入集合 c 里各条的字段 k（逗号分隔的 id，也可写成 "[1,2]"）改写种子数据里 id 相同的条目：数组字段 a
     * （缺省为主列表，没有主列表就是 data 本身）里的条目盖上 v，没有 v 就去掉。
     */
    private static void mark(JsonObject w, JsonElement d, JsonObject user) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : visible(str(w, "c", ""), user)) {
            ids.addAll(Arrays.asList(str(e.getAsJsonObject(), str(w, "k", "id"), "").split("[\\[\\],\\s]+")));
        }
        JsonArray list = w.has("a") && d.isJsonObject() ? d.getAsJsonObject().getAsJsonArray(str(w, "a", "")) : rowsOf(d);
        for (int i = list == null ? -1 : list.size() - 1; i >= 0; i--) {
            if (ids.contains(str(list.get(i).getAsJsonObject(), "id", ""))) {
                if (w.has("v")) {
                    putAll(list.get(i).getAsJsonObject(), w.getAsJsonObject("v"));
                } else {
                    list.remove(i);
                }
            }
        }
    }

    /**
     * echo：详情回显所请求的 id（参数名 → 字段名），列表里点哪一项，详情就是哪一项；
     * flag：标出写过的关注/收藏（{"f":字段（可为 "a.b"）,"c":集合,"k":集合里的键,"p":参数名,"t":集合里另须相等的字段}），
     * 布尔字段为 true，数字字段为 1
     */
    private static void echoAndFlag(JsonObject r, JsonObject p, JsonElement d, JsonObject user) {
        if (!d.isJsonObject()) {
            return;
        }
        if (r.has("echo")) {
            for (Map.Entry<String, JsonElement> e : r.getAsJsonObject("echo").entrySet()) {
                if (!blank(p.get(e.getKey()))) {
                    d.getAsJsonObject().addProperty(e.getValue().getAsString(), str(p, e.getKey(), ""));
                }
            }
        }
        if (r.has("flag")) {
            JsonObject h = r.getAsJsonObject("flag");
            JsonObject want = h.has("t") ? h.getAsJsonObject("t").deepCopy() : new JsonObject();
            want.addProperty(str(h, "k", ""), str(p, str(h, "p", ""), ""));
            boolean on = match(visible(str(h, "c", ""), user), want) != null;
            JsonElement old = at(d.getAsJsonObject(), str(h, "f", ""));
            putPath(d.getAsJsonObject(), str(h, "f", ""), old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isBoolean()
                    ? new JsonPrimitive(on) : new JsonPrimitive(on ? 1 : 0));
        }
    }

    /**
     * step：翻到相邻的一项（如一番赏的上一箱、下一箱）。{"l":种子列表,"g":同组的参数名,"k":序号参数名,"to":方向参数名}：
     * 种子列表里与参数 g 同组的各项按序号 k 排列，从参数 k 所指的一项起，方向 "<" 取前一项、">" 取后一项、其余取本项（到头不动）。
     */
    private static JsonObject step(JsonObject h, JsonObject p) {
        JsonArray src = mainList(sData.get(str(h, "l", "")));
        List<JsonObject> group = new ArrayList<>();
        for (JsonElement e : src == null ? new JsonArray() : src) {
            String g = str(p, str(h, "g", ""), "");
            if (g.isEmpty() || g.equals(str(e.getAsJsonObject(), str(h, "g", ""), null))) {
                group.add(e.getAsJsonObject());
            }
        }
        group.sort((a, b) -> Integer.compare(num(a, str(h, "k", ""), 0), num(b, str(h, "k", ""), 0)));
        int at = 0;
        for (int i = 0; i < group.size(); i++) {
            if (str(group.get(i), str(h, "k", ""), "").equals(str(p, str(h, "k", ""), ""))) {
                at = i;
            }
        }
        String to = str(p, str(h, "to", ""), "");
        at = Math.max(0, Math.min(group.size() - 1, at + ("<".equals(to) ? -1 : ">".equals(to) ? 1 : 0)));
        return group.isEmpty() ? null : group.get(at);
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

    // ---------------------------------------------------------------- 商城

    /*
     * 商城路由的选项（seed.json 的 routes）：
     * "goods"：参数名，其值是商品目录（数据 ShopGoods）里某件商品的 id（写成 "参数名@数据名" 时取自该数据的主列表）；详情盖上该商品，写入的新条目带上它的字段；
     * "byParam"：{参数名: {参数值: 数据名}}，参数为该值时换用另一份数据；
     * "words"：参数名，只留下名称（name 或 title）含该文字的条目；
     * "same"：参数名的数组，参数非空且不为 "0" 时只留下同名字段与之相等的条目（没有该字段的不动）；
     * "sort"：{参数名: 字段名}，参数为 asc / desc 时按该字段的数值排列；字段名也可写成 {另一参数名: {其值: 字段名}}，此时参数 1 为升序、2 为降序；
     * "addOne"：参数名，值为 "0" 时表示在原数量上再加一件；
     * "region"：地址按省市区 id 取名称，并标出能否购买（isJdVop）；
     * "contents"：订单按商品或购物车行生成内容、金额（减去订单用的券）、address / delivery 对象和关单倒计时；
     * "orderAddress"：换订单地址时参数 userAddressId 所指地址成为订单的 address 对象；
     * "mul"：{字段: [字段, 字段]}，写入的条目上两字段之积（两位小数）；
     * "k":"stock"：库存查询。
     */

    /** 商品目录：数据 ShopGoods 的 records */
    private static JsonArray goodsList() {
        JsonArray list = mainList(sData.get("ShopGoods"));
        return list == null ? new JsonArray() : list;
    }

    /** "参数名@数据名"：商品取自该数据的主列表（如 ESOP 商品）；只有参数名时取商品目录 */
    private static JsonArray goodsList(String rule) {
        JsonArray list = rule.contains("@") ? mainList(sData.get(rule.substring(rule.indexOf('@') + 1))) : null;
        return list == null ? goodsList() : list;
    }

    /** 读的一侧：换用数据、盖上商品、筛选排序；换地址时把地址放进参数 */
    private static JsonElement shop(JsonObject r, JsonObject p, JsonElement d, JsonObject goods) {
        if (r.has("byParam")) {
            for (Map.Entry<String, JsonElement> e : r.getAsJsonObject("byParam").entrySet()) {
                JsonObject byValue = e.getValue().getAsJsonObject();
                if (byValue.has(str(p, e.getKey(), ""))) {
                    d = sData.get(byValue.get(str(p, e.getKey(), "")).getAsString()).deepCopy();
                }
            }
        }
        if (goods != null && !"write".equals(str(r, "k", "seed"))) {
            d = overlay(d, goods);
        }
        JsonObject addr = r.has("orderAddress") ? find(sStore.computeIfAbsent("addresses", k -> new JsonArray()), "id", str(p, "userAddressId", "")) : null;
        if (addr != null) {
            JsonObject address = new JsonObject();
            address.addProperty("address1", str(addr, "provinceName", "") + str(addr, "cityName", "") + str(addr, "areaName", ""));
            address.addProperty("address2", str(addr, "address", ""));
            address.addProperty("address", str(address, "address1", "") + str(addr, "address", ""));
            address.addProperty("name", str(addr, "name", ""));
            address.addProperty("mobile", str(addr, "phone", ""));
            p.add("address", address);
        }
        JsonArray list = r.has("words") || r.has("same") || r.has("sort") ? mainList(d) : null;
        if (list == null) {
            return d;
        }
        String word = str(p, str(r, "words", ""), "").trim();
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject it = list.get(i).getAsJsonObject();
            boolean keep = word.isEmpty() || str(it, "name", str(it, "title", "")).contains(word);
            for (JsonElement e : r.has("same") ? r.getAsJsonArray("same") : new JsonArray()) {
                String want = str(p, e.getAsString(), "");
                if (!want.isEmpty() && !"0".equals(want) && it.has(e.getAsString()) && !want.equals(str(it, e.getAsString(), ""))) {
                    keep = false;
                }
            }
            if (!keep) {
                list.remove(i);
            }
        }
        for (Map.Entry<String, JsonElement> e : r.has("sort") ? r.getAsJsonObject("sort").entrySet() : new JsonObject().entrySet()) {
            // 值为 {参数名: {参数值: 字段名}} 时按另一参数选字段，本参数 1 为升序、2 为降序（如橱窗的综合 / 价格排序）
            JsonElement by = e.getValue().isJsonObject() ? chosen(e.getValue(), p) : e.getValue();
            String seq = str(p, e.getKey(), "");
            String order = !e.getValue().isJsonObject() ? seq : "1".equals(seq) ? "asc" : "2".equals(seq) ? "desc" : "";
            if (by != null && (order.equals("asc") || order.equals("desc"))) {
                String field = by.getAsString();
                List<JsonElement> all = new ArrayList<>();
                list.forEach(all::add);
                all.sort((a, b) -> Double.compare(dbl(a, field), dbl(b, field)) * (order.equals("asc") ? 1 : -1));
                while (list.size() > 0) {
                    list.remove(0);
                }
                all.forEach(list::add);
            }
        }
        return d;
    }

    private static double dbl(JsonElement e, String field) {
        try {
            return Double.parseDouble(str(e.getAsJsonObject(), field, "0"));
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /** 库存查询：按请求的 sku 逐个回答，目录中库存不够的为 3（库存不足），其余为 0（可买） */
    private static JsonArray stock(JsonObject p) {
        JsonArray list = new JsonArray();
        for (JsonElement e : p.has("sku") && p.get("sku").isJsonArray() ? p.getAsJsonArray("sku") : new JsonArray()) {
            JsonObject sku = e.getAsJsonObject();
            JsonObject g = find(goodsList(), "sku", str(sku, "skuId", ""));
            JsonObject o = new JsonObject();
            o.addProperty("skuId", str(sku, "skuId", ""));
            o.addProperty("num", str(sku, "num", ""));
            o.addProperty("status", g != null && num(g, "stock", 0) < num(sku, "num", 1) ? 3 : 0);
            list.add(o);
        }
        return list;
    }

    /** 写的一侧：新条目带上商品的其余字段（不盖过参数），地址的省市区名称，订单的内容 */
    private static void shopItem(JsonObject r, JsonObject item, JsonObject goods) {
        for (Map.Entry<String, JsonElement> e : goods == null ? new JsonObject().entrySet() : goods.entrySet()) {
            if (!item.has(e.getKey())) {
                item.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        if (r.has("region")) {
            region(item);
        }
        for (Map.Entry<String, JsonElement> e : r.has("mul") ? r.getAsJsonObject("mul").entrySet() : new JsonObject().entrySet()) {
            // mul：字段 → [字段, 字段]，两者之积（两位小数），如 C2C 订单的应付金额 = 购买数量 × 单价
            JsonArray f = e.getValue().getAsJsonArray();
            item.addProperty(e.getKey(), new java.math.BigDecimal(str(item, f.get(0).getAsString(), "0"))
                    .multiply(new java.math.BigDecimal(str(item, f.get(1).getAsString(), "0"))).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        }
        if (r.has("contents")) {
            contents(item, goods);
        }
    }

    /**
     * 地址：按 provinceId / cityId / areaId 从省市区数据（YuesAddrBean）取名称和地区码；地区上标了 isJdVop 0 的
     * 不支持商品购买，其余为 1。
     */
    private static void region(JsonObject item) {
        JsonArray level = sData.getAsJsonArray("YuesAddrBean");
        String[] ids = {"provinceId", "cityId", "areaId"};
        String[] names = {"provinceName", "cityName", "areaName"};
        String[] codes = {"province", "city", "county"};
        int jdVop = 1;
        for (int i = 0; i < ids.length && level != null; i++) {
            JsonObject node = find(level, "value", str(item, ids[i], ""));
            if (node == null) {
                break;
            }
            item.addProperty(names[i], str(node, "label", ""));
            item.addProperty(codes[i], str(node, "value", ""));
            jdVop = Math.min(jdVop, num(node, "isJdVop", 1));
            level = node.has("children") ? node.getAsJsonArray("children") : null;
        }
        item.addProperty("isJdVop", jdVop);
    }

    /**
     * 订单内容：立即购买按商品（goodsPoolId、skuNum），购物车下单按 cartItem 的各行（并从购物车去掉）；收货地址收进 address 对象，
     * 订单列表用的 names、prices、numSum 与金额一并算出。
     */
    private static void contents(JsonObject order, JsonObject goods) {
        if (!order.has("address") || order.get("address").isJsonPrimitive()) {
            JsonObject address = new JsonObject();
            for (String k : new String[]{"address", "address1", "address2", "name", "mobile"}) {
                address.addProperty(k, str(order, k, ""));
            }
            order.add("address", address);
        }
        JsonArray rows = new JsonArray();
        if (order.has("cartItem") && order.get("cartItem").isJsonArray()) {
            JsonArray cart = sStore.computeIfAbsent("cart", k -> new JsonArray());
            for (JsonElement e : order.getAsJsonArray("cartItem")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject row = find(cart, "id", str(line, "id", ""));
                // 下了单的行从购物车里去掉
                cart.remove(row);
                row = row != null ? row : new JsonObject();
                row.addProperty("skuNum", str(line, "num", str(row, "skuNum", "1")));
                rows.add(row);
            }
        } else if (goods != null) {
            JsonObject row = goods.deepCopy();
            row.addProperty("skuNum", str(order, "skuNum", str(order, "count", "1")));
            rows.add(row);
        }
        JsonArray skus = new JsonArray();
        java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
        int count = 0;
        List<String> names = new ArrayList<>();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            JsonObject sku = new JsonObject();
            for (String k : new String[]{"imagePath", "name", "skuPrice", "platformPrice", "isFreeShipping", "isDiamonds", "diamondRebateRatio", "diamondsRate"}) {
                if (row.has(k)) {
                    sku.add(k, row.get(k));
                }
            }
            sku.addProperty("num", str(row, "skuNum", "1"));
            skus.add(sku);
            sum = sum.add(new java.math.BigDecimal(str(row, "skuPrice", "0")).multiply(new java.math.BigDecimal(str(row, "skuNum", "1"))));
            count += num(row, "skuNum", 1);
            names.add(str(row, "name", ""));
        }
        String amount = sum.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
        JsonObject listItem = new JsonObject();
        listItem.add("listItemSku", skus);
        listItem.addProperty("orderSkuAmount", amount);
        listItem.addProperty("freight", "0.00");
        listItem.addProperty("orderVipDiscountAmount", "0");
        JsonArray listItems = new JsonArray();
        listItems.add(listItem);
        order.add("listItem", listItems);
        order.add("listItemSku", skus.deepCopy());
        order.addProperty("orderSkuAmount", amount);
        // 应付：商品金额减去订单用的券（不低于 0）
        java.math.BigDecimal pay = sum.subtract(dec(str(order, "orderCouponHwjAmount", "0"))).subtract(dec(str(order, "orderCouponCashAmount", "0")))
                .subtract(dec(str(order, "orderCouponDiscountAmount", "0"))).max(java.math.BigDecimal.ZERO);
        order.addProperty("orderAmount", pay.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        order.add("delivery", order.get("address").deepCopy());
        // 未付款订单的关单倒计时：30 分钟，毫秒（订单列表按毫秒倒数）
        order.addProperty("overTime", 30 * 60 * 1000);
        order.addProperty("freight", "0.00");
        order.addProperty("names", String.join("，", names));
        order.addProperty("numSum", String.valueOf(count));
        if (rows.size() > 0) {
            JsonObject first = rows.get(0).getAsJsonObject();
            order.addProperty("imagePaths", str(first, "imagePath", ""));
            order.addProperty("prices", str(first, "skuPrice", ""));
            order.addProperty("supplierId", str(first, "supplierId", str(order, "supplierId", "1")));
        }
        order.addProperty("thirdOrder", str(order, "orderId", ""));
        order.remove("cartItem");
    }

    // ---------------------------------------------------------------- 账号

    private static JsonObject account(String phone) {
        JsonObject u = sUsers.get(phone);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("phone", phone);
            u.addProperty("userId", String.valueOf(++sIds));
            u.addProperty("ptNickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            // 注册时刻（秒）
            u.addProperty("regtime", System.currentTimeMillis() / 1000);
            sUsers.put(phone, u);
        }
        return u;
    }

    private static String login(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        u.addProperty("token", token);
        sTokens.put(token, key(u));
        return token;
    }

    /** 账号在 sUsers 里的键：手机号，没有手机号的第三方账号用 openId */
    private static String key(JsonObject u) {
        String phone = str(u, "phone", "");
        return phone.isEmpty() ? str(u, "openId", "") : phone;
    }

    /** 回复里的手机号总是账号自己的（没有时为空），不用模板里的示例号码 */
    private static JsonElement withPhone(JsonElement out, JsonObject u) {
        if (out.isJsonObject()) {
            out.getAsJsonObject().addProperty("phone", str(u, "phone", ""));
        }
        return out;
    }

    private static JsonObject loginData(JsonObject u) {
        JsonObject o = new JsonObject();
        String token = str(u, "token", "");
        o.addProperty("token", key(u).equals(sTokens.get(token)) ? token : login(u));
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

    /** cl：页面的验证码框只有 cl 格时，用户照着短信输入，页面发出的是验证码的前 cl 位 */
    private static boolean codeOk(JsonObject p, int cl) {
        String code = sCodes.get(str(p, "phone", ""));
        return cl <= 0 ? codeOk(p) : code != null && code.substring(0, Math.min(cl, code.length())).equals(str(p, "code", ""));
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

    /**
     * 模板去掉示例值（就地改）：像数字的为 0，其余文字为空（图片地址留着，都是同一张占位图；App 把空文字读成 null），
     * 布尔为 false，数组为空，对象逐层如此；写入的记录缺的字段不带上别的记录的值
     */
    private static JsonElement emptied(JsonElement t) {
        if (t.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : t.getAsJsonObject().entrySet()) {
                e.setValue(emptied(e.getValue()));
            }
        } else if (t.isJsonArray()) {
            return new JsonArray();
        } else if (t.isJsonPrimitive()) {
            JsonPrimitive v = t.getAsJsonPrimitive();
            return v.isBoolean() ? new JsonPrimitive(false) : v.isNumber() ? new JsonPrimitive(0)
                    : v.getAsString().startsWith("{U}") ? v : new JsonPrimitive(v.getAsString().matches("-?\\d+(\\.\\d+)?") ? "0" : "");
        }
        return t;
    }

    /** 找出列表页的主列表：data 本身、其中（两层内）第一个对象数组，或 data 唯一的数组字段 */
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
        // data 只有一个字段且是数组（如 shareUserList）
        for (Map.Entry<String, JsonElement> e : d.getAsJsonObject().size() == 1 ? d.getAsJsonObject().entrySet() : new JsonObject().entrySet()) {
            if (e.getValue().isJsonArray()) {
                return e.getValue().getAsJsonArray();
            }
        }
        return null;
    }

    /** 回答的各条：主列表，没有主列表时是 data 本身这一条（不是对象时没有） */
    private static JsonArray rowsOf(JsonElement d) {
        JsonArray rows = mainList(d);
        if (rows == null) {
            rows = new JsonArray();
            if (d.isJsonObject()) {
                rows.add(d);
            }
        }
        return rows;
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
            putPath(to, e.getKey(), e.getValue().deepCopy());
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
        return Base64.getEncoder().encodeToString(codePng(format, text, width, height));
    }

    /** 一维码或二维码的 PNG */
    private static byte[] codePng(BarcodeFormat format, String text, int width, int height) {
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
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 安装包的替身：apk 同为 zip 格式，这里只含一个写着文件名的条目，真机会拒绝安装 */
    private static byte[] apk(String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
            zip.write(path.replaceAll(".*/", "").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** 图片地址（二维码以外）都回同一张浅灰色占位图 */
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
