/*
 * Provides a top bar that inflates its own layout and can be switched into a main-page mode or a
 * category mode, or left as a plain titled bar. All constructors reach the three-argument one,
 * which inflates the layout into this frame and binds the child views. Mode and setter methods
 * then show, hide and wire those views. Searches go to a SearchAction, and location, category and
 * setting taps go to an OnMainButtonsClickedListener given by the screen. Binding is dropped on
 * detach and restored on the next attach.
 */
package com.bm.ttv.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.ttv.R;
import com.corelibs.utils.IMEUtil;

public class NavigationBar extends FrameLayout {
    public interface SearchAction {
        void onSearch(String key);
    }

    /**
     * One listener handles the search box plus the three main-page buttons wired by setMainPage.
     */
    public interface OnMainButtonsClickedListener extends SearchAction {
        void onLocationClicked();
        void onCategoryClicked();
        void onSettingClicked();
    }

    private Context context;

    @Bind(R.id.tv_app_title)
    TextView tvAppTitle;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.iv_back)
    ImageButton ivBack;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.iv_type)
    ImageButton ivType;
    @Bind(R.id.iv_setting)
    ImageButton ivSetting;
    @Bind(R.id.iv_share)
    ImageButton ivShare;
    @Bind(R.id.rl_navi_parent)
    RelativeLayout rlNaviParent;
    // 需要对里边控件做控制时使用
    @Bind(R.id.ll_navi_rightll)
    LinearLayout llNaviRightll;

    public NavigationBar(Context context) {
        this(context, null);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        initView();
    }

    private void initView() {
        // With attachToRoot true, the layout becomes a child of this frame and the returned view
        // is the frame itself, which bind then searches.
        View view = LayoutInflater.from(context).inflate(R.layout.view_navi, this, true);
        ButterKnife.bind(this, view);
    }

    public LinearLayout getLinearLayout() {
        return llNaviRightll;
    }

    public void setTitle(String title) {
        tvAppTitle.setText(title);
    }

    public void setTitle(int resId) {
        tvAppTitle.setText(resId);
    }

    public void setBackClickListener(OnClickListener listener) {
        ivBack.setOnClickListener(listener);
    }

    /**
     * This colors the inner layout, not the frame; it overloads View.setBackground with an int
     * color.
     */
    public void setBackground(int color) {
        rlNaviParent.setBackgroundColor(color);
    }

    public void transparent() {
        setBackground(Color.TRANSPARENT);
    }

    /**
     * Hides back and title and shows location, category and setting. With a null listener, search
     * stays unset and the three buttons keep whatever listeners they had.
     */
    public void setMainPage(final OnMainButtonsClickedListener listener) {
        ivBack.setVisibility(GONE);
        tvAppTitle.setVisibility(GONE);
        tvLocation.setVisibility(VISIBLE);
        ivType.setVisibility(VISIBLE);
        ivSetting.setVisibility(VISIBLE);

        if (listener != null) {
            setupSearchEditText(listener);

            tvLocation.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onLocationClicked();
                }
            });

            ivType.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCategoryClicked();
                }
            });

            ivSetting.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onSettingClicked();
                }
            });
        }
    }

    /**
     * Shows the location view if it is hidden. Text over three characters is cut to three plus an
     * ellipsis, so "Shanghai" becomes "Sha..." while "Rio" is kept whole. location must not be
     * null.
     */
    public void setLocationText(String location) {
        if (tvLocation.getVisibility() != VISIBLE) {
            tvLocation.setVisibility(VISIBLE);
        }

        if (location.length() > 3) {
            location = location.substring(0, 3) + "...";
        }

        tvLocation.setText(location);
    }

    /**
     * Category mode only hides the title and shows the search box; all other views keep their
     * state.
     */
    public void setCategoryPage(SearchAction action) {
        tvAppTitle.setVisibility(GONE);

        setupSearchEditText(action);
    }

    /**
     * Shows both right-hand buttons with the given icons and listeners, replacing any listeners
     * that setMainPage set.
     */
    public void showDownloadAndOption(int resTypeId, OnClickListener typeListener, int resSettingId, OnClickListener
            settingListener) {

        ivType.setVisibility(VISIBLE);
        ivSetting.setVisibility(VISIBLE);

        ivType.setImageResource(resTypeId);
        ivSetting.setImageResource(resSettingId);

        ivType.setOnClickListener(typeListener);
        ivSetting.setOnClickListener(settingListener);
    }

    public void hideDownloadAndOption() {
        ivType.setVisibility(GONE);
        ivSetting.setVisibility(GONE);
    }

    /**
     * Shows the share button and sets its tap handler; ShareActivity passes one that opens the
     * share popup.
     */
    public void setRightImageClickListener(OnClickListener listener) {
        ivShare.setVisibility(VISIBLE);
        ivShare.setOnClickListener(listener);
    }

    private void setupSearchEditText(final SearchAction action) {
        llSearch.setVisibility(VISIBLE);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed: the keyboard closes and the trimmed text,
                // possibly empty, goes to the action. Other actions return false so their default
                // handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    IMEUtil.closeIME(etSearch, context);

                    action.onSearch(etSearch.getText().toString().trim());

                    return true;
                }

                return false;
            }
        });
    }

    /**
     * A context that is not an Activity makes a back tap do nothing.
     */
    @OnClick(R.id.iv_back)
    protected void defaultBackClick() {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Binds the views again after a detach cleared them; the first attach keeps the binding
        // made in initView, so a back listener set before it stays.
        if (tvAppTitle == null)
            ButterKnife.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // After detaching, every bound field is null until the bar is attached again, so calling a
        // setter on a detached bar throws a NullPointerException.
        ButterKnife.unbind(this);
    }
}
