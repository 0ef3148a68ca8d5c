// Stand-in for the Moku task-wall SDK data access. No task service here: a task page is answered,
// on the main thread, as a successful page holding no tasks.
package com.fendasz.moku.planet.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fendasz.moku.planet.entity.ApiDataCallBack;
import com.fendasz.moku.planet.exception.MokuException;
import com.fendasz.moku.planet.source.bean.ClientSampleTaskData;
import com.fendasz.moku.planet.source.bean.ClientSampleTaskDataList;

import java.util.ArrayList;

public class ApiDataHelper {
    private static final ApiDataHelper INSTANCE = new ApiDataHelper();

    public static ApiDataHelper getInstance(Context context) {
        return INSTANCE;
    }

    public void getTaskList(Context context, int pageNum, int pageSize, final ApiDataCallBack<ClientSampleTaskDataList> callBack) throws MokuException {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    callBack.success(0, new ClientSampleTaskDataList(new ArrayList<ClientSampleTaskData>()));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
