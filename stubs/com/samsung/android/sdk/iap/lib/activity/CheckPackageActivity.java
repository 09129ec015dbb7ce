// Stand-in for the Samsung in-app purchase library, which is not served here: it answers "not paid" and owns nothing.
package com.samsung.android.sdk.iap.lib.activity;

import android.app.Activity;
import android.os.Bundle;

// Shows why the store can't be used (extra "DialogType"); here it closes at once.
public final class CheckPackageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
