// Stand-in for the Aliyun SLS log producer client. The log service is not rebuilt here: logs are
// taken into a packet, and a packet is "sent" when the log asks for a flush, the packet is full or
// the packet timeout passes; each send is reported through the callback on the main thread, and the service keeps
// the logs it was sent (sent()), so that a run can see them.
package com.aliyun.sls.android.producer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogProducerClient {
    private static final List<Map<String, String>> SENT = new ArrayList<>();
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
                synchronized (SENT) {
                    for (Log log : packet) {
                        SENT.add(log.getContent());
                    }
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

    /** The logs the service has received so far, in order (each log's key/value contents). */
    public static List<Map<String, String>> sent() {
        synchronized (SENT) {
            return new ArrayList<>(SENT);
        }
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
