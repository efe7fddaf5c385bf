// Stand-in for checkVersionLib v1 com.allenliu.versionchecklib.core (not served): what a version check asks for and where it reports.
package com.allenliu.versionchecklib.core;

import android.app.Service;

import java.io.Serializable;

public class VersionParams implements Serializable {

    private String requestUrl;
    private Class<? extends Service> service;
    private Class<?> customDownloadActivityClass;
    private boolean forceRedownload;
    private boolean showNotification;
    private boolean showDownloadingDialog;
    private String downloadAPKPath;

    public String getRequestUrl() {
        return requestUrl;
    }

    public Class<? extends Service> getService() {
        return service;
    }

    public Class<?> getCustomDownloadActivityClass() {
        return customDownloadActivityClass;
    }

    public boolean isForceRedownload() {
        return forceRedownload;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public boolean isShowDownloadingDialog() {
        return showDownloadingDialog;
    }

    public String getDownloadAPKPath() {
        return downloadAPKPath;
    }

    public static class Builder {
        /**
         * Fields start at Java defaults here (null path and activity, false flags), whereas the
         * library's builder sets defaults of its own, so an omitted setter gives other results in
         * this stub.
         */
        private final VersionParams params = new VersionParams();

        public Builder setRequestUrl(String requestUrl) {
            params.requestUrl = requestUrl;
            return this;
        }

        public Builder setService(Class<? extends Service> service) {
            params.service = service;
            return this;
        }

        public Builder setCustomDownloadActivityClass(Class<?> activityClass) {
            params.customDownloadActivityClass = activityClass;
            return this;
        }

        public Builder setForceRedownload(boolean forceRedownload) {
            params.forceRedownload = forceRedownload;
            return this;
        }

        public Builder setShowNotification(boolean showNotification) {
            params.showNotification = showNotification;
            return this;
        }

        public Builder setShowDownloadingDialog(boolean showDownloadingDialog) {
            params.showDownloadingDialog = showDownloadingDialog;
            return this;
        }

        public Builder setDownloadAPKPath(String downloadAPKPath) {
            params.downloadAPKPath = downloadAPKPath;
            return this;
        }

        public VersionParams build() {
            return params;
        }
    }
}
