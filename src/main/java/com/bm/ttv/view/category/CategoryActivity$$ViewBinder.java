/*
 * Binds the category screen's views onto a CategoryActivity. bind finds the navigation bar, the
 * category list and the attraction grid by id in the source, casts each one and stores it in the
 * target's field. It also routes grid item clicks to the target's onSubClick, and unbind nulls the
 * same three fields.
 */
package com.bm.ttv.view.category;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.bm.ttv.R;

public class CategoryActivity$$ViewBinder<T extends CategoryActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the quoted text names the field in
        // that failure.
        view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
        target.nav = finder.castView(view, R.id.nav, "field 'nav'");
        view = finder.findRequiredView(source, R.id.lv_category, "field 'lvCategory'");
        target.lvCategory = finder.castView(view, R.id.lv_category, "field 'lvCategory'");
        view = finder.findRequiredView(source, R.id.gv_attraction, "field 'gvCategory' and method 'onSubClick'");
        target.gvCategory = finder.castView(view, R.id.gv_attraction, "field 'gvCategory'");
        ((AdapterView<?>) view).setOnItemClickListener(
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(
                    AdapterView<?> p0,
                    View p1,
                    int p2,
                    long p3
                ) {
                    // All four click arguments pass through unchanged, so onSubClick gets the grid
                    // as parent and can read the item id from its adapter.
                    target.onSubClick(p0, p1, p2, p3);
                }
            });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views once binding ends.
        target.nav = null;
        target.lvCategory = null;
        target.gvCategory = null;
    }
}
