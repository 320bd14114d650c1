/*
 * Shows one mixed result list for a keyword search. The search button and the keyboard's search
 * action both lead to search(), which hides the keyboard and passes the text to
 * HomeSearchPresenter. The presenter answers with renderDate, giving a flat list of SearchBean
 * rows, or with showEmpty. The single QuickMultiAdapter draws each row with the delegate that
 * claims its type: 0 for section titles, 1 for attractions, 2 for information items. Attraction
 * and information rows open their detail screens on tap, and attraction rows can also start a
 * voice download after a confirmation dialog.
 */
package com.bm.ttv.view.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ttv.R;
import com.bm.ttv.model.bean.Attraction;
import com.bm.ttv.presenter.HomeSearchPresenter;
import com.bm.ttv.utils.DownLoadHelper;
import com.bm.ttv.utils.MateriaDialogUtils;
import com.bm.ttv.view.interfaces.HomeSearchView;
import com.bm.ttv.view.main.AttractionsDetailsActivity;
import com.bm.ttv.view.main.InformationDetailsActivity;
import com.bm.ttv.widget.PresentationRatingBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.multi.ItemViewDelegate;
import com.corelibs.utils.adapter.normal.QuickMultiAdapter;

import java.util.List;

public class HomeSearchActivity extends BaseActivity<HomeSearchView, HomeSearchPresenter> implements HomeSearchView, TextView.OnEditorActionListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.lv)
    ListView lv;
    /**
     * Created once in init and reused for every search; each new result set replaces its contents.
     */
    private QuickMultiAdapter<HomeSearchPresenter.SearchBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_home_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText(R.string.search);
        // Each SearchBean row is drawn by the delegate whose isForViewType accepts its type field,
        // so the three delegates below split rows by type 0, 1 and 2.
        adapter = new QuickMultiAdapter<>(this);
        adapter.addItemViewDelegate(new TitleDelegate());
        adapter.addItemViewDelegate(new AttractionDelegate());
        adapter.addItemViewDelegate(new InformationDelegate());

        lv.setAdapter(adapter);
        // Lets the keyboard's search key start a search through onEditorAction.
        etSearch.setOnEditorActionListener(this);
    }

    @Override
    protected HomeSearchPresenter createPresenter() {
        return new HomeSearchPresenter();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_search)
    public void search() {
        String searchText = getText(etSearch);
        // Empty text sends no request and leaves the current results on screen; it returns before
        // the keyboard is touched.
        if (TextUtils.isEmpty(searchText)) {
            return;
        }
        // The keyboard is hidden by using the window token of the view that currently has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        presenter.getSearchData(searchText);
    }

    @Override
    public void renderDate(List<HomeSearchPresenter.SearchBean> searchBeanList) {
        // replaceAll swaps in the whole list, so rows from an earlier search are never mixed with
        // the new ones.
        adapter.replaceAll(searchBeanList);
    }

    @Override
    public void showEmpty() {
        // Old rows are cleared before the toast, so a search with no matches leaves an empty list
        // rather than the previous results.
        adapter.clear();
        ToastMgr.show("未搜索到结果");
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
        }
        return true;
    }

    /**
     * Renders type 0 rows as a section heading whose text comes from the row's targer field.
     */
    private class TitleDelegate implements ItemViewDelegate<HomeSearchPresenter.SearchBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_title;
        }

        @Override
        public boolean isForViewType(HomeSearchPresenter.SearchBean item, int position) {
            return item.type == 0;
        }

        @Override
        public void convert(BaseAdapterHelper helper, final HomeSearchPresenter.SearchBean item, int position) {
            helper.setText(R.id.tv_title, item.targer);
        }
    }

    private class AttractionDelegate implements ItemViewDelegate<HomeSearchPresenter.SearchBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_resort;
        }

        @Override
        public boolean isForViewType(HomeSearchPresenter.SearchBean item, int position) {
            return item.type == 1;
        }

        @Override
        public void convert(BaseAdapterHelper helper, final HomeSearchPresenter.SearchBean item, int position) {
            // The score goes to the custom rating bar directly; name, distance and image go
            // through the chained helper setters below.
            PresentationRatingBar ratingBar = helper.getView(R.id.prb_rating);
            ratingBar.setRating(item.score);
            // The distance comes in metres and is shown in km, so 3200 is shown as "3.2 km".
            helper.setText(R.id.tv_name, item.name)
                    .setText(R.id.tv_distance, Attraction.formatDistance(item.distance) + " " + "km")
                    .setImageUrl(R.id.iv_content, item.image)
                    .setOnClickListener(R.id.item, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The detail screen gets the attraction id and the distance already
                            // carried by the row, plus a false flag.
                            startActivity(AttractionsDetailsActivity.getLaunchIntent(HomeSearchActivity.this, item.id, item.distance, false));
                        }
                    })
                    .setOnClickListener(R.id.iv_download, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The download is started only from the dialog's click callback, so
                            // tapping the download icon by itself never downloads.
                            new MateriaDialogUtils(HomeSearchActivity.this, "下载提示", "是否确定下载语音?", new MateriaDialogUtils.DialogClickListener() {
                                @Override
                                public void onClick() {
                                    // Passes this row's name, id and voice field to the shared
                                    // download helper instance.
                                    DownLoadHelper.getInstance().startVoiceDownload(HomeSearchActivity.this, item.name, item.id, item.voice);
                                }
                            });
                        }
                    });

        }
    }

    private class InformationDelegate implements ItemViewDelegate<HomeSearchPresenter.SearchBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_infomation;
        }

        @Override
        public boolean isForViewType(HomeSearchPresenter.SearchBean item, int position) {
            return item.type == 2;
        }

        @Override
        public void convert(BaseAdapterHelper helper, final HomeSearchPresenter.SearchBean item, int position) {
            // Tapping the row opens the detail screen with the row's image and description, not an
            // id.
            helper.setImageUrl(R.id.iv_icon, item.img)
                    .setText(R.id.tv_title, item.title)
                    .setOnClickListener(R.id.item, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(InformationDetailsActivity.getLaunchIntent(HomeSearchActivity.this, item.img, item.description));
                        }
                    });
        }
    }
}
