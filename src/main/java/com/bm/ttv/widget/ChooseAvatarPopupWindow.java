/*
 * Full-screen popup offering a camera row, a gallery row and a cancel row. Both constructors run
 * init, which inflates the content, sizes it to fill the parent, sets background and animation,
 * and wires the clicks. The camera row calls the listener's onClick and the gallery row its
 * onOtherClick, and each then dismisses. Cancel and taps elsewhere on the content only dismiss.
 * Callers register the listener with setOnTypeChosenListener and open the popup with showAtBottom.
 */
package com.bm.ttv.widget;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.ttv.R;
import com.corelibs.views.AlphaPopupWindow;

public class ChooseAvatarPopupWindow extends AlphaPopupWindow{
    private OnTypeChosenListener listener;

    public ChooseAvatarPopupWindow(Activity context){
        super(context);
        // Null titles keep whatever texts the layout supplies for the two rows.
        init(context,null,null);
    }

    public ChooseAvatarPopupWindow(Activity context,String cameraTitle,String galleryTitle){
        super(context);
        init(context, cameraTitle, galleryTitle);
    }

    private void init(Activity context, String cameraTitle, String galleryTitle){
        View view = LayoutInflater.from(context).inflate(R.layout.view_choose_avatar, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.pop_bg));
        setAnimationStyle(R.style.anim_style);
        TextView camera = (TextView) view.findViewById(R.id.tv_camera);
        TextView gallery = (TextView) view.findViewById(R.id.tv_gallery);
        // Titles replace the layout's texts only when both are non-empty; if either is missing,
        // neither row changes.
        if (!TextUtils.isEmpty(cameraTitle) && !TextUtils.isEmpty(galleryTitle)){
            camera.setText(cameraTitle);
            gallery.setText(galleryTitle);
        }
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        // The dismiss field is already set here, since field initializers run after super returns
        // and before init is called.
        cancel.setOnClickListener(dismiss);
        // The content fills the parent, so this root listener turns taps outside the rows into a
        // dismissal, while the rows handle their own clicks.
        view.setOnClickListener(dismiss);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, the choice is dropped but the popup still closes.
                if (listener != null) listener.onClick();
                dismiss();
            }
        });
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onOtherClick();
                dismiss();
            }
        });
    }

    private View.OnClickListener dismiss = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    public void showAtBottom(View parent){
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void setOnTypeChosenListener(OnTypeChosenListener listener) {
        this.listener = listener;
    }

    public interface OnTypeChosenListener {
        void onClick();

        void onOtherClick();
    }
}
