/*
 * Shows one attraction's picture and text, and leads to its map, voice introduction, nearby and
 * secondary screens. It is launched with an attraction id and a secondary flag, and init passes
 * both to the presenter, which delivers the result through renderAttractionDetail. That callback
 * stores the attraction, and the options menu, the map and voice rows and the nearby and secondary
 * screens all read it from there. Secondary attractions hide the download and option buttons and
 * show their profile instead of their brief.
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
import com.bm.ttv.presenter.AttractionPresenter;
import com.bm.ttv.view.interfaces.AttractionDetailView;
import com.bm.ttv.widget.NavigationBar;
import com.bm.ttv.widget.PopMenu;
import com.corelibs.base.BaseActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AttractionDetailActivity extends BaseActivity<AttractionDetailView, AttractionPresenter> implements AttractionDetailView {

    /**
     * Intent extra keys written by getLaunchIntent and read back in init; the id is stored as a
     * long.
     */
    public static final String EXTRA_ATTRACTION_ID = "EXTRA_ATTRACTION_ID";
    public static final String EXTRA_IS_FROM_SECONDARY = "EXTRA_IS_FROM_SECONDARY";
    @Bind(R.id.nav)
    NavigationBar nav;
    @Bind(R.id.tv_attraction_content)
    TextView tvAttractionContent;
    @Bind(R.id.iv_attraction_introduce)
    ImageView ivAttractionIntroduce;
    private PopMenu menu;

    private Attraction attraction;

    public static Intent getLaunchIntent(Context context, long attractionId, boolean fromSecondaryAttraction) {
        Intent intent = new Intent(context, AttractionDetailActivity.class);
        intent.putExtra(EXTRA_ATTRACTION_ID, attractionId);
        intent.putExtra(EXTRA_IS_FROM_SECONDARY, fromSecondaryAttraction);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scenicspotdetail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // When the id extra is absent it defaults to 0, and that 0 is still sent to the presenter.
        long attractionId = getIntent().getLongExtra(EXTRA_ATTRACTION_ID, 0);
        boolean isSecondary = getIntent().getBooleanExtra(EXTRA_IS_FROM_SECONDARY, false);
        nav.setTitle(R.string.attraction_hint1);
        nav.showDownloadAndOption(R.mipmap.trans, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, R.mipmap.options, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu();
            }
        });
        // 获取景点详情；
        getPresenter().getDetail(attractionId, isSecondary);
    }

    @Override
    protected AttractionPresenter createPresenter() {
        return new AttractionPresenter();
    }

    /**
     * The menu is built on first use and then reused, so its items reflect the attraction at that
     * moment. There is no menu until renderAttractionDetail has run.
     */
    private void showMenu() {
        if (attraction == null) return;
        if (menu == null) {
            String[] array = getResources().getStringArray(R.array.detail);
            // The resource array goes into an ArrayList because the list from Arrays.asList is
            // fixed-size, and calling remove on it would throw UnsupportedOperationException.
            List<String> res = new ArrayList<>(Arrays.asList(array));
            if (attraction.isSecondaryAttraction()) {
                // Removing index 1 shifts every later entry down by one place; the positions in
                // the click handler below refer to this trimmed list.
                res.remove(1);
            }
            // The popup is anchored to the navigation bar's inner layout.
            menu = new PopMenu(this, nav.getLinearLayout());
            menu.setData(res);
            menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0:
                            toNearBy();
                            break;
                        case 1:
                            toSecondary();
                            break;
                    }
                    // The menu closes after any tap, including one at a position that the switch
                    // does not handle.
                    menu.dismiss();
                }
            });
        }
        menu.show();
    }

    private void toNearBy() {
        startActivity(NearbyAttractionActivity.getLaunchIntent(this, attraction));
    }

    private void toSecondary() {
        startActivity(SecondaryActivity.getLaunchIntent(this, attraction));
    }

    /**
     * The binder attaches this method to both rows through a debouncing listener, and the view id
     * selects the destination screen.
     */
    @OnClick({R.id.ll_attraction_map, R.id.ll_attraction_voice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_attraction_map:
                // Passes whatever attraction is stored at the time of the tap; this is null until
                // renderAttractionDetail has run.
                startActivity(ToAttractionActivity.getLaunchIntent(this, attraction));
                break;
            case R.id.ll_attraction_voice:
                startActivity(AttractionIntroduceActivity.getLaunchIntent(this, attraction));
                break;
        }
    }

    @Override
    public void renderAttractionDetail(Attraction detail) {
        // Storing the detail here is what allows showMenu to build its menu, since showMenu
        // returns early while this field is null.
        attraction = detail;
        // 二级景点隐藏下载和选项按钮；
        if (attraction.isSecondaryAttraction()) {
            nav.hideDownloadAndOption();
        }
        // The image is requested only for a non-empty path, so an empty path leaves the image view
        // showing whatever the layout gave it.
        if(!TextUtils.isEmpty(detail.image)) {
            Picasso.with(this).load(detail.image).into(ivAttractionIntroduce);
        }
        // 显示模式不同， 介绍内容不同；
        if (attraction.isSecondaryAttraction()) {
            tvAttractionContent.setText(attraction.profile);
        } else {
            tvAttractionContent.setText(attraction.brief);
        }
    }

}
