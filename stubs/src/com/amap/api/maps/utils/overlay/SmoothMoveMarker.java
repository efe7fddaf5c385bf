// Stand-in for the AMap SDK (com.amap.api; its map renderer is native code and location/search need a device and the vendor's servers): a marker moving along a path; with no renderer there is no animation to stop.
package com.amap.api.maps.utils.overlay;

public class SmoothMoveMarker {
    private boolean moving;

    public void stopMove() {
        moving = false;
    }
}
