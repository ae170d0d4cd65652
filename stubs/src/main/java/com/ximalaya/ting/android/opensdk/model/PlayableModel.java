/* Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk, not served here): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.model;

/** Something the player can play, known by its id and kind. */
public class PlayableModel {
    public static final String KIND_TRACK = "track";

    protected long dataId;
    protected String kind;

    public long getDataId() {
        return dataId;
    }

    public String getKind() {
        return kind;
    }
}
