/*
 * A contract for writing a finished message to some output.
 */
package com.belralia.oms.ui.szx.log;

public interface LogStrategy {

  void log(int priority, String tag, String message);
}
