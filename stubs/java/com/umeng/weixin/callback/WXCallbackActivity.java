// Stand-in for Umeng's WeChat callback activity (social share outside service, not served): a plain
// Activity base class.
package com.umeng.weixin.callback;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
