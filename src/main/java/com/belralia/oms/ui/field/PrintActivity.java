/*
 * Shows the print lines of one bill and sends them to a Bluetooth receipt printer. initData
 * fetches the lines from the server into a pull-to-refresh list, and a pull-down fetches them
 * again. The top-right text button works from pageStatus: 0 asks to turn Bluetooth on, 1 opens
 * DeviceListActivity to pick a printer, 2 waits while connecting, and 3 prints. For device types
 * other than 1, BluetoothService reports connection changes through a Handler that moves
 * pageStatus forward or back. The chosen printer address and device type are saved, so on the next
 * visit a saved printer starts connecting without being picked again.
 */
package com.belralia.oms.ui.field;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.adapter.PrintAdapter;
import com.belralia.oms.bean.PrintBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.print.BluetoothService;
import com.belralia.oms.print.PrintPic;
import com.belralia.oms.print.PrintUtils;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BitmapUtils;
import com.belralia.oms.ui.szx.utils.SPManager;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ILoadImg;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.utils.PrtUtils;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshListView;
import com.smart.library.view.EmptyLayout;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class PrintActivity extends BaseAct {
    /**
     * Codes that the BluetoothService handler reads from msg.what; this screen handles
     * MESSAGE_STATE_CHANGE, MESSAGE_DEVICE_NAME and MESSAGE_TOAST and does nothing for READ or
     * WRITE.
     */
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
    /**
     * Bundle keys under which the handler reads the connected device name and a toast text.
     */
    public static final String DEVICE_NAME = "device_name";
    public static final String TOAST = "toast";

    private int billId;
    private int billType;

    /**
     * Request codes checked in onActResultOK; REQUEST_CONNECT_DEVICE has the same value as
     * MESSAGE_STATE_CHANGE, but each is read by its own switch, so they never meet.
     */
    public static final int REQUEST_CONNECT_DEVICE = 1;
    public static final int REQUEST_ENABLE_BT = 2;
    public BluetoothService mService = null;
    private TextView ivMore;
    /**
     * Hardware address of the chosen printer, read from and written to DataStorage under the key
     * "biuetoothAddress".
     */
    private String bluetoothAddress;
    private BluetoothDevice bluetoothDevice;
    private TextView tvMore;
    private BluetoothAdapter mBluetoothAdapter;
    private EmptyLayout emptyPrint;
    private PullToRefreshListView lvPrint;
    private List<PrintBean.PrintData> printList = new ArrayList<>();
    private PrintAdapter printAdapter;
    /**
     * When 1, print() asks for a second copy once after the first run; it is then set to 0, so no
     * third copy is offered.
     */
    private int printTwo;
    private Intent posPrinterServiceIntent;
    /**
     * State behind the top-right button: 0 Bluetooth off, 1 no printer or connection lost, 2
     * connecting, 3 connected and ready to print; change it through setPageStatus so the label
     * stays in step.
     */
    private int pageStatus = 0;
    private int deviceType = 0;//0是其他设备、1是芯烨

    /**
     * Starts this screen for one bill; extras that are missing are read back as 0 in initView.
     */
    public static void action(int billId, int billType, int printTwo, Context mActivity) {
        Intent intent = new Intent(mActivity, PrintActivity.class);
        intent.putExtra("billId", billId);
        intent.putExtra("billType", billType);
        intent.putExtra("printTwo", printTwo);
        mActivity.startActivity(intent);
    }


    @Override
    protected CharSequence getTitleStr() {
        return "打印预览";
    }


    @Override
    protected int isShowMoreText() {
        setShowMoreText("打印");
        return 1;
    }

    @Override
    protected int isShowMoreImg() {
        setShowMoreImg("设置");
        return 0;
    }


    @Override
    protected int getContentView() {

        return R.layout.ac_print;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get local Bluetooth adapter
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // If the adapter is null, then Bluetooth is not supported
        if (mBluetoothAdapter == null) {
            // Without an adapter the screen closes before initView, so neither the bill request
            // nor any BluetoothService is started.
            toastFail("您的设备不支持蓝牙,无法打印");
            finish();
            return;
        }

        // initView must run before initBluetooth because setPageStatus writes to tvMore, which
        // initView looks up.
        initView();

        //开启打印服务
        initBluetooth();
    }

    /**
     * Stores the state and relabels the top-right button; a value outside 0–3 is stored but leaves
     * the label as it was.
     */
    private void setPageStatus(int status) {
        pageStatus = status;
        switch (pageStatus) {
            case 0:
                tvMore.setText("打开蓝牙");
                break;
            case 1:
                tvMore.setText("连接设备");
                break;
            case 2:
                tvMore.setText("正在连接..");
                break;
            case 3:
                tvMore.setText("打印");
                break;
            default:
                break;
        }
    }

    private void initView() {
        billId = getIntent().getIntExtra("billId", 0);
        billType = getIntent().getIntExtra("billType", 0);
        printTwo = getIntent().getIntExtra("printTwo", 0);
        tvMore = (TextView) findViewById(R.id.tv_top_more);
        ivMore = (TextView) findViewById(R.id.iv_top_more);
        lvPrint = (PullToRefreshListView) findViewById(R.id.lv_print);
        emptyPrint = (EmptyLayout) findViewById(R.id.empty_print);
        // The empty layout stays visible until the first successful fetch hides it; a failed fetch
        // leaves it shown.
        emptyPrint.setVisibility(View.VISIBLE);

        tvMore.setOnClickListener(this);
        ivMore.setOnClickListener(this);

        // 设置ListView下拉刷新
        PrtUtils.setPullToRefreshListView(lvPrint, true, false);
        // Only pull-down is handled; it fetches the whole bill again and replaces the list.
        lvPrint.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {

            }
        });
        initData();
    }

    /**
     * Picks the starting pageStatus from the adapter state and the saved printer address. For
     * device types other than 1 it then builds a new BluetoothService, replacing any earlier one,
     * and tries to connect. It runs again after the device type is changed from the settings menu.
     * Example: Bluetooth on and a saved address give status 2, and connectCommon then calls
     * mService.connect.
     */
    private void initBluetooth() {
        deviceType = SPManager.getDefaultPre().getInt("printBluetoothDeviceType", 0);
        if (!mBluetoothAdapter.isEnabled()) {
            setPageStatus(0);
        } else {
            bluetoothAddress = DataStorage.getData(this, "biuetoothAddress");
            if (!TextUtils.isEmpty(bluetoothAddress)) {
                bluetoothDevice = mBluetoothAdapter.getRemoteDevice(bluetoothAddress);
                if (bluetoothDevice != null) {
                    setPageStatus(2);
                } else {
                    setPageStatus(1);
                }
            } else {
                setPageStatus(1);
            }
        }
        // Device type 1 gets no BluetoothService here, and both sendMessage overloads skip writing
        // for that type.
        if (deviceType != 1) {
            // Initialize the BluetoothService to perform bluetooth connections
            mService = new BluetoothService(this, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // STATE_NONE and STATE_LISTEN both send the user back to picking a device.
                    // STATE_CONNECTING shows connecting and STATE_CONNECTED enables printing.
                    switch (msg.what) {
                        case MESSAGE_STATE_CHANGE:
                            switch (msg.arg1) {
                                // NONE and LISTEN both return to the device picker state, so a
                                // failed or lost connection lets the user pick again.
                                case BluetoothService.STATE_NONE:
                                case BluetoothService.STATE_LISTEN:
                                    setPageStatus(1);
                                    break;
                                case BluetoothService.STATE_CONNECTING:
                                    setPageStatus(2);
                                    break;
                                case BluetoothService.STATE_CONNECTED:
                                    setPageStatus(3);
                                    tvMore.setText("打印");
                                    break;
                            }
                            break;
                        case MESSAGE_DEVICE_NAME:
                            // save the connected device's name
                            String mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
                            // The name is only shown in a toast and is not kept.
                            toastSuccess("连接至" + mConnectedDeviceName);
                            break;
                        case MESSAGE_TOAST:
                            toastSuccess(msg.getData().getString(TOAST));
                            break;
                    }
                }

            });
            connectCommon();
        }
    }

    /**
     * Connects only in state 2, which is set only when a remote device exists for the saved or
     * picked address; in any other state it does nothing.
     */
    private void connectCommon() {
        switch (pageStatus) {
            case 2:
                if (bluetoothDevice != null) {
                    mService.connect(bluetoothDevice);
                }
                break;
        }
    }

    private void connectXPrinter() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_top_more:
                // In state 2 a press is ignored while the attempt runs; the handler moves to 3 on
                // success, or to 1 on STATE_NONE or STATE_LISTEN.
                switch (pageStatus) {
                    case 0:
                        Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
                        break;
                    case 1:
                        // Launch the DeviceListActivity to see devices and do scan
                        Intent serverIntent = new Intent(this, DeviceListActivity.class);
                        startActivityForResult(serverIntent,
                                REQUEST_CONNECT_DEVICE);
                        break;
                    case 2:
                        break;
                    case 3:
                        print(false);
                        break;
                    default:
                        break;
                }
                break;

            case R.id.iv_top_more:
                List<String> strings = new ArrayList<>();
                strings.add("XPrinter 芯烨");
                strings.add("其他设备");
                // The preselected index is 0 when the current type is 1 and 1 otherwise; this
                // matches the click mapping, where index 0 saves type 1 and index 1 saves type 0.
                ViewHelper.showMenuDialog(strings, deviceType == 1 ? 0 : 1, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        switch (i) {
                            case 0:
                            case 1:
                                deviceType = i == 0 ? 1 : 0;
                                // An open connection is stopped before switching, so it is not
                                // left running when initBluetooth replaces mService.
                                if (mService != null && pageStatus == 3) {
                                    mService.stop();
                                }
                                SPManager.getDefaultPreEditor().putInt("printBluetoothDeviceType", deviceType).commit();
                                // Posted to the list view's queue, so initBluetooth runs after
                                // this click callback returns and after the new type has been
                                // saved.
                                lvPrint.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        initBluetooth();
                                    }
                                });
                                break;
                        }
                    }
                });
                break;
        }
    }

    /**
     * Fetches the print lines for billId and billType and builds a new adapter on each success, so
     * a refresh replaces the list rather than adding to it. On failure only the refresh spinner
     * stops, and the previous list stays.
     */
    public void initData() {
        OkHttpHelper.request(Api.getPrintBillData(billId, billType), new NetCallBack<ResponseVo<List<PrintBean.PrintData>>>() {
            @Override
            public void doSuccess(ResponseVo<List<PrintBean.PrintData>> response) {
                lvPrint.onRefreshComplete();
                emptyPrint.setVisibility(View.GONE);
                printList = response.getData();
                printAdapter = new PrintAdapter(printList, PrintActivity.this, PrintActivity.this);
                lvPrint.setAdapter(printAdapter);
            }

            @Override
            public void doFail(ResponseVo<List<PrintBean.PrintData>> response) {
                super.doFail(response);
                lvPrint.onRefreshComplete();
            }
        });
    }

    /**
     * Encodes the text as GBK and falls back to the platform charset if GBK is not supported.
     * Empty text writes nothing, and neither does device type 1.
     */
    private void sendMessage(String message) {
        // Check that there's actually something to send
        if (message.length() > 0 && deviceType != 1) {
            byte[] send;
            try {
                send = message.getBytes("GBK");
            } catch (UnsupportedEncodingException e) {
                send = message.getBytes();
            }
            mService.write(send);
        }
    }

    /**
     * Turns the bitmap into printer bytes with the shared PrintPic instance, which init resets for
     * each image. It then writes four chunks in order: PrintUtils.reset, PrintUtils.print, the
     * bytes from printDraw, and PrintUtils.print again.
     */
    private void sendMessage(Bitmap bitmap) {
        PrintPic pg = PrintPic.getInstance();
        pg.init(bitmap);
        byte[] data = pg.printDraw();
        ArrayList<Object> list = new ArrayList();
        list.add(PrintUtils.reset);
        list.add(PrintUtils.print);
        list.add(data);
        list.add(PrintUtils.print);
        for (int i = 0; i < list.size(); i++) {
            if (deviceType != 1) {
                mService.write((byte[]) list.get(i));
            }
        }
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        switch (requestCode) {
            case REQUEST_CONNECT_DEVICE:
                // When DeviceListActivity returns with a device to connect
                bluetoothAddress = data.getExtras()
                        .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                bluetoothDevice = mBluetoothAdapter.getRemoteDevice(bluetoothAddress);
                DataStorage.setData(PrintActivity.this, "biuetoothAddress", bluetoothAddress);
                bluetoothDevice = mBluetoothAdapter.getRemoteDevice(bluetoothAddress);
                if (bluetoothDevice != null) {
                    setPageStatus(2);
                    // Type 1 goes through connectXPrinter, and every other type connects through
                    // the BluetoothService made in initBluetooth.
                    if (deviceType != 1) {
                        connectCommon();
                    } else {
                        connectXPrinter();
                    }
                } else {
                    setPageStatus(1);
                }
                break;
            // Once Bluetooth is on, the device picker opens at once, so the user need not press
            // the button again.
            case REQUEST_ENABLE_BT:
                // When the request to enable Bluetooth returns
                setPageStatus(1);
                //选择打印机
                Intent serverIntent = new Intent(this, DeviceListActivity.class);
                startActivityForResult(serverIntent,
                        REQUEST_CONNECT_DEVICE);
                break;
        }
    }

    /**
     * Asks for confirmation, then walks printList in order. Barcode lines go out as a 400x90
     * barcode bitmap. Image lines are sent from ImgLoad's success callback, and a failed load
     * sends nothing. Any other line is sent as text, after a size is set: FMaxFont "0" gives
     * printSize(0), and any other value gives printSize(2). Each line is followed by a space and a
     * newline.
     */
    private void print(boolean isTwo) {
        ViewHelper.showConfirmDialog(isTwo ? "是否现在打印第二份？" : "是否确认打印？", mActivity, new ViewHelper.SimpleConfirmListener() {
            @Override
            public void confirm(TextView tv) {
                for (int i = 0; i < printList.size(); i++) {
                    PrintBean.PrintData printData = printList.get(i);
                    if ("1".equals(printData.getFIsBarcode())) {
                        sendMessage(BitmapUtils.getBarcode(printData.getFPrintText(), 400, 90));
                        sendMessage(" \n");
                    } else if ("1".equals(printData.getFIsImage())) {
                        ImgLoad.loadImg(printData.getFPrintText(), new ILoadImg.CallBack() {
                            @Override
                            public void loadSuccess(String url, View target, Bitmap resource) {
                                sendMessage(resource);
                                sendMessage(" \n");
                            }

                            @Override
                            public void loadFail() {

                            }
                        });
                    } else {
                        if (mService != null) {
                            if ("0".equals(printData.getFMaxFont())) {
                                mService.printSize(0);
                            } else {
                                mService.printSize(2);
                            }
                        }
                        sendMessage(printData.getFPrintText());
                        sendMessage(" \n");
                    }
                }
                // The second confirmation dialog opens before printTwo is set to 0, but it cannot
                // be confirmed until this method returns, so the second run does not offer a third
                // copy.
                if (printTwo == 1) {
                    print(true);
                    printTwo = 0;
                }
            }
        });
    }

    /**
     * Stops the Bluetooth service if one was created, which ends its connection.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mService != null)
            mService.stop();
        if (posPrinterServiceIntent != null) {
            stopService(posPrinterServiceIntent);
        }

    }
}
