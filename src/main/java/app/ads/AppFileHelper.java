/*
 * Keeps the ad data string in one fixed file under the app's data directory, with write, read and
 * delete helpers, and classifies content URIs by their MIME type.
 */
package app.ads;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;

public class AppFileHelper {

    /**
     * The MIME type is looked up twice; a null or empty type gives false, and the match is a
     * substring test, so "video/mp4" counts as a video.
     */
    public static boolean isVideo(Context context, Uri uri) {
        return !TextUtils.isEmpty(getMimeType(context, uri))
                && getMimeType(context, uri)
                .toLowerCase().contains("video");
    }

    public static boolean isImage(Context context, Uri uri) {
        return !TextUtils.isEmpty(getMimeType(context, uri))
                && getMimeType(context, uri)
                .toLowerCase().contains("image");
    }

    public static String getMimeType(Context context, Uri uri) {
        ContentResolver cR = context.getContentResolver();

        return cR.getType(uri);
    }

    /**
     * Overwrites the whole file on each call; an IO error is logged and nothing is written.
     */
    public static void writeAdData(Context context, String data) {
        FileWriter writer;
        try {
            writer = new FileWriter(context.getApplicationInfo().dataDir + "/" + AppConstants.adDataFileName);
            writer.write(data);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String readAdData(Context context) {
        String jsonFileContent = "";
        try {
            File file = new File(context.getApplicationInfo().dataDir + "/" + AppConstants.adDataFileName);
            FileInputStream stream = new FileInputStream(file);
            // Uses available() as the file size and reads once into that buffer; a missing file
            // logs the error and returns an empty string.
            int size = stream.available();
            byte[] buffer = new byte[size];
            stream.read(buffer);
            stream.close();

            jsonFileContent = new String(buffer);


        } catch (IOException e) {
            e.printStackTrace();
        }

        return jsonFileContent;
    }




    /**
     * Does nothing when the file is absent.
     */
    public static void deleteAdData(Context context) {
        File file = new File(context.getApplicationInfo().dataDir + "/" + AppConstants.adDataFileName);
        if (file.exists()) {
            file.delete();
        }
    }
 }
