package com.belralia.oms.ui.szx.module.distribution.vo;

/**
 * A bill added to a delivery task; the same row as DistributionVo.Item, which the task page
 * (DistributionVo.TaskPageData) lists.
 */
public class OrderAddVo extends DistributionVo.Item {
}
