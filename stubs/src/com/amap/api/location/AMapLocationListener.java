// Stand-in for the AMap SDK (com.amap.api; its map renderer is native code and location/search need a device and the vendor's servers): receives location fixes.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
