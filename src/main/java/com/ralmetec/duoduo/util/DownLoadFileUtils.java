package com.ralmetec.duoduo.util;

import android.content.Context;
import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;

import java.io.File;

/**
 * Wraps an OkGo file download and relays its events to a DownLoadCallBack. Each download reports
 * only its own file path.
 */
public class DownLoadFileUtils {
    /** SD卡目录 */
    private static final String mSDPath = Environment.getExternalStorageDirectory().getPath();
    /** 分类目录 */
    private static String mClassifyPath = null;
    /** 下载完成的文件路径 */
    private static String mBasePath;

    /**
     * 下载文件
     * @param context 上下文环境
     * @param url 下载地址
     * @param destDir 目标存储文件夹
     * @param fileName 文件名称
     * @param downLoadCallBack 下载文件回调接口
     */
    public static void downloadFile(Context context, String url, String destDir,String fileName, final DownLoadCallBack downLoadCallBack){

        ((GetRequest<File>) OkGo.<File>get(url)//
        .tag(context))//
        .execute(new FileCallback(destDir,fileName) {
            private String mFilePath;

            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);
                Tools.Log(TAG,"开始下载文件DDDDD");
                downLoadCallBack.onStart();
            }

            @Override
            public void onSuccess(Response<File> response) {
                Tools.Log(TAG,"下载文件成功DDDDD"+response.body().length());
                // Stored here so that onFinish can report it as well. If this download fails,
                // onFinish passes on null.
                mFilePath = response.body().getAbsolutePath();
                Tools.Log(TAG,"下载文件成功:"+mFilePath);
                downLoadCallBack.onSuccess(mFilePath);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                Tools.Log(TAG,"下载文件完成DDDDD");
                downLoadCallBack.onFinish(mFilePath);
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                Tools.Log(TAG,"下载文件出错DDDDD"+response.message());
                downLoadCallBack.onError(response.message());
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                float fraction = progress.fraction;
                Tools.Log(TAG,"文件下载的进度DDDDD"+fraction);
                // The fraction runs from 0 to 1 and is scaled to a rounded percent: 0.456 becomes
                // 46.
                float newFraction=fraction*100;
                Tools.Log(TAG,"文件下载的进度DDDDD"+Math.round(newFraction));
                downLoadCallBack.downloadProgress(Math.round(newFraction));
            }
        });
    }


    public interface DownLoadCallBack{
        /** 开始下载 */
        void onStart();
        /** 文件下载成功 */
        void onSuccess(String fileAbsPath);
        /** 下载完成 */
        void onFinish(String fileAbsPath);
        /** 下载失败的回调 */
        void onError(String msg);
        /**  文件下载的进度*/
        void downloadProgress(int percent);
    }



    public static final String TAG="DownLoadFileUtils";

    // 定义自定义的本地存储文件夹
    public static String customLocalStoragePath(String localPath) {

        // Only the storage root is checked and created, not the localPath folder. The result ends
        // with "/", so "abc" gives "<root>/abc/".
        File mbase = new File(mSDPath);
        mClassifyPath = mSDPath + "/" + localPath + "/";
        if (!mbase.exists()) {// 判断SD卡上是否有文件夹
            mbase.mkdirs();
            System.out.println("文件夹创建成功");
        }
        return mClassifyPath;
    }

    /** 自定义生成文件的文件名 */
    public static String subFileFullName(String assignFileName,String originalFileName) {

        // The suffix keeps its dot, so ("a", "x.apk") gives "a.apk". A name with no '.' gives
        // an empty suffix.
        int dotIndex = originalFileName.lastIndexOf(".");
        String suffix = dotIndex < 0 ? "" : originalFileName.substring(dotIndex, originalFileName.length());
        return assignFileName + suffix;
    }




}
