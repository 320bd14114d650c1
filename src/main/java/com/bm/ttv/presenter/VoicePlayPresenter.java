/*
 * Plays an attraction's audio introduction and remembers where listening stopped. prepare picks a
 * downloaded file matching the attraction name or falls back to the online voice URL, and it loads
 * the saved position first so onPrepared can seek to it. While playing, a Handler runnable reports
 * the position every second; pausing, completion and detaching cancel it. detachView saves the
 * position per attraction id before releasing the player, and getDetail mirrors
 * AttractionPresenter's detail loading.
 */
package com.bm.ttv.presenter;

import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;

import com.bm.ttv.model.bean.Attraction;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.model.bean.VoiceIntroduceBean;
import com.bm.ttv.model.manager.MainManager;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.utils.MediaManager;
import com.bm.ttv.view.interfaces.VoicePlayView;
import com.corelibs.api.ManagerFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class VoicePlayPresenter extends BasePresenter<VoicePlayView> implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {
    /**
     * Delay in milliseconds between position reports posted on handler.
     */
    private static final int TRACK_INTERVAL = 1000;

    private MediaManager manager;
    private boolean isPrepared = false;
    /**
     * Built with the constructing thread's Looper, so the tracking runnable runs on that thread.
     */
    private Handler handler = new Handler();
    private boolean autoPlay;
    private MainManager mainManager;

    /**
     * Read in prepare and applied in onPrepared, so it must be set before the player finishes
     * preparing.
     */
    private int savedPosition = 0;

    @Override
    protected void onViewAttach() {
        manager = new MediaManager(getContext());
        mainManager = ManagerFactory.getFactory().getManager(MainManager.class);
    }

    public void prepare(Attraction attraction, boolean autoPlay) {
        this.autoPlay = autoPlay;

        List<VoiceIntroduceBean> cachedIntroduces = PreferencesHelper.getData(List.class, VoiceIntroduceBean.class);
        // Loaded before any prepare call starts, since onPrepared seeks to it.
        savedPosition = getSavedPosition(attraction.id);
        if (cachedIntroduces != null) {
            for (VoiceIntroduceBean bean : cachedIntroduces) {
                Log.e(bean.scenicspotName + "-" + bean.scenicspotId, bean.filePath);
                // Matches by name, not id, and the first matching entry wins.
                if (bean.scenicspotName.equals(attraction.name)) {
                    prepare(bean.filePath);
                    return;
                }
            }

            /** 没有找到已下载的音频，使用景点的在线音频 */
            prepare(attraction.voice);
        } else {
            prepare(attraction.voice);
        }
    }

    /**
     * Linear scan that returns the first entry for the id, or 0 to start from the beginning when
     * none is saved.
     */
    public int getSavedPosition(long id) {
        Log.e("getSavedPosition", "" + id);
        List<CurrentPosition> positions = PreferencesHelper.getData(List.class, CurrentPosition.class);
        if (positions != null) {
            Log.e("getSavedPosition", positions.toString());
            for (CurrentPosition position : positions) {
                if (position.id == id) {
                    return position.position;
                }
            }
        }
        return 0;
    }

    public void prepare(String path) {
        Log.e("url", String.valueOf(path));
        // An empty path skips preparation, so onPrepared never fires for it.
        if (!stringIsNull(path)) {
            // This presenter is passed as all three listeners: completion, prepared and error.
            manager.prepare(path, this, this, this);
        }
    }

    public void startOrPause() {
        if (isPrepared()) {
            if (isPlaying()) {
                pause();
            } else {
                start();
            }
        }
    }

    private void pause() {
        manager.pause();
        stopTrackCurrentPosition();
        view.onMusicPause();
    }

    private void start() {
        manager.start();
        // Must follow manager.start(), because startTrackCurrentPosition only posts while
        // isPlaying is true.
        startTrackCurrentPosition();
        view.onMusicPlay();
    }

    public void seekTo(int position) {
        manager.seekTo(position);
    }

    public boolean isPlaying() {
        return manager.isPlaying();
    }

    public boolean isPrepared() {
        return isPrepared;
    }

    public int getDuration() {
        return manager.getFileDuration();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Rewinds so the next play begins from zero, and also reports a pause so the view returns
        // to its paused state.
        seekTo(0);
        stopTrackCurrentPosition();
        view.onMusicComplete();
        view.onMusicPause();
    }

    @Override
    public void detachView() {
        // Runs before super.detachView, while the view can still supply the attraction id, and
        // before release, while the player can still report its position.
        saveCurrentPosition(view.getAttractionId());
        super.detachView();
        // Cancelling tracking stops the runnable from calling the view after detach.
        stopTrackCurrentPosition();
        manager.release();
    }

    public void saveCurrentPosition(long id) {
        List<CurrentPosition> positions = PreferencesHelper.getData(List.class, CurrentPosition.class);
        if (positions == null) {
            positions = new ArrayList<>();
        }

        // Walks backwards so that removing an entry never skips the next one; for example,
        // [(5,1000),(7,200),(5,3000)] saving id 5 at 4200 becomes [(7,200),(5,4200)].
        for (int i = positions.size() - 1; i >= 0; i--) {
            if (positions.get(i).id == id) {
                positions.remove(i);
            }
        }
        positions.add(new CurrentPosition(id, manager.getCurrentPosition()));
        Log.e("saveCurrentPosition", id  + "-" + manager.getCurrentPosition());
        PreferencesHelper.saveData(positions);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        isPrepared = true;

        view.onMusicPrepare();
        // Playback starts before the seek below, so with autoPlay the jump to savedPosition
        // happens just after playback begins.
        if (autoPlay) {
            start();
        }

        Log.e("onPrepared", "" + savedPosition);
        seekTo(savedPosition);
        view.renderCurrentPosition(savedPosition);
    }

    private Runnable trackCurrentPositionRunnable = new Runnable() {
        @Override
        public void run() {
            view.renderCurrentPosition(manager.getCurrentPosition());
            // Re-posts itself every TRACK_INTERVAL until stopTrackCurrentPosition removes it.
            handler.postDelayed(this, TRACK_INTERVAL);
        }
    };

    public void startTrackCurrentPosition() {
        // Does nothing when not playing, so a paused player posts no updates.
        if (isPlaying()) {
            handler.postDelayed(trackCurrentPositionRunnable, TRACK_INTERVAL);
        }
    }

    public void stopTrackCurrentPosition() {
        handler.removeCallbacks(trackCurrentPositionRunnable);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e("media", what + "-" + extra);
        view.showToastMessage("获取音频出现错误, 请检查音频文件是否存在.");
        view.onMusicError();
        // Returning false tells MediaPlayer the error was not handled, so Android then calls
        // onCompletion, which rewinds and stops tracking.
        return false;
    }

    /**
     * Same flow as AttractionPresenter.getDetail but using mainManager; the flag selects both the
     * endpoint and the reply field that is read.
     */
    public void getDetail(long id, final boolean isSecondary) {
        view.showLoading();

        Observable<BaseData> observable;
        if (isSecondary) {
            observable = mainManager.getSecondaryAttractionDetail(id);
        } else {
            observable = mainManager.getAttractionDetail(id);
        }

        observable.compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData response) {
                        if (isSecondary) {
                            if (response.data.twoAttractions != null) {
                                view.renderAttractionDetail(response.data.twoAttractions);
                            }
                        } else {
                            if (response.data.attractions != null) {
                                view.renderAttractionDetail(response.data.attractions);
                            }
                        }
                    }
                });
    }

    /**
     * Non-static inner class pairing an attraction id with its last playback position; lists of it
     * are saved and read back through PreferencesHelper.
     */
    public class CurrentPosition {
        public long id;
        public int position;

        public CurrentPosition(long id, int position) {
            this.id = id;
            this.position = position;
        }
    }
}
