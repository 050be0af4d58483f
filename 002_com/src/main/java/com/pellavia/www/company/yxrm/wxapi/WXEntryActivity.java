package com.pellavia.www.company.yxrm.wxapi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.torvavel.news.listen.ClickTracker;

import com.alibaba.fastjson.JSON;
import com.pellavia.www.company.yxrm.R;
import com.lorvivan.base.pugin.PluginManager;
import com.lorvivan.base.pugin.imp.DJChannelPlugin;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.LogUtils;
import com.pribevan.xsb_main.PayUtils;
import com.pribevan.xsb_main.UriOpenActivity;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
    // URL的key
    public static final String URL_KEY = "url";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.log("------------WXEntryActivity----onCreate----->");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    //微信发送的请求将回调到onReq方法
    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.log("------------WXEntryActivity----onReq----->" + baseReq.getType() + "-->" + baseReq.transaction);
        // A repeat call inside the fast-click window returns here, so neither a jump nor
        // super.onReq happens for it.
        if (ClickTracker.isFastClick()) return;
        try {
            if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX
                    && baseReq instanceof ShowMessageFromWX.Req) {
                String extInfo = ((ShowMessageFromWX.Req) baseReq).message.messageExt;
                if (extInfo != null)
                    UriOpenActivity.jump(JSON.parseObject(extInfo).getString(URL_KEY), this, null);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            // Reached when the ext info is not JSON, such as a plain link, so it is reparsed as a
            // URI instead.
            try {
                String extInfo = ((ShowMessageFromWX.Req) baseReq).message.messageExt;
                if (extInfo != null) {
                    if (extInfo.contains("tt://ttnews/")) {//连接集锦拿出稿件id跳转详情
                        String id, webView;
                        Uri uri = Uri.parse(extInfo);
                        webView = uri.getPath();
                        id = uri.getQueryParameter("id");
                        if (webView != null && webView.contains("WQJxhDetailViewController") && id != null) {
                            // Integer.parseInt throws on a non-numeric id; the inner catch
                            // swallows that and the main activity opens below.
                            PluginManager.getPlugin(DJChannelPlugin.class).openDetail(this, Integer.parseInt(id));
                        } else {
                            JumpUtils.activityJump(this, uri.getQueryParameter("url"));
                        }
                        // Returning here keeps this branch from also reaching the main-activity
                        // jump and the second super.onReq.
                        super.onReq(baseReq);
                        return;
                    }
                }
            } catch (Exception ignore) {
            }
            JumpUtils.activityJump(this, R.string.main_activity_path);
        }
        super.onReq(baseReq);
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.log("------------WXEntryActivity---onResp------>" + resp.getType() + "-->" + resp.transaction + "--->" + resp.errCode + "--->" + resp.errStr);
        // Only ERR_OK responses are acted on; cancelled or failed ones go straight to the
        // superclass.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK: {
                switch (resp.getType()) {
                    case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                        // Only the exact extMsg "payment-success" from the mini program sends the
                        // wechatPay broadcast.
                        if ("payment-success".equals(((WXLaunchMiniProgram.Resp) resp).extMsg)) {
                            Intent intent1 = new Intent();
                            intent1.setAction("wechatPay");
                            sendBroadcast(intent1);
                        }
                        break;
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        if (resp instanceof SendAuth.Resp) {
                            String code = ((SendAuth.Resp) resp).code;
                            String state = ((SendAuth.Resp) resp).state;
                            // Code and state from a login authorization go to
                            // PayUtils.handleResult.
                            handleAuthResult(code, state);
                        }
                        break;
                    // Any other successful response type, such as a share, is announced with the
                    // CompetitonShare broadcast.
                    default: {
                        Intent intent = new Intent();
                        intent.setAction("CompetitonShare");
                        sendBroadcast(intent);
                    }
                    break;
                }
            }
            break;
        }
        super.onResp(resp);
    }

    private void handleAuthResult(String code, String state) {
        PayUtils.handleResult(code, state);
    }
}
