/*
 * Manages one RFCOMM link through two worker threads. connect cancels any existing threads and
 * starts a ConnectThread, which blocks on socket.connect and on success hands the socket to
 * connected, which starts a ConnectedThread that reads until the socket closes. The state,
 * connectThread and connectedThread fields are guarded by this object's monitor. write takes the
 * thread reference under the lock and writes outside it. State changes, bytes read and written,
 * the device name and error text all reach the UI as Handler messages.
 */
package com.belralia.oms.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Connection to a Bluetooth printer over the serial port profile (RFCOMM). It reports to the
 * handler: what 1 = state change (arg1: 0 none, 1 listen, 2 connecting, 3 connected), 2 = bytes
 * read, 3 = bytes written, 4 = device name (key "device_name"), 5 = a message (key "toast").
 */
public class BluetoothService {
    /**
     * The well-known Serial Port Profile UUID, under which serial Bluetooth devices such as
     * printers advertise their RFCOMM channel.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public static final int STATE_NONE = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;

    private final BluetoothAdapter adapter;
    private final Handler handler;
    private ConnectThread connectThread;
    private ConnectedThread connectedThread;
    private int state;

    public BluetoothService(Context context, Handler handler) {
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        this.handler = handler;
        this.state = STATE_NONE;
    }

    private synchronized void setState(int state) {
        this.state = state;
        // arg1 carries the new state; arg2 is unused and set to -1.
        handler.obtainMessage(MESSAGE_STATE_CHANGE, state, -1).sendToTarget();
    }

    public synchronized int getState() {
        return state;
    }

    /**
     * Connects to the device, dropping any earlier connection.
     */
    public synchronized void connect(BluetoothDevice device) {
        // Cancelling closes the old socket, which unblocks that thread's blocking connect or read.
        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }
        if (connectedThread != null) {
            connectedThread.cancel();
            connectedThread = null;
        }
        connectThread = new ConnectThread(device);
        connectThread.start();
        // Both the thread start and this call happen under the lock, and a failing ConnectThread
        // must take the same lock to report, so CONNECTING is always sent before its LISTEN.
        setState(STATE_CONNECTING);
    }

    private synchronized void connected(BluetoothSocket socket, BluetoothDevice device) {
        // The finished ConnectThread is dropped without cancel, because cancel would close the
        // socket that was just handed over.
        connectThread = null;
        if (connectedThread != null) {
            connectedThread.cancel();
        }
        // Getting the streams fails if the socket has closed meanwhile; that is reported as a
        // failed connection.
        try {
            connectedThread = new ConnectedThread(socket);
        } catch (IOException e) {
            connectionLost("设备连接失败");
            return;
        }
        connectedThread.start();
        Message msg = handler.obtainMessage(MESSAGE_DEVICE_NAME);
        Bundle bundle = new Bundle();
        bundle.putString("device_name", device.getName());
        msg.setData(bundle);
        handler.sendMessage(msg);
        setState(STATE_CONNECTED);
    }

    public synchronized void stop() {
        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }
        if (connectedThread != null) {
            connectedThread.cancel();
            connectedThread = null;
        }
        // Reports STATE_NONE; the cancelled ConnectedThread sees running false, so its read
        // failure after the close reports nothing.
        setState(STATE_NONE);
    }

    /**
     * Sends the bytes to the printer; nothing is sent while not connected.
     */
    public void write(byte[] out) {
        ConnectedThread thread;
        synchronized (this) {
            if (state != STATE_CONNECTED || connectedThread == null) {
                return;
            }
            thread = connectedThread;
        }
        // Written outside the lock, so a blocking stream write does not hold up connect or stop.
        thread.write(out);
    }

    /**
     * Character size (GS !): 0 normal, 1 double height, 2 and above double width and height.
     */
    public void printSize(int size) {
        // ESC/POS GS ! takes the width multiplier in the high nibble and the height multiplier in
        // the low nibble, so size 2 sends 1D 21 11 for double width and height.
        byte n;
        if (size <= 0) {
            n = 0x00;
        } else if (size == 1) {
            n = 0x01;
        } else {
            n = 0x11;
        }
        write(new byte[]{0x1D, 0x21, n});
    }

    private void connectionLost(String text) {
        // Each failure path reports STATE_LISTEN and then a toast message with the given text.
        setState(STATE_LISTEN);
        Message msg = handler.obtainMessage(MESSAGE_TOAST);
        Bundle bundle = new Bundle();
        bundle.putString("toast", text);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    private class ConnectThread extends Thread {
        private final BluetoothDevice device;
        private BluetoothSocket socket;

        ConnectThread(BluetoothDevice device) {
            this.device = device;
        }

        @Override
        public void run() {
            if (adapter != null) {
                // Discovery is cancelled first because an ongoing scan slows down connecting.
                adapter.cancelDiscovery();
            }
            try {
                socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                socket.connect();
            } catch (Exception e) {
                // Closes a half-opened socket; the field is cleared under the service lock because
                // connect and stop read it under that lock.
                cancel();
                synchronized (BluetoothService.this) {
                    connectThread = null;
                }
                connectionLost("无法连接设备");
                return;
            }
            // On success, control passes to connected, which runs under the service lock.
            connected(socket, device);
        }

        void cancel() {
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private class ConnectedThread extends Thread {
        private final BluetoothSocket socket;
        private final InputStream inputStream;
        private final OutputStream outputStream;
        /**
         * volatile because cancel sets it on another thread while this thread's loop reads it.
         */
        private volatile boolean running = true;

        ConnectedThread(BluetoothSocket socket) throws IOException {
            this.socket = socket;
            this.inputStream = socket.getInputStream();
            this.outputStream = socket.getOutputStream();
        }

        @Override
        public void run() {
            byte[] buffer = new byte[1024];
            while (running) {
                try {
                    // read blocks until data arrives or until cancel closes the socket, which
                    // throws and ends the loop.
                    int bytes = inputStream.read(buffer);
                    if (bytes < 0) {
                        // -1 means the remote end closed the stream, which is treated like a read
                        // error.
                        throw new IOException("closed");
                    }
                    // The buffer is cloned because the next read reuses it before the handler
                    // processes this message; arg1 tells how many bytes are valid.
                    handler.obtainMessage(MESSAGE_READ, bytes, -1, buffer.clone()).sendToTarget();
                } catch (IOException e) {
                    // After cancel, running is false, so a deliberate close is not reported as a
                    // lost connection.
                    if (running) {
                        connectionLost("设备连接已断开");
                    }
                    break;
                }
            }
        }

        void write(byte[] data) {
            try {
                outputStream.write(data);
                outputStream.flush();
                // The caller's array is passed to the handler as it is.
                handler.obtainMessage(MESSAGE_WRITE, -1, -1, data).sendToTarget();
            } catch (IOException e) {
                connectionLost("打印失败，设备连接已断开");
            }
        }

        void cancel() {
            running = false;
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
