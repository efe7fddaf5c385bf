/*
 * Concrete web screen whose static launcher puts the URL and title under the extra keys that
 * BaseWebAct reads.
 */
package com.belralia.oms.ui.szx.module.web;

import android.content.Context;
import android.content.Intent;

public class WebAct extends BaseWebAct {


    public static void action(String url, String title, Context context) {
        Intent intent = new Intent(context, WebAct.class);
        intent.putExtra(WEB_URL, url);
        intent.putExtra(WEB_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleStr() {
        // Reads the intent the activity was started with; onNewIntent in BaseWebAct copies only
        // the data URI into it, so this keeps returning the first title.
        return getIntent().getStringExtra(WEB_TITLE);
    }
}
