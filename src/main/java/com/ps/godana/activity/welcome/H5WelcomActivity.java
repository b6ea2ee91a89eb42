/*
 * Shows a web page in a WebView. For invitation pages, it lets that page open a bottom dialog that
 * shares invitation links to Facebook, Twitter or WhatsApp. createActivity passes the url and a
 * type; initData reads them, and initView configures and loads the WebView. When the url contains
 * "invite", initView also sets up Facebook sharing and asks the presenter for the share links. The
 * presenter's reply replaces inviteUrlBean, which the share methods read, and the page's script
 * opens the share dialog through the object registered as "android".
 */
package com.ps.godana.activity.welcome;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.ps.godana.activity.BaseActivity;
import com.ps.godana.activity.MainActivity;
import com.ps.godana.bean.InviteUrlBean;
import com.ps.godana.contract.coupon.InviteFriendsContract;
import com.ps.godana.presenter.coupon.InviteFriendsPresenter;
import com.ps.godana.util.StringUtils;
import com.survive.rupiahkilat.R;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.net.MalformedURLException;
import java.net.URL;

public class H5WelcomActivity extends BaseActivity implements InviteFriendsContract.View{

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.webview)
    WebView webView;
    /**
     * A value of 0, which is also the default when the extra is missing, makes leaving this screen
     * open MainActivity first. Any other value just finishes the screen.
     */
    private int type;
    private String url;
    private InviteFriendsPresenter mPresenter;
    /**
     * The dialog is built on the first h5CallAndroid call and then reused, so its button listeners
     * are set only once.
     */
    Dialog mShareDialog;
    /**
     * The bean starts empty so the share code has an object to read before getInviteUrlSuccess
     * replaces it. Each share button checks that its own link is non-empty before sharing.
     */
    InviteUrlBean inviteUrlBean = new InviteUrlBean();

    /**
     * Example: createActivity(ctx, pageUrl, title, 0) starts this screen with those extras.
     * initData reads "url" and "type" under the same keys, so renaming a key means changing both
     * places.
     */
    public static void createActivity(Context context,String url,String title,int type){
        Intent intent = new Intent(context,H5WelcomActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected final void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            type = intent.getIntExtra("type", 0);
        }
    }

    @Override
    protected final void initPresenter() {
        mPresenter = new InviteFriendsPresenter(this,this);
    }

    @Override
    protected final void initView() {
        // Only invite pages get the Facebook setup and the link request. initView reads url and
        // mPresenter, so initData and initPresenter must run before it.
        if (!StringUtils.isEmpty(url) && url.contains("invite")) {
            initFacebook();
            mPresenter.getInviteUrl();
        }
        final WebSettings settings = webView.getSettings();
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条风格，为0就是不给滚动条一点空间
        // JavaScript must be on for the page to call the "android" object registered below.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);// 排版适应屏幕
        settings.setLoadWithOverviewMode(true);
        //适应屏幕,设置屏幕的缩放功能
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(url);
        // The page sees this object under the name "android" and can call its @JavascriptInterface
        // methods, here only h5CallAndroid.
        webView.addJavascriptInterface(new inviteFriend(),"android");
    }

    @Override
    protected final boolean isUseEventBus() {
        return false;
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_h5;
    }

    @OnClick(R.id.left_icon)
    public void onViewClicked() {
        // Type 0 opens MainActivity with argument 0 before closing. onBackPressed repeats the same
        // rule, so the back key and the left icon behave alike.
        if (type == 0) {
            MainActivity.createActivity(H5WelcomActivity.this, 0);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (type == 0) {
            MainActivity.createActivity(H5WelcomActivity.this, 0);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter when the screen is destroyed. The null check covers a destroy
        // that happens before initPresenter ran.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }

    @Override
    public void getInviteUrlSuccess(InviteUrlBean inviteUrlBean) {
        // Later share taps read these links, and taps made before this point see the initial empty
        // bean.
        this.inviteUrlBean = inviteUrlBean;
        hiddenProgressDialog();
    }

    @Override
    public void getError(Throwable t) {

    }

    @Override
    public void submitError(String message) {

    }

    @Override
    public void noData() {

    }

    /*=====================facebook=========================*/
    private CallbackManager callbackManager;
    private ShareDialog shareDialog;
    /**
     * Creates the callback manager that onActivityResult forwards to and the share dialog used by
     * shareToFacebook. Both stay null unless initView saw an invite url.
     */
    private void initFacebook() {
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {

            }
        });
    }

    public void shareToFacebook(View view) {
        // When canShow is false for link content, no Facebook dialog is shown and the tap does
        // nothing.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(inviteUrlBean.getFacebookUrl()))
                    .build();
            shareDialog.show(content);
        }
    }

    public void shareToTwitter(View view) {
        // new URL throws MalformedURLException for text that is not a valid URL. In that case the
        // exception is only printed and no composer opens.
        try {
            TweetComposer.Builder builder = new TweetComposer.Builder(this)
                    .url(new URL(inviteUrlBean.getTwitterUrl()));
            builder.show();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    public void shareToWhatsApp(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/*");
        share.putExtra(Intent.EXTRA_TEXT, inviteUrlBean.getWhatsappUrl());
        // The intent is limited to the WhatsApp package, carries the link as plain text in
        // EXTRA_TEXT and goes through a chooser titled "Share to".
        share.setPackage("com.whatsapp");
        startActivity(Intent.createChooser(share, "Share to"));
    }

    //分享对话框
    final void initShareDialog() {
        // The dialog is anchored to the bottom and closes on a touch outside it or on back.
        mShareDialog = new Dialog(this, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);

        View view = View.inflate(this, R.layout.d_lay_share, null);
        TextView tvFacebook = view.findViewById(R.id.tv_facebook);
        TextView tvTwitter = view.findViewById(R.id.tv_twitter);
        TextView tvWhatsapp = view.findViewById(R.id.tv_whatsapp);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each share button acts only when its own link is present and dismisses the
                // dialog only after sharing. A tap with an empty link leaves the dialog open and
                // does nothing.
                if (inviteUrlBean != null && !StringUtils.isEmpty(inviteUrlBean.getFacebookUrl())) {
                    shareToFacebook(v);
                    if (mShareDialog != null && mShareDialog.isShowing()) {
                        mShareDialog.dismiss();
                    }
                }
            }
        });

        tvTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inviteUrlBean != null && !StringUtils.isEmpty(inviteUrlBean.getTwitterUrl())) {

                    shareToTwitter(v);

                    if (mShareDialog != null && mShareDialog.isShowing()) {
                        mShareDialog.dismiss();
                    }
                }
            }
        });

        tvWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inviteUrlBean != null && !StringUtils.isEmpty(inviteUrlBean.getWhatsappUrl())) {

                    shareToWhatsApp(v);

                    if (mShareDialog != null && mShareDialog.isShowing()) {
                        mShareDialog.dismiss();
                    }
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareDialog != null && mShareDialog.isShowing()) {
                    mShareDialog.dismiss();
                }
            }
        });

        // The layout is set after the content is attached, so the dialog spans the full width and
        // its height wraps the four buttons.
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Facebook callback manager so the share result reaches the
        // callback registered in initFacebook.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public class inviteFriend {

        @JavascriptInterface
        public void h5CallAndroid() {
            // The page calls in on the WebView's bridge thread; the dialog is made and shown on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //弹出对话框，对话框的内容为分享到其它平台方式
                    if (inviteUrlBean != null) {
                        // The dialog is built only on the first call, and later calls show the
                        // same instance again.
                        if (mShareDialog == null) {
                            initShareDialog();
                        }
                        mShareDialog.show();
                    }
                }
            });
        }

    }
}
