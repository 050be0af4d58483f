package com.pellavia.www.company.fzzx.mine.ui;

import androidx.annotation.Keep;

// The code declares no route parameters of this screen, so nothing is filled in.
@Keep
public class MineFragment__TheRouter__Autowired  {
    public static final String THEROUTER_APT_VERSION = "1.1.1";
    public static final String TAG = "Created by jdoe, and APT Version is 1.1.1.";
    public static void autowiredInject(MineFragment instance) {
    }
}
