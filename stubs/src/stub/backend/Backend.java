/*
 * Stand-in for the app's backend, JDK only: an HTTP server on this machine whose
 * data is kept in memory, seeded from stubs/backend/seed.tsv. It answers both base URLs of both
 * environments by the last two segments of the path. The SMS gateway is not rebuilt: a verify code
 * is printed on the console in place of the SMS.
 */
package stub.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

public class Backend {
    private final Map<String, List<Map<String, String>>> tables = new HashMap<>();
    /** Check code of a session: {store id, sub-account id or ""}. */
    private final Map<String, String[]> sessions = new HashMap<>();
    /** Telephone: the verify code last sent to it. */
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private int lastId;
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18090;
        start(port, Paths.get(args.length > 1 ? args[1] : "stubs/backend/seed.tsv"));
        System.out.println("backend stand-in listening on port " + port);
    }

    public static Backend start(int port, Path seed) throws IOException {
        Backend backend = new Backend();
        for (String line : Files.readAllLines(seed, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] fields = line.split("\t");
            Map<String, String> row = new LinkedHashMap<>();
            for (String field : Arrays.asList(fields).subList(1, fields.length)) {
                int eq = field.indexOf('=');
                row.put(field.substring(0, eq), field.substring(eq + 1));
            }
            backend.table(fields[0]).add(row);
            backend.lastId = Math.max(backend.lastId, Integer.parseInt(row.getOrDefault("id", "0")));
        }
        backend.server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        backend.server.createContext("/", backend::serve);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String[] path = exchange.getRequestURI().getPath().split("/");
        String route = path.length < 2 ? "" : path[path.length - 2] + "/" + path[path.length - 1];
        Object answer;
        synchronized (this) {
            answer = handle(route, params);
        }
        StringBuilder json = new StringBuilder();
        write(json, answer);
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, Object> handle(String route, Map<String, String> p) {
        Map<String, Object> answer = ok(null);
        switch (route) {
            case "sms_verify/send_verify_code": {
                if (account(p.get("telephone")) == null) {
                    return error("该手机号未注册");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(p.get("telephone"), code);
                System.out.println("[SMS] verify code for " + p.get("telephone") + ": " + code);
                answer.put("message", "验证码已发送");
                return answer;
            }
            case "sms_verify/check_verify_code": {
                Map<String, String> account = account(p.get("telephone"));
                String code = codes.get(p.get("telephone"));
                if (account == null || code == null || !code.equals(p.get("verify_code"))) {
                    return error("验证码错误");
                }
                codes.remove(p.get("telephone"));
                String[] session = account.containsKey("company_id")
                        ? new String[]{account.get("company_id"), account.get("id")} : new String[]{account.get("id"), ""};
                String checkCode = Long.toHexString(random.nextLong());
                sessions.put(checkCode, session);
                answer.put("results", row("id", session[0], "level", level(session), "operatorID", session[1]));
                answer.put("extraInfo", row("authInfo", row("Userid", account.get("id"), "Logintime", now(), "Checkcode", checkCode)));
                return answer;
            }
            case "company/detail": {
                Map<String, String> company = find("company", p.get("id"));
                if (company == null) {
                    return error("店铺不存在");
                }
                String[] session = sessions.getOrDefault(p.get("Checkcode"), new String[]{company.get("id"), ""});
                Map<String, Object> results = new LinkedHashMap<>(company);
                results.put("level", level(session));
                results.put("operatorID", session[1]);
                answer.put("results", results);
                answer.put("companyName", company.get("name"));
                return answer;
            }
            case "company/update": {
                Map<String, String> company = find("company", p.get("id"));
                if (company == null) {
                    return error("店铺不存在");
                }
                company.put("memberType", p.get("member_type"));
                company.put("memberText", p.get("member_text"));
                company.put("memberTextStatus", "1");
                return answer;
            }
            case "company_sub_account/detail": {
                Map<String, String> sub = find("sub_account", p.get("id"));
                if (sub == null) {
                    return error("子账号不存在");
                }
                answer.put("results", row("id", sub.get("id"), "name", sub.get("name"), "telephone", sub.get("telephone")));
                return answer;
            }
            case "company_sub_account/list":
                return page(answer, table("sub_account").stream()
                        .filter(s -> s.get("company_id").equals(p.get("company_id")) && s.get("status").equals("1"))
                        .collect(Collectors.toList()), p);
            case "company_sub_account/add": {
                if (account(p.get("telephone")) != null) {
                    return error("该手机号已被使用");
                }
                String id = nextId();
                table("sub_account").add(row("id", id, "company_id", p.get("company_id"), "name", p.get("name"),
                        "telephone", p.get("telephone"), "status", "1"));
                answer.put("results", row("id", id));
                return answer;
            }
            case "company_sub_account/update": {
                Map<String, String> sub = find("sub_account", p.get("id"));
                if (sub == null || !sub.get("status").equals("1")) {
                    return error("子账号不存在");
                }
                if ("0".equals(p.get("status"))) {
                    sub.put("status", "0");
                    sessions.values().removeIf(session -> session[1].equals(sub.get("id")));
                    return answer;
                }
                Map<String, String> other = account(p.get("telephone"));
                if (other != null && other != sub) {
                    return error("该手机号已被使用");
                }
                sub.put("name", p.get("name"));
                sub.put("telephone", p.get("telephone"));
                return answer;
            }
            case "adfee/list": {
                Map<String, String> company = find("company", p.get("company_id"));
                if (company == null) {
                    return error("店铺不存在");
                }
                List<Map<String, String>> fees = rowsOf("adfee", p.get("company_id"));
                List<String> statuses = p.containsKey("pay_status") ? Arrays.asList(p.get("pay_status").split(",")) : null;
                page(answer, fees.stream().filter(f -> statuses == null || statuses.contains(f.get("payStatus")))
                        .sorted(Comparator.comparing((Map<String, String> f) -> f.get("adDate")).reversed())
                        .collect(Collectors.toList()), p);
                Map<String, Object> extraInfo = extraInfo(answer);
                extraInfo.put("totalFee", sum(fees));
                extraInfo.put("totalPaid", sum(fees.stream().filter(f -> f.get("payStatus").equals("1")).collect(Collectors.toList())));
                extraInfo.put("balance", company.get("balance"));
                extraInfo.putAll(table("platform").get(0));
                return answer;
            }
            case "agent_cashflow/list":
                return page(answer, inRange(rowsOf("cashflow", p.get("company_id")), p), p);
            case "tip_order/list": {
                List<Map<String, String>> orders = inRange(rowsOf("tip_order", p.get("company_id")), p);
                page(answer, orders.stream().map(this::orderView).collect(Collectors.toList()), p);
                extraInfo(answer).put("totalIncome", sum(orders));
                return answer;
            }
            case "serve_order/add": {
                int money = p.get("order_money") == null ? 0 : Integer.parseInt(p.get("order_money"));
                if (find("company", p.get("company_id")) == null || money <= 0) {
                    return error("充值金额错误");
                }
                String id = nextId();
                if ("1".equals(p.get("pay_type"))) {
                    answer.put("results", row("payInfoLocal", "out_trade_no=" + id + "&total_amount=" + money + "&subject=充值"));
                } else if ("2".equals(p.get("pay_type"))) {
                    Map<String, Object> payInfo = row("partnerid", "1900000109", "prepayid", "wx" + id,
                            "noncestr", Long.toHexString(random.nextLong()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                            "package", "Sign=WXPay");
                    // The sign here is an MD5 of the text of the values list. WeChat Pay's app
                    // payment signs the sorted key=value pairs with the merchant key, so this sign
                    // would not pass its check.
                    payInfo.put("sign", md5(payInfo.values().toString()));
                    answer.put("results", row("payInfoLocal", payInfo));
                } else {
                    return error("支付方式错误");
                }
                table("serve_order").add(row("id", id, "company_id", p.get("company_id"), "order_money", String.valueOf(money),
                        "pay_type", p.get("pay_type"), "status", "0"));
                System.out.println("[order] recharge " + id + " of store " + p.get("company_id") + ": " + money + " by pay type " + p.get("pay_type"));
                return answer;
            }
            case "user/detail": {
                Map<String, String> user = find("user", p.get("id"));
                if (user == null) {
                    return error("用户不存在");
                }
                answer.put("results", row("id", user.get("id"), "telephone", user.get("telephone")));
                return answer;
            }
            case "tip_order/add": {
                Map<String, String> company = find("company", p.get("company_id"));
                if (company == null || find("user", p.get("user_id")) == null) {
                    return error("用户不存在");
                }
                BigDecimal fee;
                try {
                    fee = new BigDecimal(p.get("fee"));
                } catch (RuntimeException e) {
                    fee = BigDecimal.ZERO;
                }
                if (fee.signum() <= 0) {
                    return error("金额错误");
                }
                String id = nextId();
                table("tip_order").add(row("id", id, "company_id", company.get("id"), "operator_id", p.getOrDefault("operator_id", ""),
                        "user_id", p.get("user_id"), "fee", fee.setScale(2, RoundingMode.HALF_UP).toPlainString(), "createTime", now()));
                answer.put("results", row("id", id));
                return answer;
            }
            case "tip_order/detail": {
                Map<String, String> order = find("tip_order", p.get("id"));
                if (order == null) {
                    return error("订单不存在");
                }
                answer.put("results", orderView(order));
                return answer;
            }
            default:
                return error("未知接口: " + route);
        }
    }

    private Map<String, Object> orderView(Map<String, String> order) {
        Map<String, String> sub = find("sub_account", order.get("operator_id"));
        String operator = sub != null ? sub.get("name") : find("company", order.get("company_id")).get("name");
        return row("id", order.get("id"), "userTelephoneLocal", find("user", order.get("user_id")).get("telephone"),
                "fee", order.get("fee"), "createTime", order.get("createTime"), "operatorName", operator);
    }

    /** The owner or active sub-account that signs in with this telephone. */
    private Map<String, String> account(String telephone) {
        for (Map<String, String> company : table("company")) {
            if (company.get("telephone").equals(telephone)) {
                return company;
            }
        }
        for (Map<String, String> sub : table("sub_account")) {
            if (sub.get("telephone").equals(telephone) && sub.get("status").equals("1")) {
                return sub;
            }
        }
        return null;
    }

    private String level(String[] session) {
        return session[1].isEmpty() ? find("company", session[0]).get("level") : "5";
    }

    private List<Map<String, String>> table(String name) {
        return tables.computeIfAbsent(name, n -> new ArrayList<>());
    }

    private Map<String, String> find(String table, String id) {
        return table(table).stream().filter(r -> r.get("id") != null && r.get("id").equals(id)).findFirst().orElse(null);
    }

    private List<Map<String, String>> rowsOf(String table, String companyId) {
        return table(table).stream().filter(r -> r.get("company_id").equals(companyId)).collect(Collectors.toList());
    }

    /** The rows whose createTime lies in [create_timestart, create_timeend), newest first. */
    private static List<Map<String, String>> inRange(List<Map<String, String>> rows, Map<String, String> p) {
        String start = p.getOrDefault("create_timestart", "");
        String end = p.get("create_timeend");
        return rows.stream().filter(r -> r.get("createTime").compareTo(start) >= 0 && (end == null || r.get("createTime").compareTo(end) < 0))
                .sorted(Comparator.comparing((Map<String, String> r) -> r.get("createTime")).reversed()).collect(Collectors.toList());
    }

    /** Puts page `page` of rows (`size` a page, 10 where not sent) and extraInfo.pageMax in the answer. */
    private static Map<String, Object> page(Map<String, Object> answer, List<? extends Map<String, ?>> rows, Map<String, String> p) {
        int size = Integer.parseInt(p.getOrDefault("size", "10"));
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        int from = Math.min(rows.size(), (page - 1) * size);
        answer.put("results", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        extraInfo(answer).put("pageMax", (rows.size() + size - 1) / size);
        return answer;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> extraInfo(Map<String, Object> answer) {
        return (Map<String, Object>) answer.computeIfAbsent("extraInfo", k -> new LinkedHashMap<String, Object>());
    }

    private static String sum(List<Map<String, String>> rows) {
        return rows.stream().map(r -> new BigDecimal(r.get("fee"))).reduce(BigDecimal.ZERO, BigDecimal::add)
                .setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private String nextId() {
        return String.valueOf(++lastId);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> Map<String, T> row(Object... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        @SuppressWarnings("unchecked") Map<String, T> typed = (Map<String, T>) row;
        return typed;
    }

    private static Map<String, Object> ok(Object results) {
        Map<String, Object> answer = row("code", 0, "message", "成功");
        answer.put("results", results);
        return answer;
    }

    private static Map<String, Object> error(String message) {
        return row("code", 1, "message", message);
    }

    private static void write(StringBuilder json, Object value) {
        if (value == null || value instanceof Number) {
            json.append(value);
        } else if (value instanceof Map) {
            json.append('{');
            String separator = "";
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                json.append(separator);
                write(json, entry.getKey());
                json.append(':');
                write(json, entry.getValue());
                separator = ",";
            }
            json.append('}');
        } else if (value instanceof List) {
            json.append('[');
            String separator = "";
            for (Object element : (List<?>) value) {
                json.append(separator);
                write(json, element);
                separator = ",";
            }
            json.append(']');
        } else {
            json.append('"');
            for (char c : value.toString().toCharArray()) {
                if (c == '"' || c == '\\') {
                    json.append('\\').append(c);
                } else if (c < 0x20) {
                    json.append(String.format("\\u%04x", (int) c));
                } else {
                    json.append(c);
                }
            }
            json.append('"');
        }
    }
}
