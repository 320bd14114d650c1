/*
 * Builds a drop-down list of strings, shown in a popup window under a given LinearLayout. The
 * constructors store the context, the anchor and an optional list. Then init creates an empty list
 * if none was given and inflates the popup, sizing its inner layout to the anchor's width. The
 * inner adapter reads the data field on every call, so after setData and its notify the new list
 * appears. By default a tap on an item only dismisses the popup. show and dismiss check isShowing,
 * so a repeated call does nothing.
 */
package com.bm.ttv.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bm.ttv.R;
import com.corelibs.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义菜单
 */
public class PopMenu implements AdapterView.OnItemClickListener {
    // 上下文环境
    private Context context;
    // 弹出窗口
    private PopupWindow menu;
    // ListView
    private ListView listView;
    // 数据适配器
    private MenuAdapter adapter;
    // 数据
    private List<String> data;
    // 所属父控件
    private LinearLayout parent;
    // 父控件
    private LinearLayout ll_parent;

    /**
     * 获取数据源
     */
    public List<String> getData() {
        return data;
    }

    /**
     * 设置数据源
     */
    public void setData(List<String> data) {
        this.data = data;
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置事件响应
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // This replaces the popup's own listener, so after this call a tap no longer dismisses the
        // menu unless the given listener does so.
        listView.setOnItemClickListener(listener);
    }

    /**
     * 构造方法
     *
     * @param context
     * @param parent
     */
    public PopMenu(Context context, LinearLayout parent) {
        this.context = context;
        this.parent = parent;

        init();
    }

    /**
     * 构造方法
     *
     * @param context
     * @param parent
     * @param data    数据源
     */
    public PopMenu(Context context, LinearLayout parent, List<String> data) {
        this.context = context;
        this.parent = parent;
        this.data = data;

        init();
    }

    /**
     * 初始化
     */
    private void init() {
        initData();
        initMenu();
    }

    /**
     * 初始化数据源
     */
    private void initData() {
        // Gives the adapter's data.size() call a list to work on when no list was passed in.
        if (null == data)
            data = new ArrayList<String>();
    }

    /**
     * 初始化选项菜单
     */
    @SuppressLint("InflateParams")
    private void initMenu() {
        View view = LayoutInflater.from(context).inflate(R.layout.menu_search, null);
        menu = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable, together with the background set below, lets a
        // touch outside the popup close it.
        menu.setFocusable(true);
        menu.setOutsideTouchable(true);
        menu.setBackgroundDrawable(new BitmapDrawable());// 设置外边可以消失
        menu.update();
        initList(view);
    }

    /**
     * 初始化列表
     *
     * @param view
     */
    private void initList(View view) {
        // 设置父控件宽度相同
        ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
        // The width is read only once, here. A parent that has not been laid out yet reports 0,
        // and that 0 then becomes the width of the list.
        int width = parent.getWidth();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_parent.getLayoutParams();
        layoutParams.width = width;
        ll_parent.setLayoutParams(layoutParams);
        listView = (ListView) view.findViewById(R.id.lv_menu);
        adapter = new MenuAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // None of the four arguments is used, so a tap on any item closes the menu.
        menu.dismiss();
    }

    /**
     * 显示菜单
     */
    public void show() {
        if (!menu.isShowing()) {
            // 弹出在指定控件的下部显示
            menu.showAsDropDown(parent);
        }
    }

    /**
     * 隐藏菜单
     */
    public void dismiss() {
        if (menu.isShowing()) {
            menu.dismiss();
        }
    }

    class MenuAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when no recycled view is passed in. In either case its text
            // is set from the current position.
            if (null == convertView)
                convertView = LayoutInflater.from(context).inflate(R.layout.item_search_menu, null);

            TextView textView = ViewHolder.get(convertView, R.id.tv_item_menu);
            textView.setText(data.get(position));
            return convertView;
        }
    }
}
