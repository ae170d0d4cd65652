/* Stand-in for the CIBN pay/player SDK (cn.braletor.paysdk, not served here; no CIBN service can be reached): only the members this app calls. */
package cn.braletor.paysdk.base.util;

import cn.braletor.paysdk.base.config.PlayConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds the query strings and pay-page addresses of the SDK's requests.
 */
public class UrlBuilder {

    public static String buildDetailAuthUrl(String userId, int productType) {
        return "userId=" + encode(userId) + "&type=" + productType;
    }

    public static String buildSdkPayUrl(String baseUrl, String productId, int payType) {
        return append(baseUrl, "productId=" + encode(productId) + "&type=" + payType);
    }

    public static String buildCibnPayUrl(String baseUrl, String vid, int versionId, int productId) {
        return append(baseUrl, "vid=" + encode(vid) + "&version_id=" + versionId + "&productId=" + productId);
    }

    public static String buildCibnPayUrlByProductId(String baseUrl, String productId, int versionId) {
        return append(baseUrl, "productId=" + encode(productId) + "&version_id=" + versionId);
    }

    /** Adds the query and the CIBN user to the address. */
    private static String append(String baseUrl, String query) {
        String separator = baseUrl.contains("?") ? "&" : "?";
        return baseUrl + separator + query + "&userId=" + encode(PlayConfig.cibnUserId);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
