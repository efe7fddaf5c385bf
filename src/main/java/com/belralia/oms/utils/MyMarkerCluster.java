/*
 * Builds one map marker for a group of nearby markers. The constructor turns the first marker's
 * screen point into a square LatLngBounds reaching gridSize pixels each way. A caller can test
 * other markers against that square before adding them; addMarker itself checks nothing. Until
 * setPositionAndIcon runs, options is the first marker's own options; that call replaces it with a
 * marker at the members' mean position whose icon is a rendered TextView. When an order list is
 * given, each member's snippet is read as an index into it, and the matching orders decide the
 * icon's colour and text.
 */
package com.belralia.oms.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.belralia.oms.ui.szx.module.distribution.vo.DistributionVo;
import com.belralia.oms.utils.yzfutils.gdutil.AmapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the markers that lie within gridSize screen pixels of a first marker into one marker.
 * The group's marker joins the members' titles and snippets with commas, and its icon shows the
 * member count (or, in detail mode, the orders' names, green when selected).
 */
public class MyMarkerCluster {
    private final Context context;
    private final MarkerOptions firstOptions;
    private final LatLngBounds bounds;
    /**
     * Members in the order they were added, with the first marker always at index 0.
     */
    private final ArrayList<MarkerOptions> includeMarkers = new ArrayList<>();
    private final boolean isShowDetails;
    /**
     * Orders indexed by the members' snippets; null means a plain count icon in the default
     * colour.
     */
    private final List<DistributionVo.Order> orderList;
    private MarkerOptions options;

    public MyMarkerCluster(Context context, MarkerOptions firstMarkers, Projection projection, int gridSize) {
        this(context, firstMarkers, projection, gridSize, false, null);
    }

    public MyMarkerCluster(Context context, MarkerOptions firstMarkers, Projection projection, int gridSize,
                           boolean isShowDetails, List<DistributionVo.Order> orderList) {
        this.context = context;
        this.firstOptions = firstMarkers;
        this.isShowDetails = isShowDetails;
        this.orderList = orderList;
        // Screen y grows downward, so adding gridSize gives the south side. A first marker at
        // screen (500, 800) with gridSize 100 gives corners (400, 900) and (600, 700). These are
        // converted back with the projection current at construction, so the area in degrees
        // depends on that zoom.
        Point point = projection.toScreenLocation(firstMarkers.getPosition());
        Point southwestPoint = new Point(point.x - gridSize, point.y + gridSize);
        Point northeastPoint = new Point(point.x + gridSize, point.y - gridSize);
        bounds = new LatLngBounds(projection.fromScreenLocation(southwestPoint), projection.fromScreenLocation(northeastPoint));
        includeMarkers.add(firstMarkers);
        options = firstMarkers;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public void addMarker(MarkerOptions markerOptions) {
        includeMarkers.add(markerOptions);
    }

    public ArrayList<MarkerOptions> getIncludeMarkers() {
        return includeMarkers;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    /**
     * Builds the group's marker at the members' mean position.
     */
    public void setPositionAndIcon() {
        double latitude = 0;
        double longitude = 0;
        StringBuilder titles = new StringBuilder();
        StringBuilder snippets = new StringBuilder();
        // Sums the coordinates and puts a comma before every member but the first. A null title or
        // snippet adds an empty part, so titles "A" and null give "A,".
        for (int i = 0; i < includeMarkers.size(); i++) {
            MarkerOptions markerOptions = includeMarkers.get(i);
            latitude += markerOptions.getPosition().latitude;
            longitude += markerOptions.getPosition().longitude;
            if (i > 0) {
                titles.append(",");
                snippets.append(",");
            }
            titles.append(markerOptions.getTitle() == null ? "" : markerOptions.getTitle());
            snippets.append(markerOptions.getSnippet() == null ? "" : markerOptions.getSnippet());
        }
        // Plain mean of the coordinates: members at latitude 30.0 and 30.2 give 30.1.
        LatLng position = new LatLng(latitude / includeMarkers.size(), longitude / includeMarkers.size());
        if (includeMarkers.size() == 1) {
            position = firstOptions.getPosition();
        }
        options = new MarkerOptions()
                .position(position)
                .title(titles.toString())
                .snippet(snippets.toString())
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(AmapUtil.convertViewToBitmap(createIconView())));
    }

    private TextView createIconView() {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Converts 6 dp to pixels for the side padding; half of it is used top and bottom and
        // twice it as the corner radius. At density 2 that is 12, 6 and 24 pixels.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(padding * 2);
        int color = Color.parseColor("#3F8CF4");
        if (orderList != null) {
            // Orders: green when every member is selected, red otherwise.
            boolean allSelected = true;
            List<String> names = new ArrayList<>();
            for (MarkerOptions markerOptions : includeMarkers) {
                // Members whose snippet names no order are skipped, so they affect neither the
                // colour nor the names. If none match, allSelected stays true.
                DistributionVo.Order order = getOrder(markerOptions.getSnippet());
                if (order == null) {
                    continue;
                }
                if (!order.isSelect()) {
                    allSelected = false;
                }
                names.add(order.getFOrgaName());
            }
            color = allSelected ? Color.parseColor("#2DB84D") : Color.parseColor("#E84C3D");
            // Detail mode shows each matched order's name on its own line. Otherwise, or when
            // nothing matched, the icon shows the member count.
            if (isShowDetails && names.size() > 0) {
                textView.setText(TextUtils.join("\n", names));
            } else {
                textView.setText(String.valueOf(includeMarkers.size()));
            }
        } else {
            textView.setText(String.valueOf(includeMarkers.size()));
        }
        background.setColor(color);
        textView.setBackground(background);
        return textView;
    }

    private DistributionVo.Order getOrder(String snippet) {
        if (TextUtils.isEmpty(snippet)) {
            return null;
        }
        try {
            int index = Integer.parseInt(snippet);
            // With five orders, snippet "3" gives orderList.get(3). A negative, too large or
            // non-numeric snippet gives null.
            if (index >= 0 && index < orderList.size()) {
                return orderList.get(index);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return null;
    }
}
