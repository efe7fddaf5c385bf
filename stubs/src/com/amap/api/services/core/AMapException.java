// Stand-in for the AMap SDK (com.amap.api; its map renderer is native code and location/search need a device and the vendor's servers): the search error.
package com.amap.api.services.core;

public class AMapException extends Exception {
    /** Result code given to search listeners: no search service is reachable here. */
    public static final int CODE_AMAP_SERVICE_UNAVAILABLE = 1802;

    public AMapException(String message) {
        super(message);
    }
}
