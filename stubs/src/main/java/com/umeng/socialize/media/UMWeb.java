/* Stand-in for the Umeng Share SDK (com.umeng.socialize, not served here): only the members this app calls. Sharing to other apps is not available here, so a share reports an error. */
package com.umeng.socialize.media;

/** A web link to share, with its title, description and thumbnail. */
public class UMWeb {
    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }
}
