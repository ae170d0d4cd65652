/*
 * Stand-in for the app's own REST backend (the host behind HttpServiceGenerator's base URL), run
 * locally on a loopback port with the JDK's com.sun.net.httpserver. Its data is loaded at start
 * from stubs/server/data/*.json and kept in memory; every answer is the ApiResult envelope
 * {code, msg, data} the app reads, and every "/files/..." value in it is turned into a URL on this
 * server, built from the request's Host header.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

public class StubServer {

    /** Path prefix of the API, as in the app's base URL. */
    public static final String BASE = "/tbook/v1/";
    /** Key the app's LoginPresenter encrypts phone numbers and passwords with. */
    static final String LOGIN_KEY = System.getProperty("stub.login.key", "AES_PASSWORD_PLACEHOLDER");
    /** Key the app's AiConfig decrypts the speech secrets with (MyApplication.AI_AES_KEY). */
    static final String AI_KEY = System.getProperty("stub.ai.key", "YOUR_AI_AES_KEY");

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Thrown by a handler to answer a non-zero ApiResult code. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Endpoint {
        Object answer(Req r) throws Exception;
    }

    /** One request: its parameters (query, form or JSON body, merged) and headers. */
    static class Req {
        final HttpExchange ex;
        final Map<String, String> params = new HashMap<>();
        JsonObject body = new JsonObject();

        Req(HttpExchange ex) {
            this.ex = ex;
        }

        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        long l(String name) {
            try {
                return Long.parseLong(p(name));
            } catch (NumberFormatException e) {
                throw new Fail(400, "参数错误: " + name);
            }
        }

        int i(String name, int def) {
            try {
                return p(name).isEmpty() ? def : Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                throw new Fail(400, "参数错误: " + name);
            }
        }

        String h(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v.trim();
        }
    }

    private final HttpServer http;
    final File dataDir;
    final Map<String, JsonElement> data = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    /** Usage statistics: how often each AI operation was reported (user/aiOperation). */
    final Map<String, Integer> aiOperations = new HashMap<>();
    final List<String> log = new ArrayList<>();
    final StubFiles files;

    private StubServer(int port) throws IOException {
        ensureAesProvider();
        dataDir = findDataDir();
        File[] jsonFiles = dataDir.listFiles((d, n) -> n.endsWith(".json"));
        if (jsonFiles == null || jsonFiles.length == 0) {
            throw new IOException("no data in " + dataDir);
        }
        for (File f : jsonFiles) {
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            data.put(f.getName().replace(".json", ""), JsonParser.parseString(text));
        }
        files = new StubFiles(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        new AppApi(this).register();
        new ContentApi(this).register();
        new UserApi(this).register();
        new AiApi(this).register(http);
        http.createContext("/files/", files::serve);
        http.createContext("/tool", ex -> send(ex, 200, "text/html; charset=utf-8",
                Files.readAllBytes(new File(dataDir, "files/tool/index.html").toPath())));
        http.start();
    }

    /** Starts the server on a free loopback port. */
    public static StubServer start() throws IOException {
        return new StubServer(0);
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    /** The API base URL to give the app (system property api.base.url), ending in /tbook/v1/. */
    public String baseUrl() {
        return rootUrl() + BASE;
    }

    /** http://127.0.0.1:PORT, the root of the files this server serves. */
    public String rootUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The in-memory data loaded from data/NAME.json; a test may read or change it. */
    public synchronized JsonElement data(String name) {
        return data.get(name);
    }

    /** The last SMS code issued to this phone number (the SMS that would have been sent). */
    public synchronized String smsCode(String phoneNumber) {
        return smsCodes.get(phoneNumber);
    }

    /** How often the app reported this AI operation ("chat", "speech", ...). */
    public synchronized int aiOperationCount(String operation) {
        return aiOperations.getOrDefault(operation, 0);
    }

    /** Requests answered so far, as "METHOD path code". */
    public synchronized List<String> requestLog() {
        return new ArrayList<>(log);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stub server running: " + server.baseUrl());
    }

    /**
     * AESCrypt uses AES/CBC/PKCS7Padding, which Android (and Robolectric, through Conscrypt) has
     * but a plain JDK lacks; then a provider on the class path that has it is added.
     */
    private static void ensureAesProvider() {
        try {
            Cipher.getInstance("AES/CBC/PKCS7Padding");
            return;
        } catch (GeneralSecurityException e) {
            // look for a provider below
        }
        for (String name : new String[]{"org.bouncycastle.jce.provider.BouncyCastleProvider", "org.conscrypt.OpenSSLProvider"}) {
            try {
                Security.addProvider((Provider) Class.forName(name).getDeclaredConstructor().newInstance());
                return;
            } catch (ReflectiveOperationException | LinkageError e) {
                // not on the class path
            }
        }
    }

    private static File findDataDir() {
        String dir = System.getProperty("stub.data.dir");
        if (dir != null) {
            return new File(dir);
        }
        File f = new File("stubs/server/data");
        if (f.isDirectory()) {
            return f;
        }
        // Else walk up from the compiled classes (target/test-classes) to the checkout.
        try {
            File up = new File(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; up != null; up = up.getParentFile()) {
                if (new File(up, "stubs/server/data").isDirectory()) {
                    return new File(up, "stubs/server/data");
                }
            }
        } catch (Exception ignored) {
            // fall through
        }
        return f;
    }

    /** Registers one endpoint at BASE + path; only that exact path is answered there. */
    void on(String path, Endpoint endpoint) {
        String full = BASE + path;
        http.createContext(full, ex -> {
            int code;
            JsonObject result = new JsonObject();
            try {
                if (!ex.getRequestURI().getPath().equals(full)) {
                    throw new Fail(404, "没有这个接口");
                }
                Req r = read(ex);
                Object answer;
                synchronized (this) {
                    answer = endpoint.answer(r);
                }
                code = 0;
                result.addProperty("code", 0);
                result.addProperty("msg", "ok");
                JsonElement d = answer instanceof JsonElement ? (JsonElement) answer : GSON.toJsonTree(answer);
                result.add("data", urls(d, root(ex)));
            } catch (Fail f) {
                code = f.code;
                result.addProperty("code", f.code);
                result.addProperty("msg", f.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                return;
            }
            synchronized (this) {
                log.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " " + code);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
        });
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req(ex);
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") && !body.trim().isEmpty()) {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject()) {
                r.body = json.getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        r.params.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
        } else if (type.contains("form")) {
            parseForm(body, r.params);
        }
        return r;
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** http://HOST of the request, as the app addressed this server. */
    String root(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host == null ? rootUrl() : "http://" + host;
    }

    /** A copy of e in which every "/files/..." string is a URL under root. */
    static JsonElement urls(JsonElement e, String root) {
        if (e == null || e.isJsonNull()) {
            return JsonNull.INSTANCE;
        }
        if (e.isJsonPrimitive()) {
            String s = e.getAsJsonPrimitive().isString() ? e.getAsString() : null;
            return s != null && s.startsWith("/files/") ? new JsonPrimitive(root + s) : e;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            e.getAsJsonArray().forEach(x -> copy.add(urls(x, root)));
            return copy;
        }
        JsonObject copy = new JsonObject();
        e.getAsJsonObject().entrySet().forEach(x -> copy.add(x.getKey(), urls(x.getValue(), root)));
        return copy;
    }

    // ---- helpers over the data, shared by the handlers ----

    /** The record of a device, made on its first visit. */
    JsonObject device(String deviceId) {
        for (JsonObject d : objects(array("devices"))) {
            if (str(d, "deviceId").equals(deviceId)) {
                return d;
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("deviceId", deviceId);
        array("devices").add(d);
        return d;
    }

    JsonArray array(String name) {
        return data.get(name).getAsJsonArray();
    }

    JsonObject object(String name) {
        return data.get(name).getAsJsonObject();
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        a.forEach(x -> list.add(x.getAsJsonObject()));
        return list;
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static long num(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static boolean bool(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** The object in a whose field has this value, or a Fail 404. */
    static JsonObject find(JsonArray a, String field, String value, String what) {
        for (JsonObject o : objects(a)) {
            if (str(o, field).equals(value)) {
                return o;
            }
        }
        throw new Fail(404, what + "不存在");
    }

    /** A copy of o without the given fields. */
    static JsonObject without(JsonObject o, String... fields) {
        JsonObject copy = o.deepCopy();
        for (String f : fields) {
            copy.remove(f);
        }
        return copy;
    }

    /** Page pageNo (0-based) of the list, pageSize long. */
    static JsonArray page(List<JsonObject> list, int pageNo, int pageSize) {
        JsonArray out = new JsonArray();
        for (int i = pageNo * pageSize; i < list.size() && i < (pageNo + 1) * pageSize; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    static JsonArray toArray(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /** The date in the field, or null when it is empty. */
    static Date date(JsonObject o, String field) {
        String s = str(o, field);
        try {
            return s.isEmpty() ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s);
        } catch (ParseException e) {
            return null;
        }
    }
}
