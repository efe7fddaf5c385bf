// Stand-in for Baidu OCR (com.baidu.ocr; the recognition service is not reachable here): an access token (never issued here).
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
