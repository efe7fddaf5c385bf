/*
 * Extends the chat library's constant class with extra string keys, so callers can reach both sets
 * of constants through Constant.
 */
package com.belralia.oms.im;

import com.hyphenate.easeui.EaseConstant;

public class Constant extends EaseConstant{
    /**
     * These are compile-time constants, so Java inlines their values into the classes that use
     * them; changing one means recompiling every class that refers to it.
     */
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    public static final String GROUP_USERNAME = "item_groups";
    public static final String CHAT_ROOM = "item_chatroom";
    public static final String ACCOUNT_REMOVED = "account_removed";
    public static final String CHAT_ROBOT = "item_robots";

    public static final String ACCOUNT_CONFLICT = "conflict";
    public static final String ACCOUNT_FORBIDDEN = "user_forbidden";

    /**
     * extend field for robot message
     */
    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";

    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";
}
