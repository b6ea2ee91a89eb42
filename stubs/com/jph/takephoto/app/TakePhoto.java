/*
 * Replacement (working) for TakePhoto (com.jph.takephoto.app), which the registry does not serve:
 * onPickFromCapture starts the camera for a file; onActivityResult then reads that file, turns it
 * upright from its EXIF orientation (when the options say so), compresses it as JPEG under the
 * Luban maximum size (quality lowered step by step, then the picture halved), and reports a TResult
 * with the compressed path to the listener; an unreadable file or a failed write goes to takeFail,
 * a cancelled capture to takeCancel. Written from the app's calls; only the members it uses.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.survive.rupiahkilat.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TakePhoto {

    /**
     * Request code of the camera intent.
     */
    public static final int REQUEST_CAPTURE = 1003;

    public interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }

    private final Activity activity;
    private final TakeResultListener listener;
    private TakePhotoOptions options;
    private CompressConfig compressConfig;
    private Uri outputUri;

    public TakePhoto(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.options = options;
    }

    /**
     * Sets the compression; no progress dialog is shown whatever showCompressDialog says.
     */
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
    }

    /**
     * Starts the camera (ACTION_IMAGE_CAPTURE, REQUEST_CAPTURE) to write its photo to outputUri.
     */
    public void onPickFromCapture(Uri outputUri) {
        this.outputUri = outputUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // Grants the camera app the file, and leaves the Uri as given (no media scan).
        intent.setClipData(ClipData.newRawUri(null, outputUri));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(new TResult(new TImage(null)), activity.getString(R.string.photo_fail));
        }
    }

    /**
     * Handles the camera's answer; other request codes are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE || outputUri == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        File raw = new File(outputUri.getPath());
        Bitmap bitmap = raw.length() > 0 ? BitmapFactory.decodeFile(raw.getPath()) : null;
        if (bitmap == null) {
            listener.takeFail(new TResult(new TImage(null)), activity.getString(R.string.photo_fail));
            return;
        }
        if (options != null && options.isCorrectImage()) {
            bitmap = upright(bitmap, raw.getPath());
        }
        File compressed = new File(raw.getParentFile(), "compressed_" + raw.getName());
        try {
            FileOutputStream out = new FileOutputStream(compressed);
            try {
                out.write(compress(bitmap, compressConfig == null ? Integer.MAX_VALUE : compressConfig.getMaxSize()));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            listener.takeFail(new TResult(new TImage(null)), activity.getString(R.string.photo_fail));
            return;
        }
        if (compressConfig != null && !compressConfig.isEnableReserveRaw()) {
            raw.delete();
        }
        listener.takeSuccess(new TResult(new TImage(compressed.getPath())));
    }

    /**
     * Rotates the picture by the angle its EXIF orientation names.
     */
    private static Bitmap upright(Bitmap bitmap, String path) {
        int degrees;
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    return bitmap;
            }
        } catch (IOException e) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * JPEG bytes of at most maxSize: quality from 90 down to 10 in steps of 10, then the picture is
     * halved until it fits (or is one pixel).
     */
    private static byte[] compress(Bitmap bitmap, int maxSize) {
        int quality = 90;
        byte[] bytes = jpeg(bitmap, quality);
        while (bytes.length > maxSize && (quality > 10 || bitmap.getWidth() > 1 || bitmap.getHeight() > 1)) {
            if (quality > 10) {
                quality -= 10;
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 2),
                        Math.max(1, bitmap.getHeight() / 2), true);
            }
            bytes = jpeg(bitmap, quality);
        }
        return bytes;
    }

    private static byte[] jpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
