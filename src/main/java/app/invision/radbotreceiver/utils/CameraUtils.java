package app.invision.radbotreceiver.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.util.Base64;

import androidx.appcompat.app.AlertDialog;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.cameramodule.PickerBuilder;
import app.invision.radbotreceiver.interfaces.OnImageSelected;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Pictures for the screens: picking one from the camera or the gallery, and turning it into a file
 * path or the Base64 text the fleet server takes.
 */
public class CameraUtils {

    /**
     * Asks camera or gallery, then picks, crops and compresses the picture and hands its file path
     * to the listener. The context must be an activity.
     */
    public static void showImageDialog(final Context context, final OnImageSelected onImageSelected) {
        CharSequence[] sources = {context.getString(R.string.content_camera), context.getString(R.string.content_gallery)};
        new AlertDialog.Builder(context)
                .setTitle(R.string.content_pick_picture)
                .setItems(sources, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int type = which == 0 ? PickerBuilder.SELECT_FROM_CAMERA : PickerBuilder.SELECT_FROM_GALLERY;
                        new PickerBuilder((Activity) context, type)
                                .setOnImageReceivedListener(new PickerBuilder.onImageReceivedListener() {
                                    @Override
                                    public void onImageReceived(Uri imageUri) {
                                        String path = CompressingUtil.compresssImage(getPathFromUri(context, imageUri), context);
                                        if (path != null) {
                                            onImageSelected.onImagePicked(path);
                                        }
                                    }
                                }).start();
                    }
                })
                .show();
    }

    /**
     * The file behind the uri: a file uri's own path, or a copy of the content in the cache
     * folder. Null when it cannot be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            File copy = File.createTempFile("picked_", ".jpg", context.getCacheDir());
            try (OutputStream out = new FileOutputStream(copy)) {
                copy(in, out);
            }
            return copy.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The file's bytes as Base64 text, or null when it cannot be read.
     */
    public static String getFileToByte(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            copy(in, bytes);
            return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
