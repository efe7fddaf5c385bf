/*
 * Renders label data into one bitmap per label for an on-screen preview, then sends the selected
 * labels to a Bluetooth label printer. The label data comes from the launch intent as a list. When
 * the intent has no list, it comes from a network request keyed by id and type. initData turns
 * each inner list of notes into a bitmap, using the paper size and offsets that onResume reads
 * from preferences. A pageStatus value moves the single print button through open Bluetooth, pick
 * device, connecting and print; both activity results and BluetoothService state messages update
 * it. Printing snapshots the bitmaps and settings, and a background task streams printer commands
 * with 1-bit image rows.
 */
package com.belralia.oms.ui.szx.module.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.WriterException;
import com.belralia.oms.R;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.print.BluetoothService;
import com.belralia.oms.ui.field.DeviceListActivity;
import com.belralia.oms.ui.szx.PLog;
import com.belralia.oms.ui.szx.adapter.SelectVo;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.adapter.base.BaseSelectAdapter;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.BitmapUtils;
import com.belralia.oms.ui.szx.utils.SPManager;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.utils.LoadDialog;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/*
*
* 蓝牙打印预览 用于标签
* */
public class PrintBluetoothAct extends ListRefreshAct<BaseSelectAdapter<PrintBluetoothAct.BitmapVo>> {

    @BindView(R.id.tv_top_more)
    TextView tvTopMore;
    @BindView(R.id.btn_print)
    Button btnPrint;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    /**
     * Request key for the print data call, used only when the intent carries no list.
     */
    private String id;
    private int type;

    /**
     * Each element of the outer list is one label, and its inner list holds the text or barcode
     * items drawn on that label. Stays null until the intent or the network response supplies it.
     */
    protected List<List<PrintVo.Note>> dataList;

    /*
     * 蓝牙设置
     * */
    public BluetoothService mService = null;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothDevice bluetoothDevice;
    /**
     * Last chosen printer address, saved through DataStorage so a later visit can reconnect
     * without opening the device list.
     */
    private String bluetoothAddress;

    //0 打开蓝牙, 1 连接设备, 2 正在连接, 3 打印
    private int pageStatus = 0;

    /**
     * Label width, height and gap are in millimetres, and the offsets are in printer dots.
     * onResume overwrites all five from preferences, so these starting values only matter as the
     * same fallbacks used there.
     */
    private int widthMM = 70;
    private int heightMM = 50;
    private int gap = 2;
    private int leftOffset = 24;//默认0.3*80=24
    private int topOffset = 0;

    /**
     * Rendered previews. print copies this list, so its order and selection flags decide what is
     * sent.
     */
    private List<BitmapVo> bitmapList;

    /**
     * Opens the preview with label data already in hand, so no network request is made; the list
     * travels as a serializable extra.
     */
    public static void action(ArrayList<List<PrintVo.Note>> list, Context context) {
        Intent intent = new Intent(context, PrintBluetoothAct.class);
        intent.putExtra("list", list);
        context.startActivity(intent);
    }

    /**
     * Opens the preview by id and type; onCreate then fetches the label data through initPage.
     */
    public static void action(String id, int type, Context context) {
        Intent intent = new Intent(context, PrintBluetoothAct.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_print_bluetooth;
    }

    @Override
    protected CharSequence getTitleStr() {
        return "打印预览";
    }

    @Override
    protected int isShowMoreText() {
        setShowMoreText("标签设置");
        return 1;
    }

    @Override
    protected BaseSelectAdapter<BitmapVo> initAdapter() {
        return new BaseSelectAdapter<BitmapVo>(R.layout.item_print_bluetooth) {
            @Override
            protected void convert(BaseMyViewHolder holder, BitmapVo item) {

                // The selection icon mirrors the item's flag, and the preview shows the rendered
                // label bitmap.
                holder.getView(R.id.iv_select).setSelected(item.isSelect());
                holder.setImageBitmap(R.id.iv_preview, item.getBitmap());

            }
        };
    }

    /**
     * Rebuilds every preview from dataList. It runs after the network reply and on each onResume,
     * so changed paper settings appear on return from the settings screen. Each rebuild creates
     * new items marked selected, which undoes earlier manual deselection.
     */
    protected void initData() {
        if (dataList == null) return;

        bitmapList.clear();
        for (int i = 0; i < dataList.size(); i++) {
            List<PrintVo.Note> data = dataList.get(i);
            // Null or empty labels produce no bitmap, so preview positions can differ from
            // dataList indexes.
            if (data == null || data.size() <= 0) continue;


            // Uses 8 dots per millimetre, and the offsets shrink the canvas instead of shifting
            // content. For 70 x 50 mm with offsets 24 and 0, the bitmap is 560-24=536 by 400-0=400
            // pixels.
            int resolution = 8;
            int paperWidthPixels = new BigDecimal(widthMM * resolution).intValue() - leftOffset;
            int paperHeightPixels = new BigDecimal(heightMM * resolution).intValue() - topOffset;
            // 创建标签位图
            Bitmap labelBitmap = Bitmap.createBitmap(paperWidthPixels, paperHeightPixels, Bitmap.Config.ARGB_8888);
            // 创建画布并绘制位图
            Canvas canvas = new Canvas(labelBitmap);
            Paint whitePaint = new Paint();

            whitePaint.setColor(Color.WHITE); // 设置像素点的颜色
            // A new ARGB_8888 bitmap is all zero-valued pixels, which the gray conversion in print
            // treats like black. The white fill makes the background come out as light.
            canvas.drawRect(0, 0, paperWidthPixels, paperHeightPixels, whitePaint);
            // 打印内容
            for (int k = 0; k < data.size(); k++) {
                PrintVo.Note bean = data.get(k);

                // Item positions are scaled by 0.8, and text size by 0.8*1.5=1.2. So x "100" lands
                // at 80, and size "20" gives 24-pixel text.
                float x = Float.parseFloat(bean.getX()) * 0.8f;
                float y = Float.parseFloat(bean.getY()) * 0.8f;

                // 设置文字画笔
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(Color.parseColor("#000000"));
                paint.setTextSize(Float.parseFloat(bean.getSize()) * 0.8f * 1.5f);
                // 设置文字是否加粗
                paint.setTypeface(bean.getBold() == 1 ? Typeface.create(Typeface.DEFAULT,
                        Typeface.BOLD) : Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));

                // 添加标签内容
                if (bean.getBarcode() == 1) {
                    try {
                        // Barcode width is the item's width times 0.8, truncated to an int. The
                        // barcode's top-left corner goes at x,y, while text is placed by its
                        // baseline.
                        Bitmap barcodeBitmap = BitmapUtils.createBarCode(bean.getText(), BigDecimalUtils.string2BigDecimal0(bean.getWidth()).multiply(new BigDecimal(0.8f)).intValue());
                        if (barcodeBitmap != null) {
                            canvas.drawBitmap(barcodeBitmap, x, y, null);
                        }
                    } catch (WriterException e) {
                        // A barcode that cannot be encoded is only logged, and the rest of the
                        // label still renders.
                        PLog.e(e.toString());
                    }
                } else {
                    // 绘制文本
                    String text = bean.getText();
                    float textWidths = paint.measureText(text);// 文字长度
                    // 画笔可以绘制的宽度
                    float width = paperWidthPixels - x;
                    // Wrapping starts only when the full text is wider than the space from x to
                    // the right edge of the bitmap.
                    if (textWidths > width) {
                        StringBuilder builder = new StringBuilder();
                        // Breaks between characters, not words, so text without spaces wraps too.
                        // A newline goes before any character that would pass the right edge.
                        char[] chList = text.toCharArray();
                        for (char ch : chList) {
                            // 加上新的宽度
                            float textWidth = paint.measureText(String.valueOf(ch));
                            // textWidths still holds the whole text's width when this loop starts,
                            // so the first character always breaks. The built string therefore
                            // begins with a newline, and split keeps that empty first piece. The
                            // visible lines then start one font spacing below y, the same as in
                            // the single-line branch.
                            if (textWidths + textWidth > width) {
                                builder.append("\n");
                                textWidths = 0;
                            }

                            builder.append(ch);
                            textWidths += textWidth;
                        }
                        String[] split = (builder.toString()).split("\n");
                        // drawText treats y as the baseline, and each further line sits one font
                        // spacing lower.
                        float textHeight = paint.getFontSpacing();
                        for (int line = 0; line < split.length; line++) {
                            // 创建文字绘制对象
                            canvas.drawText(split[line], x, y + (textHeight * line),paint);
                        }
                    }else {
                        float textHeight = paint.getFontSpacing();
                        // 在canvas上绘制文字
                        canvas.drawText(text,x, y + textHeight,paint);
                    }
                }

            }

            canvas.save();

            // 显示标签
            bitmapList.add(new BitmapVo(labelBitmap,true));
        }
        // Each added preview starts selected, so by default every label prints. The new list goes
        // to the adapter through the base class, and then the select-all indicator is recomputed.
        initData(bitmapList);
        initCbSelect();
    }

    @Override
    protected void initPage() {
        // Fetches the labels for id and type, passing elView to the callback; only the success
        // path is handled here.
        OkHttpHelper.request(Api.zxdPrintData(id, type), new NetCallBack<ResponseVo<List<List<PrintVo.Note>>>>(elView) {

            @Override
            public void doSuccess(ResponseVo<List<List<PrintVo.Note>>> vo) {
                dataList = vo.getData();
                initData();
            }

        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rvList.setBackgroundColor(Color.parseColor("#eeeeee"));
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // Without a Bluetooth adapter, the screen finishes and returns before bitmapList, the
        // intent fields and mService are set up.
        if (mBluetoothAdapter == null) {
            toastFail("您的设备不支持蓝牙,无法打印");
            finish();
            return;
        }
        bitmapList = new ArrayList<>();
        initView();
        initBluetooth();
        // When the intent supplied a list, no request is made, and the bitmaps are built in
        // onResume.
        if (dataList == null) {
            initPage();
        }

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles one label's selection, redraws only that row and recomputes the
                // select-all state.
                BitmapVo itemData = listAdapter.getData().get(position);
                itemData.setSelect(!itemData.isSelect());
                listAdapter.notifyItemChanged(position);
                initCbSelect();
            }
        });
    }

    //设置全选
    private void initCbSelect() {
        // Select-all shows as selected only when every item is selected. An empty list also
        // counts, since 0 equals 0.
        int selectedCount = 0;
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            if (listAdapter.getData().get(i).isSelect()) {
                selectedCount += 1;
            }
        }
        tvSelect.setSelected(selectedCount == listAdapter.getData().size());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each stored value is used only inside its range, otherwise the default: width 1–140 mm
        // else 70, height 1–100 mm else 50, top offset 0–20 else 0, left offset 1–50 else 24, gap
        // 1–10 mm else 2. For example, a stored width of 150 gives 70, and a left offset of 0
        // gives 24.
        int paperNoteWidth = SPManager.getDefaultPre().getInt("print_paper_note_width", 70);
        widthMM = paperNoteWidth > 0 && paperNoteWidth <= 140 ? paperNoteWidth : 70;
        int printPageHeight = SPManager.getDefaultPre().getInt("print_paper_note_height", 50);
        heightMM = printPageHeight > 0 && printPageHeight <= 100 ? printPageHeight : 50;
        int paperOffsetUp = SPManager.getDefaultPre().getInt("print_paper_note_offset_up", 0);
        topOffset = paperOffsetUp >= 0 && paperOffsetUp <= 20 ? paperOffsetUp : 0;
        int paperOffsetLeft = SPManager.getDefaultPre().getInt("print_paper_note_offset_left", 24);
        leftOffset = paperOffsetLeft > 0 && paperOffsetLeft <= 50 ? paperOffsetLeft : 24;
        int paperNoteGap = SPManager.getDefaultPre().getInt("print_paper_note_gap", 2);
        gap = paperNoteGap > 0 && paperNoteGap <= 10 ? paperNoteGap : 2;
        initData();
    }

    /**
     * Reads the extras of both action overloads. Whichever overload was used, the other's extras
     * are absent: a null id, type 0 or a null list.
     */
    private void initView() {
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        dataList = (List<List<PrintVo.Note>>) getIntent().getSerializableExtra("list");
    }

    /**
     * Stores the status before touching the button, so onClick still sees the right state when the
     * button is not bound. Values outside 0–3 leave the label unchanged.
     */
    private void setPageStatus(int pageStatus) {
        this.pageStatus = pageStatus;
        if (btnPrint == null) return;

        switch (pageStatus) {
            case 0:
                btnPrint.setText("打开蓝牙");
                break;
            case 1:
                btnPrint.setText("连接设备");
                break;
            case 2:
                btnPrint.setText("正在连接..");
                break;
            case 3:
                btnPrint.setText("打印");
                break;
        }
    }

    /**
     * Picks the starting status: 0 when Bluetooth is off, 2 when a saved address resolves to a
     * device, and 1 otherwise. The service is then created, and connectCommon connects only in
     * status 2.
     */
    private void initBluetooth() {
        if (!mBluetoothAdapter.isEnabled()) {
            setPageStatus(0);
        } else {
            bluetoothAddress = DataStorage.getData(this, "bluetoothAddress");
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
        // The Handler is built on the main thread without an explicit Looper, so service messages
        // run on that thread and can update views directly.
        mService = new BluetoothService(this, new Handler() {
            @Override
            public void handleMessage(Message msg) {

                switch (msg.what) {
                    case BluetoothService.MESSAGE_STATE_CHANGE:
                        //连接状态变化
                        switch (msg.arg1) {
                            // A connected link enables printing. Connecting, listening and idle
                            // states map back to 2 and 1.
                            case BluetoothService.STATE_CONNECTED:
                                //已连接
                                setPageStatus(3);
                                if (btnPrint != null)
                                    btnPrint.setText("打印");
                                break;
                            case BluetoothService.STATE_CONNECTING:
                                //正在连接
                                setPageStatus(2);
                                break;
                            case BluetoothService.STATE_LISTEN:
                            case BluetoothService.STATE_NONE:
                                setPageStatus(1);
                                break;
                            default:
                                break;
                        }
                        break;
                    case BluetoothService.MESSAGE_DEVICE_NAME:
                        //已连接的设备名
                        String name = msg.getData().getString("device_name");
                        toastSuccess("连接至" + name);
                        break;
                    case BluetoothService.MESSAGE_TOAST:
                        //用于反馈打印机状态
                        toastSuccess(msg.getData().getString("toast"));
                        break;
                }
            }
        });
        connectCommon();
    }

    /**
     * Connects only in status 2 and only with a resolved device, so callers set status 2 first.
     */
    private void connectCommon() {
        //2 是正在连接，
        if (pageStatus != 2) return;
        if (bluetoothDevice != null)
            mService.connect(bluetoothDevice);
    }


    @Override
    @OnClick({R.id.tv_top_more, R.id.btn_print, R.id.tv_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_top_more:
                // Opens the settings screen with the current values. The new values come back
                // through preferences read in onResume, not through a result.
                PrintSettingBluetoothAct.action(widthMM, heightMM, topOffset, leftOffset, gap, mActivity);
                break;
            case R.id.btn_print: {
                // Status 2, connecting, has no case, so taps do nothing until the service reports
                // a state.
                switch (pageStatus) {
                    case 0:
                        Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        // onActResultOK matches request code 2 to continue into device selection
                        // once Bluetooth is on.
                        startActivityForResult(enableIntent, 2);
                        break;
                    case 1:
                        startActivityForResult(new Intent(PrintBluetoothAct.this, DeviceListActivity.class), 1);
                        break;
                    case 3:
                        print();
                        break;
                }
            }
            break;
            case R.id.tv_select:
                // Flips select-all and applies the new state to every item, then redraws the whole
                // list.
                tvSelect.setSelected(!tvSelect.isSelected());
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    listAdapter.getData().get(i).setSelect(tvSelect.isSelected());
                }
                listAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Asks for a copy count, confirms it, then sends the selected labels that many times over the
     * open connection.
     */
    private void print() {

        ViewHelper.showInputDialog("是否确认打印？", "请输入份数", "1", 0, InputType.TYPE_CLASS_NUMBER,
                mActivity, new ViewHelper.SimpleConfirmListener() {
                    @Override
                    public void confirm(TextView tv) {
                        int count = BigDecimalUtils.string2BigDecimal0(tv.getText().toString()).intValue();
                        // count comes from the typed text. Whether it exceeds 20 is passed as the
                        // first argument of the confirm dialog.
                        ViewHelper.showConfirmDialog(count > 20, String.format("确认打印 %d 份？", count),
                                mActivity, new ViewHelper.SimpleConfirmListener() {
                                    @Override
                                    public void confirm(TextView tv) {
                                        // Makes a shallow copy of the list and copies the current
                                        // settings. A rebuild in onResume or a settings change
                                        // during the job then does not change what is sent. The
                                        // BitmapVo items are shared, so selection toggles still
                                        // reach the task.
                                        final List<BitmapVo> jobList = new ArrayList<>(bitmapList);
                                        final int jobWidthMM = widthMM, jobHeightMM = heightMM, jobGap = gap;
                                        final int jobLeftOffset = leftOffset, jobTopOffset = topOffset;
                                        new AsyncTask<Void, Void, String>() {
                                            @Override
                                            protected String doInBackground(Void... voids) {
                                                // Copies form the outer loop and labels the inner
                                                // loop. With 2 copies and labels A and B selected,
                                                // the order is A, B, A, B, each sent as its own job.
                                                for (int j = 0; j < count; j++) {
                                                    for (int i = 0; i < jobList.size(); i++) {
                                                        BitmapVo bitmapVo = jobList.get(i);
                                                        if (!bitmapVo.isSelect()) continue;

                                                        Bitmap bitmap = bitmapVo.getBitmap();
                                                        try {

                                                            // 设置纸张尺寸和打印参数
                                                            StringBuilder builder = new StringBuilder();
                                                            // Each job clears the printer buffer and sets size,
                                                            // gap and reference from the snapshot. For example:
                                                            // SIZE 70 mm, 50 mm, then GAP 2 mm, 0 mm, then
                                                            // REFERENCE 24,0.
                                                            builder.append("CLS\r\n")
                                                                    .append("SIZE ").append(jobWidthMM).append(" mm, ").append(jobHeightMM).append(" mm\r\n")
                                                                    .append("GAP ").append(jobGap).append(" mm, 0 mm\r\n")
                                                                    .append("REFERENCE ").append(jobLeftOffset).append(",").append(jobTopOffset).append("\r\n");

                                                            mService.write(builder.toString().getBytes("GB18030"));

                                                            // 处理图像数据
                                                            int width = (bitmap.getWidth() + 7) / 8 * 8;
                                                            int height = bitmap.getHeight() * width / bitmap.getWidth();

                                                            //横
                                                            width = bitmap.getWidth();
                                                            //竖
                                                            height = bitmap.getHeight();
                                                            // Rows go out in blocks of up to 128. With 400 rows
                                                            // that is 128, 128, 128 and 16 rows.
                                                            int segmentSize = 128; // 设定每次打印的垂直分段大小为 128 Dot

                                                            // 发送打印 BITMAP 命令头
                                                            String printCommand = "BITMAP 0,0," + ((width + 7) / 8) + "," + height + ",0,";
                                                            // The header gives the row width in bytes, rounded
                                                            // up, and the raw rows follow it with no line break.
                                                            // A 536-pixel row needs 67 bytes, giving BITMAP
                                                            // 0,0,67,400,0,.
                                                            mService.write(printCommand.getBytes());

                                                            int[] pixels = new int[width * height];
                                                            // Copies the raw pixel bytes into one int per pixel,
                                                            // row after row, filling exactly width*height
                                                            // entries.
                                                            bitmap.copyPixelsToBuffer(IntBuffer.wrap(pixels));

                                                            // 逐段发送位图数据
                                                            for (int y = 0; y < height; y += segmentSize) {
                                                                // Each block buffer is 67 bytes per row in the
                                                                // example, so the block sizes are 8576, 8576, 8576
                                                                // and 1072 bytes.
                                                                int segmentEnd = Math.min(y + segmentSize, height);
                                                                byte[] imageDataSegment = new byte[(((width + 7) / 8) * (segmentEnd - y))];

                                                                for (int s = y; s < segmentEnd; s++) {
                                                                    for (int x = 0; x < width; x++) {
                                                                        int pixel = pixels[s * width + x];
                                                                        int red = (pixel >> 16) & 0xff;
                                                                        int green = (pixel >> 8) & 0xff;
                                                                        int blue = pixel & 0xff;
                                                                        // Weights the three 8-bit fields 30/59/11, adding 50
                                                                        // so the division rounds. All fields at 255 give
                                                                        // 255, and all at 0 give 0.
                                                                        int gray = (30 * red + 59 * green + 11 * blue + 50) / 100;
                                                                        // A gray above 128 sets the pixel's bit, filling
                                                                        // each byte from its most significant bit. Darker
                                                                        // pixels leave the bit 0, so the white background
                                                                        // comes out as set bits.
                                                                        if (gray > 128) {
                                                                            imageDataSegment[(s - y) * ((width + 7) / 8) + x / 8] |= (0x80 >> (x % 8));
                                                                        }
                                                                    }
                                                                }
                                                                mService.write(imageDataSegment);
                                                            }
                                                            // 发送打印执行命令
                                                            String printFinishCommand = "PRINT 1,1\r\n";
                                                            // PRINT 1,1 ends each label's job, because the outer
                                                            // loop already repeats copies.
                                                            mService.write(printFinishCommand.getBytes("GB18030"));

                                                        } catch (UnsupportedEncodingException e) {
                                                            // Only the character-set name can fail here, and a
                                                            // failure skips the rest of that label.
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                }
                                                return "任务完成";
                                            }

                                            @Override
                                            protected void onPreExecute() {
                                                super.onPreExecute();
                                                // The loading dialog covers the whole job and closes
                                                // when doInBackground returns.
                                                LoadDialog.show(mActivity);
                                            }

                                            @Override
                                            protected void onPostExecute(String result) {
                                                LoadDialog.close();
                                            }
                                        }.execute();
                                    }
                                });
                    }
                });
    }

    /**
     * Request 1 returns from the device list with an address, which is saved for next time and
     * then connected. Request 2 means Bluetooth was enabled, so the device list opens next.
     */
    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        switch (requestCode) {
            case 1:
                // When DeviceListActivity returns with a device to connect
                //获取蓝牙设备地址，并连接对应设备
                bluetoothAddress = data.getExtras()
                        .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                bluetoothDevice = mBluetoothAdapter.getRemoteDevice(bluetoothAddress);
                DataStorage.setData(mActivity, "bluetoothAddress", bluetoothAddress);
                bluetoothDevice = mBluetoothAdapter.getRemoteDevice(bluetoothAddress);
                // Attempt to connect to the device
                if (bluetoothDevice != null) {
                    setPageStatus(2);
                    connectCommon();
                } else setPageStatus(1);
                break;
            case 2:
                //蓝牙被允许
                setPageStatus(1);
                startActivityForResult(new Intent(PrintBluetoothAct.this, DeviceListActivity.class), 1);
                break;
        }
    }

    /**
     * Holds one rendered label with the selection flag from SelectVo. Lombok generates the
     * accessors, plus an equals/hashCode that includes the superclass fields.
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class BitmapVo extends SelectVo {
        public BitmapVo(Bitmap bitmap, boolean isSelect) {
            this.bitmap = bitmap;
            setSelect(isSelect);
        }

        private Bitmap bitmap;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mService stays null when onCreate finished early on a device without Bluetooth.
        if (mService != null) mService.stop();
    }
}
