// Stand-in for EaseUI (com.hyphenate.easeui, not served): the type of an unused field in sputil.DataStorage.
package com.hyphenate.easeui.bean;

public class SPUserBeanList {
}
