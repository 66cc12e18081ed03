/*
 * Keeps one app-wide WebSocket connection to the order server and turns incoming JSON messages
 * into EventBus events. setWsServerUrl and setUserId must run before the first connect, because
 * the URL plus user id is fixed into the client when it is created. Each message is parsed once to
 * read its behaviorStr, then parsed again into the matching data class and posted on the default
 * EventBus. A close schedules a reconnect check on the main looper ten seconds later, and
 * disconnect stops that cycle by clearing the client field, which the check reads.
 */
package com.selvonix.yysc.websocket;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.lzy.okgo.utils.OkLogger;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.websocket.parsingdata.BaseWebsocketData;
import com.selvonix.yysc.websocket.parsingdata.CashierSalerOrderSaleSuccessResponsData;
import com.selvonix.yysc.websocket.parsingdata.SalerPlaceOrderSuccessResponsData;

import java.net.URI;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * Title: WebSocketManager
 */
public class WebSocketManager {

    private static WebSocketManager instance;
    private WebSocketClient webSocketClient;
    /**
     * Main-thread handler used only to delay reconnect checks; the blocking reconnect itself runs
     * on a separate thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    public static String WS_SERVER_URL = "";
    public static String mUserId = "";
    //重连间隔
    private int reconnectDelay = 1000 * 10;
    private boolean isReconnecting = false;

    public static void setWsServerUrl(String ip) {
        WS_SERVER_URL = "ws://" + ip + "/renren-api/api/websocket/";
    }

    public static void setUserId(String mUserId) {
        WebSocketManager.mUserId = mUserId;
    }

    //单例
    public static WebSocketManager getInstance(){
        if (instance == null){
            instance = new WebSocketManager();
        }
        return instance;
    }


    /**
     * 建立连接方法
     */
    public void connect(){
        // The first call builds the client; later calls reuse it and only reconnect, so a changed
        // URL or user id takes effect only after disconnect has cleared the field.
        if (null == webSocketClient){
            //Query 传入自己的用户id，方便服务器推送消息到对应用户
            try {
                webSocketClient = new WebSocketClient(new URI(WS_SERVER_URL+mUserId)){

                    @Override
                    public void onOpen(ServerHandshake handshakedata) {
                        OkLogger.e("WebSocket连接成功");
                    }

                    @Override
                    public void onMessage(String message) {
                        OkLogger.i("WebSocket接收到数据："+ message);
                        try {
                            Gson gson = MySingleCase.getGson();
                            BaseWebsocketData baseWebsocketData = gson.fromJson(message, BaseWebsocketData.class );
                            // A missing or unrecognised behaviorStr becomes unknown and falls to
                            // default, so the message is ignored; text that is not JSON, or an
                            // empty message that Gson turns into null, throws here and is dropped
                            // by the catch below.
                            BehaviorStrEnum responsBehaviorStrEnum = BehaviorStrEnum.getByStr(baseWebsocketData.behaviorStr);
                            switch ( responsBehaviorStrEnum ) {
                                // Place, edit and delete responses all decode to
                                // SalerPlaceOrderSuccessResponsData, so subscribers can tell them
                                // apart only by its inherited behaviorStr field.
                                case salerPlaceOrderSuccessRespons:
                                case salerOrderEditSuccessRespons:
                                case salerOrderDeleteSuccessRespons:
                                    handleSalerPlaceOrderSuccessRespons(message);
                                    break;
                                case cashierSalerOrderSaleSuccessRespons:
                                    handleCashierSalerOrderSaleSuccessRespons(message);
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onClose(int code, String reason, boolean remote) {
                        OkLogger.e("WebSocket连接断开");
                        // Every close, including one that follows disconnect, schedules a
                        // reconnect check; the check itself decides whether to act.
                        reConnect();
                    }

                    @Override
                    public void onError(Exception ex) {
                        OkLogger.e("WebSocket连接失败");
                    }
                };
                // Blocks the calling thread until the handshake finishes or fails.
                webSocketClient.connectBlocking();
            } catch (Exception e) {

            }
        } else {
            try {
                // Reconnects the same client with its original URI, blocking the caller like
                // connectBlocking.
                webSocketClient.reconnectBlocking();
            } catch (Exception e) {

            }
        }

    }

    private void handleSalerPlaceOrderSuccessRespons(String message) {
        Gson gson = MySingleCase.getGson();
        SalerPlaceOrderSuccessResponsData salerPlaceOrderSuccessResponsData = gson.fromJson(message, SalerPlaceOrderSuccessResponsData.class );
        EventBus.getDefault().post(salerPlaceOrderSuccessResponsData);
    }


    private void handleCashierSalerOrderSaleSuccessRespons(String message) {
        Gson gson = MySingleCase.getGson();
        CashierSalerOrderSaleSuccessResponsData cashierSalerOrderSaleSuccessResponsData = gson.fromJson(message, CashierSalerOrderSaleSuccessResponsData.class );
        EventBus.getDefault().post(cashierSalerOrderSaleSuccessResponsData);
    }

    /**
     * 发送消息方法
     */
    public void sendMessage(String requestStr){
        // Messages sent while the socket is not open are dropped without notice; nothing is
        // queued.
        if (webSocketClient != null && webSocketClient.isOpen()){
            webSocketClient.send(requestStr);
        }
    }

    /**
     * 断开连接
     */
    public void disconnect(){
        if (null != webSocketClient){
            if (webSocketClient.isOpen()) {
                // onClose still fires for this close and schedules a check; clearing the field
                // next is what makes that check skip reconnecting.
                webSocketClient.close();
            }
            webSocketClient = null;
        }
    }

    /**
     * 重连方法
     */
    private void reConnect(){
        // Runs on the main looper after reconnectDelay (10 000 ms), so the client field is read on
        // the main thread.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //判断WebSocket状态，如果已经断开，则执行重连方法
                if (webSocketClient != null){
                    // Only a fully closed client is reconnected; one that is still open is left
                    // alone.
                    if (webSocketClient.isClosed()){
                        OkLogger.e("连接断开，执行重连");
                        final WebSocketClient client = webSocketClient;
                        // reconnectBlocking waits for the handshake, so it runs on a new thread
                        // instead of holding the main looper.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    client.reconnectBlocking();
                                    // disconnect() may have dropped this client while it reconnected.
                                    if (client != webSocketClient) {
                                        client.close();
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }).start();
                    }
                    //重连后 连接成功onOpen接着调用，失败调用onError
                } else {
                    OkLogger.e("主动断开的，不走重连方法");
                }
            }
        },reconnectDelay);
    }
}
