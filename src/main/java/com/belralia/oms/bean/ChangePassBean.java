/*
 * Carries the server's answer to a password change as two strings, both empty rather than null
 * until set; unlike AnswerBean it has no result field.
 */
package com.belralia.oms.bean;

/**
 * Answer of the password change.
 */
public class ChangePassBean {
    private String success = "";
    private String message = "";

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

    /**
     * Quotes both values, so an empty field prints as '' rather than vanishing.
     */
    @Override
    public String toString() {
        return "ChangePassBean{success='" + success + "', message='" + message + "'}";
    }
}
