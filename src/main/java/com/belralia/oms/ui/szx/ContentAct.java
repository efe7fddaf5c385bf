/*
 * Shows a title and a block of text. A caller starts it through one of the two static action
 * helpers, which pass both values as Intent extras. On creation, the title is read through
 * getTitleStr, overridden here to return the title extra, and onCreate puts the content extra into
 * the bound text view.
 */
package com.belralia.oms.ui.szx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.BaseAct;

public class ContentAct extends BaseAct {
    @BindView(R.id.tv_text)
    TextView tvText;

    @Override
    protected int getContentView() {
        return R.layout.act_content_text;
    }

    @Override
    protected String getTitleStr() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void onCreate(Bundle savedInstanstate) {
        super.onCreate(savedInstanstate);
        // The body comes from the content extra set by action; if that extra is absent,
        // getStringExtra returns null.
        tvText.setText(getIntent().getStringExtra("content"));
    }

    public static void action(String title, String content, Context context) {
        Intent intent = new Intent(context, ContentAct.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    public static void action(String content,  Context context) {
        Intent intent = new Intent(context, ContentAct.class);
        // A fixed default title, used when the caller passes only content.
        intent.putExtra("title", "详情");
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

}
