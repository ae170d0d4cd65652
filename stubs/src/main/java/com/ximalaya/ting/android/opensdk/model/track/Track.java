/* Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk, not served here): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.model.track;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.album.SubordinatedAlbum;

/** One sound of an album; its duration is in seconds. */
public class Track extends PlayableModel {
    private final String trackTitle;
    private final String trackIntro;
    private final String coverUrlLarge;
    private final int duration;
    private final SubordinatedAlbum album;
    private final String playUrl32;

    /**
     * Every value comes from this constructor and stays fixed. The SDK's Track is instead filled
     * field by field through setters.
     */
    public Track(long dataId, String trackTitle, String trackIntro, String coverUrlLarge, int duration,
                 SubordinatedAlbum album, String playUrl32) {
        this.dataId = dataId;
        this.kind = KIND_TRACK;
        this.trackTitle = trackTitle;
        this.trackIntro = trackIntro;
        this.coverUrlLarge = coverUrlLarge;
        this.duration = duration;
        this.album = album;
        this.playUrl32 = playUrl32;
    }

    public String getTrackTitle() {
        return trackTitle;
    }

    public String getTrackIntro() {
        return trackIntro;
    }

    public String getCoverUrlLarge() {
        return coverUrlLarge;
    }

    public int getDuration() {
        return duration;
    }

    public SubordinatedAlbum getAlbum() {
        return album;
    }

    public String getPlayUrl32() {
        return playUrl32;
    }
}
