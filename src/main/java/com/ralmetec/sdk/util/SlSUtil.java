package com.ralmetec.sdk.util;

import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerCallback;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerException;
import com.aliyun.sls.android.producer.LogProducerResult;
import com.ralmetec.sdk.TLSDK;
import com.ralmetec.sdk.manager.SPManager;

/**
 * Holds one static SLS LogProducerClient and sends each event as a log with two fields, "baseInfo"
 * and "eventList". If createClient was not called earlier, the first sendData creates the client.
 * createClient reads TLSDK.mContext and the stored "appId", so both must be ready by then.
 * sendData is synchronized, so concurrent first calls build only one client through it; calling
 * createClient again replaces the client. Upload results come back through the client's callback
 * and are logged only in debug mode.
 */
public class SlSUtil {

    private static String endpoint = "https://cn-shenzhen.log.aliyuncs.com";
    private static String project = "big-data";
    /**
     * Read once when the class initializes; a later change to TLSDK's logstore is not picked up.
     */
    private static String logstore = TLSDK.getLogstore();
    private static String accesskeyid = "YOUR_ACCESS_KEY_ID";
    private static String accesskeysecret = "YOUR_ACCESS_KEY_SECRET";
    private static String securityToken = "";

    private static LogProducerClient client;

    /**
     * 初始化Sls客户端实例
     */
    public static void createClient() throws LogProducerException {
        LogProducerConfig config = new LogProducerConfig(endpoint, project, logstore, accesskeyid, accesskeysecret);
        config.setTopic("android_topic"); // 设置日志 topic
        config.addTag("android", "android_tag"); // 添加自定义 tag
        // Together with the next two settings, a batch goes out once it holds 1 MiB or 1024 logs,
        // or after 3 seconds.
        config.setPacketLogBytes(1024 * 1024); // 设置一次请求的数据量大小
        config.setPacketLogCount(1024); // 设置一次请求的日志条数
        config.setPacketTimeout(3000); // 设置发送的定时时间，这里设置为3s
        config.setMaxBufferLimit(64 * 1024 * 1024); // 设置缓存的最大数据量
        config.setSendThreadCount(1); // 设置发送线程个数
        // Persistence is 0, so the file settings that follow only matter if it is turned on.
        config.setPersistent(0); // 是否启动本地缓存
        // The file name embeds the stored appId: appId "42" gives the files directory plus
        // "/TLSDK42log.dat".
        config.setPersistentFilePath(TLSDK.mContext.getFilesDir() + "/TLSDK"+ SPManager.getValue(TLSDK.mContext,"appId") +"log.dat"); // 本地缓存的路径
        config.setPersistentForceFlush(1); // 是否强制刷新入磁盘
        config.setPersistentMaxFileCount(10); // 持久化文件最大数量
        config.setPersistentMaxFileSize(1024 * 1024); // 持久化文件最大的大小
        config.setPersistentMaxLogCount(65536); // 持久化最大日志条数
        config.setConnectTimeoutSec(10); // 连接超时时间
        config.setSendTimeoutSec(10); // 发送超时时间
        config.setDestroyFlusherWaitSec(2); // 销毁 flusher 线程等待超时时间
        config.setDestroySenderWaitSec(2); // 销毁 sender 等待超时时间
        config.setCompressType(1); // 设置压缩类型
        config.setNtpTimeOffset(3); // 校正的时间差值
        config.setMaxLogDelayTime(604800); // 最大日志的持续时间，超过的日志自动被丢弃， 7d
        config.setDropDelayLog(0); // 是否丢弃延时日志
        config.setDropUnauthorizedLog(0); // 是否丢弃未授权的日志
        client = new LogProducerClient(config, new LogProducerCallback() {
            @Override
            public void onCall(int errCode, String address, String errMessage, int packageId, int duration) {
                LogUtil.Log("SlSUtil",String.format("%s %s %s %s %s%n", LogProducerResult.fromInt(errCode), address, errMessage,
                        packageId, duration));
            }
        });
    }


    /**
     * 向sls发送埋点日志数据信息
     */
    public static synchronized void sendData(String baseInfo, String eventList) throws LogProducerException {
        Log log = new Log();
        log.putContent("baseInfo",baseInfo); // 添加日志上下文信息
        log.putContent("eventList",eventList);
        if (client != null) {
            LogProducerResult res = client.addLog(log, 1);
            LogUtil.Log("SlSUtil",String.format("%s %s%n", res, res.isLogProducerResultOk()));
        }else {
            // If createClient throws, the exception reaches the caller and client stays null, so
            // the next sendData tries to create it again.
            createClient();
            LogProducerResult res = client.addLog(log, 1);
            LogUtil.Log("SlSUtil",String.format("%s %s%n", res, res.isLogProducerResultOk()));

        }
    }

}
