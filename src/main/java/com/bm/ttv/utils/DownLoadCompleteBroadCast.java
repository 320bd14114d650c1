/*
 * Handles the broadcast sent when a DownloadManager job ends and turns it into a saved voice
 * record. The download id is matched against App.getInstance().voiceIntroduceBeans, which
 * DownLoadHelper fills on enqueue, to recover the spot name and id. If the expected mp3 exists, a
 * VoiceIntroduceBean is appended to the PreferencesHelper list and posted on RxBus; either way the
 * queue entry is dropped.
 */
package com.bm.ttv.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.bm.ttv.App;
import com.bm.ttv.model.bean.VoiceIntroduceBean;
import com.bm.ttv.rxbus.RxBusClass;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.rxbus.RxBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DownLoadCompleteBroadCast extends BroadcastReceiver {
    private String title;//下载记录的名称
    private long referenceId; //每一条下载记录对应的本地Id
    private long scenicspotId;//景点的数据库id
    private DownloadManager manager;
    private Context context;
    private List<VoiceIntroduceBean> introduceBeans=new ArrayList<>();
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("收到广播","guangbo下载完成");
        this.context=context;
         manager= (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Log.e("tag",""+intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID,0));
         // Falls back to 0 when the extra is absent, which then matches only a queue entry whose
         // referenceId is 0.
         referenceId=intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID,0);
        // If several entries share the id the last one wins; if none match, title and scenicspotId
        // keep their earlier values (null and 0 on a fresh instance).
        for(int i=0;i<App.getInstance().voiceIntroduceBeans.size();i++){
            if(referenceId==App.getInstance().voiceIntroduceBeans.get(i).referenceId){
                title=App.getInstance().voiceIntroduceBeans.get(i).scenicspotName;
                scenicspotId=App.getInstance().voiceIntroduceBeans.get(i).scenicspotId;
            }
        }
        //判断是否真正下载完成,路径是否存在
        File file =new File(Environment.getExternalStorageDirectory().getPath()+"/TouristAttractionVoice/download/"+title+".mp3");
        Log.e("path",file+"");
        // The file is looked up under the same folder and name scheme DownLoadHelper gives
        // DownloadManager, so a missing file counts as a cancelled download.
        if(file.exists()){
            Toast.makeText(context.getApplicationContext(),"语音下载成功",Toast.LENGTH_SHORT).show();
           // The date is the file's last-modified time formatted as year-month-day.
           VoiceIntroduceBean voiceIntroduceBean=new VoiceIntroduceBean(scenicspotId,file.getAbsolutePath(),title,new SimpleDateFormat("yyyy-MM-dd").format(file.lastModified()),referenceId,1);
            if (PreferencesHelper.getData(List.class, VoiceIntroduceBean.class)!=null){
                introduceBeans=PreferencesHelper.getData(List.class, VoiceIntroduceBean.class);
                introduceBeans.add(voiceIntroduceBean);
            }else {
                introduceBeans=new ArrayList<>();
                // With no stored list, any leftover entry is cleared before the first record is
                // saved.
                PreferencesHelper.removeList(VoiceIntroduceBean.class);
                introduceBeans.add(voiceIntroduceBean);
            }
            PreferencesHelper.saveData(introduceBeans);
            //从下载队列中移除该记录
            for(int i=0;i<App.getInstance().voiceIntroduceBeans.size();i++){
                if(referenceId==App.getInstance().voiceIntroduceBeans.get(i).referenceId){
                    App.getInstance().voiceIntroduceBeans.remove(i);
                }
            }
            // Posted only after the list is saved and the queue entry removed.
            RxBus.getDefault().send(voiceIntroduceBean,RxBusClass.EVENT_DOWNLOAD_FINISH);
        }else{
            Toast.makeText(context.getApplicationContext(),"语音下载取消",Toast.LENGTH_SHORT).show();
            for(int i=0;i<App.getInstance().voiceIntroduceBeans.size();i++){
                if(referenceId==App.getInstance().voiceIntroduceBeans.get(i).referenceId){
                    App.getInstance().voiceIntroduceBeans.remove(i);
                }
            }
        }
        //下载的状态
        DownloadManager.Query query =new DownloadManager.Query();
        Cursor c=manager.query(query);
        if(c.moveToFirst()){
            int state=c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            Log.e("downloadstate",""+state);
        }
        c.close();
    }
}
