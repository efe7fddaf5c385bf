/*
 * Declares an empty class with no members or behavior.
 */
package com.belralia.oms.ui.szx.module.distribution;

public class MapNaviAct {}
