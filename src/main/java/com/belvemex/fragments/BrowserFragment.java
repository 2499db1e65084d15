/*
 * Shows one web page inside the app by loading the url argument into a WebView under a toolbar
 * title taken from the title argument. A SwipeRefreshLayout serves only as a loading spinner:
 * pull-to-refresh is off, each navigation turns the spinner on and each finished page turns it
 * off. A finished page whose URL fragment is back-to-app leaves through the activity's back
 * handling, and back-to-app-declined swaps in a DialogsFragment. The host MainActivity is captured
 * in onAttach and used throughout onCreateView.
 */
package com.belvemex.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvemex.R;
import com.belvemex.activities.MainActivity;

import java.net.URI;
import java.net.URISyntaxException;

public class BrowserFragment extends Fragment {

    /**
     * Set only when the host is a MainActivity; onCreateView and every callback here call into it.
     */
    private MainActivity mainActivity;
    private final static String LOG_TAG = "BrowserFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_browser, container, false);
        setHasOptionsMenu(true);

        final String url = getArguments().getString("url");
        String title = getArguments().getString("title");
        String subtitle = getArguments().getString("subtitle");
        view.findViewById(R.id.menuLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.onBackPressed();
            }
        });

        mainActivity.initToolbar();

        TextView titleTextView = view.findViewById(R.id.titleTextView);
        titleTextView.setText(title);

        Log.d(LOG_TAG, url);

        // Installs a back handler that reloads settings data, then clears itself before calling
        // onBackPressed, so the activity no longer holds it at that point.
        mainActivity.backCallback = new Runnable() {
            @Override
            public void run() {
                mainActivity.getSettingsData();
                mainActivity.backCallback = null;
                mainActivity.onBackPressed();
            }
        };

        final SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        // Pull-to-refresh is switched off; the view only shows its spinner, which starts right
        // away for the first load.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setRefreshing(true);

        WebView webView = view.findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        WebChromeClient webChromeClient = new WebChromeClient();

        webView.setWebChromeClient(webChromeClient);
        // Replaces the whole default user-agent string with the single word Android.
        webSettings.setUserAgentString("Android");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.d(LOG_TAG, "onPageStarted " + url);
            }

            // The String overload is the older form and the WebResourceRequest one the newer; both
            // route to listenerUrl so navigations on every Android version start the spinner.
            // Returning false lets the WebView load the URL itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.d(LOG_TAG, url);
                listenerUrl(view, url);

                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                Log.d(LOG_TAG, request.getUrl().toString());
                listenerUrl(view, request.getUrl().toString());

                return false;
            }

            private void listenerUrl(WebView view, String url) {
                Log.d(LOG_TAG, "listenerUrl " + url);
                swipeRefreshLayout.setRefreshing(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d(LOG_TAG, "onPageFinished " + url);
                swipeRefreshLayout.setRefreshing(false);

                // The web page signals a return to the app through the URL fragment
                try {
                    // A URL that cannot be parsed throws URISyntaxException and is only printed,
                    // so neither return path runs. For a URL ending in #back-to-app, getFragment
                    // yields back-to-app and the first check goes back; with no # it is null and
                    // both checks are skipped.
                    URI uri = new URI(url);
                    String fragmentUri = uri.getFragment();

                    if (fragmentUri != null && fragmentUri.equals("back-to-app")) {
                        mainActivity.onBackPressed();
                    }

                    if (fragmentUri != null && fragmentUri.equals("back-to-app-declined")) {
                        Bundle bundle = new Bundle();
                        // The new DialogsFragment gets userId 1 in its arguments before
                        // changeFragment shows it.
                        bundle.putInt("userId", 1);

                        mainActivity.fragment = new DialogsFragment();
                        mainActivity.fragment.setArguments(bundle);
                        mainActivity.changeFragment(false, -1);
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }

            // Load errors are only logged; they change neither the spinner nor the page.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.d(LOG_TAG, "onReceivedError ");
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.d(LOG_TAG, "onReceivedError ");
            }
        });
        webView.loadUrl(url);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();

        switch (itemId) {
            // The toolbar's home button goes back like the back key, and the item is still passed
            // on to the superclass.
            case android.R.id.home:
                mainActivity.onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves mainActivity null.
        if (context instanceof MainActivity)
            mainActivity = (MainActivity) context;
    }
}
