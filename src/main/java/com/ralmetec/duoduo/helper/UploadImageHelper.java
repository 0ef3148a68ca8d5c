/*
 * Uploads a caller's list of ImageBean entries to OSS object storage, optionally compressing them
 * first and optionally recording their pixel sizes. Bulider collects options and the three
 * listener interfaces, and build() copies them into the helper; start() then runs compression,
 * sizing, fetching an STS token from the server, and parallel uploads, in that order. The
 * ImageBean objects are changed in place: setCompressPath after compression, setWidth and
 * setHeight when sizing is on, and setImageUrl after a successful upload. Two counters, picCount
 * and countHaveNotUpload, decide when every asynchronous compression or upload has returned, so
 * the next stage or onFinish runs exactly once.
 */
package com.ralmetec.duoduo.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lib.common.requestcallback.ResponseBeanListener;
import com.lib.common.utils.Base64;
import com.lib.common.utils.MD5Util;
import com.lib.common.utils.RemoveEqualUtils;
import com.ralmetec.duoduo.bean.ImageBean;
import com.ralmetec.duoduo.bean.OSSTokenBean;
import com.ralmetec.duoduo.config.Constants;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.util.AndroidScheduler;
import com.ralmetec.duoduo.util.Tools;

import id.zelory.compressor.Compressor;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadImageHelper {

    private static final String TAG = "UploadImageHelper";
    /**
     * Holds the caller's list object itself, so the paths and URLs written here are visible to the
     * caller through that same list.
     */
    private List<ImageBean> mImageData = new ArrayList<>();
    private Context mContext;

    /**
     * scene selects which OSS token the server issues; quantity is the quality value passed to
     * Compressor.
     */
    private int scene;
    private int quantity;
    //需要压缩的图片个数
    private int picCount;

    /**
     * Defaults before any setter is called: compression on, size reading off, logging off, quality
     * 60, scene 0, and all listeners null.
     */
    public static class Bulider {

        private final List<ImageBean> list;
        private final Context mContext;

        private boolean enableLog;
        private boolean enableSize;
        private boolean enableCompress;

        private int scene;
        private int quantity = 60;
        private UploadProgress uploadProgress;
        private CompressInterface onCompressInterface;
        private UploadImageInterface onUploadImageinterface;

        public Bulider(List<ImageBean> list, Context context) {
            this.list = list;
            this.mContext = context;
            this.enableSize = false;
            this.enableCompress = true;
        }

        public Bulider enableLog(boolean enableLog) {
            this.enableLog = enableLog;
            return this;
        }

        public Bulider enableSize(boolean enableSize) {
            this.enableSize = enableSize;
            return this;
        }

        public Bulider enableCompress(boolean enableCompress) {
            this.enableCompress = enableCompress;
            return this;
        }

        public Bulider compressInterface(CompressInterface onCompressInterface) {
            this.onCompressInterface = onCompressInterface;
            return this;
        }

        public Bulider scene(int scene) {
            this.scene = scene;
            return this;
        }

        public Bulider uploadProgress(UploadProgress uploadProgress) {
            this.uploadProgress = uploadProgress;
            return this;
        }

        public Bulider onUploadImageinterface(UploadImageInterface onUploadImageinterface) {
            this.onUploadImageinterface = onUploadImageinterface;
            return this;
        }

        public Bulider quantity(int quantity) {
            this.quantity = quantity;
            return this;
        }

        /**
         * Each call makes a new helper that shares the builder's list, so two helpers built from
         * one builder would change the same ImageBean objects.
         */
        public UploadImageHelper build() {
            return new UploadImageHelper(this);
        }
    }

    /**
     * Every option is copied from the builder, which replaces the initial values given at the
     * field declarations below.
     */
    private UploadImageHelper(Bulider builder) {
        this.mImageData = builder.list;
        this.scene = builder.scene;
        this.onUploadImageInterface = builder.onUploadImageinterface;
        this.onUploadProgress = builder.uploadProgress;
        this.onCompressInterface = builder.onCompressInterface;
        this.mContext = builder.mContext;
        this.quantity = builder.quantity;

        this.enableLog = builder.enableLog;
        this.enableCompress = builder.enableCompress;
        this.enableSize = builder.enableSize;
    }

    private boolean enableLog = true;//是否展示log
    private boolean enableCompress = true;//是否压缩
    private boolean enableSize = false;//是否加上宽高

    //压缩图片回调
    public interface CompressInterface {
        void onCompressStart();

        void onCompressEnd();
    }

    //上传图片进度
    public interface UploadProgress {
        void onProgress(int progress);
    }


    /**
     * 上传图片，发布多张图片监听接口
     */
    public interface UploadImageInterface {
        //发布多张图片监听接口
        void onStart();

        void onStartUpload();

        void onNetErrorFail(String msg);

        void onRequestFail(String msg, int code);

        void onFinish(List<ImageBean> list);
    }

    private UploadProgress onUploadProgress;
    private CompressInterface onCompressInterface;
    private UploadImageInterface onUploadImageInterface;

    /**
     * A null or empty list returns without calling any listener, including onStart.
     */
    public void start() {
        if (mImageData != null && mImageData.size() > 0) {
            if (onUploadImageInterface != null) {
                onUploadImageInterface.onStart();
            }

            // picCount must be set before startCompress, because that method counts down from the
            // list size.
            if (enableCompress) {
                picCount = mImageData.size();
                startCompress();
            } else {
                beginToUploadPic();
            }

        }
    }


    @SuppressLint("CheckResult")
    private void startCompress() {
        System.currentTimeMillis();
        if (onCompressInterface != null) {
            onCompressInterface.onCompressStart();
        }
        // Every entry decrements picCount exactly once, either right away when skipped or later in
        // a compression callback, so the upload step begins only after the last one. Example: with
        // 3 entries of which 1 already has a URL, picCount goes 3 to 2 in this loop, and the two
        // compression results bring it to 0.
        for (int i = 0; i < mImageData.size(); i++) {
            // Compression runs only for entries with neither an uploaded URL nor an earlier
            // compressed file.
            if (TextUtils.isEmpty(mImageData.get(i).getImageUrl())
                    && TextUtils.isEmpty(mImageData.get(i).getCompressPath())) {
                // The source File is kept final so the callback can match its result back to the
                // entry by path.
                final File actualImage = new File(mImageData.get(i).getImagePath());
                // Compression runs on the io scheduler and results are delivered on the main
                // thread, so the picCount updates in the callbacks happen on one thread.
                new Compressor(mContext)
                        .setDestinationDirectoryPath(Constants.COMPRESSOR_PIC_PATH)
                        .setQuality(quantity)
                        .setCompressFormat(Bitmap.CompressFormat.PNG).compressToFileAsFlowable(actualImage)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidScheduler.mainThread())
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept(@NonNull File file) throws Exception {
                                // Every entry whose imagePath equals the source's absolute path
                                // gets the compressed file, so duplicate paths all share one
                                // result.
                                for (int i = 0; i < mImageData.size(); i++) {
                                    if (TextUtils.equals(mImageData.get(i).getImagePath(), actualImage.getAbsolutePath())) {
                                        mImageData.get(i).setCompressPath(file.getAbsolutePath());
                                    }
                                }
                                picCount--;
                                if (picCount == 0) {
                                    if (onCompressInterface != null) {
                                        onCompressInterface.onCompressEnd();
                                    }
                                    beginToUploadPic();
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // A failed compression still counts down, and that entry is
                                // uploaded from its original imagePath.
                                picCount--;
                                Tools.Log(TAG, "--------------------------->图片压缩失败");
                                if (picCount == 0) {
                                    if (onCompressInterface != null) {
                                        onCompressInterface.onCompressEnd();
                                    }
                                    beginToUploadPic();
                                }
                            }
                        });
            } else {
                // A skipped entry decrements synchronously; if every entry is skipped, the count
                // reaches 0 inside this loop and the upload starts before the method returns.
                picCount--;
                if (picCount == 0) {
                    if (onCompressInterface != null) {
                        onCompressInterface.onCompressEnd();
                    }
                    beginToUploadPic();
                }
            }
        }
    }

    /**
     * When enableSize is on, sizes are read before the token request; otherwise the token is
     * requested directly.
     */
    private void beginToUploadPic() {
        if (enableSize) {
            getImgSize();
        } else {
            requestGetOSSToken();
        }
    }

    /**
     * 获取照片的宽高度，非必要不调用此方法
     */
    private void getImgSize() {
        // Decodes only the bounds of the file that getImagePath selects, so the width and height
        // are those of the compressed file when one exists.
        for (int k = 0; k < mImageData.size(); k++) {
            ImageBean imageBean = mImageData.get(k);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;//只读取图片尺寸
            BitmapFactory.decodeFile(getImagePath(imageBean), options);
            imageBean.setWidth(options.outWidth);
            imageBean.setHeight(options.outHeight);

            Tools.Log(TAG, "w:h---------------------->" + imageBean.getWidth() + ":" + imageBean.getHeight());
        }
        requestGetOSSToken();
    }


    /**
     * Preference order is compressPath, then imagePath, then imageUrl; null is returned when all
     * three are empty.
     */
    private String getImagePath(ImageBean imageBean) {
        String path = null;
        if (!TextUtils.isEmpty(imageBean.getCompressPath())) {
            path = imageBean.getCompressPath();
        } else if (!TextUtils.isEmpty(imageBean.getImagePath())) {
            path = imageBean.getImagePath();
        } else if (!TextUtils.isEmpty(imageBean.getImageUrl())) {
            path = imageBean.getImageUrl();
        }
        return path;
    }

    /**
     * 获取Token
     */
    private void requestGetOSSToken() {
        // A failed token request reports onNetErrorFail and ends the flow; no upload is started.
        RequestUtils.getOSSTokenWithScene(scene, OSSTokenBean.class, mContext, new ResponseBeanListener<OSSTokenBean>() {
            @Override
            public void onSuccess(OSSTokenBean ossTokenBean, String message) {
                if (ossTokenBean != null) {
                    initOSS_SDK(ossTokenBean);
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (onUploadImageInterface != null) {
                    onUploadImageInterface.onNetErrorFail("get OSS Token Fail");
                }
            }
        });
    }

    /**
     * Builds an OSS client from the token fields, counts the entries without a URL, and starts one
     * asynchronous put for each of them.
     */
    private void initOSS_SDK(final OSSTokenBean ossToken) {
        final String ENDPOINT = ossToken.getEndPoint();
        final String securityToken = ossToken.getSecurityToken();
        final String bucketName = ossToken.getBucket();
        final String path = ossToken.getPath();
        final String accessKeyId = ossToken.getAccessKeyId();
        final String accessKeySecret = ossToken.getAccessKeySecret();

        // 使用STS的方式初始化OSSClient
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(20000); // 连接超时
        conf.setSocketTimeout(20000); // socket超时
        conf.setMaxConcurrentRequest(8); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        // The provider returns a token built from the captured fields each time the SDK asks, so
        // it cannot renew credentials beyond the expiration this response carries.
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                //该方法需要同步返回一个含有STS信息的OSSFederationToken实例
                return new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, ossToken.getExpirationTime());
            }
        };
        if (Tools.DEBUG) {
            OSSLog.enableLog();
        } else {
            OSSLog.disableLog();
        }
        final OSS oss = new OSSClient(mContext, ENDPOINT, credentialProvider, conf);

        // Entries that already have a URL are not uploaded; if none is left, onFinish fires at
        // once and onStartUpload is never called.
        countHaveNotUpload = 0;
        for (int i = 0; i < mImageData.size(); i++) {
            if (TextUtils.isEmpty(mImageData.get(i).getImageUrl())) {
                countHaveNotUpload++;
            }
        }
        if (countHaveNotUpload == 0) {
            if (onUploadImageInterface != null) {
                onUploadImageInterface.onFinish(mImageData);
            }
            return;
        }

        if (onUploadImageInterface != null) {
            onUploadImageInterface.onStartUpload();
        }

        // The file to upload is the compressed path when there is one and otherwise the original
        // imagePath.
        for (int i = 0; i < mImageData.size(); i++) {
            if (TextUtils.isEmpty(mImageData.get(i).getImageUrl())) {
                String realPath = "";
                if (!TextUtils.isEmpty(mImageData.get(i).getCompressPath())) {
                    realPath = mImageData.get(i).getCompressPath();
                } else {
                    realPath = mImageData.get(i).getImagePath();
                }
                Tools.Log(TAG, "----realPath--->" + realPath);
                // The object name is derived only from the local path (MD5, then Base64, then
                // ".png", then RemoveEqualUtils.replaceEndEqual), so uploading the same path again
                // targets the same object key.
                String bucketName2 = Base64.encode(MD5Util.MD5Encode(realPath, null).getBytes());
                bucketName2 = bucketName2 + ".png";
                bucketName2 = RemoveEqualUtils.replaceEndEqual(bucketName2);

                Tools.Log(TAG, "第" + i + "个的bucketName------------------------>" + bucketName2);

                // The server-provided path is used as the key prefix, e.g. prefix "p/" and name
                // "n.png" give the key "p/n.png".
                final String finalBucketName = path + bucketName2;

                PutObjectRequest put = new PutObjectRequest(bucketName, finalBucketName, realPath);
                ObjectMetadata metadata = new ObjectMetadata();
                metadata.setContentType("image/jpeg");

                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {

                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        // Integer percentage of bytes sent, e.g. 512 of 2048 bytes gives 25; it is
                        // reported only when the list holds one image.
                        int p = (int) (currentSize * 100 / totalSize);
                        if (mImageData != null && mImageData.size() == 1 && onUploadProgress != null) {
                            onUploadProgress.onProgress(p);
                        }
                    }
                });
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Callbacks for concurrent puts can arrive on different threads, so the
                        // counter and the list are updated under the helper's lock.
                        synchronized (UploadImageHelper.this) {
                        // Decremented on every reply whether or not the status is 200, so onFinish
                        // still fires after partial failures.
                        countHaveNotUpload--;
                        Tools.Log(TAG, request.getBucketName() + "result---------------------------->\nbody:" + result.getServerCallbackReturnBody() + "\neTag:" + result.getETag()
                                + "\nrequestId:" + result.getRequestId() + "\nresponseHeader:" + result.getResponseHeader().toString()
                                + "\nstatusCode:" + result.getStatusCode());

                        if (200 == result.getStatusCode()) {
                            String imageUrl = "https://" + bucketName + "." + ENDPOINT + File.separator + request.getObjectKey();
                            Tools.Log(TAG, "----------->" + imageUrl);
                            String imagePath = request.getUploadFilePath();
                            // The uploaded file path is matched against both the compressed and
                            // original paths, since either one may have been the upload source.
                            for (int k = 0; k < mImageData.size(); k++) {
                                String compressPath = mImageData.get(k).getCompressPath();
                                String localPath = mImageData.get(k).getImagePath();
                                if (TextUtils.equals(imagePath, compressPath)
                                        || TextUtils.equals(imagePath, localPath)) {
                                    mImageData.get(k).setImageUrl(imageUrl);
                                }
                            }
                            if (mImageData != null && mImageData.size() > 1 && onUploadProgress != null) {
                                // For several images progress counts every entry with a URL,
                                // including ones uploaded before this run, e.g. 2 of 3 gives 66.
                                int progress = (int) (getHaveUploadCount() * 100 / mImageData.size());
                                onUploadProgress.onProgress(progress);
                            }
                        }

                        // Entries that failed keep an empty imageUrl in the list passed to
                        // onFinish, which is how a caller can tell which ones did not upload.
                        if (countHaveNotUpload == 0 && onUploadImageInterface != null) {
                            onUploadImageInterface.onFinish(mImageData);
                        }
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // Failures count down under the same lock as successes, so whichever reply
                        // comes last triggers onFinish.
                        synchronized (UploadImageHelper.this) {
                        countHaveNotUpload--;
                        if (countHaveNotUpload == 0 && onUploadImageInterface != null) {
                            onUploadImageInterface.onFinish(mImageData);
                        }
                        }
                        // 请求异常，只有其中一个不为空
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            Tools.Log(TAG, "------clientException.getMessage-->" + (clientExcepion.getMessage()));
                        }
                        if (serviceException != null) {
                            Tools.Log(TAG, "------serviceException.getMessage-->" + (serviceException.getMessage()));
                            Tools.Log(TAG, "------serviceException.getErrorCode-->" + (serviceException.getErrorCode()));
                        }
                    }
                });
            }
        }
    }

    /**
     * Counts entries with a non-empty imageUrl; a null or empty list gives 0.
     */
    private int getHaveUploadCount() {
        int count = 0;
        if (mImageData != null && mImageData.size() > 0) {
            for (int i = 0; i < mImageData.size(); i++) {
                if (!TextUtils.isEmpty(mImageData.get(i).getImageUrl())) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Set in initOSS_SDK to the number of entries still without a URL, and decremented once for
     * each upload reply.
     */
    private int countHaveNotUpload;

}
