package com.priverex.textstyle.fancyfonts.fancy;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.priverex.textstyle.fancyfonts.R;

import app.db.AppRepository;
import app.db.FontItem;
import app.decorate.ClickDispatcher;
import app.decorate.DismissListener;
import app.decorate.MessageConfirmListener;
import app.decorate.NicknameFragment;
import app.decorate.PageChangeListener;
import app.fancy.helpers.ShareHandler;
import app.picker.FontPickerListener;
import app.ui.RewardDialogActivity;

/**
 * The decorator screen: pages of fonts (type 0) and decorations (type 1) for the typed text, and
 * the nickname maker. A tapped style opens a dialog to share the styled text; a locked one offers
 * the rewarded unlock.
 */
public class DecoratorMainActivity extends RewardDialogActivity implements FontStyleAdapter.OnItemSelectedListener, FontPickerListener {
    // Target of the share message the dialog sends (MessageConfirmListener).
    public static ShareHandler SHARE_HANDLER;

    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decorator_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SHARE_HANDLER = new ShareHandler(this);

        String[] titles = getResources().getStringArray(R.array.decorator_pages);
        viewPager = findViewById(R.id.viewpager);
        // Every page stays resumed while the screen is open: a FancyFontsFragment sets up its list
        // in onResume and expects that once while its page lives.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                args.putInt("type", position);
                // Pages 0 and 1 list fonts and decorations; the last one is the nickname maker.
                Fragment page = position < 2 ? new FancyFontsFragment() : new NicknameFragment();
                page.setArguments(args);
                return page;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
        findViewById(R.id.overlayPermission).setOnClickListener(new ClickDispatcher(this, 0));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onItemSelected(FontItem fontItem, int position) {
        // Nothing is unlocked unless the rewarded ad pays out.
        showRewardDialog(rewardItem -> {
            Snackbar.make(viewPager, getString(R.string.font_unlocked), Snackbar.LENGTH_SHORT).show();
            AppRepository.getInstance(this).unlockFont(fontItem.id);
            MyApplication.from(this).rewardedAdManager.loadAd();
        });
    }

    @Override
    public void onFontChanged(FontItem fontItem, String styledText) {
        // The styled text can be edited before it is shared through SHARE_HANDLER.
        View view = getLayoutInflater().inflate(R.layout.dialog_decorator_message, null);
        TextInputEditText editText = view.findViewById(R.id.message);
        editText.setText(styledText);
        new AlertDialog.Builder(this)
                .setView(view)
                .setPositiveButton(R.string.deco_share, new MessageConfirmListener(editText, Message.obtain(SHARE_HANDLER)))
                .setNegativeButton(R.string.deco_cancel, DismissListener.INSTANCE)
                .show();
    }

    @Override
    public void onKeyboardHidden() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
