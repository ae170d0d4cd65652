/* Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk, not served here): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.model.album;

import java.util.List;

/** One page of albums. */
public class SearchAlbumList {
    private final List<Album> albums;
    private final int totalPage;
    private final int totalCount;

    public SearchAlbumList(List<Album> albums, int totalPage, int totalCount) {
        this.albums = albums;
        this.totalPage = totalPage;
        this.totalCount = totalCount;
    }

    public List<Album> getAlbums() {
        return albums;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
