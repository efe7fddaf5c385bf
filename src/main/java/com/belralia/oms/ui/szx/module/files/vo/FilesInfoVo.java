/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.belralia.oms.ui.szx.module.files.vo;

public class FilesInfoVo {
}
