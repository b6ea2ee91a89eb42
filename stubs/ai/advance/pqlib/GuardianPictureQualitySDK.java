/*
 * Stand-in (plain) for ADVANCE.AI's GuardianPictureQualitySDK (ai.advance.pqlib), a closed SDK that
 * the registry does not serve. It measures the bitmap on a grid of about 100 x 100 points and reports
 * as defects: resolution, shorter side under 240 px; brightness, mean luma under 40 or over 220;
 * veil (glare), over 30% of the points near white; sharpness, luma spread (standard deviation) under
 * 10, a flat picture with nothing in focus; integrity, one side over 2.5 times the other, too
 * narrow to hold a whole card. A null or recycled bitmap goes to onFail. The callback runs at once on
 * the calling thread.
 */
package ai.advance.pqlib;

import android.graphics.Bitmap;

public class GuardianPictureQualitySDK {

    public static void qualityDetectionBitmap(Bitmap bitmap, AIGpqCallback callback) {
        if (bitmap == null || bitmap.isRecycled()) {
            callback.onFail(-1, "no picture");
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int step = Math.max(1, Math.max(width, height) / 100);
        double sum = 0;
        double squares = 0;
        int glare = 0;
        int count = 0;
        for (int y = 0; y < height; y += step) {
            for (int x = 0; x < width; x += step) {
                int pixel = bitmap.getPixel(x, y);
                double luma = 0.299 * ((pixel >> 16) & 0xFF) + 0.587 * ((pixel >> 8) & 0xFF) + 0.114 * (pixel & 0xFF);
                sum += luma;
                squares += luma * luma;
                if (luma >= 250) {
                    glare++;
                }
                count++;
            }
        }
        double mean = sum / count;
        double spread = Math.sqrt(Math.max(0, squares / count - mean * mean));
        boolean resolution = Math.min(width, height) < 240;
        boolean brightness = mean < 40 || mean > 220;
        boolean veil = glare > count * 0.3;
        boolean sharpness = spread < 10;
        boolean integrity = Math.max(width, height) > 2.5 * Math.min(width, height);
        callback.onResult(0, veil, sharpness, brightness, resolution, integrity);
    }
}
