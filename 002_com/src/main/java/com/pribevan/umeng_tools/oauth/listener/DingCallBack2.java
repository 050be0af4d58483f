package com.pribevan.umeng_tools.oauth.listener;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

/**
 * DingTalk's callback screen: passes on what DingTalk sent (the intent's extras), then closes.
 */
public class DingCallBack2 extends Activity {
    public static final MutableLiveData<Bundle> result = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        result.setValue(getIntent().getExtras());
        finish();
    }
}
