/*
 * Builds the app's custom-styled AlertDialogs: a confirm/cancel dialog, a generic string list
 * dialog, and a delivery action menu built on the list dialog. Each dialog is created, shown, then
 * given its layout through its window, and choices reach the caller through the listener
 * interfaces in this package. The list dialog reports only a row position, so the delivery menu
 * maps positions back to labels itself.
 */
package com.belralia.oms.utils.yzfutils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belralia.oms.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DialogUtil {

    /**
     * 常规确认弹窗
     * @param context
     * @param title
     * @param txt
     * @param listener
     */
    public static void normalDialog(Context context, String title, String txt, NormalDialogListener listener) {

        final AlertDialog dialog = new AlertDialog.Builder(context,R.style.Dialog).create();

        // show() comes before setContentView so the custom layout replaces the content AlertDialog
        // puts in place when it is shown.
        dialog.show();

        // Tapping outside dismisses the dialog without calling ok() or cancel().
        dialog.setCanceledOnTouchOutside(true);

        dialog.getWindow().setContentView(R.layout.dialog_normal);

        TextView tv_title = dialog.getWindow().findViewById(R.id.dialog_title);
        // Only an exact empty string hides the title; a null title leaves the view visible with no
        // text.
        if ("".equals(title)){
            tv_title.setVisibility(View.GONE);
        }
        tv_title.setText(title);

        TextView content = dialog.getWindow().findViewById(R.id.dialog_content);
        content.setText(txt);

        // Both buttons dismiss first and then call the listener, which must not be null.
        dialog.getWindow().findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.cancel();
            }
        });
        dialog.getWindow().findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.ok();
            }
        });

    }

    /**
     * 送货操作弹窗：扫一扫、确认送货、送货定位（enableLocation为false时不列出）、配送明细
     * @param context
     * @param enableLocation
     * @param listener
     */
    public static void normalDialog(Context context, boolean enableLocation, SendGoodsDialogClick listener) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and remove()
        // on it would throw.
        final List<String> list = new ArrayList<>(Arrays.asList("扫一扫", "确认送货", "送货定位", "查看配送明细"));
        if (!enableLocation) {
            list.remove("送货定位");
        }
        normalListDialog(context, list, new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Switching on the label rather than the position keeps taps correct after
                // removal: with location disabled, position 2 is the details entry, which falls to
                // default and calls clickDetail.
                switch (list.get(position)) {
                    case "扫一扫":
                        listener.clickScan();
                        break;
                    case "确认送货":
                        listener.clickMakeSure();
                        break;
                    case "送货定位":
                        listener.clickLocation();
                        break;
                    default:
                        listener.clickDetail();
                        break;
                }
            }
        });
    }

    /**
     * 常规选择列表弹窗
     * @param context
     * @param list
     * @param listener
     */
    public static void normalListDialog(Context context, List<String> list, ItemClickListener listener) {

        final AlertDialog dialog = new AlertDialog.Builder(context,R.style.Dialog).create();

        dialog.show();

        dialog.setCanceledOnTouchOutside(true);

        dialog.getWindow().setContentView(R.layout.dialog_list);

        ListView lv = dialog.getWindow().findViewById(R.id.listview);
        lv.setAdapter(new ListDialogAdapter(context, list));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The listener gets the zero-based position into the list passed in, before the
                // dialog closes.
                listener.onItemClick(i);
                dialog.dismiss();
            }
        });

    }

    /**
     * Shows each string of the list as one row; getCount treats a null list as empty, and getItem
     * and getItemId are not relied on since clicks report only the position.
     */
    public static class ListDialogAdapter extends BaseAdapter {

        Context context;
        List<String> list;

        public ListDialogAdapter(Context context, List<String> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return null == list ? 0 : list.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_listview_item,null);
            ((TextView) view.findViewById(R.id.textview)).setText(list.get(i));
            return view;
        }
    }
}
