/*
 * Lets the user pick a Bluetooth device and returns its address to the caller. Bonded devices are
 * listed in onCreate; the scan button starts discovery, and the receiver adds each found device
 * and re-enables the button when discovery finishes. addDevice appends to deviceAddressList and to
 * the adapter together, so a list position indexes both. Discovery is cancelled when a row is
 * picked and in onDestroy, and the receiver registered in onCreate is unregistered there.
 */
package com.belralia.oms.ui.field;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.utils.TopUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 类: DeviceListActivity </br>
 * 描述: 蓝牙设备列表：已配对的设备和扫描到的设备；选中后把设备地址返回</br>
 * The address goes back under EXTRA_DEVICE_ADDRESS with RESULT_OK.
 */
public class DeviceListActivity extends BaseActivity {
    public static final String EXTRA_DEVICE_ADDRESS = "device_address";

    private BluetoothAdapter bluetoothAdapter;
    private ArrayAdapter<String> deviceAdapter;
    /**
     * Kept in the same order as the adapter's rows; it also serves as the duplicate check in
     * addDevice.
     */
    private final List<String> deviceAddressList = new ArrayList<>();
    private TextView tvScan;

    /**
     * Registered without a handler, so onReceive runs on the main thread and may touch the views
     * directly.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null) {
                    addDevice(device);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // Puts the button back however discovery ended, whether it completed or was
                // cancelled.
                tvScan.setEnabled(true);
                tvScan.setText("扫描设备");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_device_list);
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, "选择蓝牙设备");
        // Set first so leaving the screen by any path other than a row pick reports
        // RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        ListView lvDevice = (ListView) findViewById(R.id.lv_device_list);
        tvScan = (TextView) findViewById(R.id.tv_device_list_scan);
        deviceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lvDevice.setAdapter(deviceAdapter);
        lvDevice.setOnItemClickListener(this);
        tvScan.setOnClickListener(this);

        // Registration happens before the adapter check so the unregister in onDestroy always has
        // a matching registration.
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(receiver, filter);

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Without a Bluetooth adapter the button is disabled and the list stays empty.
        if (bluetoothAdapter == null) {
            tvScan.setEnabled(false);
            tvScan.setText("本机没有蓝牙");
            return;
        }
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        if (pairedDevices != null) {
            for (BluetoothDevice device : pairedDevices) {
                addDevice(device);
            }
        }
    }

    private void addDevice(BluetoothDevice device) {
        String address = device.getAddress();
        // A device can be both bonded and found, or found more than once in a scan; skipping
        // repeats keeps one row per address.
        if (deviceAddressList.contains(address)) {
            return;
        }
        deviceAddressList.add(address);
        // getName() can return null, for example before a found device's name is known.
        String name = device.getName() == null ? "未知设备" : device.getName();
        deviceAdapter.add(name + "\n" + address);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_device_list_scan && bluetoothAdapter != null) {
            // A running discovery is cancelled before a new one is started.
            if (bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            }
            tvScan.setEnabled(false);
            tvScan.setText("正在扫描...");
            // startDiscovery returns false when it cannot start, and no finished broadcast would
            // then reset the button, so it is reset here.
            if (!bluetoothAdapter.startDiscovery()) {
                tvScan.setEnabled(true);
                tvScan.setText("扫描设备");
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
        }
        Intent intent = new Intent();
        // Valid because rows and addresses were appended in the same order in addDevice.
        intent.putExtra(EXTRA_DEVICE_ADDRESS, deviceAddressList.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
        }
        // Matches the registerReceiver call in onCreate.
        unregisterReceiver(receiver);
    }
}
