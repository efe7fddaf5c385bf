/*
 * Shows a delivery route on an AMap map. It plots the warehouse and every stop whose two
 * coordinates are both nonzero, giving each a numbered circle marker and a text bubble, and draws
 * the driving path between them as a textured polyline. onCreate builds the ordered stop list from
 * the passed SortPageData, turns it into LatLng points, adds the markers, fits the camera and
 * starts an asynchronous drive search. onDriveRouteSearched draws the returned path and, when the
 * data asks for a return to the warehouse, starts a second search for that last leg, using the
 * isEnd flag to tell the two results apart. The loading dialog shown at start is dismissed on the
 * final result, on a failed search, or when there are fewer than two points.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.belralia.oms.R;
import com.belralia.oms.brodercast.server.ToastManager;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.module.distribution.vo.DistributionVo;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线图
 */
public class MapRouteAct extends BaseAct implements RouteSearch.OnRouteSearchListener {

    /**
     * Map controller taken from mMapView; all markers and polylines are added through it.
     */
    private AMap mAMap;
    private MapView mMapView;
    /**
     * Created in onCreate with this activity as its listener, so search results come back through
     * onDriveRouteSearched.
     */
    private RouteSearch mRouteSearch;
    private TextView tvDes;

    private DistributionVo.SortPageData sortPageData;
    /**
     * Ordered stops to show: the optional warehouse entry first, then the data-list entries whose
     * coordinates are both nonzero. Index i here matches index i of mInputPoints and of the
     * createTitle output.
     */
    private List<DistributionVo.Sort> list;

    /**
     * Passes the data as a Serializable extra under the key "sortPageData". onCreate reads it back
     * with the same key, so the two must stay equal.
     */
    public static void action(DistributionVo.SortPageData sortPageData, Context context) {
        Intent intent = new Intent(context, MapRouteAct.class);
        intent.putExtra("sortPageData", sortPageData);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_map_route;
    }

    @Override
    protected CharSequence getTitleStr() {
        return "路线图";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DialogUtil.showDialog(mActivity, "路径规划图生成中，请稍后……");

        sortPageData = (DistributionVo.SortPageData) getIntent().getSerializableExtra("sortPageData");
        // Reset so the first search result is handled as the outbound route.
        isEnd = false;

        // 构建从仓库到所有点的完整路径
        list = new ArrayList<>();

        tvDes = (TextView) findViewById(R.id.tv_des);

        // The totals are shown exactly as SortPageData supplies them; nothing is summed here.
        tvDes.setText(String.format("总里程：%s    总用时：%s", sortPageData.getSumDistance(), sortPageData.getSumMinute()));

        // A warehouse with zero latitude or longitude is skipped, so the route then starts at the
        // first stop. The synthetic entry carries "0km"/"0分钟" and the name 仓库, which createTitle
        // checks for.
        if (sortPageData.getLatitude() != 0 && sortPageData.getLongitude() != 0) {
            // 仓库坐标
            DistributionVo.Sort sort = new DistributionVo.Sort();
            sort.setFOrgaName("仓库");
            sort.setFGpsX(sortPageData.getLatitude());
            sort.setFGpsY(sortPageData.getLongitude());
            sort.setFDistance("0km");
            sort.setFEstTime("0分钟");
            list.add(sort);
        }

        // Stops keep the order of getDataList. A stop with either coordinate zero is left off both
        // the map and the route.
        for (DistributionVo.Sort sort : sortPageData.getDataList()) {
            if (sort.getFGpsX() != 0 && sort.getFGpsY() != 0) {
                list.add(sort);
            }
        }

        mMapView = (MapView) findViewById(R.id.map_view);
        // MapView must receive onCreate with the saved state before getMap is called and before
        // the lifecycle calls forwarded below.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        try {
            // If the search object cannot be built, the method stops here, with no markers, no
            // camera move and no search.
            mRouteSearch = new RouteSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        mRouteSearch.setRouteSearchListener(this);

        // 初始化路径
        mInputPoints = buildInputPoints();

        // 验证输入点数量
        if (mInputPoints.size() < 2) {
            // One point or none cannot form a route. For example, a warehouse with no located
            // stops gives only one point.
            ToastManager.show("至少需要2个点");
            DialogUtil.dismissDialog();
            return;
        }

        // 添加标记
        addMarkersWithText(mInputPoints);

        // 调整地图视图
        zoomToSpan(mInputPoints);

        // 开始搜索驾车路线
        searchDriveRoute(mInputPoints);

    }

    /**
     * Points derived from list in the same order. The return leg reads its last element as the
     * starting point.
     */
    private List<LatLng> mInputPoints;

    // 构建路径点列表（按顺序包含所有有效点）
    private List<LatLng> buildInputPoints() {
        // GpsX is used as latitude and GpsY as longitude, the same way the warehouse entry is
        // filled from getLatitude and getLongitude.
        List<LatLng> points = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            DistributionVo.Sort sort = list.get(i);
            points.add(new LatLng(sort.getFGpsX(), sort.getFGpsY()));
        }
        return points;
    }

    /**
     * Builds one label per entry of list. The warehouse gets just its name; each other stop gets
     * its name plus a second line "距前<distance> <time>", and that newline is what
     * createInfoTextIcon splits on. For example, "A店", "3km" and "10分钟" give "A店\n距前3km 10分钟".
     */
    private List<String> createTitle() {
        List<String> mTitls = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            DistributionVo.Sort sort = list.get(i);
            if ("仓库".equals(sort.getFOrgaName())) {
                mTitls.add(sort.getFOrgaName());
            } else {
                mTitls.add(sort.getFOrgaName() + "\n" + String.format("距前%s %s", sort.getFDistance(), sort.getFEstTime()));
            }
        }

        return mTitls;
    }

    // 搜索驾车路线
    private void searchDriveRoute(List<LatLng> points) {
        // 起点和终点
        LatLng startPoint = points.get(0);
        // The first point is the origin and the last the destination; every point between them
        // becomes a waypoint, in order. With exactly two points the waypoint list is empty, as in
        // the return leg.
        LatLng endPoint = points.get(points.size() - 1);

        // 途经点（中间的点）
        List<LatLonPoint> waypoints = new ArrayList<>();
        for (int i = 1; i < points.size() - 1; i++) {
            LatLng point = points.get(i);
            waypoints.add(new LatLonPoint(point.latitude, point.longitude));
        }

        // 构建起终点
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                new LatLonPoint(startPoint.latitude, startPoint.longitude),
                new LatLonPoint(endPoint.latitude, endPoint.longitude)
        );

        // 构建驾车路线查询
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                fromAndTo,
                0,
                waypoints,
                null,  // 避让区域
                null   // 避让道路
        );

        // The call is asynchronous. The result arrives in onDriveRouteSearched, which relies on
        // isEnd to know which leg it belongs to.
        mRouteSearch.calculateDriveRouteAsyn(query);
    }


    // 驾车路线回调
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Only error code 1000 with a non-empty path list is handled as success. Anything else
        // shows a toast with the code and closes the loading dialog.
        if (errorCode == 1000 && result != null && result.getPaths() != null && !result.getPaths().isEmpty()) {
            // Only the first proposed path is drawn.
            DrivePath drivePath = result.getPaths().get(0);
            List<LatLng> routePoints = new ArrayList<>();

            // 提取路线点
            for (DriveStep step : drivePath.getSteps()) {
                // Step polylines are appended in step order, so the combined list forms one
                // continuous line.
                List<LatLonPoint> polyline = step.getPolyline();
                for (LatLonPoint point : polyline) {
                    routePoints.add(new LatLng(point.getLatitude(), point.getLongitude()));
                }
            }

            // 绘制路线
            drawRouteLine(routePoints, isEnd);

            // A return leg is planned only when getGoStart is 1 and the warehouse has nonzero
            // coordinates. The first result sets isEnd and searches from the last point to the
            // warehouse; the second result, with isEnd true, only closes the dialog.
            if (sortPageData.getGoStart() == 1 && sortPageData.getLatitude() != 0 && sortPageData.getLongitude() != 0) {
                if (!isEnd) {
                    // 再规划从最后一个点返回仓库的路线
                    isEnd = true;
                    List<LatLng> endList = new ArrayList<>();
                    endList.add(mInputPoints.get(mInputPoints.size() - 1));
                    endList.add(new LatLng(sortPageData.getLatitude(), sortPageData.getLongitude()));
                    searchDriveRoute(endList);
                } else {
                    DialogUtil.dismissDialog();
                }
            } else {
                DialogUtil.dismissDialog();
            }
        } else {
            Toast.makeText(this, "路线规划失败：" + errorCode, Toast.LENGTH_SHORT).show();
            DialogUtil.dismissDialog();
        }
    }

    /**
     * False while the outbound route is pending, and true once the return leg has been requested.
     * It also selects the arrow texture in drawRouteLine.
     */
    private boolean isEnd;


    // 绘制路线线
    private void drawRouteLine(List<LatLng> routePoints, boolean isEnd) {
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.addAll(routePoints);
        // The width is given in dp and converted to pixels.
        polylineOptions.width(DimenUtils.dp2px(8));
        polylineOptions.color(0xFF0091FF);
        // The outbound and return legs use different arrow textures, so the two lines can be told
        // apart where they overlap.
        polylineOptions.setCustomTexture(BitmapDescriptorFactory.fromResource(isEnd ? R.mipmap.ic_arrow_map_2 : R.mipmap.ic_arrow_map_1));
        mAMap.addPolyline(polylineOptions);


    }

    // 计算两点间角度
    private float getAngle(LatLng start, LatLng end) {
        // Computes atan2 of the latitude delta over the longitude delta, converts it to degrees
        // and adds 90. For example, an end point due north gives atan2 = 90, so 180 is returned;
        // due east gives 0 + 90 = 90.
        double deltaLat = end.latitude - start.latitude;
        double deltaLng = end.longitude - start.longitude;

        // 计算角度（弧度转换为角度）
        double angle = Math.atan2(deltaLat, deltaLng) * 180 / Math.PI;
        angle += 90;
        return (float) angle;
    }


    // 自定义标记图标方法
    private BitmapDescriptor createNumberedMarkerIcon(int number, boolean isFironIcon, String autoFillColor, String autoStrokeColor, String fillColor, String strokeColor) {
        // 创建带数字的自定义标记图标
        int size = DimenUtils.dp2px(24);
        // Square bitmap, 24dp per side, holding a filled circle, a thin outline and a centered
        // number. isFironIcon picks the auto* colors and white text; otherwise the other color
        // pair and orange text are used.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // 绘制外圆
        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        String lineColor = isFironIcon ? autoStrokeColor : strokeColor;
        strokePaint.setColor(Color.parseColor(lineColor));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(DimenUtils.dp2px(0.5f));
        // 绘制内圆填充
        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        String fillColorStr = isFironIcon ? autoFillColor : fillColor;
        fillPaint.setColor(Color.parseColor(fillColorStr));
        fillPaint.setStyle(Paint.Style.FILL);
        // 绘制数字
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(isFironIcon ? Color.WHITE : Color.parseColor("#EE7900"));
        textPaint.setTextSize(DimenUtils.sp2px(12));
        textPaint.setTextAlign(Paint.Align.CENTER);

        float centerX = size / 2;
        float centerY = size / 2;
        // The radius is 4px short of half the size, which keeps the outline inside the bitmap.
        float radius = size / 2 - 4;

        // 绘制
        canvas.drawCircle(centerX, centerY, radius, fillPaint);
        canvas.drawCircle(centerX, centerY, radius, strokePaint);
        // Centers the text vertically. Ascent is negative, so with ascent -11 and descent 3 the
        // baseline is centerY + 4, which puts the glyphs' middle on the center.
        float baseLineY = centerY - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(String.valueOf(number), centerX, baseLineY, textPaint);

        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    private BitmapDescriptor createInfoTextIcon(String info, boolean isFirIcon) {
        // Splits the label into a first line at 14sp and a second line at 12sp. A label without a
        // newline gets an empty second line, and any lines after the second are ignored.
        String[] infoText = info.split("\n");

        if (infoText.length < 2) {
            infoText = new String[]{info, ""};
        }
        String firstText = infoText[0];
        String secondText = infoText[1];
        // 创建Paint对象
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(DimenUtils.sp2px(14));
        textPaint.setColor(isFirIcon ? Color.WHITE : Color.parseColor("#2C2C2C"));
        textPaint.setTextAlign(Paint.Align.LEFT);

        Paint stPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        stPaint.setTextSize(DimenUtils.sp2px(12));
        stPaint.setColor(isFirIcon ? Color.WHITE : Color.parseColor("#838383"));
        stPaint.setTextAlign(Paint.Align.LEFT);


        // 计算文字尺寸
        float firWidthText = textPaint.measureText(firstText);
        float secWidthText = stPaint.measureText(secondText);

        float textWidth = Math.max(firWidthText, secWidthText);
        int firHeight = (int) (-textPaint.ascent() + textPaint.descent());
        int secHeight = (int) (-stPaint.ascent() + stPaint.descent());
        // An empty second line adds no height, so the warehouse bubble is one line tall.
        int txHeight = !TextUtils.isEmpty(secondText) ? secHeight : 0;
        int textHeight = firHeight + txHeight;

        // 创建气泡参数
        int padding = DimenUtils.dp2px(5);
        int cornerRadius = DimenUtils.dp2px(5);
        int triangleHeight = DimenUtils.dp2px(10);
        int triangleWidth = DimenUtils.dp2px(10);
        int strokeWidth = DimenUtils.dp2px(0.5f);

        // 计算气泡整体尺寸
        int bubbleWidth = (int) (textWidth + padding * 2);
        int bubbleHeight = textHeight + padding * 2;
        int totalHeight = bubbleHeight + triangleHeight;

        int bitmapWidth, bitmapHeight;

        bitmapWidth = bubbleWidth;
        bitmapHeight = totalHeight;


        // 创建Bitmap
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.parseColor(isFirIcon ? "#F88001" : "#FFFFFF"));
        fillPaint.setStyle(Paint.Style.FILL);
        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.parseColor(isFirIcon ? "#FFC488" : "#EE7904"));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        // 绘制气泡路径
        Path path = new Path();
        float centerX = bitmapWidth / 2f;

        // 创建气泡形状
        float bubbleTop = 0;
        float bubbleBottom = bubbleHeight;
        float bubbleLeft = 0;
        float bubbleRight = bubbleWidth;

        // 绘制气泡主体（圆角矩形）
        path.moveTo(bubbleLeft + cornerRadius, bubbleTop);
        path.lineTo(bubbleRight - cornerRadius, bubbleTop);
        path.arcTo(new RectF(bubbleRight - cornerRadius * 2, bubbleTop, bubbleRight, bubbleTop + cornerRadius * 2),
                270, 90);
        path.lineTo(bubbleRight, bubbleBottom - cornerRadius);
        path.arcTo(new RectF(bubbleRight - cornerRadius * 2, bubbleBottom - cornerRadius * 2, bubbleRight, bubbleBottom),
                0, 90);

        // 底部尖角（三角形）
        float triangleLeft = centerX - triangleWidth;
        float triangleRight = centerX + triangleWidth;
        float triangleTip = totalHeight; // 尖角指向底部

        path.lineTo(triangleRight, bubbleBottom);
        path.lineTo(centerX, triangleTip);
        path.lineTo(triangleLeft, bubbleBottom);

        path.lineTo(bubbleLeft + cornerRadius, bubbleBottom);
        path.arcTo(new RectF(bubbleLeft, bubbleBottom - cornerRadius * 2, bubbleLeft + cornerRadius * 2, bubbleBottom),
                90, 90);
        path.lineTo(bubbleLeft, bubbleTop + cornerRadius);
        path.arcTo(new RectF(bubbleLeft, bubbleTop, bubbleLeft + cornerRadius * 2, bubbleTop + cornerRadius * 2),
                180, 90);
        path.close();


        canvas.drawPath(path, fillPaint);
        // Fill is drawn first and stroke second, so the outline stays visible over the fill.
        canvas.drawPath(path, strokePaint);

        // 绘制文字
        float firstBaselineY = padding - textPaint.ascent();
        canvas.drawText(firstText, padding, firstBaselineY, textPaint);
        canvas.drawText(secondText, padding, firstBaselineY + firHeight, stPaint);


        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
    // 在地图上添加标记
    private void addMarkersWithText(List<LatLng> points) {

        // The titles index matches the points index because both are derived from list in the same
        // order.
        List<String> titles = createTitle();
        for (int i = 0; i < points.size(); i++) {
            LatLng point = points.get(i);

            // 创建标记图标
            BitmapDescriptor icon = createNumberedMarkerIcon(i + 1, i == 0, "#F88001", "#FFC488", "#FFFFFF", "#EE7904");

            MarkerOptions markerOptions = new MarkerOptions()
                    .position(point)
                    .icon(icon)
                    .anchor(0.5f, 0.5f) // 标记中心点锚点
                    .zIndex(1000 - i); // 控制层级，数字越大的越在下层


            mAMap.addMarker(markerOptions);

            String iconTitle = titles.get(i);

            // 创建文字标记图标
            BitmapDescriptor textIcon = createInfoTextIcon(iconTitle, i == 0);

            // An anchor y of 1.25 places the bitmap's bottom a quarter of its height above the
            // coordinate. This keeps the bubble's tail clear of the round marker at the same
            // point.
            MarkerOptions textOptions = new MarkerOptions()
                    .position(point)
                    .icon(textIcon)
                    .anchor(0.5f, 1.25f) // 文字显示在标记上方
                    .zIndex(1000 - i);

            mAMap.addMarker(textOptions);
        }
    }

    // 调整地图视野
    private void zoomToSpan(List<LatLng> points) {
        // The bounds cover every input point, and the camera is animated to fit them.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }

        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 80)); // 80为屏幕边距
    }

    /**
     * Only driving searches are made, so the other route callbacks are left empty.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // AMap's MapView needs each activity lifecycle event forwarded to it. These overrides keep
        // the map in step with the activity.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
