/* Stand-in for the CIBN pay/player SDK (cn.braletor.paysdk, not served here; no CIBN service can be reached): only the members this app calls. */
package cn.braletor.paysdk.base.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of a content-id lookup: the content, its episode, name, type and streams.
 */
public class VideoUrlInfoBean {

    private String contentId;
    private String childId;
    private String contentName;
    private String videoType;
    private List<VideoUrlBean> media = new ArrayList<>();

    public VideoUrlInfoBean(String contentId, String childId, String contentName, String videoType) {
        this.contentId = contentId;
        this.childId = childId;
        this.contentName = contentName;
        this.videoType = videoType;
    }

    public String getContentId() {
        return contentId;
    }

    public String getChildId() {
        return childId;
    }

    public String getContentName() {
        return contentName;
    }

    public String getVideoType() {
        return videoType;
    }

    public List<VideoUrlBean> getMedia() {
        return media;
    }
}
