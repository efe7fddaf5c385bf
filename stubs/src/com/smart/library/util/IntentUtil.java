// Stand-in for the maker's helper library com.smart.library (not served): starts activities, optionally with a Bundle of extras.
package com.smart.library.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class IntentUtil {

    public static void mStartActivity(Context context, Class<?> cls) {
        mStartActivityWithBundle(context, cls, null);
    }

    public static void mStartActivityWithBundle(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
