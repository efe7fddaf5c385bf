/*
 * Screen that lists the attached files of one item, opens or shares a file on tap, deletes a file
 * after confirmation and uploads new ones. The launcher passes a file-type id, an item id and a
 * title as intent extras. onCreate reads them before initPage, so the list request uses them.
 * initPage fetches the list and hands it to the ListRefreshAct base through initData, while the
 * adapter renders each DataVo row. The top-right button starts an upload through UploadHelper and,
 * once the server stores the file, appends the returned entry with addData.
 */
package com.belralia.oms.ui.szx.module.files;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.helper.UploadHelper;
import com.belralia.oms.ui.szx.helper.upload.UploadVo;
import com.belralia.oms.ui.szx.module.files.vo.DataVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ShareHelper;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;

import java.util.List;

public class DataAct extends ListRefreshAct<BaseAdapter<DataVo>> {
    @BindView(R.id.tv_name)
    TextView tvName;
    private int filesTypeId;
    private int itemId;
    private String title;

    /**
     * Static launcher. The three values become extras that onCreate reads back, so their keys must
     * match those used there.
     */
    public static void action(int filesTypeId, int itemId, String title, Context context) {
        Intent intent = new Intent(context, DataAct.class);
        intent.putExtra("filesTypeId", filesTypeId);
        intent.putExtra("itemId", itemId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra("title");
        TextViewUtils.setText(tvName, title);
        // A missing int extra becomes 0, and that 0 is then sent as-is in the list, delete and
        // upload requests.
        filesTypeId = getIntent().getIntExtra("filesTypeId", 0);
        itemId = getIntent().getIntExtra("itemId", 0);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is captured as final so that the confirm and network callbacks below act
                // on this same entry.
                final DataVo uploadVo = listAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_content:
                        ShareHelper.shareOrOpenFile(uploadVo.getFPath(), null, mActivity);
                        break;
                    case R.id.ll_del:
                        ViewHelper.showConfirmDialog("是否删除？", mActivity, new ViewHelper.SimpleConfirmListener() {
                            @Override
                            public void confirm(TextView confirmView) {
                                // Deletion is keyed by the file's own id together with the type
                                // id. The row is removed only if the server reports success.
                                OkHttpHelper.request(Api.delData(filesTypeId, uploadVo.getFFileID()), new NetCallBack<ResponseVo>() {
                                    @Override
                                    public void doSuccess(ResponseVo result) {
                                        // Drops the row from the adapter locally without fetching
                                        // the list again.
                                        listAdapter.remove(position);
                                    }
                                });
                            }
                        });
                        break;
                }
            }
        });
        // Called only after filesTypeId and itemId are set, because the request reads both.
        initPage();
    }

    @Override
    protected BaseAdapter<DataVo> initAdapter() {
        return new BaseAdapter<DataVo>(R.layout.item_data) {

            @Override
            protected void convert(BaseMyViewHolder helper, DataVo item) {
                // The author and time labels carry fixed prefixes meaning "Author:" and "Upload
                // time:" in front of the raw values.
                helper.setText(R.id.tv_name, item.getFName())
                        .setText(R.id.tv_size, item.getFSize())
                        .setText(R.id.tv_author, "作者：" + item.getFCreater())
                        .setText(R.id.tv_time, "上传时间：" + item.getFCreateTime());
                ImageView imageView = helper.getView(R.id.iv_img);
                // FAttrib picks the icon. 1 gives doc, 2 excel, 3 png, 4 pdf, 5 ie, 6 txt and 7
                // ppt. Any other value, including 0, shows the generic icon. For example, a value
                // of 4 sets ic_files_pdf.
                switch (item.getFAttrib()) {
                    case 1:
                        imageView.setImageResource(R.mipmap.ic_files_doc);
                        break;
                    case 2:
                        imageView.setImageResource(R.mipmap.ic_files_excel);
                        break;
                    case 3:
                        imageView.setImageResource(R.mipmap.ic_files_png);
                        break;
                    case 4:
                        imageView.setImageResource(R.mipmap.ic_files_pdf);
                        break;
                    case 5:
                        imageView.setImageResource(R.mipmap.ic_files_ie);
                        break;
                    case 6:
                        imageView.setImageResource(R.mipmap.ic_files_txt);
                        break;
                    case 7:
                        imageView.setImageResource(R.mipmap.ic_files_ppt);
                        break;
                    default:
                        imageView.setImageResource(R.mipmap.ic_files_other);
                        break;
                }
                // Registering these child ids is what lets the item-child listener set in onCreate
                // receive taps on the content area and the delete button.
                helper.addOnClickListener(R.id.ll_content)
                        .addOnClickListener(R.id.ll_del);
            }
        };
    }

    @Override
    protected void initPage() {
        // Loads the whole list in a single request with no paging arguments, and passes the result
        // to the base class's initData.
        OkHttpHelper.request(Api.listData(filesTypeId, itemId), new NetCallBack<ResponseVo<List<DataVo>>>() {
            @Override
            public void doSuccess(ResponseVo<List<DataVo>> result) {
                initData(result.getData());
            }
        });
    }

    @Override
    protected int isShowMoreText() {
        // Besides answering the base class, this call sets the add icon on the top-right button.
        setShowMoreText(R.mipmap.ic_add_2);
        return 1;
    }

    @OnClick({R.id.tv_top_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_more:
                // The upload label joins a fixed prefix meaning "attachment" with the screen
                // title. For example, the title Contract gives 附件_Contract.
                UploadHelper.actionFile("附件_" + title, mActivity, new UploadHelper.CallBack() {
                    @Override
                    public void add(UploadVo uploadVo) {
                        // The size is sent as the local file's length in bytes, turned into a
                        // decimal string. For example, 2048 becomes "2048".
                        OkHttpHelper.request(Api.addItemFiles(filesTypeId,itemId, uploadVo.getFileUrl(),
                                uploadVo.getFile().length() + "", uploadVo.getFileName()),
                                new NetCallBack<ResponseVo<DataVo>>() {
                                    @Override
                                    public void doSuccess(ResponseVo<DataVo> result) {
                                        toastSuccess("保存成功");
                                        // Appends the entry returned by the server instead of
                                        // reloading the list.
                                        addData(result.getData());
                                    }
                                });
                    }
                });
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.act_data;
    }

    @Override
    protected String getTitleStr() {
        // Fixed title meaning "Documents". The item title from the intent is shown separately in
        // tvName.
        return "文档";
    }
}
