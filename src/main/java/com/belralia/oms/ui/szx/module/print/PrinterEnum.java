package com.belralia.oms.ui.szx.module.print;

/**
 * Printer models offered in the print settings.
 */
public enum PrinterEnum {
    MCP58, MCP350, MCP330, MCP360, MCP610, MCP230, CFP535, CFP820, CLP180, CLQ200FW
}
