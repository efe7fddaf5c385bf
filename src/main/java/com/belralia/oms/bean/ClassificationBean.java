package com.belralia.oms.bean;

import java.util.List;

/**
 * Classification list answer: result holds the groups and their items.
 */
public class ClassificationBean extends IntAnswerBean<List<ResultBean>> {

    @Override
    public String toString() {
        return "ClassificationBean [success=" + getSuccess() + ", message=" + getMessage() + ", result=" + getResult() + "]";
    }
}
