/*
 * Stand-in (plain) for Megvii's LivenessActivity (com.megvii.livenesslib), a closed SDK driving the
 * camera, which the registry does not serve. There is no camera here: the activity makes a plain
 * picture as the camera preview frame (a face-coloured oval on a background), and at once answers
 * RESULT_OK with the extras the app reads: "result", a JSON object whose "result" is the app's
 * verify_success text, and "images", a HashMap whose "image_env" is that frame as JPEG bytes.
 */
package com.megvii.livenesslib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.survive.rupiahkilat.R;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LivenessActivity extends Activity {

    private static final int WIDTH = 240;
    private static final int HEIGHT = 320;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HashMap<String, byte[]> images = new HashMap<>();
        images.put("image_env", previewFrame());
        Intent data = new Intent();
        try {
            data.putExtra("result", new JSONObject().put("result", getString(R.string.verify_success)).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        data.putExtra("images", images);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The camera preview stand-in: an oval in the middle of a plain background, as JPEG.
     */
    private static byte[] previewFrame() {
        int[] pixels = new int[WIDTH * HEIGHT];
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                double dx = (x - WIDTH / 2.0) / (WIDTH * 0.3);
                double dy = (y - HEIGHT / 2.0) / (HEIGHT * 0.32);
                pixels[y * WIDTH + x] = dx * dx + dy * dy <= 1 ? 0xFFE0B090 : 0xFF607890;
            }
        }
        Bitmap frame = Bitmap.createBitmap(pixels, WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
