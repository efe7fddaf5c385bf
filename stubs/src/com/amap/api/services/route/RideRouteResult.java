// Stand-in for the AMap SDK (com.amap.api; its map renderer is native code and location/search need a device and the vendor's servers): a route result (never produced here).
package com.amap.api.services.route;

public class RideRouteResult {
}
