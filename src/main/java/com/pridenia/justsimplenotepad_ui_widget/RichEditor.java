package com.pridenia.justsimplenotepad_ui_widget;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.io.FileNotFoundException;

/**
 * Note body editor: a WebView on assets/editor.html, a contenteditable page that reports its HTML
 * through the "RichEditor" JavaScript interface. Images "image://x" are served from "content://x".
 */
public class RichEditor extends WebView {

    public interface OnPageLoadedListener {
        void onPageLoaded();
    }

    public interface OnTextChangeListener {
        void onTextChange(String html);
    }

    private OnPageLoadedListener onPageLoadedListener;
    private OnTextChangeListener onTextChangeListener;
    private String html = "";
    private boolean pageLoaded = false;
    private boolean readOnly = false;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JavascriptBridge(), "RichEditor");
        setWebViewClient(new EditorWebViewClient());
        loadUrl("file:///android_asset/editor.html");
    }

    public void setOnPageFinished(OnPageLoadedListener listener) {
        this.onPageLoadedListener = listener;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.onTextChangeListener = listener;
    }

    /**
     * Content set before the page is ready is applied once it is.
     */
    public void loadContent(String html) {
        this.html = html;
        if (pageLoaded) exec("setContent(" + JSONObject.quote(html) + ")");
    }

    public String getHtml() {
        return html;
    }

    public void setReadOnly() {
        readOnly = true;
        if (pageLoaded) exec("setReadOnly()");
    }

    public void setBold() {
        exec("setBold()");
    }

    public void insertImage(String url, String alt) {
        exec("insertImage(" + JSONObject.quote(url) + "," + JSONObject.quote(alt) + ")");
    }

    private void exec(String script) {
        evaluateJavascript(script, null);
    }

    /**
     * Called by the page on every input with the body's HTML.
     */
    public class JavascriptBridge {
        @JavascriptInterface
        public void onInput(final String html) {
            Runnable update = () -> {
                RichEditor.this.html = html;
                if (onTextChangeListener != null) onTextChangeListener.onTextChange(html);
            };
            // The page calls from a WebView thread; listeners run on the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) update.run();
            else new Handler(Looper.getMainLooper()).post(update);
        }
    }

    private class EditorWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            pageLoaded = true;
            if (readOnly) exec("setReadOnly()");
            exec("setContent(" + JSONObject.quote(html) + ")");
            if (onPageLoadedListener != null) onPageLoadedListener.onPageLoaded();
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (!url.startsWith("image://")) return super.shouldInterceptRequest(view, request);

            Uri uri = Uri.parse("content://" + url.substring("image://".length()));
            ContentResolver resolver = getContext().getContentResolver();
            try {
                return new WebResourceResponse(resolver.getType(uri), null, resolver.openInputStream(uri));
            } catch (FileNotFoundException e) {
                return null;
            }
        }
    }
}
