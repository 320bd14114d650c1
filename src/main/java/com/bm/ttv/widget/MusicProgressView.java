/*
 * Shows playback progress as a seek bar counted in whole seconds, with the elapsed time and the
 * total time as mm:ss labels. Callers pass milliseconds to setDuration and setCurrentPosition,
 * which divide by 1000 before they touch the bar. While the user drags, the elapsed label updates
 * on each change. When a drag starts, the current second is saved, and when it ends the listener
 * gets the new position back in milliseconds.
 */
package com.bm.ttv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.ttv.R;

public class MusicProgressView extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
    @Bind(R.id.tv_start)
    TextView tvStart;
    @Bind(R.id.tv_end)
    TextView tvEnd;
    @Bind(R.id.seek_bar)
    SeekBar seekBar;

    private OnPositionTrackedListener listener;

    private int prePosition;

    public MusicProgressView(Context context) {
        this(context, null);
    }

    public MusicProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_seek_bar, this);
        ButterKnife.bind(this, view);

        seekBar.setPadding(2, 0, 0, 0);
        seekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * 设置进度条总时长
     *
     * @param duration 毫秒
     */
    public void setDuration(int duration) {
        // Integer division drops the remainder, so 185900 ms gives a max of 185 and the label
        // 03:05.
        tvEnd.setText(secondsToString(duration / 1000));
        seekBar.setMax(duration / 1000);
    }

    /**
     * 设置当前进度
     *
     * @param position 毫秒
     */
    public void setCurrentPosition(int position) {
        tvStart.setText(secondsToString(position / 1000));
        seekBar.setProgress(position / 1000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binds the views again after a detach cleared them.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The bound fields are null after this until the view is attached again, so the setters
        // must not be called while the view is detached.
        ButterKnife.unbind(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This fires both for user drags and for setCurrentPosition, so the elapsed label follows
        // the thumb while it is dragged.
        tvStart.setText(secondsToString(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The position is saved before the drag changes it, so callers can read the old position
        // through getPrePosition.
        prePosition = seekBar.getProgress();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (null != listener) {
            // Progress is held in seconds, so the callback always gets a whole multiple of 1000
            // ms.
            listener.onPositionTracked(seekBar.getProgress() * 1000);
        }
    }

    public void setPositionTrackingListener(OnPositionTrackedListener listener) {
        this.listener = listener;
    }

    public int getPrePosition() {
        return prePosition * 1000;
    }

    /**
     * 进度回调接口（毫秒）
     */
    public interface OnPositionTrackedListener {
        void onPositionTracked(int position);
    }

    /**
     * Formats a count of seconds as mm:ss with zero padding, so 125 gives 02:05. Minutes are not
     * capped, so 6000 gives 100:00.
     */
    private String secondsToString(int pTime) {
        int min = pTime / 60;
        int second = pTime % 60;
        return new StringBuilder()
                .append(min < 10 ? "0" + min : "" + min)
                .append(":")
                .append(second < 10 ? "0" + second : "" + second)
                .toString();
    }

}
