/*
 * Shows a paged, searchable list of records of one files type and, depending on billType, lets the
 * user either browse and edit them or pick one to return to the caller. Every launch helper first
 * asks the server for the page type of filesTypeId and starts the activity only once that request
 * succeeds, passing the page type along with the filter extras. onCreate stores the filter extras,
 * and initPage and loadMorePage send them with each list request: initPage resets pageNo and
 * replaces the list, while loadMorePage appends to it. Changes made on other screens come back
 * either as an activity result (map position, request code 101) or as an EventBus event (code
 * 1001) that patches a single row.
 */
package com.belralia.oms.ui.szx.module.files;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.bean.ResultBean;
import com.belralia.oms.ui.data.ProductImageActivity;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.files.adapter.FilesAdapter;
import com.belralia.oms.ui.szx.module.files.vo.FilesVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.MapUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.yzfutils.eventbus.EventBase;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

public class FilesAct extends BaseFilesAct<FilesAdapter> {

    /**
     * Filter values read from the launch intent in onCreate and passed unchanged to every
     * listFiles request; the shorter launch helpers default them to empty strings.
     */
    private String addSql;
    private String type;

    private String excludeField;

    /**
     * Picker-style launch with request code 0, no excluded field and lastPageItemPosition -1.
     */
    public static void action(int filesTypeId, int billType, Activity context) {
        action(filesTypeId, billType, "", -1, context, 0);
    }

    public static void action(int filesTypeId, int billType, int lastPageItemPostion, Activity context, int requestCode) {
        action(filesTypeId, billType, "", lastPageItemPostion, context, requestCode);
    }

    /**
     * Launches files type 10 with billType -1, so tapping a row returns it to the caller instead
     * of opening the menu.
     */
    public static void action10(String type, Activity context, int requestCode) {
        action10(type, "", context, requestCode);
    }

    public static void action10(String type, String excludeField, Activity context, int requestCode) {
        action(10, -1, excludeField, type, "", -1, context, requestCode);
    }

    public static void action(int filesTypeId, int billType, Activity context, int requestCode) {
        action(filesTypeId, billType, "", -1, context, requestCode);
    }

    public static void action(int filesTypeId, int billType, String excludeField, Activity context, int requestCode) {
        action(filesTypeId, billType, excludeField, -1, context, requestCode);
    }

    public static void action(int filesTypeId, int billType, String excludeField, int lastPageItemPostion, Activity context, int requestCode) {
        action(filesTypeId, billType, excludeField, "", "", lastPageItemPostion, context, requestCode);
    }

    /**
     * Every Activity-based launch helper ends here. The activity is started only inside doSuccess,
     * so if the page-type request fails nothing opens; the returned value travels as the
     * filesPageType extra.
     */
    public static void action(int filesTypeId, int billType, String excludeField, String type, String addSql, int lastPageItemPostion, Activity context, int requestCode) {
        OkHttpHelper.request(Api.getFilesPageType(filesTypeId), new NetCallBack<ResponseVo<Integer>>(context) {
            @Override
            public void doSuccess(ResponseVo<Integer> vo) {
                Intent intent = new Intent(context, FilesAct.class);
                intent.putExtra("lastPageItemPosition", lastPageItemPostion);
                intent.putExtra("billType", billType);
                intent.putExtra("excludeField", excludeField);
                intent.putExtra("addSql", addSql);
                intent.putExtra("type", type);
                intent.putExtra("filesTypeId", filesTypeId);
                intent.putExtra("filesPageType", vo.getData());
                context.startActivityForResult(intent, requestCode);
            }
        });
    }

    /**
     * Fragment variant with fixed defaults (billType -1, empty filters, position -1); because the
     * fragment starts the activity, the result is delivered to the fragment rather than to its
     * activity.
     */
    public static void action(int filesTypeId, Fragment fragment, int requestCode) {
        OkHttpHelper.request(Api.getFilesPageType(filesTypeId), new NetCallBack<ResponseVo<Integer>>(fragment.getContext()) {
            @Override
            public void doSuccess(ResponseVo<Integer> vo) {
                Intent intent = new Intent(fragment.getContext(), FilesAct.class);
                intent.putExtra("lastPageItemPosition", -1);
                intent.putExtra("billType", -1);
                intent.putExtra("excludeField", "");
                intent.putExtra("addSql", "");
                intent.putExtra("type", "");
                intent.putExtra("filesTypeId", filesTypeId);
                intent.putExtra("filesPageType", vo.getData());
                fragment.startActivityForResult(intent, requestCode);
            }
        });
    }

    @Override
    protected FilesAdapter initAdapter() {
        return new FilesAdapter(filesTypeId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The filter fields are assigned before super.onCreate, so anything the base class runs
        // during its own onCreate already sees them.
        excludeField = getIntent().getStringExtra("excludeField");
        addSql = getIntent().getStringExtra("addSql");
        type = getIntent().getStringExtra("type");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPage() {
        // A fresh load always starts from page 0, and initData replaces whatever the list held.
        pageNo = 0;

        OkHttpHelper.request(Api.listFiles(filesTypeId, currentClassId, searchKey, excludeField, type, addSql,pageNo), new NetCallBack<ResponseVo<List<FilesVo>>>() {
            @Override
            public void doSuccess(ResponseVo<List<FilesVo>> vo) {
                initData(vo.getData());
            }

        });
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        // Request code 101 is the map result: the row at position (0 if the extra is absent) is
        // marked as having GPS and gets the new coordinates locally before the server is told.
        if (requestCode == 101) {
            //地图 处理
            int position = data.getIntExtra("position", 0);
            String address = data.getStringExtra("address");

            final FilesVo vo = listAdapter.getItem(position);
            vo.setFHasGps(1);
            double x = data.getDoubleExtra("fx", 0);
            double y = data.getDoubleExtra("fy", 0);
            vo.setFGpsX(x);
            vo.setFGpsY(y);
            listAdapter.notifyDataSetChanged();

            // The response is ignored, so the row keeps showing the new coordinates even if saving
            // them fails.
            OkHttpHelper.request(Api.setGps(vo.getFItemID(), x, y, address,filesTypeId), new NetCallBack<ResponseVo>() {
                @Override
                public void doSuccess(ResponseVo vo) {

                }
            });
        }
    }

    /**
     * Handles only code 1001 events whose values are strings; each is parsed with
     * Integer.parseInt, so a missing or non-numeric value throws. Events for another files type
     * are dropped, and position -1 reloads the whole list instead of fetching one record.
     */
    public void onEventMainThread(EventBase eventBase) {
        if (eventBase.getCode() == 1001) {
            Map<String, String> data = (Map<String, String>) eventBase.getData();
            int action = Integer.parseInt(data.get("action"));
            int position = Integer.parseInt(data.get("position"));
            int itemId = Integer.parseInt(data.get("itemId"));

            int typeId = Integer.parseInt(data.get("filesTypeId"));
            if(typeId!=filesTypeId){
                return;
            }

            if(position==-1){
                initPage();
                return;
            }

            // Fetches the single changed record. Actions 1 and 3 insert it at position with the
            // event's itemId set, and position 0 also scrolls to the top. Any other action copies
            // name, image, phone, GPS and memo onto the existing row at that position.
            OkHttpHelper.request(Api.getFile(typeId,itemId), new NetCallBack<ResponseVo<FilesVo>>() {
                @Override
                public void doSuccess(ResponseVo<FilesVo> vo) {
                    if (action == 1 || action == 3) {
                        vo.getData().setFItemID(itemId);
                        addData(vo.getData(),position);
                        if(position==0) rvList.scrollToPosition(0);
                    } else {
                        FilesVo objectVo = listAdapter.getData().get(position);
                        objectVo.setFName(vo.getData().getFName());
                        objectVo.setFImageUrl(vo.getData().getFImageUrl());
                        objectVo.setFPhone(vo.getData().getFPhone());
                        objectVo.setFGpsX(vo.getData().getFGpsX());
                        objectVo.setFGpsY(vo.getData().getFGpsY());
                        objectVo.setFHasGps(vo.getData().getFHasGps());
                        objectVo.setFMemo(vo.getData().getFMemo());
                        listAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    protected void initListClickListener() {
        // billType selects the mode. With 0 the list is for browsing: a tap selects the row and
        // opens its menu, and the row icons open the image editor, the map or the detail data
        // screen.
        if (billType == 0) {
            listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    listAdapter.setSelect(position);
                    showMenu(position);
                }
            });

            listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    listAdapter.setSelect(position);
                    FilesVo vo = listAdapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.iv_img:
                            // Image editing opens only when the menu settings' FEditImage flag is
                            // 1; otherwise the tap just selects the row.
                            if (filesMenuVo.getFEditImage() == 1) {
                                ProductImageActivity.goActivity(mActivity, vo.getFName(), vo.getFItemID() + "", "形象图片", filesTypeId, -1);
                            }
                            break;
                        case R.id.iv_location:
                            MapUtils.openMap(vo.getFGpsX(), vo.getFGpsY(), mActivity);
                            break;
                        case R.id.iv_files:
                            DataAct.action(filesTypeId, vo.getFItemID(), vo.getFName(), mActivity);
                            break;
                    }
                }
            });
        } else {
                // With -999 a tap first asks for confirmation; only confirm selects the row and
                // returns it as the object extra with RESULT_OK, while cancel leaves the screen
                // open.
                if (billType == -999) {
                    listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            ViewHelper.showConfirmDialog("是否确认扎帐？", mActivity, new ViewHelper.ConfirmListener() {
                                @Override
                                public void clickImg() {

                                }
                                @Override
                                public void confirm(TextView tvConfirm) {
                                    listAdapter.setSelect(position);
                                    FilesVo vo = listAdapter.getData().get(position);
                                    Intent intent = new Intent();
                                    intent.putExtra("object", vo);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }

                                @Override
                                public void cancel(TextView tvCancel) {

                                }
                            });
                    }
                });
            } else {
                // Any other billType is picker mode: the tapped row goes back both as an EventBus
                // ResultBean and as the activity result, with lastPageItemPosition carried in
                // both.
                listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        listAdapter.setSelect(position);
                        FilesVo vo = listAdapter.getData().get(position);

                        ResultBean bean = new ResultBean();
                        bean.setFName(vo.getFName());
                        bean.setFItemID(vo.getFItemID());
                        bean.setPostion(lastPageItemPosition);
                        EventBus.getDefault().post(new EventBusUtil(bean));

                        Intent intent = new Intent();
                        intent.putExtra("object", vo);
                        intent.putExtra("flag", lastPageItemPosition);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });

                // In picker mode the menu is reached by long press; returning true marks the long
                // press as handled.
                listAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                        listAdapter.setSelect(position);
                        showMenu(position);
                        return true;
                    }
                });
            }
        }
    }

    @Override
    protected void loadMorePage() {
        // Requests the page at the current pageNo and appends it to the list; pageNo itself is not
        // changed here.
        OkHttpHelper.request(Api.listFiles(filesTypeId, currentClassId, searchKey, excludeField, type, addSql,pageNo), new NetCallBack<ResponseVo<List<FilesVo>>>() {
            @Override
            public void doSuccess(ResponseVo<List<FilesVo>> vo) {
                addData(vo.getData());
            }
        });
    }
}
