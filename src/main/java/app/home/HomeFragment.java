/*
 * Inflates the Home layout and wires its four entries. Two entries hand off to separate listener
 * classes, each given this fragment and the int 1. The other two build intents on the kept context
 * and start activities directly.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.britenix.BritenixActivity;
import com.priverex.textstyle.fancyfonts.fancy.instagram.InstagramBioActivity;

import app.decorate.ClickDispatcher;
import app.ui.BaseFontsClickListener;

/**
 * The Home tab: its entries open the fonts editor, the decorator screen, the bio editor and the
 * Britenix browser.
 */
public final class HomeFragment extends Fragment {
    // Set in onAttach; the entries start their activities from it.
    public Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Passes the fragment itself, not the context, so the listener can act through the
        // fragment.
        view.findViewById(R.id.home_fonts).setOnClickListener(new ClickDispatcher(this, 1));
        view.findViewById(R.id.home_decorator).setOnClickListener(new BaseFontsClickListener(this, 1));
        // Fragment.startActivity throws IllegalStateException if the fragment is no longer
        // attached, so these clicks depend on the fragment still being attached.
        view.findViewById(R.id.home_bio).setOnClickListener(v -> startActivity(new Intent(context, InstagramBioActivity.class)));
        view.findViewById(R.id.home_britenix).setOnClickListener(v -> startActivity(new Intent(context, BritenixActivity.class)));
        return view;
    }
}
