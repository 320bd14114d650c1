package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.OnDismissListener;

import java.util.ArrayList;

/**
 * Stand-in for Android-PickerView's OptionsPickerView (Bigkoo), built from plain widgets: a
 * bottom dialog with a cancel and a confirm button over two lists, the first level (options1) and
 * the second level of the chosen first item (options2). Confirm reports the chosen positions and
 * closes; any close reports to the OnDismissListener. The views take the ids named options1,
 * options2, btnSubmit and btnCancel when the app declares them.
 */
public class OptionsPickerView {
    private final Context context;
    private Dialog dialog;
    private ListView list1, list2;
    private ArrayList<String> items1;
    private ArrayList<ArrayList<String>> items2;
    private boolean linkage;
    private int option1, option2;
    private int option2Visibility = View.VISIBLE;
    private OnOptionsSelectListener selectListener;
    private OnDismissListener dismissListener;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    /** With linkage the second list shows the chosen first item's entries, otherwise always the first's. */
    public void setPicker(ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items, boolean linkage) {
        this.items1 = options1Items;
        this.items2 = options2Items;
        this.linkage = linkage;
        option1 = 0;
        option2 = 0;
    }

    /** Lists do not wrap around, which is what the app asks for (false). */
    public void setCyclic(boolean cyclic) {
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setOption2Visible(int visibility) {
        option2Visibility = visibility;
        if (list2 != null) list2.setVisibility(visibility);
    }

    public void show() {
        if (dialog == null) build();
        fillLists();
        dialog.show();
    }

    private void build() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffffffff);

        LinearLayout bar = new LinearLayout(context);
        Button cancel = button("取消", "btnCancel");
        Button submit = button("确定", "btnSubmit");
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        LinearLayout lists = new LinearLayout(context);
        int height = (int) (220 * context.getResources().getDisplayMetrics().density);
        list1 = list("options1");
        list2 = list("options2");
        lists.addView(list1, new LinearLayout.LayoutParams(0, height, 1));
        lists.addView(list2, new LinearLayout.LayoutParams(0, height, 1));
        root.addView(lists);

        // A choice is made by tapping a row here, not by scrolling a wheel as in
        // Android-PickerView. A new first choice resets the second choice to 0 and refills both
        // lists, so the second list follows it when linkage is on.
        list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                option1 = position;
                option2 = 0;
                fillLists();
            }
        });
        list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                option2 = position;
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The third position is always 0 because this stub has only two lists. With an
                // empty or unset first list, confirm only closes the dialog and reports no choice.
                if (selectListener != null && items1 != null && !items1.isEmpty())
                    selectListener.onOptionsSelect(option1, option2, 0);
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dismissListener != null) dismissListener.onDismiss();
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void fillLists() {
        ArrayList<String> first = items1 == null ? new ArrayList<String>() : items1;
        ArrayList<String> second = new ArrayList<>();
        int from = linkage ? option1 : 0;
        if (items2 != null && from < items2.size()) second = items2.get(from);
        list1.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, first));
        list2.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, second));
        if (option1 < first.size()) list1.setItemChecked(option1, true);
        if (option2 < second.size()) list2.setItemChecked(option2, true);
        list2.setVisibility(option2Visibility);
    }

    private Button button(String text, String idName) {
        Button button = new Button(context);
        button.setText(text);
        setId(button, idName);
        return button;
    }

    private ListView list(String idName) {
        ListView list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        setId(list, idName);
        return list;
    }

    private void setId(View view, String idName) {
        // getIdentifier returns 0 when the app declares no id of that name, and the view then gets
        // no id. Android-PickerView instead inflates these views from its own layouts.
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        if (id != 0) view.setId(id);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
