/*
 * Hosts a WebView that shows one URL taken from the fragment arguments. getInstance stores the URL
 * in a Bundle, and the setArguments override copies it into the url field. onCreateView inflates
 * the layout, configures the WebView and loads that URL. A custom WebViewClient keeps every link
 * the page follows inside the same WebView instead of handing it to another app.
 */
package com.ralvidor.babyinside.presentation.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.ralvidor.babyinside.R;

public class UrlDisplayFragment extends Fragment {

    /**
     * Bundle key used by both getInstance and setArguments, so the two must agree on it.
     */
    private static final String URL_EXTRA = "URL_EXTRA";

    private String url;

    /**
     * Preferred factory: passing the URL through arguments, rather than a constructor parameter,
     * lets the value travel with the fragment's arguments Bundle.
     */
    public static UrlDisplayFragment getInstance(String url) {
        Bundle args = new Bundle();
        args.putString(URL_EXTRA, url);
        UrlDisplayFragment instance = new UrlDisplayFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args != null) {
            url = args.getString(URL_EXTRA, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_url, container, false);
        WebView webView = rootView.findViewById(R.id.webView);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setUseWideViewPort(true);
        // Two overloads are needed: older platforms call the String version, and Lollipop onward
        // calls the WebResourceRequest version.
        webView.setWebViewClient(new WebViewClient() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true after loadUrl tells the WebView the navigation was handled here,
                // so the link never leaves this view.
                return true;
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The guard keeps request.getUrl() from running below Lollipop, where
                // WebResourceRequest is unavailable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.loadUrl(request.getUrl().toString());
                }
                return true;
            }
        });
        // Loads the URL captured by setArguments; if arguments were never set, url is still null
        // at this point.
        webView.loadUrl(url);
        return rootView;
    }
}
