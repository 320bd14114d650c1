/*
 * Shows one attraction's details and plays its audio guide. init reads the id, distance and
 * secondary flag from the intent, asks the presenter for the detail, and hooks the progress bar's
 * drag to seeking. renderAttractionDetail fills the views and stores the attraction, which the
 * menu, map and download actions then use. Playback state comes back through the onMusic
 * callbacks. The current position is tracked only between onResume and onPause. Menu positions map
 * to the nearby, secondary and download screens, and the secondary entry is dropped for a spot
 * opened from the secondary list.
 */
package com.bm.ttv.view.main;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ttv.R;
import com.bm.ttv.model.bean.Attraction;
import com.bm.ttv.presenter.AttractionsDetailsPresenter;
import com.bm.ttv.utils.DownLoadHelper;
import com.bm.ttv.utils.MateriaDialogUtils;
import com.bm.ttv.view.attraction.NearbyAttractionActivity;
import com.bm.ttv.view.attraction.SecondaryActivity;
import com.bm.ttv.view.attraction.ToAttractionActivity;
import com.bm.ttv.view.attraction.VoiceDownLoadActivity;
import com.bm.ttv.view.interfaces.AttractionsDetailsView;
import com.bm.ttv.widget.MusicProgressView;
import com.bm.ttv.widget.PopMenu;
import com.bm.ttv.widget.PresentationRatingBar;
import com.bumptech.glide.Glide;
import com.corelibs.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AttractionsDetailsActivity extends BaseActivity<AttractionsDetailsView, AttractionsDetailsPresenter> implements AttractionsDetailsView {
    private static final String EXTRA_ATTRACTION = "extra_attraction";
    private static final String DISTANCE = "distance";
    public static final String EXTRA_IS_FROM_SECONDARY = "EXTRA_IS_FROM_SECONDARY";

    @Bind(R.id.miv_music_info)
    MusicProgressView musicProgress;
    @Bind(R.id.iv_attraction_icon)
    ImageView ivAttractionIcon;
    @Bind(R.id.iv_menu)
    ImageView ivMenu;
    @Bind(R.id.linearlayout)
    LinearLayout linearlayout;
    @Bind(R.id.prb_rating)
    PresentationRatingBar prbRating;
    @Bind(R.id.tv_distance)
    TextView tvDistance;
    @Bind(R.id.tv_profile)
    TextView tvProfile;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_play)
    ImageView ivPlay;

    private PopMenu menu;

    /**
     * Set once in init from the intent extras; attractionsId is also what getAttractionId reports.
     */
    private long attractionsId;
    private double distance;
    private boolean isFromSecendry;

    /**
     * Null until renderAttractionDetail runs; toSecondary and downLoad return early while it is
     * null.
     */
    private Attraction attraction;

    @Override
    protected int getLayoutId() {
        return R.layout.act_attractions_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing extra yields id 0, distance 0.0 and a non-secondary launch.
        attractionsId = getIntent().getLongExtra(EXTRA_ATTRACTION, 0);
        distance = getIntent().getDoubleExtra(DISTANCE, 0.0);
        isFromSecendry = getIntent().getBooleanExtra(EXTRA_IS_FROM_SECONDARY, false);

        getPresenter().getDetail(attractionsId,isFromSecendry);

        initMusicInfo();
    }

    @Override
    protected AttractionsDetailsPresenter createPresenter() {
        return new AttractionsDetailsPresenter();
    }

    private void initMusicInfo() {
        // Each position the user drags to is passed straight to presenter.seekTo.
        musicProgress.setPositionTrackingListener(new MusicProgressView.OnPositionTrackedListener() {
            @Override
            public void onPositionTracked(int position) {
                presenter.seekTo(position);
            }
        });
    }

    @OnClick(R.id.iv_menu)
    public void onClickMenu() {
        // The menu is built on the first tap and then reused, so its entries are fixed from then
        // on.
        if (menu == null) {
            String[] menuArrays = getResources().getStringArray(R.array.voice);
            // Arrays.asList is fixed-size and would throw on remove, so the entries are first
            // copied into an ArrayList.
            List<String> data = new ArrayList<>(Arrays.asList(menuArrays));
            // Removing index 1 moves every later entry up one place, which menuItemClicked allows
            // for.
            if (isFromSecendry) {
                data.remove(1);
            }
            menu = new PopMenu(this, linearlayout);
            menu.setData(data);
            menu.setOnItemClickListener(menuItemClicked);
        }

        menu.show();
    }

    /**
     * Maps the tapped position to a screen, then dismisses the menu whatever the position was.
     */
    private AdapterView.OnItemClickListener menuItemClicked = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (position) {
                case 0:
                    toNearBy();
                    break;
                case 1:
                    // For a secondary spot, position 1 is the download entry (entry 1 was removed).
                    if (isFromSecendry) {
                        toDownload();
                    } else {
                        toSecondary();
                    }
                    break;
                // In the full list, position 2 leads to the same download screen that position 1
                // opens in the trimmed list.
                case 2:
                    toDownload();
                    break;
            }
            menu.dismiss();
        }
    };

    /**
     * Packs the three extras that init reads back; distance is later given to
     * Attraction.getDistance for the distance text.
     */
    public static Intent getLaunchIntent(Context context, long attractionsId, double distance, boolean isFromSecondary) {
        Intent intent = new Intent(context, AttractionsDetailsActivity.class);
        intent.putExtra(EXTRA_ATTRACTION, attractionsId);
        intent.putExtra(DISTANCE, distance);
        intent.putExtra(EXTRA_IS_FROM_SECONDARY, isFromSecondary);
        return intent;
    }

    private void toNearBy() {
        startActivity(NearbyAttractionActivity.getLaunchIntent(this, attraction));
    }

    private void toSecondary() {
        // The spots inside can be listed only once the detail has named the area.
        if (attraction == null) return;
        startActivity(SecondaryActivity.getLaunchIntent(this, attraction));
    }

    private void toAttraction() {
        startActivity(ToAttractionActivity.getLaunchIntent(this, attraction));
    }

    private void toDownload() {
        startActivity(new Intent(this, VoiceDownLoadActivity.class));
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.bt_map)
    public void onClickMap() {
        toAttraction();
    }

    @OnClick(R.id.iv_down_load)
    public void downLoad() {
        // Nothing to download until the detail has arrived.
        if (attraction == null) return;
        // The download starts only when the confirm button is pressed, using the stored
        // attraction's name, id and voice with the application context.
        new MateriaDialogUtils(this, "下载提示", "是否确定下载语音?",
                new MateriaDialogUtils.DialogClickListener() {
                    @Override
                    public void onClick() {
                        DownLoadHelper.getInstance().startVoiceDownload(getApplicationContext(), attraction.name, attraction.id, attraction.voice);
                    }
                });
    }

    @OnClick({R.id.iv_play, R.id.iv_play_bg})
    public void play() {
        // Taps are ignored until presenter.isPrepared returns true.
        if (presenter.isPrepared())
            presenter.startOrPause();
    }

    @Override
    public void onMusicPrepare() {
        // The progress view gets the track length, then the play button is shown.
        musicProgress.setDuration(presenter.getDuration());
        ivPlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMusicComplete() {
        // Completion rewinds the progress display to 0 and leaves the play icon as it is.
        musicProgress.setCurrentPosition(0);
    }

    @Override
    public void onMusicPlay() {
        // onMusicPlay and onMusicPause swap the same button's icon between pause and play.
        ivPlay.setImageResource(R.mipmap.pause);
    }

    @Override
    public void onMusicPause() {
        ivPlay.setImageResource(R.mipmap.play_);
    }

    @Override
    public void onMusicError() {
        // On error the play button is hidden; onMusicPrepare is what shows it.
        ivPlay.setVisibility(View.GONE);
    }

    @Override
    public void renderCurrentPosition(int currentPosition) {
        musicProgress.setCurrentPosition(currentPosition);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracking is started here and stopped in onPause, so it runs only while the screen is
        // resumed.
        presenter.startTrackCurrentPosition();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.stopTrackCurrentPosition();
    }

    @Override
    public void renderAttractionDetail(final Attraction attraction) {
        tvDistance.setText(attraction.getDistance(distance));
        tvProfile.setText(attraction.brief);
        // setFlags replaces every paint flag and clears anti-aliasing with the rest, so the next
        // line switches it back on.
        tvProfile.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvProfile.getPaint().setAntiAlias(true);
        tvName.setText(attraction.name);
        prbRating.setRating(attraction.score);
        // If the image fails to load, the gray1 color is shown instead.
        Glide.with(this).load(attraction.image).error(R.color.gray1).into(ivAttractionIcon);

        // From here on, the null guards in toSecondary and downLoad let their actions through.
        this.attraction = attraction;

        // Audio setup starts only once the detail is known, and play stays a no-op until the
        // presenter reports itself prepared.
        presenter.prepare(attraction, false);

        tvProfile.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The profile text is opened as a URI; a plain description, which no installed app
                // can view, stays as it is.
                Uri uri = Uri.parse(getText(tvProfile));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
        });
    }

    @Override
    public long getAttractionId() {
        return attractionsId;
    }
}
