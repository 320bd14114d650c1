/*
 * Shows a two-level browser: a list of categories and a grid of attractions for the chosen
 * category. init attaches a CategoryAdapter to the list, with this activity as its click listener,
 * and builds a QuickAdapter for the grid. It then asks the presenter to load data, and the
 * presenter answers through renderCategories, renderSubAttractions and renderEmptySubAttractions.
 * A category click passes its id to presenter.getSubAttractions, a grid click opens the attraction
 * detail screen, and a search from the navigation bar opens search results.
 */
package com.bm.ttv.view.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.bm.ttv.R;
import com.bm.ttv.adapter.CategoryAdapter;
import com.bm.ttv.model.bean.Attraction;
import com.bm.ttv.model.bean.Category;
import com.bm.ttv.presenter.CategoryPresenter;
import com.bm.ttv.view.attraction.AttractionDetailActivity;
import com.bm.ttv.view.interfaces.CategoryView;
import com.bm.ttv.view.search.SearchResultActivity;
import com.bm.ttv.widget.NavigationBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.QuickAdapter;

import java.util.List;

public class CategoryActivity extends BaseActivity<CategoryView, CategoryPresenter> implements CategoryView, NavigationBar.SearchAction, CategoryAdapter.OnCategoryClickListener {
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, CategoryActivity.class);
    }

    @Bind(R.id.nav)
    NavigationBar nav;

    @Bind(R.id.lv_category)
    ListView lvCategory;
    private CategoryAdapter categoryAdapter;

    @Bind(R.id.gv_attraction)
    GridView gvCategory;
    private QuickAdapter<Attraction> subAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Passes this activity to the navigation bar, which also implements SearchAction, so
        // onSearch receives the search key.
        nav.setCategoryPage(this);
        categoryAdapter = new CategoryAdapter(this, R.layout.item_category, this);
        lvCategory.setAdapter(categoryAdapter);
        subAdapter = new QuickAdapter<Attraction>(this, R.layout.item_sub_attractions) {
            @Override
            protected void convert(BaseAdapterHelper helper, Attraction item) {
                helper.setText(R.id.tv_name, item.name);
                // setImageUrl runs only for a non-null, non-empty image string, and is skipped
                // otherwise.
                if (item.image != null && item.image.length() > 0)
                    helper.setImageUrl(R.id.iv_icon, item.image);
            }
        };
        gvCategory.setAdapter(subAdapter);
        // Loading comes last so both adapters are already set when the presenter calls back into
        // the render methods.
        presenter.loadData();
    }

    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter();
    }

    @Override
    public void onSearch(String key) {
        startActivity(SearchResultActivity.getLaunchIntent(this, key));
    }

    @Override
    public void renderCategories(List<Category> categories) {
        categoryAdapter.replaceAll(categories);
    }

    @Override
    public void renderSubAttractions(List<Attraction> attractions) {
        subAdapter.replaceAll(attractions);
    }

    @Override
    public void renderEmptySubAttractions() {
        // Empties the grid so the attractions of the previously chosen category are not left on
        // screen.
        subAdapter.clear();
    }

    @Override
    public void onCategoryClick(int position, long id) {
        // Only the id reaches the presenter, and position is not used.
        presenter.getSubAttractions(id);
    }

    @OnItemClick(R.id.gv_attraction)
    public void onSubClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's item id, not the position, is passed as the attraction id, with false as
        // the third launch argument.
        startActivity(AttractionDetailActivity.getLaunchIntent(this, parent.getAdapter().getItemId(position), false));
    }
}
