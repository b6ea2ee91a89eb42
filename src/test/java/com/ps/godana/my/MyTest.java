/*
 * Base for the my-tab tests: opens screens, writes preferences and answers the camera with a real
 * picture file. Native graphics mode makes Bitmap.compress produce real JPEG bytes for the screens
 * and the server to read.
 */
package com.ps.godana.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.ps.godana.App;
import com.ps.godana.ServerTest;
import com.ps.godana.util.SPutils;

import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the my tab tests: opens screens and answers the camera and pickers as a user would.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class MyTest extends ServerTest {

    /**
     * Builds, sets up and idles the screen, so its first answers are already shown when it
     * returns.
     */
    protected static <A extends Activity> A open(Class<A> type) {
        A activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    protected static void store(String key, Object value) {
        // Writes through the app's preference helper with the application context, the same store
        // the screens read.
        SPutils.put(App.getAppContext(), key, value);
    }

    /** Answers the camera the screen opened with a picture. */
    protected static void photo(Activity activity) throws Exception {
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri uri = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 64x40 JPEG is written to the path the screen passed in EXTRA_OUTPUT. The result
        // carries null data, so the screen must read that file.
        try (FileOutputStream out = new FileOutputStream(uri.getPath())) {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
    }
}
