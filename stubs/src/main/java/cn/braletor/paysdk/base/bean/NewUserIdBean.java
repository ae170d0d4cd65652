/* Stand-in for the CIBN pay/player SDK (cn.braletor.paysdk, not served here; no CIBN service can be reached): only the members this app calls. */
package cn.braletor.paysdk.base.bean;

/**
 * Answer of the user registration: data.cibnUserId holds the CIBN user id.
 */
public class NewUserIdBean {

    private Data data;

    public Data getData() {
        return data;
    }

    @Override
    public String toString() {
        return "NewUserIdBean{cibnUserId=" + (data == null ? null : data.getCibnUserId()) + "}";
    }

    public static class Data {

        private String cibnUserId;

        public String getCibnUserId() {
            return cibnUserId;
        }
    }
}
