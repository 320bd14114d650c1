/*
 * Shows destination categories in a list and the attractions of a chosen category in a grid. init
 * installs both adapters and then calls presenter.loadData, whose result arrives in
 * renderCategories. A category tap sends its id to getSubAttractions, and the presenter answers
 * with renderSubAttractions or renderEmptySubAttractions. Tapping an attraction opens
 * AttractionsDetailsActivity, and the search view opens SpotSearchActivity.
 */
package com.bm.ttv.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ttv.R;
import com.bm.ttv.adapter.CategoryAdapter;
import com.bm.ttv.model.bean.Attraction;
import com.bm.ttv.model.bean.Category;
import com.bm.ttv.presenter.ResortTypePresenter;
import com.bm.ttv.view.interfaces.ResortTypeView;
import com.bm.ttv.view.search.SpotSearchActivity;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;

import java.util.List;

/**
 * description: 目的地分类实现
 */

public class ResortTypeActivity extends BaseActivity<ResortTypeView, ResortTypePresenter>
        implements ResortTypeView, CategoryAdapter.OnCategoryClickListener {

    public static final String LOCATION = "LOCATION";
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind({R.id.tv_search})
    TextView tvSearch;
    @Bind(R.id.lv_category)
    ListView lvCategory;
    @Bind(R.id.gv_attraction)
    GridView gvAttraction;

    private CategoryAdapter categoryAdapter;
    private QuickAdapter<Attraction> subAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.act_resort_type;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Adapters must exist before loading, since the render callbacks write straight into them.
        initAdapter();
        presenter.loadData();
    }

    private void initAdapter() {
        categoryAdapter = new CategoryAdapter(this, R.layout.item_category, this);
        lvCategory.setAdapter(categoryAdapter);
        subAdapter = new QuickAdapter<Attraction>(this, R.layout.item_sub_attractions) {
            @Override
            protected void convert(BaseAdapterHelper helper, final Attraction item, int position) {
                helper.setText(R.id.tv_name, item.name)
                        .setImageUrl(R.id.iv_content, item.image)
                        .setOnClickListener(R.id.item, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(AttractionsDetailsActivity.getLaunchIntent(ResortTypeActivity.this, item.id, item.distance, false));
                            }
                        });
            }
        };
        gvAttraction.setAdapter(subAdapter);
    }

    @Override
    protected ResortTypePresenter createPresenter() {
        return new ResortTypePresenter();
    }


    @Override
    public void onCategoryClick(int position, long id) {
        // Only the id is used; the position is ignored.
        presenter.getSubAttractions(id);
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
        // Clearing empties the grid, so a category without attractions does not leave the previous
        // category's items on screen.
        subAdapter.clear();
    }


    @OnClick({R.id.tv_search,})
    public void search() {
        Intent intent = new Intent(this, SpotSearchActivity.class);
        startActivity(intent);
    }

    /**
     * Both ids are routed here, but only iv_back has a case; a search tap falls through with no
     * action, and its navigation comes from search.
     */
    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
