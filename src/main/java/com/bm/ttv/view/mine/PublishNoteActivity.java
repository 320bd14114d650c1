/*
 * Screen for writing a note with a title, body text, a picture grid and an optional place, and
 * handing them to the presenter. init sets the title, builds the picture helper, and watches the
 * title box to keep a character counter current. When the helper's observable emits a grid
 * position, a popup offers camera or gallery for that slot. Tapping a picture opens a preview with
 * request code 1992, and its result replaces targeList and newImageList. Grid deletions then keep
 * both lists in step by position. The presenter answers through checkInfoErr or submitSuccess.
 */
package com.bm.ttv.view.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bm.ttv.R;
import com.bm.ttv.helper.LocationHelper;
import com.bm.ttv.helper.chooseImage.ChooseImageAdapter;
import com.bm.ttv.helper.chooseImage.ChooseImageHelper;
import com.bm.ttv.helper.chooseImage.PictruePreviewActivity;
import com.bm.ttv.model.bean.PictrueTargeBean;
import com.bm.ttv.presenter.PublishPhotoPresenter;
import com.bm.ttv.view.interfaces.PublishPhotoView;
import com.bm.ttv.widget.ChooseAvatarPopupWindow;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.corelibs.views.NoScrollingGridView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 发表笔记
 */
public class PublishNoteActivity extends BaseActivity<PublishPhotoView, PublishPhotoPresenter> implements PublishPhotoView, TextWatcher ,ChooseImageHelper.OnEditPictureListener,ChooseImageHelper.OnOpenPictrueListener ,ChooseImageAdapter.OnDeletePictrueListenler{

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.tv_text_num)
    TextView tvTextNum;
    @Bind(R.id.et_perception)
    EditText etPerception;
    @Bind(R.id.gv_image)
    NoScrollingGridView gvImage;
    @Bind(R.id.tv_add_address)
    TextView tvAddAddress;
    /**
     * Owns the grid adapter and the list of chosen image paths read by onOpenPictrue and submit.
     */
    private ChooseImageHelper chooseImageHelper;
    /**
     * Created on the first emission and reused for later ones.
     */
    private ChooseAvatarPopupWindow window;
    /**
     * Null until a preview returns RESULT_OK, and passed to the preview launch even while null.
     */
    private ArrayList<PictrueTargeBean> targeList;
    private ArrayList<String> newImageList;


    @Override
    protected int getLayoutId() {
        return R.layout.act_publish_photo;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText(R.string.publish_note);
        initChooseImageHelper();
        etTitle.addTextChangedListener(this);
    }

    /**
     * 添加图片
     */
    private void initChooseImageHelper() {
        chooseImageHelper = new ChooseImageHelper(9, gvImage, R.layout.item_choose_image, this, this);
        // Routes the adapter's delete callback to onDeletePictrue so the preview lists shrink with
        // the grid.
        chooseImageHelper.getAdapter().setListenler(this);
        chooseImageHelper.toObservable().subscribe(new Action1<Integer>() {
            @Override
            public void call(final Integer position) {
                if (window == null)
                    window = new ChooseAvatarPopupWindow(PublishNoteActivity.this);
                // The listener is replaced on every emission so its callbacks use the position
                // from this emission, not an earlier one.
                window.setOnTypeChosenListener(new ChooseAvatarPopupWindow.OnTypeChosenListener() {
                    @Override
                    public void onClick() {
                        // The camera choice and the gallery choice both fill the same slot the
                        // user tapped.
                        chooseImageHelper.openCamera(position);
                    }

                    @Override
                    public void onOtherClick() {
                        chooseImageHelper.openGallery(position);
                    }
                });
                // The popup is shown from the title view, which is always present on this screen.
                window.showAtBottom(tvTitle);
            }
        });
    }

    @Override
    protected PublishPhotoPresenter createPresenter() {
        return new PublishPhotoPresenter();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * Stays true while no place is shown; addAddress flips it and submit reads it to decide
     * whether a place is sent.
     */
    private boolean flag = true;

    @OnClick(R.id.tv_add_address)
    public void addAddress() {
        if (flag == true) {
            // The place text is the located country and city joined with no separator.
            tvAddAddress.setText(LocationHelper.getLocatedLocation().country + LocationHelper.getLocatedLocation().city);
            Drawable drawable = getResources().getDrawable(R.mipmap.location_jingdian);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAddAddress.setCompoundDrawables(drawable, null, null, null);
            flag = false;

        } else {
            flag = true;
            // Restores the prompt text and removes the icon, returning the view to its unplaced
            // look.
            tvAddAddress.setText("添加地点");
            tvAddAddress.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows the title's current length over 30, e.g. 12 characters gives "12/30字". The watcher
        // only displays the count; it does not cut the text.
        tvTextNum.setText(s.length() + "/30字");
    }

    @OnClick(R.id.bt_submit)
    public void submit() {
        // newImageList stays null until a preview returns RESULT_OK, and it is passed on as it is.
        // The place goes with the note only while it is shown.
        presenter.submitInfo(getText(etTitle), getText(etPerception), newImageList, chooseImageHelper.getImagePathList(),
                flag ? "" : tvAddAddress.getText().toString());
    }

    @Override
    public void checkInfoErr(String msg) {
        ToastMgr.show(msg);
    }

    @Override
    public void submitSuccess() {
        // The screen closes only after the presenter reports success; on errors it stays open with
        // the input kept.
        ToastMgr.show("发表成功");
        finish();
    }

    @Override
    public void onEditPicture(List<PhotoInfo> resultList) {

    }

    @Override
    public void onOpenPictrue(int position) {
        // The request code must match the check in onActivityResult, or the preview's result is
        // ignored.
        startActivityForResult(PictruePreviewActivity.getLaunchIntent(this, position, chooseImageHelper.getImagePathList(), targeList), 1992);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed previews leave both lists exactly as they were.
        if (requestCode == 1992 && resultCode == RESULT_OK) {
            // Each accepted result replaces both lists wholesale rather than merging them.
            targeList = data.getParcelableArrayListExtra("targe");
            newImageList = data.getStringArrayListExtra("photo");

        }
    }

    @Override
    public void onDeletePictrue(int position) {
        // Both lists are indexed by grid position and exist only after a preview has returned.
        // Images added since then lie past their ends.
        if (targeList != null && position < targeList.size()) {
            // Removing by index shifts the later entries down, e.g. deleting 1 from three entries
            // moves the old entry 2 to 1, matching the grid.
            targeList.remove(position);
        }
        if (newImageList != null && position < newImageList.size()) {
            newImageList.remove(position);
        }
    }
}
