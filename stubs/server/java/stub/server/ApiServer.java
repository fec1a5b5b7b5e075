// Stand-in for the app's backend API server, not the real service: answers every RequestClient path from in-memory data seeded from seed.json.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

/**
 * POST /&lt;path&gt; with a JSON body (the header "userId" names the signed-in user) answers
 * {"code":"0000","msg":"ok","data":..}; a bad path or bad input answers {"code":"9999","msg":".."}.
 * GET /img/&lt;name&gt;.png answers a small solid-colour PNG.
 */
public final class ApiServer {

	/** Key under which the running HttpServer is kept, so a second class loader (test sandbox) can take it over. */
	private static final String KEY = "stub.server.ApiServer";
	private static HttpServer server;
	private static JSONObject db;

	/** Input the server refuses; its message becomes the msg of the error envelope. */
	static final class Bad extends RuntimeException {
		Bad(String msg) {
			super(msg);
		}
	}

	public static void main(String[] a) {
		start(a.length > 0 ? Integer.parseInt(a[0]) : 18080);
		System.out.println("ApiServer listening on 127.0.0.1:" + server.getAddress().getPort());
	}

	/** Starts the server on 127.0.0.1:port once per JVM; later calls return at once. */
	public static synchronized void start(int port) {
		if (server != null) return;
		Object old = System.getProperties().get(KEY);
		if (old instanceof HttpServer) ((HttpServer) old).stop(0);
		if (db == null) reset();
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		server.createContext("/", ApiServer::handle);
		server.start();
		System.getProperties().put(KEY, server);
	}

	/** Reloads the seed, dropping every change made since. */
	public static synchronized void reset() {
		try (InputStream in = ApiServer.class.getResourceAsStream("/seed.json")) {
			db = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The live data, for tests that check what a call changed. */
	public static synchronized JSONObject data() {
		return db;
	}

	private static void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().substring(1);
		byte[] out;
		if (path.startsWith("img/") && path.endsWith(".png")) {
			out = png(path);
			ex.getResponseHeaders().set("Content-Type", "image/png");
		} else {
			JSONObject reply = new JSONObject();
			try {
				String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
				JSONObject body = text.isEmpty() ? new JSONObject() : JSON.parseObject(text);
				Object data;
				synchronized (ApiServer.class) {
					data = answer(path, body, ex.getRequestHeaders().getFirst("userId"));
				}
				reply.put("code", "0000");
				reply.put("msg", "ok");
				reply.put("data", data);
			} catch (RuntimeException e) {
				reply.put("code", "9999");
				reply.put("msg", e instanceof Bad ? e.getMessage() : "bad request: " + e);
			}
			out = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		}
		ex.sendResponseHeaders(200, out.length);
		ex.getResponseBody().write(out);
		ex.close();
	}

	private static Object answer(String path, JSONObject b, String userId) {
		switch (path) {
			case "level/data": {
				JSONObject u = user(userId);
				String t = opt(b, "levelType");
				if (!t.isEmpty() && !t.equals("M") && !t.equals("V")) throw new Bad("unknown levelType: " + t);
				JSONObject r = new JSONObject();
				if (!t.equals("V")) r.put("mLevel", level(u, "M"));
				if (!t.equals("M")) r.put("vLevel", level(u, "V"));
				return r;
			}
			case "promotion/list": {
				String cat = opt(b, "id"), kw = opt(b, "keyword");
				return page(rows("promotions", p -> (cat.isEmpty() || cat.equals(p.getString("categoryId")))
						&& p.getString("content").contains(kw)), b.getString("pageNum"), b.getString("pageSize"));
			}
			case "promotion/share": {
				JSONObject p = find("promotions", "id", req(b, "id"));
				p.put("shareCount", p.getIntValue("shareCount") + 1);
				return obj("shareCount", p.get("shareCount"));
			}
			case "staging/list": {
				String status = req(b, "status"), from = opt(b, "startDate"), to = opt(b, "endDate");
				List<JSONObject> bills = rows("bills", x -> x.getString("status").equals(status)
						&& (from.isEmpty() || day(x.getString("usetime")).compareTo(day(from)) >= 0)
						&& (to.isEmpty() || day(x.getString("usetime")).compareTo(day(to)) <= 0));
				return page(bills.stream().map(ApiServer::billRow).collect(Collectors.toList()), b.getString("pageNum"), b.getString("pageSize"));
			}
			case "staging/wait": {
				boolean pending = "0".equals(req(b, "type"));
				List<JSONObject> bills = rows("bills", x -> !pending || billRow(x).containsKey("waitPayMoneyMonth"));
				return page(bills.stream().map(ApiServer::billRow).collect(Collectors.toList()), b.getString("pageNum"), b.getString("pageSize"));
			}
			case "staging/detail": {
				JSONObject bill = find("bills", "pkid", req(b, "pkid"));
				List<JSONObject> inst = bill.getJSONArray("installments").toJavaList(JSONObject.class);
				return obj("status", bill.get("status"), "statusTemp", bill.get("statusTemp"), "list", inst,
						"allPayMoney", sum(inst, "paymoney", x -> true),
						"alreadyPayMoney", sum(inst, "paymoney", x -> "12".equals(x.getString("state"))),
						"waitPayMoney", sum(inst, "paymoney", x -> "13".equals(x.getString("state"))));
			}
			case "pos/delete-safe": {
				JSONObject u = user(userId);
				JSONObject pos = find("bigPos", "customerId", req(b, "customerId"));
				if (!req(b, "password").equals(u.getString("merchantPassword"))) throw new Bad("wrong password");
				db.getJSONArray("bigPos").remove(pos);
				return obj();
			}
			case "pos/delete":
				db.getJSONArray("bigPos").remove(find("bigPos", "customerId", req(b, "customerId")));
				return obj();
			case "pos/deactivate": {
				JSONObject pos = find("bigPos", "machineSerialNumber", req(b, "serialNumber"));
				if (!req(b, "businessId").equals(pos.getString("businessId"))) throw new Bad("businessId does not match the terminal");
				if (!"01".equals(pos.getString("activeFlg"))) throw new Bad("terminal is not active");
				pos.put("activeFlg", "00");
				return obj();
			}
			case "pos/level": {
				JSONObject pos = find("bigPos", "customerId", req(b, "customerId"));
				String type = req(b, "levelType");
				if (!"1".equals(pos.getString("canChangeLevel"))) throw new Bad("level cannot be changed");
				pos.put("levelType", type);
				pos.put("canChangeLevel", "0");
				return obj();
			}
			case "pos/sub-numbers": {
				String id = req(b, "businessId");
				return page(rows("subMerchants", x -> id.equals(x.getString("businessId"))), null, null);
			}
			case "pos/trade-money": {
				String sn = req(b, "terminalSerial");
				TreeMap<String, BigDecimal> months = new TreeMap<>(Comparator.reverseOrder());
				for (JSONObject t : rows("trades", x -> sn.equals(x.getString("terminalSerial"))))
					months.merge(t.getString("date").substring(0, 7), money(t.getString("money")), BigDecimal::add);
				List<Object> list = new ArrayList<>();
				months.forEach((m, v) -> list.add(obj("month", m, "money", fmt(v))));
				return page(list, null, null);
			}
			case "home/data": {
				req(b, "appType");
				JSONObject r = db.getJSONObject("home").clone();
				String last = rows("bigPos", x -> true).stream().map(x -> x.getString("submitDate")).max(String::compareTo).orElse("");
				r.put("hotspots", db.get("hotspots"));
				r.put("tradeAmount", sum(rows("trades", x -> true), "money", x -> true));
				r.put("dayNewNum", String.valueOf(rows("bigPos", x -> last.equals(x.getString("submitDate"))).size()));
				r.put("activityInfo", newest());
				return r;
			}
			case "activity/newest": {
				JSONObject n = newest();
				return obj("activityUrl", n == null ? "" : n.getString("activityUrl"));
			}
			case "message/unread":
				return obj("count", String.valueOf(rows("messages", x -> "0".equals(x.getString("status"))).size()));
			case "message/types": {
				boolean team = rows("messageTypes", x -> "1".equals(x.getString("teamFlg"))).size() > 0;
				return obj("list", db.get("messageTypes"), "teamFlg", team ? "1" : "0");
			}
			case "message/list": {
				String type = req(b, "type");
				return page(rows("messages", x -> type.equals(x.getString("type"))), b.getString("pageNum"), b.getString("pageSize"));
			}
			case "message/delete":
				db.getJSONArray("messages").remove(find("messages", "id", req(b, "id")));
				return obj();
			case "message/read-all": {
				List<JSONObject> unread = rows("messages", x -> "0".equals(x.getString("status")));
				unread.forEach(x -> x.put("status", "1"));
				return obj("count", unread.size());
			}
			case "message/clear":
				db.getJSONArray("messages").clear();
				return obj();
			case "message/team-send": {
				JSONObject u = user(userId);
				JSONObject sent = obj("userId", u.get("userId"), "title", req(b, "title"),
						"content", req(b, "content"), "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
				db.getJSONArray("teamMessages").add(sent);
				// listed afterwards under the team type, as a read message with the next id
				int id = rows("messages", x -> true).stream().mapToInt(x -> x.getIntValue("id")).max().orElse(0) + 1;
				db.getJSONArray("messages").add(obj("id", id, "type", find("messageTypes", "teamFlg", "1").get("type"), "status", "1",
						"title", sent.get("title"), "content", sent.get("content"), "createTime", sent.get("createTime")));
				return obj();
			}
			case "message/detail": {
				JSONObject m = find("messages", "id", req(b, "id"));
				m.put("status", "1");
				return m;
			}
			case "order/detail":
				return order(req(b, "orderId"), false);
			case "order/merchandise":
				return order(req(b, "orderId"), true);
			case "user/verify-info": {
				JSONObject u = user(userId);
				String name = u.getString("realName"), id = u.getString("idCard");
				return obj("userNameStart", name.substring(0, 1), "userNameEnd", "",
						"idCardStart", id.substring(0, 6), "idCardEnd", id.substring(id.length() - 4));
			}
			case "user/complement":
				return complement(user(userId), b);
			case "team/list": {
				JSONObject u = user(userId);
				String status = req(b, "realNameStatus"), kw = opt(b, "searchText"), sort = opt(b, "sortType");
				List<JSONObject> team = rows("team", x -> u.getString("userId").equals(x.getString("leaderId"))
						&& status.equals(x.getString("realNameStatus"))
						&& (x.getString("name").contains(kw) || x.getString("mobile").contains(kw)));
				if (!sort.isEmpty()) {
					JSONObject st = find("sortTypes", "value", sort);
					String f = st.getString("field");
					Comparator<JSONObject> c = f.equals("tradeAmount")
							? Comparator.comparing(x -> money(x.getString(f))) : Comparator.comparing(x -> x.getString(f));
					team.sort(st.getBooleanValue("desc") ? c.reversed() : c);
				}
				return page(team, b.getString("pageNo"), b.getString("pageSize"));
			}
			case "team/provider":
				return find("providers", "id", user(userId).getString("providerId"));
			case "team/sort-types":
				return page(rows("sortTypes", x -> true), null, null);
			case "bank/list":
				return page(rows("banks", x -> true), null, null);
			case "area/provinces":
				return page(rows("provinces", x -> true), null, null);
			case "area/cities": {
				String pid = find("provinces", "id", req(b, "provinceId")).getString("id");
				return page(rows("cities", x -> pid.equals(x.getString("provinceId"))), null, null);
			}
			case "bank/branches": {
				String pid = req(b, "provinceId"), cid = req(b, "cityId"), bank = req(b, "bankName");
				return page(rows("branches", x -> pid.equals(x.getString("provinceId")) && cid.equals(x.getString("cityId"))
						&& bank.equals(x.getString("bank"))), null, null);
			}
			default:
				throw new Bad("unknown path: " + path);
		}
	}

	/** The level ladder "M" or "V" as the app reads it, placed by the user's tradeAmount. */
	private static JSONObject level(JSONObject u, String ladder) {
		JSONObject lad = db.getJSONObject("levels").getJSONObject(ladder);
		List<JSONObject> all = lad.getJSONArray("list").toJavaList(JSONObject.class);
		BigDecimal amount = money(u.getString("tradeAmount"));
		int i = 0;
		while (i + 1 < all.size() && money(all.get(i + 1).getString("min")).compareTo(amount) <= 0) i++;
		JSONObject cur = all.get(i), next = i + 1 < all.size() ? all.get(i + 1) : null;
		List<Object> levels = all.stream().map(l -> obj("level", l.get("level"), "data", l.get("data"))).collect(Collectors.toList());
		JSONObject r = obj("currentLevelId", cur.get("id"), "updateTime", u.get("levelTime"), "message", cur.get("message"));
		if (ladder.equals("M")) {
			r.putAll(obj("currentLevel", cur.get("level"), "nextLevel", next == null ? "" : next.get("level"),
					"levelList", levels, "rules", lad.get("rules")));
		} else {
			BigDecimal min = money(cur.getString("min"));
			String progress = next == null ? "100" : amount.subtract(min).multiply(BigDecimal.valueOf(100))
					.divide(money(next.getString("min")).subtract(min), 0, RoundingMode.DOWN).toPlainString();
			r.putAll(obj("currentLevelName", cur.get("level"), "nextLevelName", next == null ? "" : next.get("level"),
					"progressBar", progress, "allLevelInfo", levels, "ruleDesc", lad.get("rules")));
		}
		return r;
	}

	/** A bill as listed: without its installments, with the next unpaid ("13") installment's number and money. */
	private static JSONObject billRow(JSONObject bill) {
		JSONObject r = bill.clone();
		r.remove("installments");
		for (JSONObject i : bill.getJSONArray("installments").toJavaList(JSONObject.class)) {
			if ("13".equals(i.getString("state"))) {
				r.put("orderNum", i.get("orderNum"));
				r.put("waitPayMoneyMonth", i.get("paymoney"));
				break;
			}
		}
		return r;
	}

	/** Money and score figures of an order, computed from price, number and express fee. */
	private static JSONObject order(String id, boolean merchandise) {
		JSONObject o = find("orders", "id", id).clone();
		String kind = (String) o.remove("kind");
		if (merchandise != kind.equals("merchandise")) throw new Bad("order " + id + " is not of this kind");
		// an order with no express fee (empty) ships free
		BigDecimal fee = o.getString("expressFee").isEmpty() ? BigDecimal.ZERO : money(o.getString("expressFee"));
		o.put("orderStatusTemp", db.getJSONObject("orderStatus").get(o.getString("orderStatus")));
		if (merchandise) {
			BigDecimal goods = BigDecimal.ZERO;
			for (JSONObject c : o.getJSONArray("merchandiseInfoList").toJavaList(JSONObject.class))
				goods = goods.add(money(c.getString("productPrice")).multiply(money(c.getString("productBuyNum"))));
			o.put("productTotalMoney", fmt(goods));
			return o;
		}
		BigDecimal goods = money(o.getString("productPrice")).multiply(money(o.getString("productBuyNum")));
		boolean score = kind.equals("score");
		String total = fmt(score ? fee : goods.add(fee));
		// a money order sends the usedScore its row gives, "0" when it gives none
		o.putAll(obj("usedScore", score ? goods.toPlainString() : o.getOrDefault("usedScore", "0"), "productTotalMoney", total, "payMoney", total));
		return o;
	}

	/** Checks the complement form against the user and the bank data, then keeps it (one per user). */
	private static JSONObject complement(JSONObject u, JSONObject b) {
		if (!req(b, "fullName").equals(u.getString("realName"))) throw new Bad("name does not match");
		if (!req(b, "idCard").equals(u.getString("idCard"))) throw new Bad("id card number does not match");
		if (!req(b, "bankCardNum").matches("\\d{12,19}")) throw new Bad("bad bank card number");
		String pid = req(b, "provinceId"), cid = req(b, "cityId");
		JSONObject city = find("cities", "id", cid);
		if (!pid.equals(city.getString("provinceId"))) throw new Bad("city is not in the province");
		JSONObject branch = find("branches", "bankId", req(b, "bankId"));
		if (!cid.equals(branch.getString("cityId"))) throw new Bad("branch is not in the city");
		JSONObject form = b.clone();
		form.put("userId", u.get("userId"));
		form.put("branchName", branch.get("bankName"));
		db.getJSONArray("complements").removeIf(x -> u.get("userId").equals(((JSONObject) x).get("userId")));
		db.getJSONArray("complements").add(form);
		return obj();
	}

	private static JSONObject newest() {
		return rows("activities", x -> true).stream().max(Comparator.comparing(x -> x.getString("startTime"))).orElse(null);
	}

	private static JSONObject user(String userId) {
		if (userId == null || userId.isEmpty()) throw new Bad("not signed in");
		return find("users", "userId", userId);
	}

	/** One page of rows: list, totalCount, totalPage; null paging values give all rows as one page. */
	private static JSONObject page(List<?> rows, String pageNum, String pageSize) {
		int n = rows.size(), num = 1, size = Math.max(n, 1);
		if (pageNum != null || pageSize != null) {
			try {
				num = Integer.parseInt(pageNum);
				size = Integer.parseInt(pageSize);
			} catch (NumberFormatException e) {
				throw new Bad("bad paging: " + pageNum + "/" + pageSize);
			}
			if (num < 1 || size < 1) throw new Bad("bad paging: " + pageNum + "/" + pageSize);
		}
		int from = Math.min(n, (num - 1) * size);
		return obj("list", new ArrayList<>(rows.subList(from, Math.min(n, from + size))),
				"totalCount", n, "totalPage", (n + size - 1) / size);
	}

	private static List<JSONObject> rows(String key, Predicate<JSONObject> p) {
		return db.getJSONArray(key).toJavaList(JSONObject.class).stream().filter(p).collect(Collectors.toList());
	}

	private static JSONObject find(String key, String field, String value) {
		for (JSONObject x : rows(key, x -> value.equals(x.getString(field)))) return x;
		throw new Bad("no " + key + " with " + field + " " + value);
	}

	private static String req(JSONObject b, String key) {
		String v = b.getString(key);
		if (v == null || v.trim().isEmpty()) throw new Bad("missing " + key);
		return v;
	}

	private static String opt(JSONObject b, String key) {
		String v = b.getString(key);
		return v == null ? "" : v.trim();
	}

	private static String day(String date) {
		return date.length() > 10 ? date.substring(0, 10) : date;
	}

	private static BigDecimal money(String s) {
		try {
			return new BigDecimal(s);
		} catch (RuntimeException e) {
			throw new Bad("bad number: " + s);
		}
	}

	private static String sum(List<JSONObject> rows, String field, Predicate<JSONObject> p) {
		return fmt(rows.stream().filter(p).map(x -> money(x.getString(field))).reduce(BigDecimal.ZERO, BigDecimal::add));
	}

	private static String fmt(BigDecimal v) {
		return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	private static JSONObject obj(Object... kv) {
		JSONObject o = new JSONObject(true);
		for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
		return o;
	}

	/** A 16x16 PNG in a colour taken from the file name. */
	private static byte[] png(String name) throws IOException {
		BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
		int rgb = new Color(name.hashCode() & 0xFFFFFF).getRGB();
		for (int y = 0; y < 16; y++) for (int x = 0; x < 16; x++) img.setRGB(x, y, rgb);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}
}
