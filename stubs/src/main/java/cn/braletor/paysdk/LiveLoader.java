/* Stand-in for the CIBN pay/player SDK (cn.braletor.paysdk, not served here; no CIBN service can be reached): only the members this app calls. */
package cn.braletor.paysdk;

/**
 * Loader of live channels: the looked-up stream of the channel, limited to the trial time.
 */
public class LiveLoader extends VideoLoader {

    @Override
    protected String streamUrl(String contentId, String childId) {
        return "cibn://live/" + contentId + "/" + childId;
    }
}
