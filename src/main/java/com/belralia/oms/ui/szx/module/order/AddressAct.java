/*
 * Shows an organization's receiver addresses in a refreshable list, filters them locally as the
 * user types, and returns the tapped address to the caller as an activity result. The organization
 * id comes from the starting intent, is read in onCreate before initPage loads the list, and is
 * passed on to the edit and add screens. The full server list is kept in `list` while the adapter
 * may show a filtered subset, so delete and add update both where needed. Edit and add run in
 * AddressEditAct and come back through onActResultOK, told apart by request codes 1001 and 1002.
 */
package com.belralia.oms.ui.szx.module.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.order.vo.OrderVo.Address;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AddressAct extends ListRefreshAct<BaseAdapter<Address>> {

    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.et_search)
    XEditText etSearch;
    /**
     * The full, unfiltered list from the last load; null until the first response arrives, and the
     * list every filter pass starts from.
     */
    private List<Address> list;
    /**
     * Set from the intent extra in onCreate, 0 when the extra is absent.
     */
    private int orgaId;

    /**
     * The caller gets the chosen address back in its activity result under the key "address", with
     * the requestCode it passed here.
     */
    public static void action(int orgaId, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AddressAct.class);
        intent.putExtra("orgaId", orgaId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected CharSequence getTitleStr() {
        return "选择收货人";
    }

    @Override
    protected int getContentView() {
        return R.layout.act_address;
    }


    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return DividerItemDecoration.getBig5();
    }

    @Override
    protected BaseAdapter<Address> initAdapter() {
        return new BaseAdapter<Address>(R.layout.item_address_1) {
            @Override
            protected void convert(BaseMyViewHolder helper, Address item) {
                helper.setText(R.id.tv_name, item.getFName())
                        .setText(R.id.tv_tel, item.getFPhone()).setText(R.id.tv_address, item.getFAddress());
                helper.addOnClickListener(R.id.tv_edit)
                        .addOnClickListener(R.id.tv_del);
            }
        };
    }

    @Override
    protected void initPage() {
        // Loads the whole list (second argument 0) and replaces both the cached list and the
        // adapter data.
        OkHttpHelper.request(Api.ReceiverList(orgaId, 0), new NetCallBack<ResponseVo<List<Address>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<Address>> vo) {
                list = vo.getData();
                initData(list);
                etSearch.resetText();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Must be read before initPage runs at the end of onCreate, because the list request is
        // built from it.
        orgaId = getIntent().getIntExtra("orgaId", 0);

        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing before the first load, or when the load returned nothing, does nothing,
                // since there is nothing to filter.
                if (list != null && list.size() > 0) {
                    if (TextUtils.isEmpty(charSequence)) {
                        initData(list);
                    } else {
                        // Case-sensitive substring match on four fields: typing 138 keeps every
                        // address whose name, quick number, phone or address text contains 138.
                        List<Address> filtered = new ArrayList<>();
                        for (Address address : list) {
                            if (address.getFName().contains(charSequence.toString()) ||
                                    address.getFQuickNum().contains(charSequence.toString()) ||
                                    address.getFPhone().contains(charSequence.toString()) ||
                                    address.getFAddress().contains(charSequence.toString())) {
                                filtered.add(address);
                            }
                        }
                        initData(filtered);
                    }
                }
            }
        });


        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The position indexes the adapter's current data, which may be the filtered
                // subset, so the item is taken from there and not from `list`.
                final Address address = (Address) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_edit://编辑
                        AddressEditAct.action(orgaId, address, mActivity, 1001);

                        break;
                    case R.id.tv_del://删除
                        ViewHelper.showConfirmDialog("是否删除地址？", mActivity, new ViewHelper.SimpleConfirmListener() {
                            @Override
                            public void confirm(TextView tv) {
                                // The row is removed only inside doSuccess, after the server has
                                // answered the delete request.
                                OkHttpHelper.request(Api.ReceiverDel(address.getFId()), new NetCallBack<ResponseVo>(mActivity) {
                                    @Override
                                    public void doSuccess(ResponseVo vo) {
                                        remove(position);
                                        // While a filter is active the adapter holds a separate
                                        // list, so the cached full list must drop the address too;
                                        // the identity check avoids removing from one shared list
                                        // twice.
                                        if (list != null && list != listAdapter.getData()) {
                                            list.remove(address);
                                        }
                                    }
                                });
                            }
                        });
                        break;
                }
            }
        });
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Address address = (Address) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("address", address);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        rvList.setBackgroundColor(Color.parseColor("#EEF0F1"));
        initPage();

    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        // Both request codes expect AddressEditAct's result, which carries the server's saved
        // address under "address".
        Address address = (Address) data.getSerializableExtra("address");
        switch (requestCode) {
            case 1001://编辑回调
                // Matches by id and copies name, phone and address into the existing cached object
                // rather than replacing it, then refreshes row i.
                for (int i = 0; i < list.size(); i++) {
                    Address old = list.get(i);
                    if (old.getFId() == address.getFId()) {
                        old.setFName(address.getFName());
                        old.setFPhone(address.getFPhone());
                        old.setFAddress(address.getFAddress());
                        listAdapter.notifyItemChanged(i);
                    }
                }
                break;
            case 1002://添加回调
                // The new receiver is appended. The view then scrolls to the last row shown.
                addData(address);
                // Same rule as in delete: the cached full list gets the new address too, unless it
                // is the adapter's own list.
                if (list != null && list != listAdapter.getData()) {
                    list.add(address);
                }
                rvList.scrollToPosition(listAdapter.getData().size() - 1);
                break;
        }
    }

    @Override
    @OnClick({R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // A null address opens AddressEditAct in add mode; its result comes back under
                // request code 1002.
                AddressEditAct.action(orgaId, null, mActivity, 1002);
                break;
        }
    }

}
