package com.belralia.oms.bean;

import com.belralia.oms.adapter.SendPermission;

/**
 * Which delivery functions the user may use.
 */
public class SendManagerBean extends AnswerBean<SendPermission> {
}
