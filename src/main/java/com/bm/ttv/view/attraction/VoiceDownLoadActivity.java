/*
 * Shows two swipe lists of voice downloads: one over the shared App list behind the in-progress
 * tab, one over the finished list kept in preferences. A tab tap sets type and calls updateUi,
 * which shows one list and hides the other. Swiping the in-progress list cancels a task in the
 * download manager and drops it from the shared list. Swiping the finished list deletes the file
 * and rewrites the stored list. A bus event for each finished download refreshes the list that
 * type selects, and clear-all empties the download folder and the stored list.
 */
package com.bm.ttv.view.attraction;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ttv.App;
import com.bm.ttv.R;
import com.bm.ttv.adapter.DownLoadVoiceAdapter;
import com.bm.ttv.model.bean.VoiceIntroduceBean;
import com.bm.ttv.subscriber.RxBusSubscriber;
import com.bm.ttv.utils.DownLoadHelper;
import com.corelibs.base.BaseActivity;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.Tools;
import com.corelibs.utils.rxbus.RxBus;
import com.corelibs.views.swipemenulistview.SwipeMenu;
import com.corelibs.views.swipemenulistview.SwipeMenuCreator;
import com.corelibs.views.swipemenulistview.SwipeMenuItem;
import com.corelibs.views.swipemenulistview.SwipeMenuListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 语音下载界面
 */
public class VoiceDownLoadActivity extends BaseActivity {

    @Bind(R.id.tv_download_now)
    TextView tvDownloadNow;
    @Bind(R.id.tv_downloaded)
    TextView tvDownloaded;
    @Bind(R.id.vi_download_now)
    View viDownloadNow;
    @Bind(R.id.vi_downloaded)
    View viDownloaded;
    @Bind(R.id.sl_download_lst)
    SwipeMenuListView slDownloadLst;
    @Bind(R.id.btn_download_clearall)
    Button btnDownloadClearall;
    @Bind(R.id.sl_download_hasdownlst)
    SwipeMenuListView slDownloadHasdownlst;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    
    /**
     * Wraps the App-wide list directly, so cancelling a row edits that list and then hands it back
     * through replaceAll.
     */
    private DownLoadVoiceAdapter adapter;
    private int type = 0;//0 正在下载 1 已下载

    public static Intent getLaunchIntent(Context context) {
        Intent intent = new Intent(context, VoiceDownLoadActivity.class);
        return intent;
    }


    /**
     * Registering here sets up the finish listener as a side effect of the layout id being asked
     * for, ahead of init.
     */
    @Override
    protected int getLayoutId() {
        registDownload();
        return R.layout.ac_voicedownload;
    }

    private DownLoadVoiceAdapter hasdownloadadapter;
    /**
     * Starts empty so the finished adapter always gets a list, even when preferences hold none.
     */
    private List<VoiceIntroduceBean> downloaded = new ArrayList<>();
    /**
     * Clear-all deletes only this folder's direct entries.
     */
    private File rootFile = new File(Environment.getExternalStorageDirectory().getPath() + "/TouristAttractionVoice/download");
    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText(R.string.download_title);
        adapter = new DownLoadVoiceAdapter(this, R.layout.item_downloadvoice, App.getInstance().voiceIntroduceBeans);
        slDownloadLst.setAdapter(adapter);
        setCancleMenu();

        // A null result means nothing is stored, and the empty list is kept.
        if (PreferencesHelper.getData(List.class,VoiceIntroduceBean.class)!=null) {
            downloaded = PreferencesHelper.getData(List.class,VoiceIntroduceBean.class);
        }
        hasdownloadadapter = new DownLoadVoiceAdapter(this, R.layout.item_downloadvoice, downloaded);
        slDownloadHasdownlst.setAdapter(hasdownloadadapter);
        setDeleteMenu();

        // Opens on the in-progress tab, matching type's starting value of 0.
        updateUi(0);

    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen works without a presenter.
        return null;
    }

    @OnClick({R.id.tv_download_now, R.id.tv_downloaded})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_download_now:
                type = 0;
                updateUi(type);
                // Reloads from the App list, which may have shrunk or grown while the other tab
                // was showing.
                adapter.replaceAll(App.getInstance().voiceIntroduceBeans);
                break;
            case R.id.tv_downloaded://已下载的语音

                type =1 ;
                updateUi(type);
                // If a stored list exists, downloaded is pointed at the freshly read list;
                // otherwise the cleared list is shown as empty.
                downloaded.clear();
                if (PreferencesHelper.getData(List.class,VoiceIntroduceBean.class)!=null) {
                   downloaded = PreferencesHelper.getData(List.class,VoiceIntroduceBean.class);
                   hasdownloadadapter.replaceAll(downloaded);
                }else{
                    hasdownloadadapter.replaceAll(downloaded);
                }
                break;
        }
    }

    /**
     * The selected states drive the tab and underline styling; values other than 0 and 1 change
     * nothing.
     */
    private void updateUi(int type) {
        switch (type) {
            case 0:
                tvDownloadNow.setSelected(true);
                viDownloadNow.setSelected(true);
                tvDownloaded.setSelected(false);
                viDownloaded.setSelected(false);
                // Clear-all is shown only on the finished tab.
                btnDownloadClearall.setVisibility(View.GONE);
                slDownloadLst.setVisibility(View.VISIBLE);
                slDownloadHasdownlst.setVisibility(View.GONE);
                break;
            case 1:
                tvDownloadNow.setSelected(false);
                viDownloadNow.setSelected(false);
                tvDownloaded.setSelected(true);
                viDownloaded.setSelected(true);
                btnDownloadClearall.setVisibility(View.VISIBLE);
                slDownloadHasdownlst.setVisibility(View.VISIBLE);
                slDownloadLst.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 设置取消下载
     */
    private void setCancleMenu() {
        // The creator builds one red cancel item, 80 dp wide, for each row's swipe menu.
        SwipeMenuCreator cancleCreator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getViewContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                deleteItem.setWidth(Tools.dip2px(getViewContext(), 80));
                deleteItem.setTitle("取消");
                deleteItem.setTitleSize(16);
                deleteItem.setTitleColor(getViewContext().getResources().getColor(R.color.w));
                menu.addMenuItem(deleteItem);
            }
        };
        slDownloadLst.setMenuCreator(cancleCreator);
        slDownloadLst.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The task id is read before the row is removed, because position indexes the
                // list; for position 2, get(2).referenceId is cancelled and then remove(2) shifts
                // later rows up.
                DownLoadHelper.getInstance().getDownLoadManager(VoiceDownLoadActivity.this).remove(App.getInstance().voiceIntroduceBeans.get(position).referenceId);
                App.getInstance().voiceIntroduceBeans.remove(position);
                adapter.replaceAll(App.getInstance().voiceIntroduceBeans);
                showToast("语音下载取消");
                return false;
            }
        });
    }
    /**
     * 设置删除已下载的语音
     */
    private void setDeleteMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getViewContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                deleteItem.setWidth(Tools.dip2px(getViewContext(), 80));
                // This menu shows a delete icon in place of a text title.
                deleteItem.setIcon(R.mipmap.introduce_delete);
                deleteItem.setTitleSize(16);
                deleteItem.setTitleColor(getViewContext().getResources().getColor(R.color.w));
                menu.addMenuItem(deleteItem);
            }
        };
        slDownloadHasdownlst.setMenuCreator(creator);
        slDownloadHasdownlst.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // position matches downloaded because this adapter is always given downloaded
                // through replaceAll.
                File file = new File(downloaded.get(position).filePath);
                // If the file is already gone, the row stays and no toast appears.
                if (file.isFile()&&file.exists()) {
                    file.delete();
                    downloaded.remove(position);
                    // the stored list loses the row too, so the players no longer look for the file
                    PreferencesHelper.removeList(VoiceIntroduceBean.class);
                    // The list is saved again only when rows remain. Deleting the last one leaves
                    // nothing stored, so the next load gets null and shows an empty list.
                    if (!downloaded.isEmpty()) PreferencesHelper.saveData(downloaded);
                    hasdownloadadapter.replaceAll(downloaded);
                    showToast(R.string.file_deletecomplete);
                }
                return false;
            }
        });
    }

    /**
     * 注册下载监听
     */
    public void registDownload() {
        // bindToLifecycle ends the subscription with the activity. The handler uses the adapters
        // that init assigns.
        RxBus.getDefault().toObservable(VoiceIntroduceBean.class, "EVENT_DOWNLOAD_FINISH").compose(this.<VoiceIntroduceBean>bindToLifecycle())
                .subscribe(new RxBusSubscriber<VoiceIntroduceBean>() {
                    @Override
                    public void receive(VoiceIntroduceBean data) {
                        Log.e("收到", "广播");
                        // Only the visible tab's list is refreshed; the other reloads when its tab
                        // is tapped.
                        if (type == 0) {
                           adapter.replaceAll(App.getInstance().voiceIntroduceBeans);
                        } else {
                            downloaded = PreferencesHelper.getData(List.class,VoiceIntroduceBean.class);
                            hasdownloadadapter.replaceAll(downloaded);
                        }
                    }
                });
    }


    /**
     * 清除所有下载
     */
    @OnClick(R.id.btn_download_clearall)
    public void onClick() {
        // listFiles returns null when the folder is missing or unreadable, hence the check.
        File[] files = rootFile.listFiles();
        if (files!=null) {
            for (File file : files) {
                file.delete();
            }
        }
        hasdownloadadapter.clear();
        showToastMessage("离线下载已清除");
        // Dropping the stored list makes the next tab switch or finish event load no saved
        // downloads.
        PreferencesHelper.removeList(VoiceIntroduceBean.class);
    }
    @OnClick(R.id.iv_back)
    public void back(){
        // Closes this screen and returns to the previous one.
        finish();
    }
}
