package app.invision.radbotreceiver.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picture before it is sent: at most MAX_SIDE pixels a side, as a JPEG in the cache
 * folder.
 */
public class CompressingUtil {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * The path of the compressed copy, or null when the picture cannot be read or written.
     */
    public static String compresssImage(String path, Context context) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        try {
            File compressed = File.createTempFile("compressed_", ".jpg", context.getCacheDir());
            try (FileOutputStream out = new FileOutputStream(compressed)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            }
            return compressed.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
