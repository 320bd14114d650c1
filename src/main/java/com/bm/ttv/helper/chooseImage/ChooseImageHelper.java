package com.bm.ttv.helper.chooseImage;

import android.view.View;
import android.widget.AdapterView;

import com.corelibs.views.NoScrollingGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Runs an image-picking grid of up to max pictures: chosen pictures, then one empty cell while
 * fewer than max are chosen. A tap on the empty cell is emitted through toObservable (the screen
 * then asks camera or gallery and calls openCamera / openGallery with that position); a tap on a
 * chosen picture goes to the OnOpenPictrueListener.
 */
public class ChooseImageHelper implements GalleryFinal.OnHanlderResultCallback {
    private static final int REQUEST_CAMERA = 1001;
    private static final int REQUEST_GALLERY = 1002;

    private int max;
    private ChooseImageAdapter adapter;
    private PublishSubject<Integer> emptyCellClicks = PublishSubject.create();
    private OnEditPictureListener editListener;
    private OnOpenPictrueListener openListener;
    /** The grid position the next camera or gallery result fills. */
    private int position;

    public ChooseImageHelper(int max, NoScrollingGridView grid, int itemLayout) {
        this(max, grid, itemLayout, null, null);
    }

    public ChooseImageHelper(int max, NoScrollingGridView grid, int itemLayout,
                             OnEditPictureListener editListener, OnOpenPictrueListener openListener) {
        this.max = max;
        this.editListener = editListener;
        this.openListener = openListener;
        adapter = new ChooseImageAdapter(grid.getContext(), itemLayout, max);
        adapter.add(ChosenImageFile.emptyInstance());
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!adapter.getItem(position).chosen)
                    emptyCellClicks.onNext(position);
                else if (openListener != null)
                    openListener.onOpenPictrue(position);
            }
        });
    }

    public ChooseImageAdapter getAdapter() {
        return adapter;
    }

    public Observable<Integer> toObservable() {
        return emptyCellClicks.asObservable();
    }

    public void openCamera(int position) {
        this.position = position;
        GalleryFinal.openCamera(REQUEST_CAMERA, this);
    }

    public void openGallery(int position) {
        this.position = position;
        GalleryFinal.openGallerySingle(REQUEST_GALLERY, this);
    }

    @Override
    public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
        if (resultList == null || resultList.isEmpty()) return;
        // The pictures fill the grid from the tapped cell on; the empty cell moves behind them
        // and goes once max pictures are chosen.
        List<ChosenImageFile> cells = new ArrayList<>();
        for (ChosenImageFile file : adapter.getData())
            if (file.chosen) cells.add(file);
        int index = Math.min(position, cells.size());
        for (PhotoInfo photo : resultList) {
            if (cells.size() >= max) break;
            cells.add(index++, new ChosenImageFile(new File(photo.getPhotoPath())));
        }
        if (cells.size() < max) cells.add(ChosenImageFile.emptyInstance());
        adapter.replaceAll(cells);
        if (editListener != null) editListener.onEditPicture(resultList);
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {
    }

    /**
     * Paths of the chosen pictures, in grid order.
     */
    public ArrayList<String> getImagePathList() {
        ArrayList<String> paths = new ArrayList<>();
        for (ChosenImageFile file : adapter.getData())
            if (file.chosen) paths.add(file.getPath());
        return paths;
    }

    /**
     * The chosen local picture files, in grid order.
     */
    public List<File> getChosenImages() {
        List<File> files = new ArrayList<>();
        for (ChosenImageFile file : adapter.getData())
            if (file.chosen && file.image != null) files.add(file.image);
        return files;
    }

    public interface OnEditPictureListener {
        void onEditPicture(List<PhotoInfo> resultList);
    }

    public interface OnOpenPictrueListener {
        void onOpenPictrue(int position);
    }
}
