/*
 * Lets the user choose a search keyword in one of three ways: by typing it, by tapping a hot or
 * history keyword chip, or by holding the microphone button for speech recognition. On create it
 * loads the hot and history keywords from the server into two chip lists, then focuses the input
 * and shows the keyboard. Each path ends in doSearch or onItemClick. When the launcher passed flag
 * 1, these return the keyword as an OK result and finish. History can be cleared on the server
 * after a confirm dialog, and the local list is emptied only when that request succeeds.
 */
package com.belralia.oms.ui.szx.module.files.Goods;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.helper.ActCallBack;
import com.belralia.oms.ui.szx.helper.AudioRecorder;
import com.belralia.oms.ui.szx.helper.PermissionHelper;
import com.belralia.oms.ui.szx.module.files.adapter.KeyWordsAdapter;
import com.belralia.oms.ui.szx.module.files.vo.SearchKeyWordsVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.KeyboardManager;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.ui.szx.vo.ValueVo;

/**
 * One onItemClick serves both the hot and the history chips, because this activity is the click
 * listener for both adapters.
 */
public class GoodsSearchAct extends BaseAct implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.et_search)
    XEditText etSearch;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.iv_clear)
    AppCompatImageView ivClear;
    @BindView(R.id.iv_mic)
    ImageView ivMic;
    @BindView(R.id.fl_mask)
    FrameLayout flMask;
    @BindView(R.id.tv_mic_tip)
    TextView tvMicTip;
    @BindView(R.id.fl_mic)
    FrameLayout flMic;

    private KeyWordsAdapter hotAdapter;
    private KeyWordsAdapter historyAdapter;
    /**
     * Copied from the "flag" extra in onCreate, with 0 as the default. Only the value 1 makes a
     * chosen keyword go back to the caller instead of to search.
     */
    private int fromClassFra;

    private boolean micPressed; //麦克风按钮是否按住

    // Recognised speech is searched directly; the mask is hidden once recognition finishes
    private AudioRecorder audioRecorder = new AudioRecorder(new AudioRecorder.CallBack() {
        @Override
        public void onSuccess(String result) {
            // Goes through doSearch(String), so spoken text skips the empty-text check that typed
            // input gets.
            GoodsSearchAct.this.doSearch(result);
        }

        @Override
        public void onComplete() {
            GoodsSearchAct.this.flMask.setVisibility(View.GONE);
        }
    });

    /**
     * Starts this screen for a result. providerPosition becomes the "flag" extra, and the caller
     * gets the keyword back in onActivityResult with the same requestCode.
     */
    public static void action(int providerPosition, String containWord, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, GoodsSearchAct.class);
        intent.putExtra("flag", providerPosition);
        intent.putExtra("lastPageSearchKey", containWord);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_files_search;
    }

    @Override
    protected String getTitleStr() {
        return null;
    }

    @Override
    protected int isShowMoreImg() {
        return 1;
    }

    /**
     * The adapters are bound to their lists before the keyword request is sent, so the success
     * callback fills lists that are already attached.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.fromClassFra = getIntent().getIntExtra("flag", 0);
        // Both lists use KeyWordsAdapter and differ only in the border drawable: yellow for hot
        // words, blue for history.
        this.hotAdapter = new KeyWordsAdapter(R.drawable.img_bg_yellow_border_15);
        this.historyAdapter = new KeyWordsAdapter(R.drawable.img_bg_blue_border_15);
        this.rvHot.setLayoutManager(ChipsLayoutManager.newBuilder(this).setOrientation(ChipsLayoutManager.HORIZONTAL).build());
        this.rvHistory.setLayoutManager(ChipsLayoutManager.newBuilder(this).setOrientation(ChipsLayoutManager.HORIZONTAL).build());
        this.hotAdapter.bindToRecyclerView(this.rvHot);
        this.historyAdapter.bindToRecyclerView(this.rvHistory);
        // One response carries both word lists, so a single request fills both adapters, and
        // setNewData replaces whatever was shown before.
        OkHttpHelper.request(Api.getSearchKeys(), new NetCallBack<ResponseVo<SearchKeyWordsVo>>(this) {
            public void doSuccess(ResponseVo<SearchKeyWordsVo> vo) {
                GoodsSearchAct.this.hotAdapter.setNewData(vo.getData().getFHotWord());
                GoodsSearchAct.this.historyAdapter.setNewData(vo.getData().getFHistoryWord());
            }
        });
        this.hotAdapter.setOnItemClickListener(this);
        this.historyAdapter.setOnItemClickListener(this);
        this.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Other editor actions are left to the default handling.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                GoodsSearchAct.this.doSearch();
                return true;
            }
        });
        this.ivMic.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                // The mask appears at once, but recording starts only after the
                // microphone permission is granted, and only if the button is still held.
                if (action == MotionEvent.ACTION_DOWN) {
                    GoodsSearchAct.this.micPressed = true;
                    GoodsSearchAct.this.flMask.setVisibility(View.VISIBLE);
                    GoodsSearchAct.this.ivMic.setBackgroundResource(R.drawable.img_bg_dot_9);
                    GoodsSearchAct.this.tvMicTip.setText("可以开始说话了!");
                    PermissionHelper.requestMicPermission("语音识别", new ActCallBack(GoodsSearchAct.this.mActivity), new ActCallBack.CallBackPermission() {
                        public void onGranted() {
                            // The grant can arrive after the finger has lifted. In that case
                            // ACTION_UP has already run, and a recording started now would never
                            // be stopped by it.
                            if (GoodsSearchAct.this.micPressed) {
                                GoodsSearchAct.this.audioRecorder.startRecording();
                            }
                        }
                    });
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    GoodsSearchAct.this.micPressed = false;
                    GoodsSearchAct.this.ivMic.setBackground(null);
                    // Without the permission nothing was recorded, so the
                    // mask is hidden here. With it, the mask stays until the recorder's
                    // onComplete.
                    if (ContextCompat.checkSelfPermission(GoodsSearchAct.this.mActivity, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                        // Recording is stopped before uploadWavFile is called, and the tip changes
                        // to the recognising message while the mask stays up.
                        GoodsSearchAct.this.audioRecorder.stopRecording();
                        GoodsSearchAct.this.tvMicTip.setText("识别中!");
                        GoodsSearchAct.this.audioRecorder.uploadWavFile();
                    } else {
                        GoodsSearchAct.this.flMask.setVisibility(View.GONE);
                    }
                }
                // Returning true on ACTION_DOWN is what makes the later events of the gesture,
                // including ACTION_UP, reach this listener.
                return true;
            }
        });
        this.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                // The mic bar is shown only while the search field has focus.
                GoodsSearchAct.this.flMic.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            }
        });
        // The focus listener is attached above, so this request also reveals the mic bar before
        // the keyboard opens.
        this.etSearch.requestFocus();
        KeyboardManager.showInputMethod(this.etSearch);
    }

    /**
     * Handles the clear icon and the title bar's more area, and the more area runs the typed
     * search.
     */
    @OnClick({R.id.iv_clear, R.id.ll_titlev_more})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.iv_clear) {
            if (id == R.id.ll_titlev_more) {
                doSearch();
            }
        } else if (this.historyAdapter.getData().size() != 0) {
            ViewHelper.showConfirmDialog("是否立即清空历史搜索记录？", this.mActivity, new ViewHelper.SimpleConfirmListener() {
                public void confirm(TextView textView) {
                    OkHttpHelper.request(Api.clearSearchKeyWords(), new NetCallBack<ResponseVo>() {
                        public void doSuccess(ResponseVo vo) {
                            // getData returns the list the adapter displays, so it is cleared in
                            // place and the adapter is then notified to redraw.
                            GoodsSearchAct.this.historyAdapter.getData().clear();
                            GoodsSearchAct.this.historyAdapter.notifyDataSetChanged();
                            GoodsSearchAct.this.toastSuccess("清除数据成功！");
                        }
                    });
                }
            });
        }
    }

    private void doSearch() {
        // TextUtils.isEmpty is true for null or zero-length text, so "" shows the toast, but "  "
        // (spaces only) goes on to be searched.
        if (TextUtils.isEmpty(this.etSearch.getText())) {
            toastFail("请添加搜索关键字");
        } else {
            doSearch(this.etSearch.getText().toString());
        }
    }

    private void doSearch(String keyword) {
        // With flag 1 the keyword is handed back to the caller. Any other flag, including the
        // default 0, passes the keyword to search.
        if (this.fromClassFra == 1) {
            Intent intent = new Intent();
            intent.putExtra("value", keyword);
            // The keyword goes back under "value".
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        search(keyword);
    }

    /**
     * The chip's ValueVo supplies the keyword through getFValue. The same flag 1 rule as in
     * doSearch(String) is repeated here instead of calling it.
     */
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ValueVo item = (ValueVo) adapter.getItem(position);
        if (this.fromClassFra == 1) {
            Intent intent = new Intent();
            intent.putExtra("value", item.getFValue());
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        search(item.getFValue());
    }

    private void search(String keyword) {
    }
}
