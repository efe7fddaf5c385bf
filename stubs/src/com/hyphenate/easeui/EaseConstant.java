// Stand-in for EaseUI (com.hyphenate.easeui, not served): the constants class the app's im.Constant extends; none of its members are read.
package com.hyphenate.easeui;

public class EaseConstant {
}
