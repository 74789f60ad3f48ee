// Stand-in for the webview_flutter plug-in (an AAR with minified members) that the kind-switch classes call; called members only.
package io.flutter.plugins.webviewflutter;

import android.net.http.SslError;
import android.os.Message;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * Every static method has an empty body in this stub, so no WebView client event reaches Dart. The
 * webview_flutter plug-in forwards these events to Dart through its proxy API.
 */
public class WebViewClientProxyApi {
    public static class WebViewClientImpl {
        public static void A(WebViewClientImpl impl, WebView view, String url, String host, String realm) {
        }

        public static void l(WebViewClientImpl impl, WebView view, HttpAuthHandler handler, String host, String realm) {
        }

        public static void j(WebViewClientImpl impl, WebView view, Message dontResend, Message resend) {
        }

        public static void e(WebViewClientImpl impl, WebView view, SslErrorHandler handler, SslError error) {
        }

        public static void m(WebViewClientImpl impl, WebView view, WebResourceRequest request, WebResourceError error) {
        }

        public static void h(WebViewClientImpl impl, WebView view, WebResourceRequest request, WebResourceResponse response) {
        }

        public static void c(WebViewClientImpl impl, WebView view, WebResourceRequest request) {
        }

        public static void u(WebViewClientImpl impl, WebView view, ClientCertRequest request) {
        }
    }
}
