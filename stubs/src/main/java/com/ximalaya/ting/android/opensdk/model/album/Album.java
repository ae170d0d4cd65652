/* Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk, not served here): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.model.album;

public class Album {
    private final long id;
    private final String albumTitle;
    private final String albumIntro;
    private final String coverUrl;

    public Album(long id, String albumTitle, String albumIntro, String coverUrl) {
        this.id = id;
        this.albumTitle = albumTitle;
        this.albumIntro = albumIntro;
        this.coverUrl = coverUrl;
    }

    public long getId() {
        return id;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public String getAlbumIntro() {
        return albumIntro;
    }

    public String getCoverUrlMiddle() {
        return coverUrl;
    }
}
