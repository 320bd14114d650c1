package com.corelibs.utils.uploader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;
import rx.Subscriber;

/**
 * Stand-in for the com.corelibs base library: posts an ImageUploadRequest's files as
 * multipart/form-data with OkHttp and reads the JSON reply with Gson; compresses pictures before.
 */
public class ImageUploadHelper<T> {
    /** Longest side, in pixels, of a compressed picture. */
    private static final int MAX_SIDE = 1280;
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Posts on subscription, on the subscribing thread, then emits the parsed reply and completes.
     * A failed request, a reply other than 2xx or unreadable JSON goes to onError.
     */
    public Observable<T> doPostWithObservable(final ImageUploadRequest<T> request) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                T result;
                try {
                    result = doPost(request);
                } catch (Exception e) {
                    subscriber.onError(e);
                    return;
                }
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });
    }

    private T doPost(ImageUploadRequest<T> request) throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, File> part : request.getFiles().entrySet()) {
            File file = part.getValue();
            String type = URLConnection.guessContentTypeFromName(file.getName());
            body.addFormDataPart(part.getKey(), file.getName(),
                    RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
        }
        // With no picture chosen the request still goes out, as an empty form.
        RequestBody requestBody = request.getFiles().isEmpty() ? new FormBody.Builder().build() : body.build();
        Request httpRequest = new Request.Builder().url(request.getUrl()).post(requestBody).build();
        Response response = CLIENT.newCall(httpRequest).execute();
        try {
            if (!response.isSuccessful())
                throw new IOException("Upload failed: HTTP " + response.code() + " from " + request.getUrl());
            return new Gson().fromJson(response.body().string(), request.getOutputClass());
        } finally {
            response.body().close();
        }
    }

    /**
     * Writes the picture at path, scaled down to at most MAX_SIDE pixels on its longest side, as
     * a JPEG into the cache directory and returns that file. A file that does not decode as a
     * picture is returned as it is.
     */
    public static File compressFile(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2;
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return new File(path);
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        try {
            File out = File.createTempFile("upload_", ".jpg", context.getCacheDir());
            OutputStream stream = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            } finally {
                stream.close();
            }
            return out;
        } catch (IOException e) {
            return new File(path);
        } finally {
            bitmap.recycle();
        }
    }
}
