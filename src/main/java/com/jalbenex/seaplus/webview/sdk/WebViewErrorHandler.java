package com.jalbenex.seaplus.webview.sdk;

import com.jalbenex.seaplus.tool.connection.handler.ErrorHandler;

/**
 * The messages of the web payment's errors: the library's own codes; the page and the result
 * inquiry bring their own text.
 */
public class WebViewErrorHandler extends ErrorHandler {
}
