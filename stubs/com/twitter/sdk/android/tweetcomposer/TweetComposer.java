/*
 * Stand-in (plain) for Twitter's TweetComposer (com.twitter.sdk.android.tweetcomposer), which the
 * registry does not serve: the link is handed to an ACTION_SEND intent (text/plain) for whichever app
 * the user shares with. Written from the app's calls; only the members it uses.
 */
package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.net.URL;

public class TweetComposer {

    public static class Builder {
        private final Context context;
        private URL url;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        /**
         * Twitter Kit sends to Twitter's app or web composer; here any app may take it.
         */
        public void show() {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, url == null ? "" : url.toString());
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
