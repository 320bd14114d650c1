/*
 * Shows an attraction's voice introduction and plays it through VoicePlayPresenter. There are two
 * ways to launch it. With a full Attraction, the page renders at once. With an id and an auto-play
 * flag, the presenter fetches the detail and passes it to renderAttractionDetail. Rendering fills
 * the name, rating, image and text, then hands the attraction to presenter.prepare. The presenter
 * reports back through the onMusic callbacks and renderCurrentPosition, which drive the play
 * button, loading bar and progress view. Position tracking runs between onResume and onPause, and
 * drags on the progress view go back through presenter.seekTo.
 */
package com.bm.ttv.view.attraction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ttv.R;
import com.bm.ttv.model.bean.Attraction;
import com.bm.ttv.presenter.VoicePlayPresenter;
import com.bm.ttv.utils.DownLoadHelper;
import com.bm.ttv.view.interfaces.VoicePlayView;
import com.bm.ttv.widget.CommonDialog;
import com.bm.ttv.widget.MusicProgressView;
import com.bm.ttv.widget.NavigationBar;
import com.bm.ttv.widget.PopMenu;
import com.bm.ttv.widget.PresentationRatingBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.views.CircularBar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AttractionIntroduceActivity extends BaseActivity<VoicePlayView, VoicePlayPresenter> implements VoicePlayView {

    /**
     * EXTRA_ATTRACTION carries a whole Attraction, while the other two keys belong to the launch
     * that passes only an id.
     */
    public static final String EXTRA_ATTRACTION = "EXTRA_ATTRACTION";
    public static final String EXTRA_AUTO_PLAY = "EXTRA_AUTO_PLAY";
    public static final String EXTRA_ATTRACTION_ID = "EXTRA_ATTRACTION_ID";
    @Bind(R.id.nav)
    NavigationBar nav;
    @Bind(R.id.iv_attraction_icon)
    ImageView ivAttractionIcon;
    @Bind(R.id.iv_play)
    ImageView ivPlay;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.prb_rating)
    PresentationRatingBar prbRating;
    @Bind(R.id.tv_profile)
    TextView tvProfile;
    @Bind(R.id.miv_music_info)
    MusicProgressView musicProgress;
    @Bind(R.id.loading_bar)
    CircularBar loadingBar;
    private Attraction attraction;
    private long id;
    private boolean autoPlay;
    private PopMenu menu;
    private CommonDialog commonDialog;

    /**
     * With this launch, auto-play reads as false and the id as 0; getAttractionId then takes the
     * id from the attraction itself.
     */
    public static Intent getLaunchIntent(Context from, Attraction attraction) {
        Intent intent = new Intent(from, AttractionIntroduceActivity.class);
        intent.putExtra(EXTRA_ATTRACTION, attraction);
        return intent;
    }

    public static Intent getLaunchIntent(Context from, long id, boolean isAutoPlay) {
        Intent intent = new Intent(from, AttractionIntroduceActivity.class);
        intent.putExtra(EXTRA_AUTO_PLAY, isAutoPlay);
        intent.putExtra(EXTRA_ATTRACTION_ID, id);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attraction_intro;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // getParcelableExtra returns null for the id-only launch, and that null makes initData
        // take the fetch path.
        attraction = getIntent().getParcelableExtra(EXTRA_ATTRACTION);
        autoPlay = getIntent().getBooleanExtra(EXTRA_AUTO_PLAY, false);
        id = getIntent().getLongExtra(EXTRA_ATTRACTION_ID, 0);
        initNavigationBar();
        initMusicInfo();
        // initData runs last so the bar and the seek listener are in place before a detail can be
        // rendered and playback prepared.
        initData();
    }

    private void initNavigationBar() {
        nav.setTitle(R.string.attraction_hint4);
        nav.transparent();
        // download and showMenu are field initializers, so they are already set when init runs.
        nav.showDownloadAndOption(R.mipmap.introduce_down, download, R.mipmap.options, showMenu);
    }

    private void initMusicInfo() {
        musicProgress.setPositionTrackingListener(new MusicProgressView.OnPositionTrackedListener() {
            @Override
            public void onPositionTracked(int currentPosition) {
                // Forwards the position the user dragged the progress view to.
                presenter.seekTo(currentPosition);
            }
        });
    }

    private void initData() {
        if (attraction == null) {
            // The second argument is false, so a detail fetched here is requested as not
            // secondary.
            presenter.getDetail(id, false);
        } else {
            renderAttractionDetail(attraction);
        }
    }

    @Override
    protected VoicePlayPresenter createPresenter() {
        return new VoicePlayPresenter();
    }

    private View.OnClickListener download = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog is rebuilt on every tap. Confirming starts the download with the current
            // attraction's name, id and voice; until the detail has arrived there is none.
            if (attraction == null) return;
            // A new dialog is built on every tap, and the field keeps only the latest one so the
            // positive listener can dismiss it.
            commonDialog = new CommonDialog(AttractionIntroduceActivity.this, "下载提示", "是否确定下载语音?", 2);
            commonDialog.show();
            commonDialog.setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commonDialog.dismiss();
                    // Reads the attraction's name, id and voice at the moment of confirmation.
                    DownLoadHelper.getInstance().startVoiceDownload(AttractionIntroduceActivity.this, attraction.name, attraction.id, attraction.voice);
                }
            });

        }
    };
    private View.OnClickListener showMenu = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The entries depend on the attraction, so there is no menu until the detail has arrived.
            if (attraction == null) return;
            if (menu == null) {
                String[] array = getResources().getStringArray(R.array.voice);
                // The list is copied into an ArrayList because the list from Arrays.asList cannot
                // shrink, and remove on it would throw.
                List<String> res = new ArrayList<>(Arrays.asList(array));
                if (attraction.isSecondaryAttraction()) {
                    // This is matched by menuItemClicked. For a normal attraction, positions 0, 1
                    // and 2 open nearby, secondary and download. For a secondary attraction, index
                    // 1 is removed, so the entry that was at 2 moves to 1 and position 1 opens
                    // download.
                    res.remove(1);
                }
                menu = new PopMenu(AttractionIntroduceActivity.this, nav.getLinearLayout());
                menu.setData(res);
                menu.setOnItemClickListener(menuItemClicked);
            }
            menu.show();
        }
    };
    private AdapterView.OnItemClickListener menuItemClicked = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (position) {
                case 0:
                    toNearBy();
                    break;
                case 1:
                    if (attraction.isSecondaryAttraction()) {
                        toDownload();
                    } else {
                        toSecondary();
                    }
                    break;
                case 2:
                    toDownload();
                    break;
            }
            // The menu closes after every tap, whichever position was chosen.
            menu.dismiss();
        }
    };

    @OnClick({R.id.iv_play_bg, R.id.iv_play})
    public void play() {
        // Taps are ignored until the presenter reports that it is prepared, so pressing play while
        // loading does nothing.
        if (presenter.isPrepared()) {
            presenter.startOrPause();
        }
    }


    @Override
    public void onMusicPrepare() {
        // Once the audio is prepared, the progress view learns the total duration and the loading
        // bar gives way to the play button.
        musicProgress.setDuration(presenter.getDuration());
        loadingBar.setVisibility(View.GONE);
        ivPlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMusicComplete() {
        // After playback completes, the progress view is moved back to the start.
        musicProgress.setCurrentPosition(0);
    }

    @Override
    public void onMusicPlay() {
        // The icon shows the action the next tap will take, so it shows pause while audio is
        // playing.
        ivPlay.setImageResource(R.mipmap.pause);
    }

    @Override
    public void onMusicPause() {
        ivPlay.setImageResource(R.mipmap.start);
    }

    @Override
    public void onMusicError() {
        // On an error, both the loading bar and the play button are hidden, which leaves no play
        // control on screen.
        loadingBar.setVisibility(View.GONE);
        ivPlay.setVisibility(View.GONE);
    }

    @Override
    public void renderCurrentPosition(int position) {
        musicProgress.setCurrentPosition(position);
    }

    @Override
    public void renderAttractionDetail(Attraction detail) {
        attraction = detail;
        if (!TextUtils.isEmpty(detail.image)) {
            Picasso.with(this).load(detail.image).into(ivAttractionIcon);
        }

        tvName.setText(detail.name);
        prbRating.setRating(detail.score);

        if (detail.isSecondaryAttraction()) {
            tvProfile.setText(detail.profile);
        } else {
            tvProfile.setText(detail.brief);
        }
        // 准备播放；
        presenter.prepare(detail, autoPlay);
    }

    /**
     * Before the detail is loaded, the id the page was launched with.
     */
    @Override
    public long getAttractionId() {
        return attraction == null ? id : attraction.id;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracking is started here and stopped in onPause, so position updates run only while the
        // page is in the foreground.
        presenter.startTrackCurrentPosition();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.stopTrackCurrentPosition();
    }

    private void toNearBy() {
        startActivity(NearbyAttractionActivity.getLaunchIntent(this, attraction));
    }

    private void toSecondary() {
        startActivity(SecondaryActivity.getLaunchIntent(this, attraction));
    }

    private void toDownload() {
        // The download screen is opened without any attraction data.
        startActivity(VoiceDownLoadActivity.getLaunchIntent(this));
    }
}
