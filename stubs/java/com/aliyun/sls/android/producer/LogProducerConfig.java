// Stand-in for the Aliyun SLS log producer configuration. The stand-in sends to no log service, so
// only the destination (for the send reports) and the packet limits that decide when a packet is
// sent are kept; the other settings are taken and not kept.
package com.aliyun.sls.android.producer;

public class LogProducerConfig {
    final String address;
    int packetLogCount = 1024;
    int packetTimeoutMillis = 3000;

    public LogProducerConfig(String endpoint, String project, String logstore, String accessKeyId, String accessKeySecret)
            throws LogProducerException {
        this.address = endpoint + "/" + project + "/" + logstore;
    }

    public void setTopic(String topic) {
    }

    public void addTag(String key, String value) {
    }

    public void setPacketLogBytes(int bytes) {
    }

    public void setPacketLogCount(int count) {
        packetLogCount = count;
    }

    public void setPacketTimeout(int millis) {
        packetTimeoutMillis = millis;
    }

    public void setMaxBufferLimit(int bytes) {
    }

    public void setSendThreadCount(int count) {
    }

    public void setPersistent(int persistent) {
    }

    public void setPersistentFilePath(String path) {
    }

    public void setPersistentForceFlush(int forceFlush) {
    }

    public void setPersistentMaxFileCount(int count) {
    }

    public void setPersistentMaxFileSize(int size) {
    }

    public void setPersistentMaxLogCount(int count) {
    }

    public void setConnectTimeoutSec(int sec) {
    }

    public void setSendTimeoutSec(int sec) {
    }

    public void setDestroyFlusherWaitSec(int sec) {
    }

    public void setDestroySenderWaitSec(int sec) {
    }

    public void setCompressType(int type) {
    }

    public void setNtpTimeOffset(int offset) {
    }

    public void setMaxLogDelayTime(int sec) {
    }

    public void setDropDelayLog(int drop) {
    }

    public void setDropUnauthorizedLog(int drop) {
    }
}
