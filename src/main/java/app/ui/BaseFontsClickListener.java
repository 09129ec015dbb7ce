/*
 * One click listener serves two screens, chosen by switching_field. Case 0 sets ad type 0 on the
 * application settings and starts their load from a BaseAppFontsActivity, with results going to
 * FontsLoadCallback. Any other value opens DecoratorMainActivity from a HomeFragment. target must
 * have the type its case casts to, or the click throws ClassCastException.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.priverex.textstyle.fancyfonts.fancy.DecoratorMainActivity;
import com.priverex.textstyle.fancyfonts.fancy.MyApplication;
import com.priverex.textstyle.fancyfonts.fancy.fonts.BaseAppFontsActivity;

import java.util.Objects;

import ads.AdAppInstance;
import app.home.HomeFragment;

public final class BaseFontsClickListener implements View.OnClickListener {
    public final int switching_field;
    public final Object target;

    @Override
    public final void onClick(View view) {
        MyApplication myApplication;
        AdAppInstance settings;
        switch (this.switching_field) {
            case 0:
                BaseAppFontsActivity baseAppFontsActivity = (BaseAppFontsActivity) this.target;
                Objects.requireNonNull(baseAppFontsActivity);
                myApplication = (MyApplication) baseAppFontsActivity.getApplication();
                settings = myApplication.getSettings();
                // adType is set before load, so this load uses type 0 whatever an earlier caller
                // set.
                settings.adType = 0;
                settings.load(new FontsLoadCallback(baseAppFontsActivity));
                return;
            default:
                HomeFragment homeFragment = (HomeFragment) this.target;
                Objects.requireNonNull(homeFragment);
                homeFragment.startActivity(new Intent(homeFragment.context, DecoratorMainActivity.class));
                return;
        }
    }

    /**
     * The target comes first, then the case index.
     */
    public BaseFontsClickListener(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }
}
