// Stand-in for the Aliyun SLS log producer client. The log service is not rebuilt here: logs are
// taken into a packet, and a packet is "sent" when the log asks for a flush, the packet is full or
// the packet timeout passes; each send is reported through the callback on the main thread.
package com.aliyun.sls.android.producer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class LogProducerClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final LogProducerConfig config;
    private final LogProducerCallback callback;
    private final List<Log> packet = new ArrayList<>();
    private long packetStart;
    private int packageId;
    private boolean sendScheduled;

    private final Runnable send = new Runnable() {
        @Override
        public void run() {
            int id;
            int duration;
            synchronized (LogProducerClient.this) {
                sendScheduled = false;
                if (packet.isEmpty()) {
                    return;
                }
                packet.clear();
                id = ++packageId;
                duration = (int) (SystemClock.elapsedRealtime() - packetStart);
            }
            if (callback != null) {
                callback.onCall(LogProducerResult.LOG_PRODUCER_OK.code(), config.address, "", id, duration);
            }
        }
    };

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) throws LogProducerException {
        if (config == null) {
            throw new LogProducerException("config is required");
        }
        this.config = config;
        this.callback = callback;
    }

    public synchronized LogProducerResult addLog(Log log, int flush) {
        if (log == null) {
            return LogProducerResult.LOG_PRODUCER_INVALID;
        }
        if (packet.isEmpty()) {
            packetStart = SystemClock.elapsedRealtime();
        }
        packet.add(log);
        if (flush != 0 || packet.size() >= config.packetLogCount) {
            main.removeCallbacks(send);
            main.post(send);
            sendScheduled = true;
        } else if (!sendScheduled) {
            main.postDelayed(send, config.packetTimeoutMillis);
            sendScheduled = true;
        }
        return LogProducerResult.LOG_PRODUCER_OK;
    }
}
