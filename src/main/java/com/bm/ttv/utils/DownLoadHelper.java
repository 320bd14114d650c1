/*
 * Starts voice mp3 downloads through the system DownloadManager into a fixed external-storage
 * folder, using one shared instance. startVoiceDownload refuses a name already present as a file
 * there or already waiting in App.getInstance().voiceIntroduceBeans. Each enqueued job is added to
 * that queue with its DownloadManager reference so the completion broadcast can match it.
 */
package com.bm.ttv.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.bm.ttv.App;
import com.bm.ttv.R;
import com.bm.ttv.model.bean.VoiceIntroduceBean;
import com.corelibs.utils.ToastMgr;

import java.io.File;

/**
 * 文件下载管理
 *
 */
public class DownLoadHelper {
    private DownloadManager downloadManager;
    private Context mContext = null;
    private File rootFile = new File(Environment.getExternalStorageDirectory().getPath() + "/TouristAttractionVoice/download");
    private boolean isExist = false;
    /**
     * Created lazily by the synchronized getInstance, so concurrent first calls still yield one
     * instance.
     */
    static DownLoadHelper instance;


    private DownLoadHelper() {
        isExist = false;
    }

    public static synchronized DownLoadHelper getInstance() {
        if (instance == null) {
            instance = new DownLoadHelper();
        }
        return instance;
    }


    /**
     * Caches the service on the first call; later calls return that manager even for another
     * context.
     */
    public DownloadManager getDownLoadManager(Context mContext) {
        this.mContext = mContext;
        if (downloadManager == null) {
            downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        return downloadManager;
    }

    public void startVoiceDownload(Context context, String fileName, long scenicspotId, String appLoaderUrl) {
        if (!rootFile.exists()) {
            rootFile.mkdirs();
        }
        mContext = context;
        // Reset on every call so a match from an earlier call does not block this one.
        isExist = false;
        File[] files = rootFile.listFiles();
        for (File file : files != null ? files : new File[0]) {
            // Compares only the part before the first dot, so "Tower.mp3" matches fileName "Tower"
            // and "a.b.mp3" is read as "a".
            if (files.length != 0 && fileName != null && fileName.equals(file.getName().split("[.]")[0])) {
                ToastMgr.show(R.string.file_isexist);
                Log.e("文件名", fileName);
                isExist = true;
                break;
            }
        }
        if (isExist) {
            Log.e("----", "文件存在");
            return;
        }
        Log.e("-----", "文件不存在");
        try {
            if (TextUtils.isEmpty(appLoaderUrl)) {
                ToastMgr.show("下载地址异常");
                return;
            }
            // A name already in the in-memory queue means a download is pending; a null fileName
            // throws on this equals and ends in the catch below.
            for(int i=0;i<App.getInstance().voiceIntroduceBeans.size();i++){
                if (fileName.equals(App.getInstance().voiceIntroduceBeans.get(i).scenicspotName)) {
                    Log.e("reference", "rererenceid" + App.getInstance().voiceIntroduceBeans.get(i).referenceId);
                    ToastMgr.show("该语音已在下载列表中");
                    return;
                }
            }
            downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(appLoaderUrl);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setTitle(fileName);//下载管理器里面下载记录的名称
            // 指定目标存储目录
            // (a public folder other than the standard ones is refused since Android 10)
            request.setDestinationUri(Uri.fromFile(new File(rootFile, fileName + ".mp3")));
            request.setDescription("语音下载中...");
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            request.allowScanningByMediaScanner();
            long reference = downloadManager.enqueue(request);//进入下载队列
            // The stored path repeats the destination above so the completion receiver can find
            // the file; the date stays null until then.
            App.getInstance().voiceIntroduceBeans.add(new VoiceIntroduceBean(scenicspotId, Environment.getExternalStorageDirectory().getPath()+"/TouristAttractionVoice/download/"+fileName+".mp3",fileName, null, reference,1));
        } catch (Exception e) {
            e.printStackTrace();
            ToastMgr.show("语音下载取消");
        }
    }
}
