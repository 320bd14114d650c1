/*
 * Binds collected play notes into the same row layout PlayNoteAdapter uses, and opens the note's
 * details when a row is tapped.
 */
package com.bm.ttv.adapter;

import android.content.Context;
import android.view.View;

import com.bm.ttv.R;
import com.bm.ttv.model.bean.CollectionBean;
import com.bm.ttv.view.main.NoteDetailsActivity;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;

public class CollectionNoteAdapter extends RecyclerAdapter<CollectionBean> {
    public CollectionNoteAdapter(Context ctx) {
        super(ctx, R.layout.item_play_note);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, CollectionBean item, int position) {
        // The like count goes into tv_collection and no like control is wired, so a row does
        // nothing but open its details.
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_content, item.content)
                .setText(R.id.tv_address, item.address)
                .setText(R.id.tv_name, item.nicName)
                .setText(R.id.tv_collection, item.praiseCount + "")
                .setImageUrl(R.id.iv_icon, item.icon)
                .setImageUrl(R.id.iv_content, item.img)
                .setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the note id is passed, so the details screen opens without the
                        // delete flag PlayNoteAdapter can supply.
                        context.startActivity(NoteDetailsActivity.getLaunchIntent(context, item.id));
                    }
                });
    }
}
