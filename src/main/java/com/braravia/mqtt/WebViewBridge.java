/*
 * Drives an MQTT page in a WebView: the constructor loads a local asset page with the broker host
 * and topic in its query. Each method then calls a JavaScript function of that page through a
 * javascript: URL, and results come back only through the MqttJsInterface flag. Without a context
 * no WebView is made, so each method does nothing and isConnected returns false.
 */
package com.braravia.mqtt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.braravia.taskNwrite.AppSettings;

public final class WebViewBridge
{
	private Context context;
	private WebView webView;
	private MqttJsInterface jsInterface;
	private int maxLength = 50; // character

	@SuppressLint("SetJavaScriptEnabled")
	WebViewBridge(Context context)
	{
		this.context = context;
		if (this.context != null) {
			this.webView = new WebView(this.context);
			this.webView.setInitialScale(1);
			WebSettings settings = this.webView.getSettings();
			settings.setLoadWithOverviewMode(true);
			settings.setUseWideViewPort(true);
			settings.setDomStorageEnabled(true);
			this.jsInterface = new MqttJsInterface();
			settings.setJavaScriptEnabled(true);
			// Registered before loadUrl so the page can reach the object under this name once it
			// loads.
			this.webView.addJavascriptInterface(this.jsInterface, "JSInterface");
			this.webView.clearCache(true);
			// The page connects to the broker of the settings and publishes on the current topic.
			this.webView.loadUrl("file:///android_asset/www/javascript/mqtt.html?host="
					+ Uri.encode(AppSettings.getInstance().getBrokerHost()) + "&topic="
					+ Uri.encode(MqttManager.getInstance().getTopic()));

	      Toast.makeText(this.context, "Connected over http", Toast.LENGTH_SHORT).show();
		}
	}

	// Escapes a value for use inside a double-quoted JavaScript string literal.
	private static String escapeJs(String value) {
		// Backslashes are doubled first so the ones added for quotes and line breaks are not
		// doubled again; a"b becomes a\"b.
		return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
	}

	public final void sendMessage(String message) {
		if (this.webView != null)
			if (message.length() < this.maxLength) {
				this.webView.loadUrl("javascript:refreshData(send(\"" + escapeJs(message) + "\"))");
			} else
				sendInChunks(message);
	}

	private void sendWhiteboardChunk(String chunk)
	{
		if (this.webView != null)	{
			this.webView.loadUrl("javascript:refreshData(setWhiteboardMessage(\"" + escapeJs(chunk) + "\"))");
		}
	}

	// Sends the message in pieces of at most maxLength characters, then triggers sending.
	private void sendInChunks(String message) {
		if (this.webView != null) {
			if (message.length() >= this.maxLength) {
				// A 120-character message sends chunks of 50 and 50, then the last 20; a
				// 100-character one sends exactly two chunks of 50, never an empty one.
				while (message.length() > this.maxLength) {
					sendWhiteboardChunk(message.substring(0, this.maxLength));
					message = message.substring(this.maxLength, message.length());
				}
				sendWhiteboardChunk(message.substring(0, message.length()));
			}
			this.webView.loadUrl("javascript:refreshData(sendWhiteboardMessage())");
		}
	}

	public final boolean isConnected() {
		if (this.webView != null) {
			// The returned flag is the one setConnected last stored; loadUrl does not wait for the
			// page's answer, so that answer may only show on a later call.
			this.webView.loadUrl("javascript:refreshData(isConnected())");
		}
		return this.jsInterface != null && this.jsInterface.isConnected();
	}

	public final void disconnect() {
		if (this.webView != null) {
			this.webView.loadUrl("javascript:refreshData(doDisconnect())");
			// Clears the flag at once so isConnected reports false without waiting for the page.
			this.jsInterface.setConnected(false);
		}
	}
}
