package cn.finalteam.galleryfinal;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for GalleryFinal (camera and photo gallery screens): no camera or gallery is shown.
 * Both "take a photo" and "pick one photo" give the newest image file of one folder, where a run
 * places its pictures: the folder named by the system property "ttv.gallery", else the app's
 * external pictures folder. No image there reports onHanlderFailure. The result comes on the main
 * thread after the call returns, as when the picker screen closes.
 */
public class GalleryFinal {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        pickNewest(requestCode, callback);
    }

    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        pickNewest(requestCode, callback);
    }

    private static void pickNewest(final int requestCode, final OnHanlderResultCallback callback) {
        File newest = null;
        File folder = folder();
        File[] files = folder == null ? null : folder.listFiles();
        if (files != null) {
            for (File f : files) {
                String name = f.getName().toLowerCase();
                boolean image = name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
                if (f.isFile() && image && (newest == null || f.lastModified() > newest.lastModified()))
                    newest = f;
            }
        }
        final File chosen = newest;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (chosen == null) {
                    callback.onHanlderFailure(requestCode, "没有图片");
                    return;
                }
                PhotoInfo info = new PhotoInfo();
                info.setPhotoPath(chosen.getAbsolutePath());
                List<PhotoInfo> list = new ArrayList<>();
                list.add(info);
                callback.onHanlderSuccess(requestCode, list);
            }
        });
    }

    private static File folder() {
        String dir = System.getProperty("ttv.gallery");
        if (dir != null) return new File(dir);
        return context == null ? null : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
