/*
 * Backs an image-picker grid where each slot either shows a picked image with a delete button or
 * stays blank, and a slot can be a remote URL or a local file. convert() binds one slot, and
 * onClick() handles deletes. When the grid is already full, a delete first appends a blank slot,
 * so the number of slots does not drop below what it was. Owners learn which position was removed
 * through OnDeletePictrueListenler. getData() hands out the adapter's live list, so external edits
 * change what the grid shows.
 */
package com.bm.ttv.helper.chooseImage;

import android.content.Context;
import android.view.View;

import com.bm.ttv.R;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;

import java.io.File;
import java.util.List;

public class ChooseImageAdapter extends QuickAdapter<ChosenImageFile> implements View.OnClickListener {

    private OnDeletePictrueListenler listenler;
    public void setListenler(OnDeletePictrueListenler listenler) {
        this.listenler = listenler;
    }

    /**
     * Slot limit used only in onClick(): when the chosen count equals this value, the grid has no
     * blank slot left.
     */
    private int maxSize;

    public ChooseImageAdapter(Context context, int layoutResId,int maxSize) {
        super(context, layoutResId);
        this.maxSize = maxSize;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ChosenImageFile item, int position) {

        // Hiding both views for unchosen items keeps recycled rows from showing a stale image. The
        // row position is stored as the delete button's tag so that onClick() can recover it.
        helper.setVisible(R.id.image, item.chosen)
                .setVisible(R.id.delete, item.chosen)
                .setTag(R.id.delete, position)
                .setOnClickListener(R.id.delete, this);

        if (item.chosen) {
            // fromSet picks the source: imageUrl (a String) versus image (a File). Both paths skip
            // Glide's disk cache and center-crop the image.
            if(item.fromSet){
                DrawableRequestBuilder<String> requestBuilder = Glide.with(context)
                        .load(item.imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                // preload starts a 720x720 fetch into memory before the same builder is handed to
                // the helper for display.
                requestBuilder.centerCrop().preload(720, 720);
                helper.setImageBuilder(R.id.image, requestBuilder);
            }else{
                DrawableRequestBuilder<File> fileDrawableRequestBuilder = Glide.with(context)
                        .load(item.image)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                fileDrawableRequestBuilder.centerCrop().preload(720, 720);
                helper.setImageBuilder(R.id.image, fileDrawableRequestBuilder);
            }

        }
    }

    /**
     * Counts chosen slots by a full scan of data, so blank entries do not count toward the limit.
     */
    public int getChosenCount() {
        int count = 0;
        for (ChosenImageFile file : data)
            if (file.chosen) count++;

        return count;
    }

    @Override
    public void onClick(View v) {
        // The position comes from the tag set in convert(), which reflects the row position at its
        // last bind.
        int position = (Integer) v.getTag();
        // The count is taken before removal. For example, with maxSize 9 and nine chosen slots, a
        // blank entry is added, then one slot is removed, leaving nine slots with one blank.
        if (getChosenCount() == maxSize)
            add(ChosenImageFile.emptyInstance());

        remove(position);
        // The listener fires after the adapter's list has already changed.
        if (listenler != null)
            listenler.onDeletePictrue(position);
    }

    @Override
    public List<ChosenImageFile> getData() {
        return data;
    }

    public interface OnDeletePictrueListenler {
        void onDeletePictrue(int position);
    }
}
