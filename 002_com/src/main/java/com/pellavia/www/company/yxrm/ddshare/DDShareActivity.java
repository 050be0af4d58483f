package com.pellavia.www.company.yxrm.ddshare;

import com.pribevan.umeng_tools.oauth.listener.DingCallBack2;

/**
 * 钉钉分享
 */
public class DDShareActivity extends DingCallBack2 {
}
