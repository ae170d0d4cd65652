/* Stand-in for the CIBN pay/player SDK (cn.braletor.paysdk, not served here; no CIBN service can be reached): only the members this app calls. */
package cn.braletor.paysdk.base.bean;

/**
 * Remembers the carousel content being played and since when, so a stream that has run for a day
 * can be requested again.
 */
public class PlaySave {

    private static final long ONE_DAY = 24L * 60 * 60 * 1000;

    private static final PlaySave INSTANCE = new PlaySave();

    private String contentId = "";
    private String childId = "";
    private long savedAt = System.currentTimeMillis();

    public static PlaySave getInstance() {
        return INSTANCE;
    }

    public String getContentId() {
        return contentId;
    }

    /** Setting the content starts its day anew. */
    public void setContentId(String contentId) {
        this.contentId = contentId;
        savedAt = System.currentTimeMillis();
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public boolean isPlayOneDay() {
        return System.currentTimeMillis() - savedAt >= ONE_DAY;
    }
}
