/* Stand-in for the CIBN pay/player SDK (cn.braletor.paysdk, not served here; no CIBN service can be reached): only the members this app calls. */
package cn.braletor.paysdk.base.bean;

/**
 * One stream of a content: its quality code and the player type that plays it.
 */
public class VideoUrlBean {

    private String code;
    private int playertype;

    public VideoUrlBean(String code, int playertype) {
        this.code = code;
        this.playertype = playertype;
    }

    public String getCode() {
        return code;
    }

    public int getPlayertype() {
        return playertype;
    }
}
