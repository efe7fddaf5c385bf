/*
 * Shows one folder level of shared files as a list fetched from the server, using a folder id and
 * a title passed as Intent extras. initPage requests the children of parentId, filtered by the
 * trimmed search text, and the search box re-runs it after a pause in typing. Tapping a folder row
 * starts another instance of this screen for that folder, so going deeper stacks activities.
 * Tapping a file hands its path, and the icon bitmap captured when its row was bound, to
 * ShareHelper.
 */
package com.belralia.oms.ui.szx.module.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.Constant;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.user.vo.StorageVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ShareHelper;
import com.belralia.oms.ui.szx.view.XEditText;

import java.util.List;

public class StorageAct extends ListRefreshAct<BaseAdapter<StorageVo>> {

    @BindView(R.id.et_search)
    XEditText etSearch;

    /**
     * Folder whose contents are listed. It is read from the "value" extra in onCreate and is 0
     * when that extra is missing.
     */
    private int parentId;
    /**
     * Used with searchRunnable to debounce the search: each keystroke cancels the pending runnable
     * and then posts a new one.
     */
    private final Handler searchHandler = new Handler();
    private Runnable searchRunnable;

    @Override
    protected int getContentView() {
        return R.layout.act_storage;
    }

    @Override
    protected String getTitleStr() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected BaseAdapter<StorageVo> initAdapter() {
        return new BaseAdapter<StorageVo>(R.layout.item_storage) {
            @Override
            protected void convert(BaseMyViewHolder helper, StorageVo item) {
                ImageView ivIcon = helper.getView(R.id.iv_icon);
                TextView tvName = helper.getView(R.id.tv_name);
                TextView tvDes = helper.getView(R.id.tv_des);
                ImageView ivGo = helper.getView(R.id.iv_go);

                tvName.setText(item.getFName());
                tvDes.setText(String.format("大小：%s", item.getFSize()));
                // FType 1 marks a folder, which gets the folder icon and the forward arrow and has
                // its size line hidden. Every other value is treated as a file, whose icon is
                // chosen by FAttrib.
                if (item.getFType() == 1) {
                    ivIcon.setImageResource(R.mipmap.ic_file_folder);
                    ivGo.setVisibility(View.VISIBLE);
                    tvDes.setVisibility(View.GONE);
                } else {
                    ivGo.setVisibility(View.GONE);
                    tvDes.setVisibility(View.VISIBLE);
                    // FAttrib values 1 to 8 map to icons. Any other value sets no icon here, so
                    // the view keeps whatever drawable it already had.
                    switch (item.getFAttrib()) {
                        case 1:
                            ivIcon.setImageResource(R.mipmap.ic_file_doc);
                            break;
                        case 2:
                            ivIcon.setImageResource(R.mipmap.ic_file_xls);
                            break;
                        case 3:
                            ivIcon.setImageResource(R.mipmap.ic_file_jpg);
                            break;
                        case 4:
                            ivIcon.setImageResource(R.mipmap.ic_file_pdf);
                            break;
                        case 5:
                            ivIcon.setImageResource(R.mipmap.ic_file_html);
                            break;
                        case 6:
                            ivIcon.setImageResource(R.mipmap.ic_file_txt);
                            break;
                        case 7:
                            ivIcon.setImageResource(R.mipmap.ic_file_ppt);
                            break;
                        case 8:
                            ivIcon.setImageResource(R.mipmap.ic_file_other);
                            break;
                    }
                }
                // Keeps the bitmap of the icon now shown so that a later tap can pass it to
                // ShareHelper. An item whose row was never bound keeps a null bitmap.
                item.setBitmap(((BitmapDrawable) ivIcon.getDrawable()).getBitmap());
            }
        };
    }


    @Override
    protected void initPage() {
        OkHttpHelper.request(Api.sharedFiles(parentId, etSearch.getTrimmedString()), new NetCallBack<ResponseVo<List<StorageVo>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<StorageVo>> response) {
                initData(response.getData());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read after super.onCreate and before the initPage call at the end of this method, which
        // is the request that uses it.
        parentId = getIntent().getIntExtra("value", 0);

        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            StorageVo vo = listAdapter.getData().get(position);
            // Folders open a nested StorageAct titled with the folder name; files go to
            // ShareHelper with their path and cached icon.
            if (vo.getFType() == 1) {
                StorageAct.action(vo.getFFileID(), vo.getFName(), mActivity);
            } else {
                ShareHelper.shareOrOpenFile(vo.getFPath(), vo.getBitmap(), mActivity);
            }
        });

        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text containing an apostrophe schedules nothing. A search already posted by an
                // earlier keystroke is not cancelled and still runs.
                if (s.toString().contains("'")) return;
                searchHandler.removeCallbacks(searchRunnable);
                searchRunnable = new Runnable() {
                    @Override
                    public void run() {
                        initPage();
                    }
                };
                // Example: typing three characters quickly posts a runnable and cancels it twice,
                // so initPage runs once, Constant.SEARCH_DELAY after the last key.
                searchHandler.postDelayed(searchRunnable, Constant.SEARCH_DELAY);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        initPage();
    }

    /**
     * The "value" and "title" keys must match the ones that onCreate and getTitleStr read.
     */
    public static void action(int id, String name, Context context) {
        Intent intent = new Intent(context, StorageAct.class);
        intent.putExtra("value", id);
        intent.putExtra("title", name);
        context.startActivity(intent);
    }
}
