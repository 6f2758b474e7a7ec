/*
 * Static helpers: a Chinese-character check, MD5 hashing of text, Glide loading from a URL or a
 * file path, a camera permission check, and JPEG downscaling of a picture file.
 */
package com.fenredor.junmeigongyuan.utils.baseutils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.regex.Pattern;

public class ComUtil {

    public static boolean isContainChinese(String str) {
        // The class covers U+4E00 to U+9FA5, and find needs just one match, so "abc中" is true.
        return Pattern.compile("[\u4e00-\u9fa5]").matcher(str).find();
    }

    /** the password as it is sent: its MD5 in lower-case hex */
    public static String encode(String str) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"))) {
                // Masking with 0xff turns a negative byte into 0 to 255, and %02x pads to two
                // digits; byte 10 becomes "0a" and byte -1 becomes "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // The platform always supports MD5 and UTF-8, so this only wraps checked exceptions
            // into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    /** a local file path or an http address */
    public static void displayImage(Context context, ImageView imageView, String path) {
        // Any path starting with "http", https included, goes to Glide as a string. Everything
        // else, a content: URI too, is wrapped as a File. A null path throws.
        if (path.startsWith("http")) {
            Glide.with(context).load(path).into(imageView);
        } else {
            Glide.with(context).load(new File(path)).into(imageView);
        }
    }

    /** true when the camera may be used; otherwise asks for it with request code 2001 */
    public static boolean requestCameraPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 2001);
        return false;
    }

    /** a JPEG copy of the picture, at most 1280 pixels on its longer side */
    public static File compressImage(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass decodes only the bounds into outWidth and outHeight and allocates no
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side fits. For 4000x3000 the steps are 4000,
        // 2000, then 1000, so inSampleSize is 4 and the result is 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        // A file that cannot be decoded gives null here, and the caller gets the original file
        // back unchanged.
        if (bitmap == null) {
            return file;
        }
        // The file goes into the default temp directory, and nothing here deletes it.
        File out = File.createTempFile("compress", ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            // The output is JPEG at quality 80 whatever the source format was, so any transparency
            // is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        }
        return out;
    }
}
