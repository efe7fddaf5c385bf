/*
 * Lists the child documents of one parent node in a category, and offers delete, rename and
 * drill-down actions on each row. The parent DocVo and the category ValueVo arrive as fragment
 * arguments from newInstance and are read in onViewCreated, before the first initPage. Drilling
 * down pushes a new DocFra whose parent is the tapped item. Each level writes its path into the
 * hosting DocAct's header when created and again in onShow. Adding and editing share one dialog,
 * and save tells them apart by position: -1 means add.
 */
package com.belralia.oms.ui.szx.module.doc;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshFra;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.FragHelper;
import com.belralia.oms.ui.szx.module.doc.vo.DocVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.view.swipemenu.SwipeMenuLayout;
import com.belralia.oms.ui.szx.vo.ValueVo;

import java.util.List;

public class DocFra extends ListRefreshFra<BaseAdapter<DocVo>> {

    /**
     * Null until onViewCreated. initPage, onShow, showDialog and save all dereference it.
     */
    private DocVo parentDoc;
    /**
     * The cast in onViewCreated requires this fragment to be hosted by DocAct.
     */
    private DocAct docAct;
    /**
     * Its FValue1 identifies the category in every list, delete and save request.
     */
    private ValueVo category;

    public static DocFra newInstance(DocVo parentDoc, ValueVo category) {
        DocFra docFra = new DocFra();
        Bundle bundle = new Bundle();
        // The parent goes in as Serializable and the category as Parcelable, so DocVo must be
        // Serializable and ValueVo must be Parcelable.
        bundle.putSerializable("object", parentDoc);
        bundle.putParcelable("value", category);
        docFra.setArguments(bundle);
        return docFra;
    }

    @Override
    protected BaseAdapter<DocVo> initAdapter() {
        return new BaseAdapter<DocVo>(R.layout.item_doc_category) {
            @Override
            protected void convert(BaseMyViewHolder helper, DocVo item) {
                helper.setText(R.id.tv_name, item.getFName())
                        .setText(R.id.tv_no, item.getFNumber());
                // The delete, content and go children are registered here, so their taps reach the
                // child-click listener set in onViewCreated.
                helper.addOnClickListener(R.id.ll_del)
                        .addOnClickListener(R.id.ll_content)
                        .addOnClickListener(R.id.tv_go);
            }
        };
    }

    @Override
    protected void initPage() {
        // Fetches only the children of parentDoc. At the root that is ID 0.
        OkHttpHelper.request(Api.listDoc(category.getFValue1(), parentDoc.getFItemID()), new NetCallBack<ResponseVo<List<DocVo>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<DocVo>> respon) {
                initData(respon.getData());
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Repeats the header update from onViewCreated so that returning to this level through
        // popBackStack restores its own path.
        docAct.tvBack.setVisibility(TextUtils.isEmpty(parentDoc.getFPath()) ? View.GONE : View.VISIBLE);
        docAct.tvPath.setText(parentDoc.getFPath());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        docAct = (DocAct) getActivity();
        parentDoc = (DocVo) getArguments().getSerializable("object");
        category = getArguments().getParcelable("value");
        // Hides the back button at the root, where the path is empty, and shows it at deeper
        // levels.
        docAct.tvBack.setVisibility(TextUtils.isEmpty(parentDoc.getFPath()) ? View.GONE : View.VISIBLE);
        docAct.tvPath.setText(parentDoc.getFPath());

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                final DocVo item = listAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_del:
                        // Deletes on the server first. The row is removed locally only when the
                        // request succeeds.
                        OkHttpHelper.request(Api.delDocCategory(category.getFValue1(), item.getFItemID()), new NetCallBack<ResponseVo>() {
                            @Override
                            public void doFail(ResponseVo response) {
                                super.doFail(response);
                                ((SwipeMenuLayout) view.getParent()).smoothClose();
                            }

                            @Override
                            public void doSuccess(ResponseVo response) {
                                remove(position);
                            }
                        });

                        break;
                    case R.id.ll_content:
                        showDialog("修改", item, position);
                        break;
                    case R.id.tv_go:
                        // Uses the tapped item as the new parent and keeps the category, which
                        // builds one more level of the tree.
                        FragHelper.displayFra(DocFra.newInstance(item, category), docAct.getSupportFragmentManager());
                        break;
                }
            }
        });
        // Runs last, because the request needs parentDoc and category, which are read from the
        // arguments above.
        initPage();
    }

    public void showDialog(String titleStr, DocVo item, int position) {
        // The dialog is shown before its content is replaced. Clearing FLAG_ALT_FOCUSABLE_IM lets
        // the EditText bring up the soft keyboard, which the platform otherwise blocks in an
        // AlertDialog created without a text field.
        Dialog dialog = new AlertDialog.Builder(getContext()).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.getWindow().setContentView(R.layout.dia_doc_category);

        EditText et_name = dialog.getWindow().findViewById(R.id.et_name);
        TextView tvTitle = dialog.getWindow().findViewById(R.id.tv_title);
        TextView tvPath = dialog.getWindow().findViewById(R.id.tv_path);
        TextView btnConfirm = dialog.getWindow().findViewById(R.id.btn_confirm);
        ImageView ivClose = dialog.getWindow().findViewById(R.id.iv_close);
        tvTitle.setText(titleStr);
        tvPath.setText(parentDoc.getFPath());
        et_name.setText(item.getFName());
        // Puts the cursor at the end of the current name. For an add this is the empty name of
        // DocVo(0, ""), so the cursor sits at 0.
        et_name.setSelection(item.getFName().length());

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For an add, the ID is 0 and the position is -1.
                save(item.getFItemID(), et_name.getText().toString(), position);
                et_name.setText(null);
                // An add leaves the dialog open with the field cleared so another entry can be
                // typed. An edit closes the dialog at once, before the server answers.
                if (position != -1) dialog.dismiss();
            }
        });
    }

    private void save(int id, String name, final int position) {
        // Sends the category, the parent ID, the item ID and the new name. With ID 0 and position
        // -1 the server response is treated as a new record.
        OkHttpHelper.request(Api.saveDocCategory(category.getFValue1(), parentDoc.getFItemID(), id, name), new NetCallBack<ResponseVo<DocVo>>(getContext()) {
            @Override
            public void doSuccess(ResponseVo<DocVo> respon) {
                if (position == -1) {
                    addData(respon.getData());
                    toastSuccess("新增成功");
                    // Scrolls to the row just appended at the end of the list.
                    rvList.smoothScrollToPosition(listAdapter.getData().size() - 1);
                } else {
                    // Updates the existing row in place with the server's ID, name, number and
                    // path, rather than replacing the object. This relies on the row still sitting
                    // at the captured position.
                    DocVo item = listAdapter.getData().get(position);
                    item.setFItemID(respon.getData().getFItemID());
                    item.setFName(respon.getData().getFName());
                    item.setFNumber(respon.getData().getFNumber());
                    item.setFPath(respon.getData().getFPath());
                    listAdapter.notifyDataSetChanged();
                    toastSuccess("修改成功");
                }
            }
        });
    }
}
