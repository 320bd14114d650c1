package com.corelibs.views.cityselect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the com.corelibs base library: a city list in the order given, each row under the
 * first letter of its English name, with a letter index on the right that jumps to that letter.
 * Headers are not selectable, and the list's adapter returns the City of each row.
 */
public class SelectCityView extends FrameLayout {
    private final ListView listView;
    private final IndexBar indexBar;
    private final List<City> data = new ArrayList<>();
    private final List<Character> letters = new ArrayList<>();
    private final CityAdapter adapter = new CityAdapter();

    public SelectCityView(Context context) {
        this(context, null);
    }

    public SelectCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new IndexBar(context);
        addView(indexBar, new LayoutParams(dp(24), LayoutParams.MATCH_PARENT, Gravity.RIGHT));
    }

    public void addHeader(View header) {
        listView.addHeaderView(header, null, false);
    }

    /** Call after addHeader. */
    public void setupAdapter() {
        listView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void setData(List<? extends City> cities) {
        data.clear();
        data.addAll(cities);
        letters.clear();
        for (City city : data)
            if (!letters.contains(letterOf(city))) letters.add(letterOf(city));
        adapter.notifyDataSetChanged();
        indexBar.invalidate();
    }

    public void release() {
        listView.setOnItemClickListener(null);
        data.clear();
        letters.clear();
        adapter.notifyDataSetChanged();
    }

    private static char letterOf(City city) {
        String en = city.getEnName();
        return en == null || en.isEmpty() ? '#' : Character.toUpperCase(en.charAt(0));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class CityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public City getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                TextView letter = new TextView(getContext());
                letter.setPadding(dp(16), dp(4), dp(16), dp(4));
                letter.setBackgroundColor(0xFFEEEEEE);
                letter.setTextColor(0xFF999999);
                row.addView(letter);
                TextView name = new TextView(getContext());
                name.setPadding(dp(16), dp(12), dp(16), dp(12));
                name.setTextColor(0xFF333333);
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                row.addView(name);
            }
            char letter = letterOf(data.get(position));
            TextView letterView = (TextView) row.getChildAt(0);
            letterView.setText(String.valueOf(letter));
            letterView.setVisibility(position > 0 && letterOf(data.get(position - 1)) == letter ? GONE : VISIBLE);
            ((TextView) row.getChildAt(1)).setText(data.get(position).getCityName());
            return row;
        }
    }

    /** The letters of the list from top to bottom; touching one scrolls to its first row. */
    private class IndexBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        IndexBar(Context context) {
            super(context);
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(dp(11));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (letters.isEmpty()) return;
            float step = (float) getHeight() / letters.size();
            for (int i = 0; i < letters.size(); i++)
                canvas.drawText(String.valueOf(letters.get(i)), getWidth() / 2f, step * i + step / 2 + paint.getTextSize() / 3, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (letters.isEmpty()) return false;
            int index = (int) (event.getY() * letters.size() / getHeight());
            char letter = letters.get(Math.max(0, Math.min(letters.size() - 1, index)));
            for (int i = 0; i < data.size(); i++) {
                if (letterOf(data.get(i)) == letter) {
                    listView.setSelection(listView.getHeaderViewsCount() + i);
                    break;
                }
            }
            return true;
        }
    }
}
