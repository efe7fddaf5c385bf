/*
 * A contract for formatting a message and writing it at a given priority.
 */
package com.belralia.oms.ui.szx.log;

public interface FormatStrategy {

  void log(int priority, String onceOnlyTag, String message);
}
