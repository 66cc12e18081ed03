/*
 * Keeps one Bluetooth link at a time. connect drops any old link, reports CONNECTING and opens an
 * RFCOMM socket on a new thread. On success, the socket and output stream are stored under the
 * object lock, the device name and CONNECTED are reported, and that same thread then loops on
 * reads until the stream ends or fails, after which it toasts and calls stop. write takes the
 * output stream under the lock but writes outside it. Every notice goes out as a Handler message,
 * so receivers run on the handler's thread.
 */
package com.selvonix.yysc.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Serial-port link to the Bluetooth scale. Connection states and received bytes go to the
 * handler with the codes MainActivity and FJYActivity read: 1 state change (arg1), 2 read
 * (obj bytes, arg1 count), 3 write, 4 device name, 5 toast.
 */
public class BluetoothChatService {
    /**
     * Service record UUID passed to createRfcommSocketToServiceRecord for the connection.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public static final int STATE_NONE = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    /**
     * The receiving handlers switch on these values, so changing one breaks them.
     */
    private static final int MESSAGE_STATE_CHANGE = 1;
    private static final int MESSAGE_READ = 2;
    private static final int MESSAGE_WRITE = 3;
    private static final int MESSAGE_DEVICE_NAME = 4;
    private static final int MESSAGE_TOAST = 5;

    private final Handler mHandler;
    private BluetoothSocket mSocket;
    private OutputStream mOutStream;
    private int mState = STATE_NONE;

    public BluetoothChatService(Context context, Handler handler) {
        mHandler = handler;
    }

    public synchronized int getState() {
        return mState;
    }

    /**
     * Every change is posted with the new state in arg1 and -1 in arg2.
     */
    private synchronized void setState(int state) {
        mState = state;
        mHandler.obtainMessage(MESSAGE_STATE_CHANGE, state, -1).sendToTarget();
    }

    public synchronized void connect(BluetoothDevice device) {
        // Closing any existing socket first means a new connect always replaces the previous link.
        stop();
        setState(STATE_CONNECTING);
        new Thread(() -> {
            try {
                // The blocking connect runs off the caller's thread. Any exception reports 无法连接设备
                // and returns to NONE.
                BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                socket.connect();
                connected(socket, device);
            } catch (Exception e) {
                sendToast("无法连接设备");
                setState(STATE_NONE);
            }
        }).start();
    }

    private void connected(BluetoothSocket socket, BluetoothDevice device) throws IOException {
        // The input stream is taken before the socket is published, so a failure here throws
        // before any state is stored.
        InputStream in = socket.getInputStream();
        synchronized (this) {
            mSocket = socket;
            mOutStream = socket.getOutputStream();
        }
        // The name travels in the message Bundle under "device_name".
        Message msg = mHandler.obtainMessage(MESSAGE_DEVICE_NAME);
        Bundle bundle = new Bundle();
        bundle.putString("device_name", device.getName());
        msg.setData(bundle);
        mHandler.sendMessage(msg);
        setState(STATE_CONNECTED);
        // One buffer is reused for every read, so each message gets a clone, and later reads
        // cannot overwrite bytes the handler has not handled yet. Only the first arg1 bytes are
        // valid: a read of 7 sends a 1024-byte array with arg1 = 7.
        byte[] buffer = new byte[1024];
        try {
            while (true) {
                int bytes = in.read(buffer);
                // A negative count means the stream has ended.
                if (bytes < 0) {
                    break;
                }
                mHandler.obtainMessage(MESSAGE_READ, bytes, -1, buffer.clone()).sendToTarget();
            }
        } catch (IOException e) {
            // the link dropped
        }
        // Reached both on end of stream and on an IOException. stop closes the socket and reports
        // NONE.
        sendToast("设备连接已断开");
        stop();
    }

    /**
     * 向已连接的设备写入（如去皮指令 "T"）；未连接时提示
     */
    public void write(String out, Context context) {
        // The stream is read under the lock together with the state, so a concurrent stop cannot
        // clear it between the check and its use.
        OutputStream outStream;
        synchronized (this) {
            outStream = mState == STATE_CONNECTED ? mOutStream : null;
        }
        if (outStream == null) {
            // The toast is shown directly with the given context, so this path must run on a
            // thread that has a Looper.
            Toast.makeText(context, "蓝牙电子秤未连接", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // String.getBytes() encodes with the platform default charset.
            byte[] bytes = out.getBytes();
            outStream.write(bytes);
            // The written bytes are echoed to the handler with code 3.
            mHandler.obtainMessage(MESSAGE_WRITE, -1, -1, bytes).sendToTarget();
        } catch (IOException e) {
            sendToast("发送失败");
        }
    }

    /**
     * With nothing open this does nothing: there is no close, and no message when the state is
     * already NONE.
     */
    public synchronized void stop() {
        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mSocket = null;
            mOutStream = null;
        }
        // The guard avoids posting a second NONE when the link is already down.
        if (mState != STATE_NONE) {
            setState(STATE_NONE);
        }
    }

    /**
     * The text travels in the message Bundle under "toast".
     */
    private void sendToast(String text) {
        Message msg = mHandler.obtainMessage(MESSAGE_TOAST);
        Bundle bundle = new Bundle();
        bundle.putString("toast", text);
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }
}
