/* Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk, not served here): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.model.track;

import java.util.List;

/** One page of an album's tracks, with the album's intro. */
public class TrackList {
    private final List<Track> tracks;
    private final String albumIntro;

    public TrackList(List<Track> tracks, String albumIntro) {
        this.tracks = tracks;
        this.albumIntro = albumIntro;
    }

    public List<Track> getTracks() {
        return tracks;
    }

    public String getAlbumIntro() {
        return albumIntro;
    }
}
