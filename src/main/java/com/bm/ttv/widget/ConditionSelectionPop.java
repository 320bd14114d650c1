package com.bm.ttv.widget;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bm.ttv.R;
import com.bm.ttv.adapter.PopChooseAdapter;
import com.corelibs.views.AlphaPopupWindow;

/*
*品牌搜索，过滤条件选择
* */
public class ConditionSelectionPop extends AlphaPopupWindow {

    public ConditionSelectionPop(Activity context,PopChooseAdapter popChooseAdapter) {
        super(context);
        init(context,popChooseAdapter);

    }

    /**
     * The list, the popup's content, fills the width, wraps its height, and uses one-pixel dividers
     * on the w colour.
     */
    private void init(Activity context,PopChooseAdapter popChooseAdapter) {
        ListView listView = new ListView(context);
        listView.setDividerHeight(1);
        listView.setBackgroundColor(context.getResources().getColor(R.color.w));
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView.setAdapter(popChooseAdapter);
        setContentView(listView);
    }

}
