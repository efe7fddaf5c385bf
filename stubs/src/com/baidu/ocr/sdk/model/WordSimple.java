// Stand-in for Baidu OCR (com.baidu.ocr; the recognition service is not reachable here): one recognised line.
package com.baidu.ocr.sdk.model;

public class WordSimple {
    private final String words;

    public WordSimple(String words) {
        this.words = words;
    }

    public String getWords() {
        return words;
    }
}
