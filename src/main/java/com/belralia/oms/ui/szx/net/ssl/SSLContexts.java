/*
 * Declares an empty public class with no fields or methods.
 */
package com.belralia.oms.ui.szx.net.ssl;

public class SSLContexts {

}
