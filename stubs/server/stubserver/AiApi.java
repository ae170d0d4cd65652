/*
 * Stand-ins for the outside AI and media services the app calls, on the stub server: the Tencent
 * Cloud API (POST / with an X-TC-Action header, answered in the SDK's {"Response": {...}} form):
 * Hunyuan ChatCompletions (streamed as server-sent events), ECC EHOCR and ECC; the Qiniu form
 * upload (POST /upload), its CDN (GET /cdn/<key>) and the app's app/qiniuToken that signs its
 * tokens; and the app's math/correction endpoint.
 * Nothing is rebuilt: the chat answer is made from the question, the "OCR" reads the text a
 * picture carries in the plain block code below, and scores are counted from the text.
 *
 * Block code of a picture's text: 8x8 grey blocks, left to right and top to bottom, each one half
 * of a UTF-8 byte (high half first) drawn in grey 16 * n + 8; a zero byte or a block of any other
 * grey ends the text. A photo of real writing thus reads as no text.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.readAll;
import static stubserver.StubServer.send;
import static stubserver.StubServer.str;

class AiApi {

    /** A Tencent Cloud API error: Response.Error {Code, Message}. */
    static class TcError extends RuntimeException {
        final String code;

        TcError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The stub's own Qiniu keys: they stay on the server. */
    private static final String QINIU_ACCESS_KEY = "stub-qiniu-ak";
    private static final String QINIU_SECRET_KEY = "stub-qiniu-sk";

    private final StubServer s;
    private final Map<String, byte[]> uploads = new HashMap<>();

    AiApi(StubServer s) {
        this.s = s;
    }

    void register(HttpServer http) {
        http.createContext("/", this::tencentCloud);
        http.createContext("/upload", this::upload);
        http.createContext("/cdn/", this::cdn);
        s.on("math/correction", this::mathCorrection);
        s.on("app/qiniuToken", r -> qiniuToken(r.p("bucket"), r.p("key")));
    }

    private void log(HttpExchange ex, String path, Object code) {
        synchronized (s) {
            s.log.add(ex.getRequestMethod() + " " + path + " " + code);
        }
    }

    // ---- Tencent Cloud API ----

    private void tencentCloud(HttpExchange ex) throws IOException {
        String action = ex.getRequestHeaders().getFirst("X-TC-Action");
        if (!ex.getRequestURI().getPath().equals("/") || action == null) {
            send(ex, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject response;
        try {
            JsonObject req = JsonParser.parseString(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
            switch (action) {
                case "ChatCompletions":
                    response = chat(ex, req);
                    break;
                case "EHOCR":
                    response = ehocr(req);
                    break;
                case "ECC":
                    response = ecc(req);
                    break;
                default:
                    throw new TcError("InvalidAction", "不支持的接口: " + action);
            }
        } catch (TcError e) {
            response = new JsonObject();
            JsonObject error = new JsonObject();
            error.addProperty("Code", e.code);
            error.addProperty("Message", e.getMessage());
            response.add("Error", error);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        log(ex, "/" + action, response == null ? 0 : response.has("Error") ? 400 : 0);
        if (response == null) {
            return; // streamed
        }
        response.addProperty("RequestId", UUID.randomUUID().toString());
        JsonObject body = new JsonObject();
        body.add("Response", response);
        send(ex, 200, "application/json", StubServer.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Answers the last user message: restates the question, names the model, and (vision models
     * only) tells the size and text of the pictures sent with it. A stream goes out in chunks of a
     * few characters as "data: {json}" events; the result is then null.
     */
    private JsonObject chat(HttpExchange ex, JsonObject req) throws IOException {
        String model = str(req, "Model");
        JsonObject last = null;
        for (JsonElement m : req.has("Messages") ? req.getAsJsonArray("Messages") : new JsonArray()) {
            if ("user".equals(str(m.getAsJsonObject(), "Role"))) {
                last = m.getAsJsonObject();
            }
        }
        if (last == null) {
            throw new TcError("InvalidParameter", "Messages 中没有用户消息");
        }
        StringBuilder question = new StringBuilder(str(last, "Content"));
        List<String> images = new ArrayList<>();
        if (last.has("Contents")) {
            for (JsonElement c : last.getAsJsonArray("Contents")) {
                question.append(str(c.getAsJsonObject(), "Text"));
                if (c.getAsJsonObject().has("ImageUrl")) {
                    images.add(str(c.getAsJsonObject().getAsJsonObject("ImageUrl"), "Url"));
                }
            }
        }
        if (question.toString().trim().isEmpty()) {
            throw new TcError("InvalidParameter", "消息内容不能为空");
        }
        StringBuilder answer = new StringBuilder("你的问题是：“" + question + "”。");
        if (model.contains("vision")) {
            for (String url : images) {
                answer.append(describe(url));
            }
        }
        answer.append("这个问题共 ").append(question.codePointCount(0, question.length()))
                .append(" 个字。（").append(model).append(" 本地替身回答）");
        String id = UUID.randomUUID().toString();
        if (!req.has("Stream") || !req.get("Stream").getAsBoolean()) {
            JsonObject response = chunk(id, answer.toString(), "stop");
            JsonObject choice = response.getAsJsonArray("Choices").get(0).getAsJsonObject();
            choice.add("Message", choice.remove("Delta"));
            return response;
        }
        ex.getResponseHeaders().set("Content-Type", "text/event-stream");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream out = ex.getResponseBody()) {
            String text = answer.toString();
            for (int i = 0; i < text.length(); ) {
                int end = text.offsetByCodePoints(i, Math.min(4, text.codePointCount(i, text.length())));
                event(out, chunk(id, text.substring(i, end), ""));
                i = end;
            }
            event(out, chunk(id, "", "stop"));
        }
        return null;
    }

    private static JsonObject chunk(String id, String content, String finishReason) {
        JsonObject delta = new JsonObject();
        delta.addProperty("Role", "assistant");
        delta.addProperty("Content", content);
        JsonObject choice = new JsonObject();
        choice.addProperty("FinishReason", finishReason);
        choice.add("Delta", delta);
        JsonObject response = new JsonObject();
        response.addProperty("Id", id);
        response.addProperty("Created", System.currentTimeMillis() / 1000);
        response.add("Choices", new JsonArray());
        response.getAsJsonArray("Choices").add(choice);
        return response;
    }

    private static void event(OutputStream out, JsonObject data) throws IOException {
        out.write(("data: " + StubServer.GSON.toJson(data) + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** What a vision model says of a picture uploaded here: its size and the text it carries. */
    private String describe(String url) {
        BufferedImage image = image(uploaded(url));
        if (image == null) {
            return "图片无法读取。";
        }
        String text = readText(image);
        return "图片大小为 " + image.getWidth() + "×" + image.getHeight() + " 像素"
                + (text.isEmpty() ? "。" : "，图中文字：“" + text + "”。");
    }

    private synchronized byte[] uploaded(String url) {
        int slash = url.lastIndexOf('/');
        return uploads.get(url.substring(slash + 1));
    }

    /** ECC EHOCR: the text of the base64 picture (InputType 1). */
    private JsonObject ehocr(JsonObject req) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(str(req, "Image"));
        } catch (IllegalArgumentException e) {
            throw new TcError("InvalidParameter.ImageDecodeFailed", "图片解码失败");
        }
        BufferedImage image = image(bytes);
        if (image == null) {
            throw new TcError("InvalidParameter.ImageDecodeFailed", "图片解码失败");
        }
        JsonObject context = new JsonObject();
        context.addProperty("Content", readText(image));
        JsonObject response = new JsonObject();
        response.add("ResultData", context);
        return response;
    }

    /**
     * ECC: scores an English essay from its text. Words: share of different words; sentences:
     * share of sentences that begin with a capital and end with . ! or ?; structure: 20 a sentence
     * up to 100; content: 2 a word up to 100; the total is their mean. A sentence with a fault
     * gets a comment.
     */
    private JsonObject ecc(JsonObject req) {
        String content = str(req, "Content").trim();
        if (content.isEmpty()) {
            throw new TcError("InvalidParameter", "作文内容不能为空");
        }
        List<String> words = new ArrayList<>();
        Matcher w = Pattern.compile("[A-Za-z']+").matcher(content);
        while (w.find()) {
            words.add(w.group().toLowerCase());
        }
        Set<String> different = new HashSet<>(words);
        List<String> sentences = new ArrayList<>();
        Matcher m = Pattern.compile("[^.!?]+[.!?]*").matcher(content);
        while (m.find()) {
            if (!m.group().trim().isEmpty()) {
                sentences.add(m.group().trim());
            }
        }
        JsonArray comments = new JsonArray();
        int good = 0;
        for (int i = 0; i < sentences.size(); i++) {
            String sentence = sentences.get(i);
            JsonArray suggestions = new JsonArray();
            if (!Character.isUpperCase(sentence.charAt(0))) {
                suggestions.add(suggestion("大小写", sentence.split("\\s+")[0], "句首字母应大写。"));
            }
            if (".!?".indexOf(sentence.charAt(sentence.length() - 1)) < 0) {
                suggestions.add(suggestion("标点", sentence, "句末缺少标点。"));
            }
            if (suggestions.size() == 0) {
                good++;
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("Sentence", sentence);
            item.addProperty("ParaID", 0);
            item.addProperty("SentenceID", i);
            JsonObject comment = new JsonObject();
            comment.add("Sentence", item);
            comment.add("Suggestions", suggestions);
            comments.add(comment);
        }
        float wordScore = words.isEmpty() ? 0 : 100f * different.size() / words.size();
        float sentenceScore = sentences.isEmpty() ? 0 : 100f * good / sentences.size();
        float structureScore = Math.min(100, 20 * sentences.size());
        float contentScore = Math.min(100, 2 * words.size());
        JsonObject cat = new JsonObject();
        cat.add("Words", aspect("词汇", wordScore));
        cat.add("Sentences", aspect("句子", sentenceScore));
        cat.add("Structure", aspect("结构", structureScore));
        cat.add("Content", aspect("内容", contentScore));
        float total = (wordScore + sentenceScore + structureScore + contentScore) / 4;
        JsonObject data = new JsonObject();
        data.addProperty("Score", total);
        data.add("ScoreCat", cat);
        data.addProperty("Comment", "共 " + words.size() + " 词，" + sentences.size() + " 句。");
        data.add("SentenceComments", comments);
        JsonObject response = new JsonObject();
        response.add("Data", data);
        return response;
    }

    private static JsonObject suggestion(String errorType, String origin, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Type", "Error");
        o.addProperty("ErrorType", errorType);
        o.addProperty("Origin", origin);
        o.addProperty("Message", message);
        return o;
    }

    private static JsonObject aspect(String name, float score) {
        JsonObject o = new JsonObject();
        o.addProperty("Name", name);
        o.addProperty("Score", score);
        o.addProperty("Percentage", 25);
        return o;
    }

    // ---- Qiniu upload and CDN ----

    /** AK:urlsafe_base64(hmac_sha1(SK, encoded policy)):encoded policy, for one hour. */
    private static String qiniuToken(String bucket, String key) {
        String policy = "{\"scope\":\"" + bucket + ":" + key + "\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        String encodedPolicy = Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        return QINIU_ACCESS_KEY + ":" + qiniuSign(encodedPolicy) + ":" + encodedPolicy;
    }

    private static String qiniuSign(String encodedPolicy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(QINIU_SECRET_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(encodedPolicy.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Form upload: fields token (one that app/qiniuToken signed, scope bucket:key), key and file. */
    private void upload(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        if (!"POST".equals(ex.getRequestMethod()) || b < 0) {
            send(ex, 400, "application/json", "{\"error\":\"multipart form expected\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, byte[]> parts = multipart(readAll(ex.getRequestBody()), type.substring(b + 9).replace("\"", ""));
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : "";
        String[] token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8).split(":") : new String[0];
        String policy = token.length == 3 ? new String(Base64.getUrlDecoder().decode(token[2]), StandardCharsets.UTF_8) : "";
        boolean signed = token.length == 3 && token[0].equals(QINIU_ACCESS_KEY) && token[1].equals(qiniuSign(token[2]));
        if (key.isEmpty() || !parts.containsKey("file") || !policy.contains(":" + key + "\"") || !signed) {
            log(ex, "/upload", 401);
            send(ex, 401, "application/json", "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        synchronized (this) {
            uploads.put(key, parts.get("file"));
        }
        log(ex, "/upload", 200);
        send(ex, 200, "application/json", ("{\"key\":\"" + key + "\",\"hash\":\"" + parts.get("file").length + "\"}").getBytes(StandardCharsets.UTF_8));
    }

    private void cdn(HttpExchange ex) throws IOException {
        byte[] bytes = uploaded(ex.getRequestURI().getPath());
        if (bytes == null) {
            send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "image/jpeg", bytes);
        }
    }

    /** The parts of a multipart/form-data body by field name. */
    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !name.find() || name.start() > head) {
                continue;
            }
            String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    // ---- the app's math homework check ----

    /**
     * Form field image (base64 JPEG): each line of its text that is a sum (a + b = c, also - × ÷)
     * is worked out and marked; the answer is TeX lines for the app's MathView.
     */
    private Object mathCorrection(Req r) {
        BufferedImage image = image(Base64.getMimeDecoder().decode(r.p("image")));
        if (image == null) {
            throw new Fail(400, "图片无法识别");
        }
        StringBuilder out = new StringBuilder();
        int total = 0;
        int right = 0;
        Matcher m = Pattern.compile("(\\d+)\\s*([-+×x*÷/])\\s*(\\d+)\\s*=\\s*(\\d*)").matcher(readText(image));
        while (m.find()) {
            long a = Long.parseLong(m.group(1));
            long b = Long.parseLong(m.group(3));
            String op = m.group(2);
            boolean divide = op.equals("÷") || op.equals("/");
            if (divide && b == 0) {
                continue;
            }
            long result = op.equals("+") ? a + b : op.equals("-") ? a - b : divide ? a / b : a * b;
            String tex = a + (divide ? "\\div " : op.equals("+") || op.equals("-") ? op : "\\times ") + b + "=";
            boolean ok = !m.group(4).isEmpty() && Long.parseLong(m.group(4)) == result;
            total++;
            right += ok ? 1 : 0;
            out.append("$$").append(tex).append(m.group(4).isEmpty() ? "?" : m.group(4))
                    .append(ok ? "\\quad\\checkmark" : "\\quad\\times\\quad 正确答案：" + result).append("$$\n");
        }
        if (total == 0) {
            throw new Fail(400, "没有识别到算式");
        }
        return "共 " + total + " 题，对 " + right + " 题\n" + out;
    }

    // ---- pictures ----

    private static BufferedImage image(byte[] bytes) {
        try {
            return bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return null;
        }
    }

    /** The text the picture carries in the block code (see the top of this file). */
    static String readText(BufferedImage image) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int columns = image.getWidth() / 8;
        int high = -1;
        for (int i = 0; columns > 0 && (i / columns + 1) * 8 <= image.getHeight(); i++) {
            int x = i % columns * 8;
            int y = i / columns * 8;
            int sum = 0;
            for (int dx = 2; dx < 6; dx++) {
                for (int dy = 2; dy < 6; dy++) {
                    int rgb = image.getRGB(x + dx, y + dy);
                    sum += ((rgb >> 16 & 255) + (rgb >> 8 & 255) + (rgb & 255)) / 3;
                }
            }
            int grey = sum / 16;
            int half = grey / 16;
            if (Math.abs(grey - (16 * half + 8)) > 5 || half > 15) {
                break;
            }
            if (high < 0) {
                high = half;
            } else {
                if (high == 0 && half == 0) {
                    break;
                }
                bytes.write(high * 16 + half);
                high = -1;
            }
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8).trim();
    }
}
