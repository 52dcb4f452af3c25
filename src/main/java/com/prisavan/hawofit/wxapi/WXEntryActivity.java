/*
 * Receives callbacks from the WeChat SDK and turns a successful login authorization into an app
 * event. onCreate builds the API with the configured app id, passes the launching intent to the
 * SDK with this activity as handler, and finishes in every case, so the activity never stays on
 * screen. Only a SendAuth response with ERR_OK is forwarded, as a SendAuthRespEvent carrying the
 * authorization code, posted on EventBus after 200 ms. Exceptions are logged and not rethrown.
 */
package com.prisavan.hawofit.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.core.event.SendAuthRespEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            api = WXAPIFactory.createWXAPI(this, Environment.wechat().app_id, false);
            // Dispatches the intent to onReq or onResp below.
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        } finally {
            // In finally so the activity closes even when creation or dispatch throws.
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        try {
            // The type check makes the SendAuth.Resp cast on the next line match; cancelled,
            // denied or other response types are dropped silently.
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK && baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                // delay runs on RxJava's computation scheduler by default, so the event is posted
                // from a background thread after this activity has already finished; the
                // subscription is not kept.
                Single.just((SendAuth.Resp) baseResp)
                        .delay(200, TimeUnit.MILLISECONDS)
                        .subscribe(resp -> EventBus.getDefault().post(new SendAuthRespEvent(resp.code)));
            }
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }

}
