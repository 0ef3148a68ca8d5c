package com.ralmetec.duoduo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralmetec.duoduo.bean.WxShareEvent;
import com.ralmetec.duoduo.config.Constants;
import com.ralmetec.duoduo.event.WechatEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat returns here after a login or share request. A granted login posts its code as a
 * WechatEvent (LoginActivity), a completed share posts a WxShareEvent (WuFuActivity); then the page
 * closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    private Object result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.Wechat_APP_ID);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                result = new WechatEvent(((SendAuth.Resp) resp).code);
            } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                result = new WxShareEvent();
            }
        }
        finish();
    }

    /**
     * LoginActivity listens only between onStart and onStop. A finishing page is destroyed after
     * the page below has started again, so the result is posted here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (result != null) {
            EventBus.getDefault().post(result);
            result = null;
        }
    }
}
