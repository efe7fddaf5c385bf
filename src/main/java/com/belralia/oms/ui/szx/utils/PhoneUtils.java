/*
 * Static phone and location helpers for screens. A text of contact numbers is split into separate
 * numbers and one is handed to the system dialer, a mobile number is spaced out for display, and
 * location availability is checked against the GPS and network providers. No state is kept between
 * calls.
 */
package com.belralia.oms.ui.szx.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.text.TextUtils;

import com.belralia.oms.brodercast.server.ToastManager;

import java.util.ArrayList;
import java.util.List;

public class PhoneUtils {

    /**
     * Opens the dialer for the number; when the text holds several numbers, lets the user pick one.
     */
    public static void callList(String phones, final Context context) {
        final List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(phones)) {
            // The separators are ASCII and full-width commas and semicolons, the enumeration
            // comma, slash and whitespace, and a run of them counts as one break; e.g.
            // "13800138000；13900139000" gives two entries.
            for (String phone : phones.split("[,，;；、/\\s]+")) {
                // A leading separator makes split return an empty first piece, and this check
                // drops it.
                if (!TextUtils.isEmpty(phone.trim())) {
                    list.add(phone.trim());
                }
            }
        }
        if (list.isEmpty()) {
            ToastManager.show("没有电话号码");
        } else if (list.size() == 1) {
            // A single number skips the dialog and goes straight to the dialer.
            call(list.get(0), context);
        } else {
            new AlertDialog.Builder(context)
                    .setTitle("拨打电话")
                    .setItems(list.toArray(new String[0]), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which is the tapped row, and the rows come from this same list, so
                            // the index matches.
                            call(list.get(which), context);
                        }
                    })
                    .show();
        }
    }

    private static void call(String phone, Context context) {
        // ACTION_DIAL only fills in the dialer; the user still places the call, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a context that is not an Activity, such as the application, start the
        // dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Groups an 11-digit mobile number as 3-4-4; other text is returned unchanged.
     */
    public static String formatNumber(String phone) {
        // Only exactly 11 digits pass; e.g. "13800138000" becomes "138 0013 8000", while null or
        // "+8613800138000" come back as given.
        if (phone == null || !phone.matches("\\d{11}")) {
            return phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    public static boolean isOpenGPS(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either GPS or network location counts as on; a missing location service reads as off.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
