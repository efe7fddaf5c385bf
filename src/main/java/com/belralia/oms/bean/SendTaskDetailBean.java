/*
 * Wraps a response whose result is one SendTaskDetailData. That object holds a task's header
 * strings and a list of TaskDetailData steps. The two nested classes implement Serializable but
 * the outer wrapper does not, so the result object can be serialized on its own while the wrapper
 * cannot.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

public class SendTaskDetailBean {
    private String success = "";
    private String message = "";
    /**
     * Null until setResult is called.
     */
    private SendTaskDetailData result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public SendTaskDetailData getResult() {
        return result;
    }

    public void setResult(SendTaskDetailData result) {
        this.result = result;
    }

    /**
     * Static nested class, so it can be created without an enclosing SendTaskDetailBean.
     */
    public static class SendTaskDetailData implements Serializable {
        /**
         * An int that defaults to 0. FOrgaName next to it is a string.
         */
        private int FOrgaId;

        public int getFOrgaId() {
            return FOrgaId;
        }

        public void setFOrgaId(int FOrgaId) {
            this.FOrgaId = FOrgaId;
        }

        public String getFTime() {
            return FTime;
        }

        public void setFTime(String FTime) {
            this.FTime = FTime;
        }

        /**
         * Kept as a string rather than a boolean, so any check against it is a text comparison.
         */
        private String FCancelVisible = "";  //可取消
        private String FTask = "";   //任务类型(标题)
        private String FOrgaName = "";  //客户名称
        /**
         * The list is kept in one string rather than a collection, so splitting it, if needed,
         * falls to the reader.
         */
        private String FUserList = "";   //审核人列表
        private String FTime = "";  //时间
        /**
         * No initialiser, so it is null until setFDoList is called, while every string field here
         * starts as "".
         */
        private List<TaskDetailData> FDoList; //详细列表

        public String getFCancelVisible() {
            return FCancelVisible;
        }

        public void setFCancelVisible(String FCancelVisible) {
            this.FCancelVisible = FCancelVisible;
        }

        public String getFTask() {
            return FTask;
        }

        public void setFTask(String FTask) {
            this.FTask = FTask;
        }

        public String getFOrgaName() {
            return FOrgaName;
        }

        public void setFOrgaName(String FOrgaName) {
            this.FOrgaName = FOrgaName;
        }

        public String getFUserList() {
            return FUserList;
        }

        public void setFUserList(String FUserList) {
            this.FUserList = FUserList;
        }

        public List<TaskDetailData> getFDoList() {
            return FDoList;
        }

        public void setFDoList(List<TaskDetailData> FDoList) {
            this.FDoList = FDoList;
        }
    }

    /**
     * Each entry is one step in the task's detail list. All four fields are strings starting as
     * "".
     */
    public static class TaskDetailData implements Serializable {
        private String FTime = "";
        private String FImageUrl = "";
        private String FUserName = "";
        private String FDo = "";

        public String getFTime() {
            return FTime;
        }

        public void setFTime(String FTime) {
            this.FTime = FTime;
        }

        public String getFImageUrl() {
            return FImageUrl;
        }

        public void setFImageUrl(String FImageUrl) {
            this.FImageUrl = FImageUrl;
        }

        public String getFUserName() {
            return FUserName;
        }

        public void setFUserName(String FUserName) {
            this.FUserName = FUserName;
        }

        public String getFDo() {
            return FDo;
        }

        public void setFDo(String FDo) {
            this.FDo = FDo;
        }
    }
}
