/*
 * Requests one page of an album's tracks, in ascending order, through the open SDK's track call,
 * using the album id taken from the activity. On success it passes the page to the activity along
 * with a flag saying whether this was the last page.
 */
package com.lanrafen.ui.ximalaya.presenter;

import com.lanrafen.ui.ximalaya.XmlyAlbumPlayActivity;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import java.util.HashMap;
import java.util.Map;

public class XmlyAlbumPlayPresenter {
    XmlyAlbumPlayActivity xmlyAlbumPlayActivity;

    public XmlyAlbumPlayPresenter(XmlyAlbumPlayActivity xmlyAlbumPlayActivity) {
        this.xmlyAlbumPlayActivity = xmlyAlbumPlayActivity;
    }

    public void getTrackList(int pageId) {
        Map<String, String> map = new HashMap<>();
        // The numeric id and page are turned into strings because the request map takes only
        // string values.
        map.put("album_id", xmlyAlbumPlayActivity.getAlbumId() + "");
        map.put("sort", "asc");
        map.put("page", pageId + "");

        CommonRequest.getTracks(map, new IDataCallBack<TrackList>() {
            @Override
            public void onSuccess(TrackList object) {
                // fewer than 20 tracks means this was the last page
                xmlyAlbumPlayActivity.renderTrackList(object, object.getTracks().size() < 20);
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }
}
