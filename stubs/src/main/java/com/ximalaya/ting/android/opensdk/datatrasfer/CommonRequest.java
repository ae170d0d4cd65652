/* Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk, not served here): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.os.Handler;
import android.os.Looper;

import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;
import com.ximalaya.ting.android.opensdk.model.album.SearchAlbumList;
import com.ximalaya.ting.android.opensdk.model.album.SubordinatedAlbum;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The content service can't be had here: requests are answered from the small catalogue in
 * stubs/src/main/resources/xmly/catalogue.json, on
 * the main thread; its categories are the app server's (book/ximalayaCategories). Audio and covers
 * are named under the setting xmly.media.url (default: /files/xmly/ on the host of the app's
 * api.base.url), as &lt;track id&gt;.mp3 and &lt;album id&gt;.png.
 */
public class CommonRequest {

    private static JSONArray albums;

    private static synchronized JSONArray albums() throws JSONException {
        if (albums == null) {
            try (java.util.Scanner in = new java.util.Scanner(
                    CommonRequest.class.getResourceAsStream("/xmly/catalogue.json"), "UTF-8").useDelimiter("\\A")) {
                albums = new JSONObject(in.next()).getJSONArray("albums");
            }
        }
        return albums;
    }

    private static String mediaUrl() {
        return System.getProperty("xmly.media.url",
                java.net.URI.create(System.getProperty("api.base.url", "http://127.0.0.1/")).resolve("/files/xmly/").toString());
    }

    private static int param(Map<String, String> params, String key, int defaultValue) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    private static Album album(JSONObject o) throws JSONException {
        return new Album(o.getLong("id"), o.getString("title"), o.getString("intro"),
                mediaUrl() + o.getLong("id") + ".png");
    }

    private static <T> void answer(IDataCallBack<T> callBack, T result, int code, String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result != null) {
                callBack.onSuccess(result);
            } else {
                callBack.onError(code, message);
            }
        });
    }

    private static <T> List<T> page(List<T> all, int page, int count) {
        int from = Math.min(all.size(), Math.max(0, (page - 1) * count));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + count)));
    }

    /** Albums whose title or intro holds "q"; "page" and "count" page them. */
    public static void getSearchedAlbums(Map<String, String> params, IDataCallBack<SearchAlbumList> callBack) {
        String q = params.get("q") == null ? "" : params.get("q").toLowerCase();
        int count = param(params, "count", 20);
        try {
            List<Album> found = new ArrayList<>();
            // The real service runs its search on its own side. This stub only keeps albums whose
            // lowercased title and intro, joined by a space, contain the lowercased q, in
            // catalogue order. An absent or empty q therefore matches every album.
            for (int i = 0; i < albums().length(); i++) {
                JSONObject o = albums().getJSONObject(i);
                if ((o.getString("title") + " " + o.getString("intro")).toLowerCase().contains(q)) {
                    found.add(album(o));
                }
            }
            answer(callBack, new SearchAlbumList(page(found, param(params, "page", 1), count)), 0, null);
        } catch (JSONException e) {
            answer(callBack, null, 500, e.toString());
        }
    }

    /** Albums of "category_id"; "page" and "count" page them. */
    public static void getAlbumList(Map<String, String> params, IDataCallBack<AlbumList> callBack) {
        int categoryId = param(params, "category_id", -1);
        int count = param(params, "count", 20);
        try {
            List<Album> found = new ArrayList<>();
            for (int i = 0; i < albums().length(); i++) {
                JSONObject o = albums().getJSONObject(i);
                if (o.getInt("category_id") == categoryId) {
                    found.add(album(o));
                }
            }
            answer(callBack, new AlbumList(page(found, param(params, "page", 1), count)), 0, null);
        } catch (JSONException e) {
            answer(callBack, null, 500, e.toString());
        }
    }

    /** Tracks of "album_id" in "sort" order (asc or desc); "page" and "count" (20) page them. */
    public static void getTracks(Map<String, String> params, IDataCallBack<TrackList> callBack) {
        int count = param(params, "count", 20);
        try {
            for (int i = 0; i < albums().length(); i++) {
                JSONObject o = albums().getJSONObject(i);
                if (String.valueOf(o.getLong("id")).equals(params.get("album_id"))) {
                    SubordinatedAlbum album = new SubordinatedAlbum(o.getLong("id"), o.getString("title"));
                    JSONArray items = o.getJSONArray("tracks");
                    List<Track> tracks = new ArrayList<>();
                    for (int t = 0; t < items.length(); t++) {
                        JSONObject item = items.getJSONObject(t);
                        tracks.add(new Track(item.getLong("id"), item.getString("title"), item.getString("intro"),
                                mediaUrl() + o.getLong("id") + ".png", item.getInt("duration"), album,
                                mediaUrl() + item.getLong("id") + ".mp3"));
                    }
                    if ("desc".equals(params.get("sort"))) {
                        Collections.reverse(tracks);
                    }
                    answer(callBack, new TrackList(page(tracks, param(params, "page", 1), count), o.getString("intro")), 0, null);
                    return;
                }
            }
            answer(callBack, null, 604, "album " + params.get("album_id") + " not found");
        } catch (JSONException e) {
            answer(callBack, null, 500, e.toString());
        }
    }
}
