/* Stand-in for the CIBN pay/player SDK (cn.braletor.paysdk, not served here; no CIBN service can be reached): only the members this app calls. */
package cn.braletor.paysdk;

import android.content.Context;

import cn.braletor.paysdk.Listener.ISdkMessageListener;
import cn.braletor.paysdk.base.bean.DetailAuthBean;
import cn.braletor.paysdk.base.bean.LiveStatusBean;
import cn.braletor.paysdk.base.jni.HttpResponseListener;
import cn.braletor.paysdk.base.jni.SimpleHttpResponseListener;

/**
 * The pay SDK's client: user login, authorisation, orders and pay pages (PaySdkClientImpl).
 */
public interface IPaySdkClient {

    void init(Context context, String appId);

    void unInit();

    void setProxyAdress(String ip);

    void setIsOpenLog(boolean isLogOpen);

    void setUidAndToken(long uid, String token, HttpResponseListener listener);

    void newUserRegisterWithLogin(String loginJson, HttpResponseListener callback);

    void updateUser(String loginJson, HttpResponseListener listener);

    void getUserInfo(String loginJson, HttpResponseListener callback);

    void userLogout(HttpResponseListener listener);

    void getDetailAuth(String userId, int productType, SimpleHttpResponseListener<DetailAuthBean> listener);

    void getRequestLiveStatus(String contentId, String sign, SimpleHttpResponseListener<LiveStatusBean> listener);

    void startResolveDomain(HttpResponseListener listener);

    void getOrderList(Integer page, Integer size, Integer orderStatus, HttpResponseListener listener);

    void getPaymentList(Integer page, Integer size, HttpResponseListener listener);

    void getPayUrl(String productId, int payType, HttpResponseListener callback);

    void getCibnPayUrlbyVid(String vid, int versionId, int productId, HttpResponseListener callback);

    void getCibnPayUrlbyProductId(String productId, int versionId, HttpResponseListener callback);

    void registerSdkMessageListener(ISdkMessageListener listener);

    void unRegisterSdkMessageListener(ISdkMessageListener listener);
}
