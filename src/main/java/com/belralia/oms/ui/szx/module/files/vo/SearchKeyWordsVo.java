/*
 * Holds the two keyword groups of a search page, history and hot words, each as a list of ValueVo
 * that KeyWordsAdapter can show as chips. Either list may be null when it was never set.
 */
package com.belralia.oms.ui.szx.module.files.vo;

import com.belralia.oms.ui.szx.vo.ValueVo;

import java.util.List;

public class SearchKeyWordsVo {

    private List<ValueVo> FHistoryWord;
    private List<ValueVo> FHotWord;

    public List<ValueVo> getFHistoryWord() {
        return FHistoryWord;
    }

    public void setFHistoryWord(List<ValueVo> FHistoryWord) {
        this.FHistoryWord = FHistoryWord;
    }

    public List<ValueVo> getFHotWord() {
        return FHotWord;
    }

    public void setFHotWord(List<ValueVo> FHotWord) {
        this.FHotWord = FHotWord;
    }
}
