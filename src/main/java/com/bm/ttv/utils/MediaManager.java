/*
 * Wraps one MediaPlayer for music-stream playback together with audio focus handling. prepare
 * resets the player, loads a path or URL and prepares asynchronously; unless the caller passes its
 * own prepared listener, onPrepared here starts playback at once. start plays only once focus is
 * granted, and the focus listener pauses, ducks or resumes as focus changes. stop and release drop
 * the player; prepare builds a new one.
 */
package com.bm.ttv.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

public class MediaManager implements MediaPlayer.OnPreparedListener {
    private MediaPlayer mPlayer;
    private AudioManager manager;
    private Context context;

    public MediaManager(Context context) {
        this.context = context;
        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Registering this class makes a prepared player start without a separate start call.
        mPlayer.setOnPreparedListener(this);
    }

    /**
     * 获取音频焦点
     */
    public boolean requestFocus() {
        if (manager == null)
            manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // Requests lasting focus on the music stream; a refused request makes start do nothing.
        int result = manager.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }
    /**
     * 暂停播放
     */
    public void pause() {
        if(mPlayer!=null&& mPlayer.isPlaying()){
            mPlayer.pause();
        }
    }
    /**
     * 获取音频长度(单位为毫秒)
     */
    public int getFileDuration(){
        return mPlayer.getDuration();
    }
    public int getCurrentPosition(){
        return mPlayer.getCurrentPosition();
    }
    public void seekTo(int msec){
        mPlayer.seekTo(msec);
    }

    /**
     * 设置播放源
     */
    public void setDataSource(String source){
        try {
            mPlayer.setDataSource(source);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Listeners are attached after prepareAsync returns, as preparation reports back later through
     * its callback; a given prepareListener replaces the auto-start, so the caller must then start
     * playback itself.
     */
    public void prepare(String audioAddress, MediaPlayer.OnCompletionListener completionListener, MediaPlayer.OnPreparedListener prepareListener, MediaPlayer.OnErrorListener errorListener) {
        if(mPlayer==null){
            mPlayer = new MediaPlayer();
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setOnPreparedListener(this);
        }
        try {
            mPlayer.reset();
            mPlayer.setDataSource(audioAddress);
            mPlayer.prepareAsync();
        }catch (Exception e) {
            e.printStackTrace();
            if (errorListener != null) errorListener.onError(mPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
        mPlayer.setOnErrorListener(errorListener);
        mPlayer.setOnCompletionListener(completionListener);
        if(prepareListener==null){
            mPlayer.setOnPreparedListener(this);
        }else{
            mPlayer.setOnPreparedListener(prepareListener);
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        if (manager != null) {
            // Focus is given up only if it was ever requested, since manager is created lazily in
            // requestFocus.
            manager.abandonAudioFocus(afChangeListener);
        }
    }

    public void start() {
        if(mPlayer!=null&& !mPlayer.isPlaying()&&requestFocus()){
            mPlayer.start();
        }
    }

    public void stop() {
        if(mPlayer!=null){
            // Unlike pause, stop discards the player, so start and isPlaying do nothing until
            // prepare creates a new one.
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }
    public boolean isPlaying(){
        return mPlayer!=null&& mPlayer.isPlaying();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
    private AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    Log.e("focusChange","获得音频焦点");
                    // Regaining focus resumes through start, which asks for focus again, then
                    // restores full volume after a duck.
                    start();
                    if (mPlayer != null) mPlayer.setVolume(1.0f,1.0f);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    Log.e("focusChange","长久的失去音频焦点，暂停播放");
                    pause();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    Log.e("focusChange","暂时失去音频焦点，暂停播放等待重新获得音频焦点");
                    pause();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    Log.e("focusChange","失去音频焦点，无需停止播放，降低声音即可");
                    // Lowered to a tenth of full volume while another app briefly plays over this
                    // one.
                    if (mPlayer != null) mPlayer.setVolume(0.1f,0.1f);
                    break;
            }
        }
    };
}
