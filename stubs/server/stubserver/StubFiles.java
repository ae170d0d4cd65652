/*
 * The files the stub server hands out under /files/: a file in stubs/server/data/files/ when there
 * is one, else content built at start for every "/files/..." path the data names (solid-colour
 * images, silent mp3 audio, an empty mp4 movie, an apk package, a one-page pdf, a plain html
 * page), the audiobook stand-in's covers and audio (/files/xmly/), and a textbook's zip
 * (book.json + page images + audio, the layout of the app's BookUtils) built from the book data
 * when it is asked for.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

class StubFiles {

    private final StubServer server;
    private final Map<String, byte[]> built = new HashMap<>();

    StubFiles(StubServer server) throws IOException {
        this.server = server;
        System.setProperty("java.awt.headless", "true");
        Set<String> paths = new LinkedHashSet<>();
        server.data.values().forEach(e -> collect(e, paths));
        for (int i = 1; i <= 30; i++) {
            paths.add("/files/avatar/" + i + ".png"); // the preset avatars the profile screen offers
        }
        for (String path : paths) {
            byte[] bytes = build(path);
            if (bytes != null) {
                built.put(path, bytes);
            }
        }
    }

    private static void collect(JsonElement e, Set<String> into) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/")) {
            into.add(e.getAsString());
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> collect(x, into));
        } else if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(x -> collect(x.getValue(), into));
        }
    }

    void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] bytes = null;
        File onDisk = new File(server.dataDir, path.substring(1));
        if (!path.contains("..") && onDisk.isFile()) {
            bytes = Files.readAllBytes(onDisk.toPath());
        } else if (path.startsWith("/files/book/") && path.endsWith(".zip")) {
            String bookId = path.substring("/files/book/".length(), path.length() - 4);
            synchronized (server) {
                for (JsonObject book : StubServer.objects(server.array("books"))) {
                    if (StubServer.str(book, "objectId").equals(bookId)) {
                        bytes = bookZip(book, server.root(ex));
                    }
                }
            }
        } else if (path.startsWith("/files/xmly/")) {
            bytes = build(path);
        } else {
            bytes = built.get(path);
        }
        if (bytes == null) {
            StubServer.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            StubServer.send(ex, 200, type(path), bytes);
        }
    }

    private static String type(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1);
        switch (ext) {
            case "png": return "image/png";
            case "jpg": return "image/jpeg";
            case "mp3": return "audio/mpeg";
            case "mp4": return "video/mp4";
            case "pdf": return "application/pdf";
            case "html": return "text/html; charset=utf-8";
            case "apk": return "application/vnd.android.package-archive";
            case "zip": return "application/zip";
            default: return "application/octet-stream";
        }
    }

    /** Content for a path named in the data, by its extension; null for a kind not built. */
    private static byte[] build(String path) throws IOException {
        String ext = path.substring(path.lastIndexOf('.') + 1);
        switch (ext) {
            case "png":
            case "jpg":
                return image(path, ext);
            case "mp3":
                return silentMp3(3);
            case "mp4":
                return emptyMp4();
            case "apk":
                return zip(new String[]{"AndroidManifest.xml", "<manifest package=\"com.lanrafen.publisher.official\"/>"});
            case "pdf":
                return pdf(path.substring(path.lastIndexOf('/') + 1));
            case "html":
                return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body><p>"
                        + path + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            default:
                return null;
        }
    }

    /** A solid image whose colour comes from the path, so different files look different. */
    static byte[] image(String path, String format) throws IOException {
        BufferedImage img = new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                img.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format.equals("jpg") ? "jpeg" : format, out);
        return out.toByteArray();
    }

    /** MPEG-1 layer III frames (128 kbit/s, 44.1 kHz, mono) with all-zero side info: silence. */
    static byte[] silentMp3(int seconds) {
        int frames = seconds * 44100 / 1152;
        ByteBuffer buf = ByteBuffer.allocate(frames * 417);
        for (int i = 0; i < frames; i++) {
            buf.put(new byte[]{(byte) 0xFF, (byte) 0xFB, (byte) 0x90, (byte) 0xC0});
            buf.position(buf.position() + 413);
        }
        return buf.array();
    }

    /** An ISO media file with a movie header only: a valid mp4 without tracks. */
    static byte[] emptyMp4() {
        ByteBuffer b = ByteBuffer.allocate(24 + 116);
        b.putInt(24).put("ftyp".getBytes(StandardCharsets.US_ASCII)).put("isom".getBytes(StandardCharsets.US_ASCII))
                .putInt(0x200).put("isommp41".getBytes(StandardCharsets.US_ASCII));
        b.putInt(116).put("moov".getBytes(StandardCharsets.US_ASCII));
        b.putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII)).putInt(0).putInt(0).putInt(0)
                .putInt(1000).putInt(3000).putInt(0x00010000).putShort((short) 0x0100);
        b.position(b.position() + 10);
        int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int m : matrix) {
            b.putInt(m);
        }
        b.position(b.position() + 24);
        b.putInt(2);
        return b.array();
    }

    /** A one-page pdf that shows the file name. */
    static byte[] pdf(String title) {
        String text = "BT /F1 18 Tf 40 760 Td (" + title.replaceAll("[^A-Za-z0-9._-]", "_") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", sb.length()));
            sb.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = sb.length();
        sb.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** A zip of name/content pairs (strings, or byte arrays). */
    static byte[] zip(Object[]... entries) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Object[] e : entries) {
                zip.putNextEntry(new ZipEntry((String) e[0]));
                zip.write(e[1] instanceof byte[] ? (byte[]) e[1] : ((String) e[1]).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    /** &lt;bookId&gt;/book.json, &lt;bookId&gt;/page/page_NNN.jpg and &lt;bookId&gt;/mp3/NAME of a book. */
    private static byte[] bookZip(JsonObject book, String root) throws IOException {
        String id = StubServer.str(book, "objectId");
        Map<String, Object[]> entries = new java.util.LinkedHashMap<>();
        entries.put("json", new Object[]{id + "/book.json", StubServer.GSON.toJson(StubServer.urls(book, root))});
        for (JsonObject page : StubServer.objects(book.getAsJsonArray("pageList"))) {
            String name = String.format("%s/page/page_%03d.jpg", id, StubServer.num(page, "pageNo"));
            entries.put(name, new Object[]{name, image(StubServer.str(page, "pageUrl"), "jpg")});
            for (JsonObject frame : StubServer.objects(page.getAsJsonArray("frameList"))) {
                String mp3 = id + "/mp3/" + StubServer.str(frame, "mp3Name");
                entries.putIfAbsent(mp3, new Object[]{mp3, silentMp3(3)});
            }
        }
        return zip(entries.values().toArray(new Object[0][]));
    }
}
