/*
 * Form screen for adding or editing one receiver address: a null "address" extra means add mode,
 * otherwise the fields start filled from it. On submit it checks name, phone and address in that
 * order, stopping at the first failure with a toast, then sends them to the server and returns the
 * saved address the server sends back as the activity result.
 */
package com.belralia.oms.ui.szx.module.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.order.vo.OrderVo.Address;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.RegexUtils;
import com.belralia.oms.ui.szx.view.XEditText;

public class AddressEditAct extends BaseAct {

    @BindView(R.id.et_name)
    XEditText etName;
    @BindView(R.id.et_tel)
    XEditText etTel;
    @BindView(R.id.et_address)
    XEditText etAddress;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    private Address address;
    private int orgaId;

    /**
     * Passing null for address opens the form in add mode; both the title and the id sent on save
     * follow from it.
     */
    public static void action(int orgaId, Address address, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AddressEditAct.class);
        intent.putExtra("orgaId", orgaId);
        intent.putExtra("address", address);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected CharSequence getTitleStr() {
        return address == null ? "添加收货地址" : "编辑收货地址";
    }

    @Override
    protected int getContentView() {
        return R.layout.act_address_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Both extras are read before super.onCreate, so the address is already set for
        // getTitleStr if it is called during that call.
        orgaId = getIntent().getIntExtra("orgaId", 0);
        address = (Address) getIntent().getSerializableExtra("address");

        super.onCreate(savedInstanceState);
        if (address != null) {
            etName.setText(address.getFName());
            etTel.setText(address.getFPhone());
            etAddress.setText(address.getFAddress());
        }

    }

    @Override
    @OnClick({R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // An empty field shows that field's own hint as the message, so the hint text
                // doubles as the error text.
                if (TextUtils.isEmpty(etName.getTrimmedString())) {
                    toastFail(etName.getHint());
                    return;
                }
                if (TextUtils.isEmpty(etTel.getTrimmedString())) {
                    toastFail(etTel.getHint());
                    return;
                }
                // A non-empty phone must also pass RegexUtils.isPhoneNum before the address field
                // is checked.
                if (!RegexUtils.isPhoneNum(etTel.getTrimmedString())) {
                    toastFail("请检查您的手机号是否输入正确");
                    return;
                }

                if (TextUtils.isEmpty(etAddress.getTrimmedString())) {
                    toastFail(etAddress.getHint());
                    return;
                }
                // New addresses send id 0, edits send the stored id, so the same request serves
                // both modes.
                OkHttpHelper.request(Api.ReceiverEdit(orgaId, address == null ? 0 : address.getFId(), etName.getTrimmedString(),
                        etAddress.getTrimmedString(), etTel.getTrimmedString()), new NetCallBack<ResponseVo<Address>>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo<Address> vo) {
                        // The server's copy replaces the local one, so the caller receives the
                        // fields and id as saved, not as typed.
                        address = vo.getData();

                        Intent intent = new Intent();
                        intent.putExtra("address", address);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                break;
        }
    }

}
