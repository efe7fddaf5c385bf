package com.belralia.oms.bean;

/**
 * The newest app version the update server offers.
 */
public class CheckVersionBean extends AnswerBean<CheckVersionBean.CheckVersion> {

    /**
     * Code is the version code of the offered build; IsMust 1 makes the update compulsory;
     * isAppStoreCheck 0 lets a check the user asked for offer the update.
     */
    public static class CheckVersion {
        public int Code;
        public int IsMust;
        public int isAppStoreCheck;
    }
}
