package com.bm.ttv;

import android.app.DownloadManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's media player and download manager, which do nothing by themselves under Robolectric:
 * each audio source the app sets gets its media info (the duration read from the file or URL), so
 * the player prepares and plays with the clock, and an unreachable source errors while preparing;
 * each pending download is fetched into its destination file three seconds after it was queued, and
 * DOWNLOAD_COMPLETE is broadcast.
 */
class DeviceServices {
    /** How long a download takes on the device's clock. */
    static final long DOWNLOAD_MS = 3000;
    private static final List<ShadowMediaPlayer> players = new ArrayList<>();
    private static final Map<DownloadManager.Request, Long> started = new WeakHashMap<>();

    /** Called on each step of the clock. */
    static void settle() {
        // Robolectric drops the listener between tests, and with it the players of the last test.
        if (ReflectionHelpers.getStaticField(ShadowMediaPlayer.class, "createListener") == null) players.clear();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ShadowMediaPlayer.setMediaInfoProvider(DeviceServices::mediaInfo);
        for (ShadowMediaPlayer p : new ArrayList<>(players)) {
            if (p.getState() == ShadowMediaPlayer.State.END) players.remove(p);
            else if (p.getState() == ShadowMediaPlayer.State.PREPARING && p.getMediaInfo().getPreparationDelay() < 0)
                p.invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
        downloads();
    }

    /** A source's duration, or a source that never prepares (the error is raised in settle). */
    private static ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
        try (AudioInputStream audio = AudioSystem.getAudioInputStream(new ByteArrayInputStream(
                read(ReflectionHelpers.getField(source, "dataSource"))))) {
            return new ShadowMediaPlayer.MediaInfo((int) (audio.getFrameLength() * 1000 / audio.getFormat().getFrameRate()), 0);
        } catch (Exception unreachable) {
            return new ShadowMediaPlayer.MediaInfo(0, -1);
        }
    }

    private static byte[] read(String source) throws Exception {
        if (!source.contains("://")) return Files.readAllBytes(new File(source).toPath());
        try (InputStream in = new URL(source).openStream()) {
            return in.readAllBytes();
        }
    }

    private static void downloads() {
        Map<Long, DownloadManager.Request> requests = ReflectionHelpers.getStaticField(ShadowDownloadManager.class, "requestMap");
        for (Map.Entry<Long, DownloadManager.Request> e : new ArrayList<>(requests.entrySet())) {
            ShadowDownloadManager.ShadowRequest request = shadowOf(e.getValue());
            if (request.getStatus() == DownloadManager.STATUS_SUCCESSFUL || request.getStatus() == DownloadManager.STATUS_FAILED) continue;
            if (!started.containsKey(e.getValue())) started.put(e.getValue(), SystemClock.uptimeMillis());
            request.setStatus(DownloadManager.STATUS_RUNNING);
            if (SystemClock.uptimeMillis() - started.get(e.getValue()) < DOWNLOAD_MS) continue;
            try {
                byte[] body = read(request.getUri().toString());
                File file = new File(request.getDestination().getPath());
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), body);
                request.setTotalSize(body.length);
                request.setBytesSoFar(body.length);
                request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            } catch (Exception failed) {
                request.setStatus(DownloadManager.STATUS_FAILED);
            }
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, e.getKey()));
        }
    }
}
