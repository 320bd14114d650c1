/*
 * Lists play notes with author, address, image and like count; tapping a row opens its details,
 * and tapping the like count hands the item and that count view to the listener so it can update
 * them.
 */
package com.bm.ttv.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bm.ttv.R;
import com.bm.ttv.model.bean.PlayNoteBean;
import com.bm.ttv.view.main.NoteDetailsActivity;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;

public class PlayNoteAdapter extends RecyclerAdapter<PlayNoteBean> {
    private OnLikeListener onLikeListener;
    /**
     * Set through setCanDelete and forwarded to the details screen when a row is tapped.
     */
    private boolean isCanDelete;

    public PlayNoteAdapter(Context ctx, OnLikeListener onLikeListener) {
        super(ctx, R.layout.item_play_note);
        this.onLikeListener = onLikeListener;
    }

    public void setCanDelete(boolean canDelete) {
        isCanDelete = canDelete;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, PlayNoteBean item, int position) {
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_name, item.nicName)
                .setText(R.id.tv_content, item.content)
                .setText(R.id.tv_address, item.address)
                .setText(R.id.tv_like, item.praiseCount + "")
                .setImageUrl(R.id.iv_content, item.img)
                .setImageUrl(R.id.iv_icon, item.icon, R.mipmap.rentou)
                .setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // isCanDelete is read at tap time, so setCanDelete changes the flag even
                        // for rows already drawn, without a refresh.
                        context.startActivity(NoteDetailsActivity.getLaunchIntent(context, item.id, isCanDelete));
                    }
                })
                .setOnClickListener(R.id.tv_like, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener given to the constructor is called directly on each like
                        // tap.
                        onLikeListener.onLikeListener(item, (TextView) helper.getView(R.id.tv_like));
                    }
                });
        // The like view is selected only when isLiked equals 1; this runs on every bind, so a
        // recycled row never keeps an earlier row's state.
        helper.getView(R.id.tv_like).setSelected(1 == item.isLiked);
    }

    public interface OnLikeListener {
        void onLikeListener(PlayNoteBean item, TextView tvNum);
    }
}
