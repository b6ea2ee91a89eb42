package com.ps.godana.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.survive.rupiahkilat.R;

/**
 * A web page inside the app (agreements, ads) under the given title; the back icon closes it.
 */
public class H5Activity extends BaseActivity {

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webview)
    WebView webview;

    public static void createActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, H5Activity.class);
        // These extra keys must match the ones read in initView.
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_h5;
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    @Override
    protected final void initView() {
        title.setText(getIntent().getStringExtra("title"));
        // JavaScript is on for every page opened here.
        webview.getSettings().setJavaScriptEnabled(true);
        // Links open in this screen rather than in a browser.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.left_icon)
    public void onViewClicked(View view) {
        // Closes the screen at once; the page's own history is not walked back.
        finish();
    }
}
