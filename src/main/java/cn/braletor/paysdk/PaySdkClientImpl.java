/*
 * Implements the pay SDK client as a single shared object that sends user, order, live-status and
 * payment requests through the HttpRequest helper and reports each outcome to an
 * HttpResponseListener. Login state lives in the static fields PlayConfig.cibnUserId and
 * PlayConfig.userToken. Registration, getUserInfo and setUidAndToken fill them, logout resets
 * them, and the three pay-URL methods refuse to run while cibnUserId is "0". Requests that need a
 * session first check GlobalState.sessionKey. When it is empty, they send the request only from
 * the success callback of ensureSession. The pay-URL methods also register a broadcast receiver on
 * first use; it forwards pay-result intents to every registered ISdkMessageListener until unInit
 * unregisters it.
 */
package cn.braletor.paysdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import cn.braletor.paysdk.Listener.ISdkMessageListener;
import cn.braletor.paysdk.advert.HttpUtils;
import cn.braletor.paysdk.base.ApiConstants;
import cn.braletor.paysdk.base.GlobalState;
import cn.braletor.paysdk.base.util.Logger;
import cn.braletor.paysdk.base.util.TaskExecutor;
import cn.braletor.paysdk.base.util.UrlBuilder;
import cn.braletor.paysdk.base.bean.DetailAuthBean;
import cn.braletor.paysdk.base.bean.LiveStatusBean;
import cn.braletor.paysdk.base.bean.NewUserIdBean;
import cn.braletor.paysdk.base.config.PlayConfig;
import cn.braletor.paysdk.base.jni.HttpRequest;
import cn.braletor.paysdk.base.jni.HttpResponseListener;
import cn.braletor.paysdk.base.jni.JNIInterface;
import cn.braletor.paysdk.base.jni.SimpleHttpResponseListener;
import cn.braletor.terminalsdk.TerminalsSdk;
import cn.braletor.terminalsdk.base.CibnBase;

import com.alibaba.fastjson.JSON;
import com.shell.core.util.text.StringUtils;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PaySdkClientImpl implements IPaySdkClient {
    private static final String TAG = PaySdkClientImpl.class.getSimpleName();
    /**
     * Null until the first pay-URL request registers a receiver, and set back to null by unInit.
     * The null check in registerPayResponseReceiver keeps at most one receiver registered at a
     * time.
     */
    private PayResponseBroadcastReceiver payResponseReceiver;
    protected long lastCallTime = 0;
    /**
     * Listeners that receive payComplete. registerSdkMessageListener keeps nulls and duplicates
     * out of this list, and the receiver iterates over a copy of it.
     */
    private List<ISdkMessageListener> sdkMessageListeners = new LinkedList<ISdkMessageListener>();

    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a partly
     * constructed object.
     */
    public static volatile PaySdkClientImpl instance = null;

    private PaySdkClientImpl() {
    }

    /**
     * Creates the client lazily. The second null check inside the lock stops two threads that both
     * saw null from each creating an instance.
     */
    public static IPaySdkClient getInstance() {
        if (instance == null) {
            synchronized (PaySdkClientImpl.class) {
                if (instance == null) {
                    instance = new PaySdkClientImpl();
                }
            }
        }
        // Every caller gets this same object, so the listener list and receiver field are shared
        // across the whole process.
        return instance;
    }

    @Override
    public void init(Context context, String appId) {
        // Passes the context and app id to GlobalState first, then starts the terminal SDK. The
        // terminal SDK setup runs on a background task, so init returns before that setup
        // finishes.
        GlobalState.getInstance().init(context, appId);
        initTerminalsSdk(context);
    }

    @Override
    public void setProxyAdress(String ip) {
        GlobalState.getInstance().setProxyAddress(ip);
    }

    /**
     * Registers one receiver for both the register-result and pay-result actions on
     * GlobalState.appContext. Repeated calls do nothing while a receiver exists, so each pay-URL
     * method can call this every time.
     */
    private void registerPayResponseReceiver() {
        if (payResponseReceiver == null) {
            payResponseReceiver = new PayResponseBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("CN.BRALETOR.PAYSDK.REGISTER_RESULT_MSG_TYPE");
            filter.addAction("CN.BRALETOR.PAYSDK.PAY_RESULT_MSG_TYPE");
            GlobalState.appContext.registerReceiver(payResponseReceiver,
                    filter);
        }
    }
    /**
        退出登录
     */
    @Override
    public void userLogout(HttpResponseListener listener) {
        // The wrapping listener clears the local login state only after the server reports
        // success.
        HttpRequest.getInstance().excute("userLogout", ApiConstants.userApiPath,
                new LogoutResponseListener(listener));
    }
    /**
        退出登录、清除登录的所有内容
     */
    private class LogoutResponseListener implements HttpResponseListener {
        /**
         * The caller's listener. It may be null, in which case the logout still resets local state
         * but no one is told.
         */
        HttpResponseListener callback;
        public LogoutResponseListener(HttpResponseListener callback) {
            this.callback = callback;
        }
        @Override
        public void onSuccess(String result) {
            // Resetting the user id to "0" makes getPayUrl and the other pay-URL methods throw
            // until a new login stores an id. The token is emptied as well.
            PlayConfig.cibnUserId = "0";
            PlayConfig.userToken = "";
            if (callback != null) {
                callback.onSuccess(result);
            }
        }
        @Override
        public void onError(String errorMsg) {
            // On failure the stored user id and token are left unchanged.
            if (callback != null) {
                callback.onError(errorMsg);
            }
        }
    }
    /**
        注销支付结果广播接收器
     */
    @Override
    public void unInit() {
        // Setting the field back to null lets a later pay-URL call register a fresh receiver.
        // Calling unInit twice does nothing the second time because of the null check.
        if (payResponseReceiver != null) {
            GlobalState.appContext.unregisterReceiver(payResponseReceiver);
            payResponseReceiver = null;
        }
    }
    /**
        注册登录用户
     */
    @Override
    public void newUserRegisterWithLogin(String loginJson,
                                         HttpResponseListener callback) {
        // Sends the login JSON together with the client id. The anonymous listener turns the
        // returned bean into a trimmed numeric user id, stores it, reports it to the native layer,
        // and then replies to the caller with a JSON string.
        HttpRequest
                .getInstance()
                .excute("newUserRegisterWithLogin",
                        ApiConstants.userApiPath, loginJson,
                        PlayConfig.clientId, 60,
                        new SimpleHttpResponseListener<NewUserIdBean>() {
                            @Override
                            public void onSuccess(NewUserIdBean newUserIdBean) {
                                handleNewUserIdBean(newUserIdBean);
                            }

                            @Override
                            public void onError(String errorMsg) {
                                // Transport errors are logged and forwarded unchanged; PlayConfig
                                // is not touched.
                                Logger.log("newUserRegisterWithLogin", errorMsg);
                                if(callback!=null) {
                                    callback.onError(errorMsg);
                                }
                            }

                            public void handleNewUserIdBean(NewUserIdBean newUserIdBean) {
                                Logger.log("newUserRegisterWithLogin", String.valueOf(newUserIdBean));

                                // A missing bean, data object or user id is reported as a fixed
                                // error JSON, and PlayConfig is left as it was.
                                if (newUserIdBean == null || newUserIdBean.getData() == null || newUserIdBean.getData().getCibnUserId() == null)
                                {
                                    if(callback!=null)
                                    {
                                        callback.onError("{\"resultCode\":0,\"resultDesc\":\"error\"}");
                                    }
                                    return;
                                }

                                String uuId = newUserIdBean.getData().getCibnUserId();

                                // Strips the first three and the last four characters; for example
                                // "abc12345wxyz" becomes "12345wxyz" and then "12345". The id must
                                // be at least seven characters long, otherwise substring throws
                                // here, outside the try block.
                                uuId = uuId
                                        .substring(3);
                                uuId = uuId.substring(0, uuId.length() - 4);
                                // The trimmed id is stored before the native login call, so it
                                // stays in PlayConfig even if parsing or userLoginSet fails below.
                                PlayConfig.cibnUserId = uuId;
                                try
                                {
                                    // Long.parseLong throws NumberFormatException when what
                                    // remains is not numeric. That, and any exception from
                                    // userLoginSet, is caught and sent to the callback with the
                                    // exception text placed inside the error JSON.
                                    HttpRequest
                                            .getInstance().excute(
                                            "userLoginSet",
                                            Long.parseLong(uuId));
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                    if(callback!=null)
                                    {
                                        callback.onError("{\"resultCode\":0,\"resultDesc\":\"error\",\"msg\":\""+e.toString()+"\"}");
                                    }
                                    return;
                                }
                                if(callback!=null)
                                {
                                    // The success reply carries the stored id; with the example
                                    // above it contains "cibnUserId":"12345".
                                    callback.onSuccess("{\"resultCode\":1,\"resultDesc\":\"success\",\"cibnUserId\":\""+PlayConfig.cibnUserId+"\"}");
                                }
                            }
                        });

    }
    /**
     * 获取详情授权
     *
     * @param userId
     *            cid用户id
     * @param productType
     *            换取的商品类型（点播：type=1，直播：type=2）
     */
    @Override
    public void getDetailAuth(final String userId, final int productType,
                              final SimpleHttpResponseListener<DetailAuthBean> listener) {
        // When no session key is held, the detail-auth request waits for ensureSession's success
        // callback, and a session failure goes straight to the listener. Because the literal is
        // compared first, a null sessionKey takes the direct branch instead.
        if ("".equals(GlobalState.sessionKey)) {
            GlobalState.getInstance().ensureSession(
                    new HttpResponseListener() {
                        @Override
                        public void onSuccess(String arg0) {
                            // Builds the query from the user id and product type (1 on-demand, 2
                            // live, per the parameter doc) and sends it to the detailAuth path
                            // under GlobalState.baseUrl.
                            HttpRequest.getInstance().excute(
                                    "getDetailAuth",
                                    GlobalState.baseUrl
                                            + "/detailAuth?",
                                    UrlBuilder.buildDetailAuthUrl(
                                            userId, productType),
                                    listener);
                        }

                        @Override
                        public void onError(String errorMsg) {
                            // The listener is null-checked here, but it is passed unchecked into
                            // the request on the success path.
                            if (listener != null) {
                                listener.onError(errorMsg);
                            }
                        }

                    });
        } else {
            HttpRequest.getInstance().excute(
                    "getDetailAuth",
                    GlobalState.baseUrl + "/detailAuth?",
                    UrlBuilder.buildDetailAuthUrl(userId, productType),
                    listener);
        }
    }
    /**
     * 获取轮询直播频道状态
     *
     * @param contentId
     *            频道id
     * @param sign
     *            授权号
     */
    @Override
    public void getRequestLiveStatus(final String contentId,
                                     final String sign, final SimpleHttpResponseListener<LiveStatusBean> listener) {
        // Uses the same session-first pattern as getDetailAuth, passing the channel id and sign to
        // the live-status path.
        if ("".equals(GlobalState.sessionKey)) {
            GlobalState.getInstance().ensureSession(
                    new HttpResponseListener() {
                        @Override
                        public void onSuccess(String arg0) {
                            HttpRequest.getInstance().excute(
                                    "getRequestLiveStatus",
                                    GlobalState.baseUrl,
                                    GlobalState.liveStatusPath,
                                    contentId, sign, 60, listener);
                        }

                        @Override
                        public void onError(String errorMsg) {
                            if (listener != null) {
                                listener.onError(errorMsg);
                            }
                        }
                    });

        } else {
            // Direct branch, used when a session key is already present (or the key is null).
            HttpRequest.getInstance().excute("getRequestLiveStatus",
                    GlobalState.baseUrl, GlobalState.liveStatusPath,
                    contentId, sign, 60, listener);
        }

    }
    /**
     * 请求EPG热词接口，结果通过listener回调
     */
    @Override
    public void startResolveDomain(final HttpResponseListener listener) {
        // Fetches a fixed hotword endpoint through HttpUtils rather than HttpRequest, so no
        // session check is made. The response text or error text is passed to the listener
        // unchanged.
        HttpUtils.getInstance().getJson("http://api.epg2.example/hotword?epgId=1000",new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String s) {
                Logger.log("startEpg","epg success");
                if(listener!=null) {
                    listener.onSuccess(s);
                }
            }

            @Override
            public void onError(String s) {
                // Lets the base HttpCallBack handle the error before it is logged and forwarded.
                super.onError(s);
                Logger.log("startEpg","epg error");
                if(listener!=null) {
                    listener.onError(s);
                }
            }
        });
    }
    /**
     * 获取订单列表
     */
    @Override
    public void getOrderList(final Integer page, final Integer size, final Integer orderStatus,
                             final HttpResponseListener listener) {
        // Same session-first pattern. page, size and orderStatus are passed through exactly as
        // given, and nothing here checks them for null or range.
        if ("".equals(GlobalState.sessionKey)) {
            GlobalState.getInstance().ensureSession(
                    new HttpResponseListener() {
                        @Override
                        public void onSuccess(String result) {
                            HttpRequest.getInstance().excute("getOrderList",
                                    GlobalState.orderBaseUrl, page, size, orderStatus, listener);
                        }

                        @Override
                        public void onError(String errorMsg) {
                            if (listener != null) {
                                listener.onError(errorMsg);
                            }
                        }
                    });

        } else {
            HttpRequest.getInstance().excute("getOrderList", GlobalState.orderBaseUrl, page, size, orderStatus, listener);
        }

    }
    /**
     * 获取支付请求url
     *
     * @param payType
     *            支付方式（点播： type=1，直播：type=2）
     */
    @Override
    public void getPayUrl(final String productId,
                          final int payType, final HttpResponseListener callback) {
        // Blocks pay requests until a login has stored a user id; "0" is the value logout writes.
        // The check throws on the caller's thread instead of reporting through the callback.
        if ("0".equals(PlayConfig.cibnUserId)) {
            throw new IllegalStateException(
                    "you must call method of newUserRegisterWithLogin before");
        }

        // The receiver is registered before the request is sent, so pay-result broadcasts are
        // caught. Repeated calls leave the existing receiver in place.
        registerPayResponseReceiver();

        HttpRequest
                .getInstance()
                .excute("getSdkPayUrl",
                        GlobalState.sdkPayBaseUrl, GlobalState.sdkPayPath,
                        new HttpResponseListener() {

                            @Override
                            public void onSuccess(String json) {
                                try {
                                    // Parses the server reply. Malformed text throws
                                    // JSONException, which the catch below turns into the fixed
                                    // -500 error JSON.
                                    JSONObject result = new JSONObject(json);
                                    JSONObject resultNew = new JSONObject();
                                    Logger.log("getSdkPayUrl", json);
                                    if (json == null) {
                                        resultNew.put("code", "-500");
                                        resultNew.put("msg",
                                                "返回失败");
                                        if (callback != null) {
                                            callback.onError(resultNew.toString());
                                        }
                                        return;
                                    }
                                    // get throws JSONException when a key is missing. That also
                                    // lands in the catch and yields the fixed -500 reply.
                                    String sdkPayUrl = (String) result
                                            .get("sdkPayUrl");
                                    String sdkPayQrCodeUrl = (String) result
                                            .get("sdkPayQrCodeUrl");

                                    // UrlBuilder adds the same product id and pay type to both
                                    // server URLs, the page URL and the QR-code URL.
                                    String url1 = UrlBuilder
                                            .buildSdkPayUrl(sdkPayUrl, productId,
                                                    payType);

                                    String url2 = UrlBuilder
                                            .buildSdkPayUrl(
                                                    sdkPayQrCodeUrl, productId,
                                                    payType);
                                    // The reply is a new object holding the two built URLs plus
                                    // the background URL from GlobalState. No other fields of the
                                    // server JSON are passed on.
                                    resultNew.put("sdkPayUrl", url1);
                                    resultNew.put("sdkPayQrCodeUrl", url2);
                                    resultNew.put("sdkPayBackgroundUrl",
                                            GlobalState.payBackgroundUrl);

                                    if (callback != null) {
                                        callback.onSuccess(resultNew.toString());
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    if (callback != null) {
                                        callback.onError("{\"code\":\"-500\",\"msg\":\"返回失败\"}");
                                    }

                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                                Logger.log("getSdkPayUrl", errorMsg);
                                if (callback != null) {
                                    callback.onError(errorMsg);
                                }
                            }
                        });
    }
    /**
        根据Vid获取支付二维码地址
     */
    @Override
    public void getCibnPayUrlbyVid(final String vid, final int version_id,
                                   final int productId, final HttpResponseListener callback) {
        // Applies the same login guard and receiver registration as getPayUrl.
        if ("0".equals(PlayConfig.cibnUserId)) {
            throw new IllegalStateException(
                    "you must call method of newUserRegisterWithLogin before");
        }

        registerPayResponseReceiver();

        // Uses the cibnPayPath endpoint under the same request name as getPayUrl. Only the QR-code
        // URL is read from the reply.
        HttpRequest
                .getInstance()
                .excute("getSdkPayUrl",
                        GlobalState.sdkPayBaseUrl, GlobalState.cibnPayPath,
                        new HttpResponseListener() {

                            @Override
                            public void onSuccess(String json) {
                                try {
                                    JSONObject result = new JSONObject(json);
                                    JSONObject resultNew = new JSONObject();
                                    Logger.log("getCibnPayUrlbyVid", json);
                                    if (json == null) {
                                        resultNew.put("code", "-500");
                                        resultNew.put("msg",
                                                "返回失败");
                                        if (callback != null) {
                                            callback.onError(resultNew.toString());
                                        }
                                        return;
                                    }
                                    String sdkPayQrCodeUrl = (String) result
                                            .get("sdkPayQrCodeUrl");

                                    // Adds the video id, version id and numeric product id to the
                                    // QR URL.
                                    String url2 = UrlBuilder
                                            .buildCibnPayUrl(
                                                    sdkPayQrCodeUrl, vid, version_id,
                                                    productId);
                                    resultNew.put("sdkPayQrCodeUrl", url2);

                                    if (callback != null) {
                                        callback.onSuccess(resultNew.toString());
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    if (callback != null) {
                                        callback.onError("{\"code\":\"-500\",\"msg\":\"返回失败\"}");
                                    }

                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                                // Logs under the getSdkPayUrl tag, as the error paths of all three
                                // pay-URL methods do.
                                Logger.log("getSdkPayUrl", errorMsg);
                                if (callback != null) {
                                    callback.onError(errorMsg);
                                }
                            }
                        });
    }
    /**
        根据ProductId获取支付二维码地址
     */
    @Override
    public void getCibnPayUrlbyProductId(final String productId, final int version_id,
                             final HttpResponseListener callback) {
        // Applies the same login guard and receiver registration as the other pay-URL methods.
        if ("0".equals(PlayConfig.cibnUserId)) {
            throw new IllegalStateException(
                    "you must call method of newUserRegisterWithLogin before");
        }
        registerPayResponseReceiver();
        HttpRequest
                .getInstance()
                .excute("getSdkPayUrl",
                        GlobalState.sdkPayBaseUrl, GlobalState.cibnPayPath,
                        new HttpResponseListener() {

                            @Override
                            public void onSuccess(String json) {
                                try {
                                    JSONObject result = new JSONObject(json);
                                    JSONObject resultNew = new JSONObject();
                                    Logger.log("getCibnPayUrlbyproductId", json);
                                    if (json == null) {
                                        resultNew.put("code", "-500");
                                        resultNew.put("msg",
                                                "返回失败");
                                        if (callback != null) {
                                            callback.onError(resultNew.toString());
                                        }
                                        return;
                                    }
                                    String sdkPayQrCodeUrl = (String) result
                                            .get("sdkPayQrCodeUrl");

                                    // Unlike getCibnPayUrlbyVid, this builds the QR URL from the
                                    // string product id and the version id, with no video id.
                                    String url2 = UrlBuilder
                                            .buildCibnPayUrlByProductId(
                                                    sdkPayQrCodeUrl, productId, version_id);
                                    resultNew.put("sdkPayQrCodeUrl", url2);

                                    if (callback != null) {
                                        callback.onSuccess(resultNew.toString());
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    if (callback != null) {
                                        callback.onError("{\"code\":\"-500\",\"msg\":\"返回失败\"}");
                                    }

                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                                Logger.log("getSdkPayUrl", errorMsg);
                                if (callback != null) {
                                    callback.onError(errorMsg);
                                }
                            }
                        });
    }
    /**
        更新登录用户
        如果已经登录 使用此方法 可以更新用户信息
     */
    @Override
    public void updateUser(String loginJson, HttpResponseListener listener) {
        // Sends the stored user id and client id along with the login JSON, so it depends on a
        // prior login having set cibnUserId. The listener receives the raw response.
        HttpRequest
                .getInstance()
                .excute("updateUser",
                        ApiConstants.userApiPath, loginJson,
                        PlayConfig.cibnUserId, PlayConfig.clientId, 60, listener);
    }
/**
        获取用户信息
     */
    @Override
    public void getUserInfo(String loginJson, HttpResponseListener callback) {
        // Reuses the registration request name and endpoint. The wrapping listener then stores the
        // user id and fetches the first page of orders, so the caller gets the orders and the id
        // in one reply.
        HttpRequest
                .getInstance()
                .excute("newUserRegisterWithLogin",
                        ApiConstants.userApiPath, loginJson,
                        PlayConfig.clientId, 60, new GetUserInfoHttpResponseListener(callback));
    }
    /**
        获取用户资料
     */
    private class GetUserInfoHttpResponseListener implements SimpleHttpResponseListener<NewUserIdBean> {
        /**
         * Must not be null, because the paths below call it directly without checking.
         */
        HttpResponseListener callback;
        public GetUserInfoHttpResponseListener(HttpResponseListener callback) {
            this.callback = callback;
        }
        @Override public void onSuccess(NewUserIdBean newUserIdBean) {
            handleNewUserIdBean(newUserIdBean);
        }
        @Override public void onError(String errorMsg) {
            Logger.log("newUserRegisterWithLogin", errorMsg);
            if (callback != null) {
                callback.onError(errorMsg);
            }
        }
        /**
         * Validates, trims and passes the id to userLoginSet exactly as newUserRegisterWithLogin
         * does. On success it goes on to getOrderList instead of replying at once.
         */
        public void handleNewUserIdBean(NewUserIdBean newUserIdBean) {
            Logger.log("newUserRegisterWithLogin", String.valueOf(newUserIdBean));
            if (newUserIdBean == null || newUserIdBean.getData() == null || newUserIdBean.getData().getCibnUserId() == null) {
                callback.onError("{\"resultCode\":0,\"resultDesc\":\"error\"}");
                return;
            }

            String uuId = newUserIdBean.getData().getCibnUserId();

            uuId = uuId
                    .substring(3);
            uuId = uuId.substring(0, uuId.length() - 4);
            PlayConfig.cibnUserId = uuId;
            try {
                HttpRequest
                        .getInstance().excute(
                        "userLoginSet",
                        Long.parseLong(uuId));
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError("{\"resultCode\":0,\"resultDesc\":\"error\",\"msg\":\""+e.toString()+"\"}");
                return;
            }

            // Asks for page 0 with size 20 and order status 0. The request goes through
            // getOrderList, so it waits for a session when none is held.
            getOrderList(0, 20, 0,new HttpResponseListener() {
                @Override
                public void onSuccess(String json) {
                    try {
                        // Parses the order reply with fastjson and adds the stored user id to it.
                        // A null parse result, a parse exception or a failed order request all
                        // still reply with success, an empty dataList and the user id, so order
                        // problems never reach the caller as errors.
                        com.alibaba.fastjson.JSONObject jsonObjectOrder = JSON.parseObject(json);
                        if (jsonObjectOrder != null) {
                            jsonObjectOrder.put("cibnUserId",PlayConfig.cibnUserId);
                            callback.onSuccess(jsonObjectOrder.toJSONString());
                        } else {
                            callback.onSuccess("{\"resultCode\":1,\"resultDesc\":\"success\",\"cibnUserId\":\"" + PlayConfig.cibnUserId + "\",\"dataList\":[]}");
                        }
                    } catch (Exception e2) {
                        callback.onSuccess("{\"resultCode\":1,\"resultDesc\":\"success\",\"cibnUserId\":\"" + PlayConfig.cibnUserId + "\",\"dataList\":[]}");
                    }
                }
                @Override
                public void onError(String errorMsg) {
                    callback.onSuccess("{\"resultCode\":1,\"resultDesc\":\"success\",\"cibnUserId\":\""+PlayConfig.cibnUserId+"\",\"dataList\":[]}");
                }
            });
        }
    };
    /*获取支付记录*/
    @Override
    public void getPaymentList(final Integer page, final Integer size, final HttpResponseListener listener)
    {
        // Same session-first pattern as getOrderList, without an order status.
        if("".equals(GlobalState.sessionKey))
        {
            GlobalState.getInstance().ensureSession(new HttpResponseListener() {
                @Override
                public void onSuccess(String result) {
                    HttpRequest.getInstance().excute("getPaymentList",
                            GlobalState.orderBaseUrl, page, size,listener);
                }

                @Override
                public void onError(String errorMsg) {
                    if (listener != null) {
                        listener.onError(errorMsg);
                    }
                }});

        }else
        {
            HttpRequest.getInstance().excute("getPaymentList", GlobalState.orderBaseUrl, page, size,listener);
        }

    }
    /**
     * Sets the static package name on CibnBase before queuing the terminal SDK init on
     * TaskExecutor, so the name is in place before the queued init runs.
     */
    private void initTerminalsSdk( final Context context){
        CibnBase.getInstance();
        CibnBase.packageName = "cn.braletor.paysdk";
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Runs off the caller's thread. The captured context must stay valid until this
                // task has executed.
                TerminalsSdk.getInstance().init(context, "YOUR_TERMINAL_APP_ID");
            }
        });
    }
    /**
     * 接收监听类
     */
    public class PayResponseBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Returns early when no listener is registered, so broadcasts that arrive then are
            // dropped, not queued.
            if(sdkMessageListeners==null||sdkMessageListeners.size()==0) return;
            Bundle bundle = intent.getExtras();
            // Register-result broadcasts match the filter but are ignored here.
            if (intent.getAction().equals("CN.BRALETOR.PAYSDK.REGISTER_RESULT_MSG_TYPE")) {
                // 注册结果不做处理
            } else if (intent.getAction().equals("CN.BRALETOR.PAYSDK.PAY_RESULT_MSG_TYPE")) {
                // Reads the pay status from the extras under the PAY_RESULT_MSG_TYPE key.
                // getString returns null when that key is absent, and the null is passed on to
                // listeners.
                String status = bundle.getString("PAY_RESULT_MSG_TYPE");
                Logger.log("PayResponseBroadcastReceiver", status);
                // Iterating over a copy lets a listener register or unregister from inside
                // payComplete without a ConcurrentModificationException.
                for (ISdkMessageListener sdkMessageListener : new LinkedList<ISdkMessageListener>(sdkMessageListeners)) {
                    sdkMessageListener.payComplete(status);
                }
            }
        }
    }
    @Override
    public void registerSdkMessageListener(ISdkMessageListener iSdkMessageListener) {
        // Null listeners and ones already present (by equals) are ignored, so each listener gets
        // exactly one payComplete per broadcast.
        if (iSdkMessageListener != null && !sdkMessageListeners.contains(iSdkMessageListener)) {
            sdkMessageListeners.add(iSdkMessageListener);
        }
    }
    @Override
    public void unRegisterSdkMessageListener(ISdkMessageListener iSdkMessageListener) {
        // Removing a listener that was never registered changes nothing.
        if(iSdkMessageListener!=null){
            sdkMessageListeners.remove(iSdkMessageListener);
        }
    }
    /**
     * uid的形式进行登录
     * @param uid 第三方用户ID
     * @param token 第三方用户token
     */
    @Override
    public void setUidAndToken(long uid, String token, HttpResponseListener listener) {
        // Only the uid is logged; the token is masked.
        Log.i(TAG, "uid = "+ uid +"& token = ***");
        // Rejects uid 0, a token that StringUtils.isEmpty reports as empty, and the literal string
        // "null", all before any state changes.
        if (uid==0||StringUtils.isEmpty(token)|| "null".equals(token)) {
            if (listener != null) {
                listener.onError("{\"resultCode\":0,\"resultDesc\":\"error\",\"msg\":\"参数异常\"}");
            }
            return;
        }
        try {
            // PlayConfig is updated before the native call. If userLoginSet2 throws, the new uid
            // and token stay stored while the listener receives an error.
            PlayConfig.cibnUserId = String.valueOf(uid);
            PlayConfig.userToken = token;
            // PlayConfig.userToken and token are the same string at this point, so the length
            // passed is the length of the token being sent.
            JNIInterface.getInstance().userLoginSet2(GlobalState.appId, uid, PlayConfig.userToken, token.length());
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError("{\"resultCode\":0,\"resultDesc\":\"error\",\"msg\":\"" + e.toString() + "\"}");
            }
            return;
        }
        if (listener != null) {
            // The success reply carries no user id; the caller already knows the uid it passed in.
            listener.onSuccess("{\"resultCode\":1,\"resultDesc\":\"success\"}");
        }
    }
    @Override
    public void setIsOpenLog(boolean isLogOpen) {
        // Turns Logger output on or off for the Logger calls made by this class.
        Logger.setEnabled(isLogOpen);
    }
}
