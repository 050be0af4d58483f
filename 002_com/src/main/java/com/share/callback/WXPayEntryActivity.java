/*
 * Receives WeChat Pay callbacks. The launching intent goes to the WeChat API, which reports back
 * through onReq or onResp. A payment response is shown as a toast, reported to PayUtils and
 * broadcast inside the app before the screen closes.
 */
package com.share.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.xsb_main.OpenPayEmptyActivity;
import com.pribevan.xsb_main.PayUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	/**
	 * Built in onCreate; onNewIntent relies on it already existing.
	 */
	private IWXAPI wxApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        LogUtils.log("------------WXPayEntryActivity--------->");

        // Uses the id the payment launcher stored, or the fixed id when that is null or empty.
        String wxId = OpenPayEmptyActivity.wxAppId;
        if (TextUtils.isEmpty(wxId)) wxId = "YOUR_WECHAT_APP_ID";
        wxApi = WXAPIFactory.createWXAPI(this, wxId,false);

		if (getIntent() != null) wxApi.handleIntent(getIntent(), this);

	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			// Storing the new intent means later getIntent calls see this delivery, not the
			// original one.
			setIntent(intent);
			wxApi.handleIntent(intent, this);
		}
	}
	
	//请求回调
	@Override
	public void onReq(BaseReq baseReq) {
		if (baseReq != null) LogUtils.log("----------------onReq----->" + baseReq.getType() + "-->" + baseReq.transaction);
	}
	
	//发送到微信请求的响应结果
	@Override
	public void onResp(BaseResp resp) {
        LogUtils.log("---------------onResp------>" + resp.getType() + "-->" + resp.transaction + "--->" + resp.errCode + "--->" + resp.errStr);
	    // Only payment responses get a toast, a broadcast and finish; any other type is just
	    // logged.
	    if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("errCode", resp.errCode);
            bundle.putString("errStr", resp.errStr);
            bundle.putString("transaction", resp.transaction);
            bundle.putString("openId", resp.openId);
            intent.putExtras(bundle);
            // Because of the package restriction, only receivers in this app get afterWXPaySuccess
            // or afterWXPayFail.
            intent.setPackage(getPackageName());
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtils.showToast(this,"付款成功");
                PayUtils.handleResult("onRespWXPayEntryActivity_success", null);
                intent.setAction("afterWXPaySuccess");  // 付款成功回调广播
                this.sendBroadcast(intent);
            } else {
                ToastUtils.showToast(this,"微信支付失败，请重试");
                intent.setAction("afterWXPayFail");  // 付款失败回调广播
                this.sendBroadcast(intent);
            }
            // Called whatever the outcome, after the success-only call above when payment went
            // through.
            PayUtils.handleResult("onRespWXPayEntryActivity", null);
            this.finish();
        }
    }

}
