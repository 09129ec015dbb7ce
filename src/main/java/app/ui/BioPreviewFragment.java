/*
 * Full-screen dialog fragment that shows the text passed under the "id" argument in its
 * description view and wires its button to a ChatHeadClickListener. The text stays an empty string
 * when there are no arguments or no "id" key.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.priverex.textstyle.fancyfonts.R;

import app.accessibility.ChatHeadClickListener;

public class BioPreviewFragment extends DialogFragment {
    public static final int DEFAULT_FLAG = 0;

    public Button button;
    public TextView description;
    public String bioText;

    public BioPreviewFragment() {
        bioText="";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("id")) {
            // The empty default is replaced only when the key exists; SwitchClickListener puts the
            // user's input text here.
            bioText = getArguments().getString("id");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.instagram_bio_preview, container, false);
        // description and button are set only here, so onViewCreated relies on onCreateView having
        // run first, which the fragment lifecycle ensures.
        description=fragmentView.findViewById(R.id.description);
        button=fragmentView.findViewById(R.id.button2);
        ProgressBar progressBar=fragmentView.findViewById(R.id.progressBar3);
        return fragmentView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        description.setText(bioText);
        button.setOnClickListener(new ChatHeadClickListener(this,1));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
