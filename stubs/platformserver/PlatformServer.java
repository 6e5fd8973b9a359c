// Stand-in for the platform's servers (platform, game, image upload, notices, and the CDN of the
// version and URL files): a small in-process HTTP server on 127.0.0.1 at the port of
// efun_platform_root_url. Games, game details, problems, gifts and notices come from platform-data.json;
// members, questions, replies, owned gifts and uploaded images are kept in memory until stop().
package platformserver;

import android.content.Context;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PlatformServer implements HttpHandler {

    /** The epd_method_* resources of the request types of librarys.http.dao.Request. */
    private static final String[] METHODS = {"summary", "game_list", "game_detail", "problem_list", "gift_list",
            "gift_owned_list", "gift_get_gift", "cs_reply_list", "cs_ask", "cs_reply_detail", "cs_reply_question",
            "cs_reply_delete", "cs_reply_check_counts", "member_info", "member_detail", "member_update",
            "member_get_gift", "member_get_reward", "find_game_info", "float_control", "platform_notices",
            "upload_img", "utils"};
    /** The URL keys (epd_key_*) that urls.txt answers; each URL is the root plus the name and "/". */
    private static final String[] KEYS = {"platform", "game", "img_upload", "fb", "web"};
    /** The fields of MemberUpdateRequest that a member keeps and member detail shows. */
    private static final String[] PROFILE = {"id", "sex", "birthday", "idCard", "phone", "email", "address",
            "area", "line", "wechat", "profession", "favoriteGames"};

    private static HttpServer server;

    private final Context context;
    private final String root;
    private final JSONObject data;
    /** method path -> method name (the resource name without "epd_method_") */
    private final Map<String, String> methods = new HashMap<String, String>();
    private final Map<String, JSONObject> members = new HashMap<String, JSONObject>();
    /** uid -> questions, newest first */
    private final Map<String, List<JSONObject>> questions = new HashMap<String, List<JSONObject>>();
    /** tgppid -> replies, oldest first */
    private final Map<String, JSONArray> replies = new HashMap<String, JSONArray>();
    private final Map<String, JSONArray> owned = new HashMap<String, JSONArray>();
    /** goodsType -> serials handed out */
    private final Map<String, Integer> claimed = new HashMap<String, Integer>();
    /** path -> image bytes */
    private final Map<String, byte[]> images = new HashMap<String, byte[]>();
    private int lastId;

    private PlatformServer(Context context) throws IOException, JSONException {
        this.context = context;
        root = string("efun_platform_root_url");
        for (String method : METHODS) {
            methods.put(string("epd_method_" + method), method);
        }
        InputStream in = PlatformServer.class.getResourceAsStream("platform-data.json");
        // "{root}" in the data file stands for this server's root URL
        data = new JSONObject(new String(read(in), "UTF-8").replace("{root}", root));
        in.close();
    }

    /** Starts the server at the port of efun_platform_root_url, with fresh state. */
    public static synchronized void start(Context context) throws IOException {
        if (server != null) {
            return;
        }
        try {
            PlatformServer handler = new PlatformServer(context);
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(handler.root).getPort()), 0);
            server.createContext("/", handler);
            server.start();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = methods.get(path.substring(path.lastIndexOf('/') + 1));
        byte[] body = null;
        String type = "application/json; charset=utf-8";
        try {
            if (path.endsWith("/" + string("epd_sdk_version_code_txt"))) {
                body = "1".getBytes("UTF-8");
                type = "text/plain";
            } else if (path.endsWith("/" + string("epd_sdk_domain_inventory_txt"))) {
                JSONObject urls = new JSONObject();
                for (String key : KEYS) {
                    urls.put(string("epd_key_" + key), root + key + "/");
                }
                body = urls.toString().getBytes("UTF-8");
            } else if (images.containsKey(path)) {
                body = images.get(path);
                type = "image/jpeg";
            } else if (method != null) {
                body = answer(method, form(new String(read(exchange.getRequestBody()), "UTF-8")))
                        .toString().getBytes("UTF-8");
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
        exchange.close();
    }

    private JSONObject answer(String method, Map<String, String> p) throws JSONException {
        String uid = p.get("uid");
        List<JSONObject> asked = method.startsWith("cs_") ? asked(uid) : null;
        JSONObject member = method.startsWith("member_") ? member(uid) : null;
        switch (method) {
            case "game_list":
                return page(data.getJSONArray("games"), p);
            case "game_detail": {
                JSONObject detail = data.getJSONObject("gameDetails").optJSONObject(p.get("gameCode"));
                return detail == null ? result("1001", "No such game") : copy(detail, result("1000", "ok"));
            }
            case "problem_list": {
                JSONArray problems = data.getJSONObject("problems").optJSONArray(p.get("questionType"));
                return page(problems == null ? new JSONArray() : problems, p);
            }
            case "gift_list": {
                JSONArray gifts = new JSONArray();
                JSONArray all = data.getJSONArray("gifts");
                for (int i = 0; i < all.length(); i++) {
                    JSONObject gift = copy(all.getJSONObject(i), new JSONObject());
                    gift.put("hasUse", used(gift.getString("goodsType")));
                    gift.put("userHasGot", owns(uid, gift.getString("goodsName")) ? 1 : 0);
                    gifts.put(gift);
                }
                return page(gifts, p);
            }
            case "gift_owned_list":
                return page(owned(uid), p);
            case "gift_get_gift":
                return claim(uid, p.get("giftType"));
            case "cs_ask": {
                JSONObject question = new JSONObject();
                question.put("tgppid", String.valueOf(++lastId));
                question.put("questionTitle", p.get("title"));
                question.put("theQuestions", p.get("content"));
                question.put("img", p.get("filePath"));
                question.put("roleId", p.get("roleId"));
                question.put("replyStatus", "1");
                question.put("hasRead", "0");
                asked.add(0, question);
                JSONArray thread = new JSONArray();
                thread.put(reply("player", p.get("content"), p.get("filePath")));
                // the stand-in's customer service answers every question at once
                thread.put(reply("cs", "We have received your question and will look into it.", ""));
                replies.put(question.getString("tgppid"), thread);
                return result("1000", "Question submitted");
            }
            case "cs_reply_list": {
                JSONArray list = new JSONArray();
                int end = Math.min(number(p.get("end")) + 1, asked.size());
                for (int i = Math.max(0, number(p.get("start"))); i < end; i++) {
                    list.put(asked.get(i));
                }
                return result("1000", "ok").put("total", asked.size()).put("result", list);
            }
            case "cs_reply_detail": {
                JSONObject question = find(asked, p.get("tgppid"));
                if (question == null) {
                    return result("1001", "No such question");
                }
                question.put("hasRead", "1");
                return result("1000", "ok").put("result", replies.get(p.get("tgppid")));
            }
            case "cs_reply_question": {
                if (find(asked, p.get("tgppid")) == null) {
                    return result("1001", "No such question");
                }
                replies.get(p.get("tgppid")).put(reply(p.get("isPlayer"), p.get("replyContent"), p.get("filePath")));
                return result("1000", "Reply submitted");
            }
            case "cs_reply_delete": {
                JSONObject question = find(asked, p.get("tgppid"));
                if (question == null) {
                    return result("1001", "No such question");
                }
                asked.remove(question);
                replies.remove(p.get("tgppid"));
                return result("1000", "Question deleted");
            }
            case "cs_reply_check_counts": {
                int count = 0;
                for (JSONObject question : asked) {
                    count += "0".equals(question.getString("hasRead")) ? 1 : 0;
                }
                return result("1000", "ok").put("count", count);
            }
            case "member_info":
                return copy(member, result("1000", "ok")).put("gameCode", p.get("gameCode"))
                        .put("sign", p.get("sign")).put("timestamp", p.get("timestamp"));
            case "member_detail": {
                JSONObject detail = result("1000", "ok");
                for (String key : PROFILE) {
                    detail.put(key, member.optString(key));
                }
                return detail;
            }
            case "member_update":
                for (String key : PROFILE) {
                    member.put(key, p.get(key));
                }
                return result("1000", "Profile saved");
            case "find_game_info":
                return gameInfo(p.get("gameCode"), p.get("serverCode"), p.get("userid"));
            case "platform_notices":
                return copy(data.getJSONObject("notices"), result("1000", "ok"));
            case "upload_img": {
                String file = p.get("file");
                if (file == null || file.length() == 0) {
                    return result("1001", "No image");
                }
                byte[] bytes = new byte[file.length() / 2];
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = (byte) Integer.parseInt(file.substring(2 * i, 2 * i + 2), 16);
                }
                String path = "images/" + p.get("fileName") + "." + p.get("fileType");
                images.put("/" + path, bytes);
                return result("1000", "ok").put("imgUrl", root + path);
            }
            default:
                // summary, utils, float control, member get gift and member get reward
                return result("1000", "ok");
        }
    }

    /** A member is made the first time its uid is seen. */
    private JSONObject member(String uid) throws JSONException {
        JSONObject member = members.get(uid);
        if (member == null) {
            member = new JSONObject().put("uid", uid).put("accountName", "player" + uid)
                    .put("username", "Player " + uid).put("memberLevel", 1).put("goldValue", 100)
                    .put("icon", "").put("loginType", "efun");
            members.put(uid, member);
        }
        return member;
    }

    private JSONObject claim(String uid, String goodsType) throws JSONException {
        JSONArray gifts = data.getJSONArray("gifts");
        for (int i = 0; i < gifts.length(); i++) {
            JSONObject gift = gifts.getJSONObject(i);
            if (gift.getString("goodsType").equals(goodsType)) {
                if (used(goodsType) >= gift.getInt("total")) {
                    return result("1002", "This gift is out of stock");
                }
                claimed.put(goodsType, used(goodsType) + 1);
                String serial = goodsType.toUpperCase() + "-" + (++lastId) + "-" + uid;
                owned(uid).put(new JSONObject().put("gameName", gift.getString("gameName"))
                        .put("goodsName", gift.getString("goodsName")).put("serial", serial).put("secretCode", ""));
                return result("1000", "ok").put("serial", serial);
            }
        }
        return result("1001", "No such gift");
    }

    private JSONObject gameInfo(String gameCode, String serverCode, String userid) throws JSONException {
        JSONArray games = data.getJSONArray("games");
        String gameName = gameCode;
        for (int i = 0; i < games.length(); i++) {
            if (games.getJSONObject(i).getString("gameCode").equals(gameCode)) {
                gameName = games.getJSONObject(i).getString("gameName");
            }
        }
        // the roles of a server that the data file lists, else the user's own role on that server
        JSONArray roles = data.getJSONObject("roles").optJSONArray(serverCode);
        if (roles == null) {
            roles = new JSONArray().put(new JSONObject().put("roleid", serverCode + "-" + userid)
                    .put("name", member(userid).getString("username")));
        }
        return result("1000", "ok").put("gameName", gameName).put("serverName", "Server " + serverCode)
                .put("roles", roles);
    }

    /** One page of the list: currentPage counts from 1 (less is taken as 1), pageSize items a page. */
    private JSONObject page(JSONArray all, Map<String, String> p) throws JSONException {
        int size = Math.max(1, number(p.get("pageSize")));
        int index = Math.max(1, number(p.get("currentPage")));
        int totalPage = Math.max(1, (all.length() + size - 1) / size);
        JSONArray items = new JSONArray();
        for (int i = (index - 1) * size; i < Math.min(index * size, all.length()); i++) {
            items.put(all.get(i));
        }
        return result("1000", "ok").put("pageIndex", index).put("totalPage", totalPage).put("result", items);
    }

    private List<JSONObject> asked(String uid) {
        List<JSONObject> asked = questions.get(uid);
        if (asked == null) {
            asked = new ArrayList<JSONObject>();
            questions.put(uid, asked);
        }
        return asked;
    }

    private JSONArray owned(String uid) {
        JSONArray gifts = owned.get(uid);
        if (gifts == null) {
            gifts = new JSONArray();
            owned.put(uid, gifts);
        }
        return gifts;
    }

    private boolean owns(String uid, String goodsName) throws JSONException {
        JSONArray gifts = owned(uid);
        for (int i = 0; i < gifts.length(); i++) {
            if (gifts.getJSONObject(i).getString("goodsName").equals(goodsName)) {
                return true;
            }
        }
        return false;
    }

    private int used(String goodsType) {
        Integer used = claimed.get(goodsType);
        return used == null ? 0 : used;
    }

    private static JSONObject find(List<JSONObject> asked, String tgppid) throws JSONException {
        for (JSONObject question : asked) {
            if (question.getString("tgppid").equals(tgppid)) {
                return question;
            }
        }
        return null;
    }

    private static JSONObject reply(String role, String content, String img) throws JSONException {
        return new JSONObject().put("replyRole", role).put("content", content).put("img", img)
                .put("replyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }

    private static JSONObject result(String code, String message) throws JSONException {
        return new JSONObject().put("code", code).put("message", message);
    }

    /** Copies every key of from into to. */
    private static JSONObject copy(JSONObject from, JSONObject to) throws JSONException {
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            to.put(key, from.get(key));
        }
        return to;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) {
                params.put(URLDecoder.decode(pair.substring(0, at), "UTF-8"),
                        URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private String string(String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}
