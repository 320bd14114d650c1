/*
 * Loads an attraction's details and plays its voice introduction, resuming at the position last
 * saved for that attraction. getDetail chooses the endpoint and the response field by whether the
 * attraction is secondary. prepare prefers a downloaded local file over the remote voice URL and
 * hands it to MediaManager, with this presenter as the prepared, completion and error listener.
 * After onPrepared, startOrPause toggles playback, and a Handler runnable reports the position to
 * the view each second while audio plays. detachView saves the position to preferences and
 * releases the player.
 */
package com.bm.ttv.presenter;

import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;

import com.bm.ttv.model.api.MainApi;
import com.bm.ttv.model.bean.Attraction;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.model.bean.VoiceIntroduceBean;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.utils.MediaManager;
import com.bm.ttv.view.interfaces.AttractionsDetailsView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class AttractionsDetailsPresenter extends BasePresenter<AttractionsDetailsView>
        implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    /**
     * Milliseconds between position updates, as Handler.postDelayed expects.
     */
    private static final int TRACK_INTERVAL = 1000;
    private MainApi mainApi;
    private MediaManager manager;
    private boolean isPrepared = false;
    private int savedPosition = 0;
    private boolean autoPlay;
    private Handler handler = new Handler();
    /**
     * Re-posts itself after each run. Once started, it keeps reporting about once per second until
     * stopTrackCurrentPosition removes it.
     */
    private Runnable trackCurrentPositionRunnable = new Runnable() {
        @Override
        public void run() {
            view.renderCurrentPosition(manager.getCurrentPosition());
            handler.postDelayed(this, TRACK_INTERVAL);
        }
    };

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        mainApi = ApiFactory.getFactory().create2(MainApi.class);
        manager = new MediaManager(getContext());
    }

    /**
     * 获取景点详情
     */
    public void getDetail(long id, final boolean isFromSecendry) {
        view.showLoading();
        Observable<BaseData> observable;
        // The flag chooses both the endpoint and the response field read in success:
        // twoAttractions for a secondary attraction, attractions otherwise.
        if (isFromSecendry) {
            observable = mainApi.getSecondaryAttractionDetail(id);
        } else {
            observable = mainApi.getAttractionDetail(id);
        }
        observable.compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        if (!isFromSecendry) {
                            view.renderAttractionDetail(data.data.attractions);
                        } else {
                            view.renderAttractionDetail(data.data.twoAttractions);
                        }
                    }
                });
    }


    /**
     * 准备播放音频
     */
    public void prepare(Attraction attraction, boolean autoPlay) {
        this.autoPlay = autoPlay;
        // Downloads are matched by name, not id: the first entry whose scenicspotName equals
        // attraction.name supplies its local filePath. With no list or no match, attraction.voice
        // is used. The saved position is read first so onPrepared can seek to it.
        List<VoiceIntroduceBean> downloads = PreferencesHelper.getData(List.class, VoiceIntroduceBean.class);
        savedPosition = getSavedPosition(attraction.id);
        if (downloads != null) {
            for (VoiceIntroduceBean introduceBean : downloads) {
                Log.e(introduceBean.scenicspotName + "-" + introduceBean.scenicspotId, introduceBean.filePath);
                if (introduceBean.scenicspotName.equals(attraction.name)) {
                    prepare(introduceBean.filePath);
                    return;
                }
            }
            prepare(attraction.voice);
        } else {
            prepare(attraction.voice);
        }
    }

    /**
     * Returns the position stored for this id, or 0 when none is stored, so playback starts from
     * the beginning by default.
     */
    public int getSavedPosition(long attractionId) {
        Log.e("getSavedPosition", "" + attractionId);
        List<CurrentPosition> positions = PreferencesHelper.getData(List.class, CurrentPosition.class);
        if (positions != null) {
            Log.e("getSavedPosition", positions.toString());
            for (CurrentPosition p : positions) {
                if (p.id == attractionId) {
                    return p.position;
                }
            }
        }
        return 0;
    }

    public void prepare(String url) {
        Log.e("url", "" + url);
        // A missing url leaves isPrepared false, so startOrPause then does nothing.
        if (stringIsNull(url)) {
            return;
        }
        manager.prepare(url, this, this, this);
    }

    /**
     * Ignored until onPrepared has set isPrepared.
     */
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
        // Rewinds to 0 so the next start plays from the beginning. The view gets both the complete
        // and the pause callbacks.
        seekTo(0);
        stopTrackCurrentPosition();
        view.onMusicComplete();
        view.onMusicPause();
    }

    @Override
    public void detachView() {
        // Saving comes first because it reads the attraction id from the view and the position
        // from the player, both before the base detach and the release.
        saveCurrentPosition(view.getAttractionId());
        super.detachView();
        stopTrackCurrentPosition();
        manager.release();
    }

    public void saveCurrentPosition(long attractionId) {
        List<CurrentPosition> currentPositions = PreferencesHelper.getData(List.class, CurrentPosition.class);
        if (currentPositions == null) {
            currentPositions = new ArrayList<>();
        }
        // Walks backwards so that removing an entry does not shift indices still to be visited.
        // Afterwards exactly one entry remains for this id. Example: [(5,1000),(7,200)] saved for
        // id 5 at 3000 becomes [(7,200),(5,3000)].
        for (int i = currentPositions.size() - 1; i >= 0; i--) {
            if (currentPositions.get(i).id == attractionId) {
                currentPositions.remove(i);
            }
        }
        currentPositions.add(new CurrentPosition(attractionId, manager.getCurrentPosition()));
        Log.e("saveCurrentPosition", attractionId + "-" + manager.getCurrentPosition());
        PreferencesHelper.saveData(currentPositions);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        isPrepared = true;
        view.onMusicPrepare();
        // With autoPlay, playback starts before the seek to savedPosition. The view is then shown
        // the saved position directly instead of waiting for the tracking runnable.
        if (autoPlay) {
            start();
        }
        Log.e("onPrepared", "" + savedPosition);
        seekTo(savedPosition);
        view.renderCurrentPosition(savedPosition);
    }

    public void startTrackCurrentPosition() {
        // Posts only while playing, so calling it when paused starts no tracking.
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
        return false;
    }

    /**
     * One saved playback position per attraction id, kept as a list in preferences.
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
