package com.belralia.oms.bean;

import java.util.List;

/**
 * The delivery bills of a day, as table rows.
 */
public class SendGoodsNewBean2 extends AnswerBean<List<SendTable2>> {
}
