/*
 * Screen that rewrites typed text in one of four directions and lets the user copy or share the
 * result. onCreateView binds the views and registers this fragment as the listener for the radios,
 * checkboxes and buttons. onClick then branches on the clicked view's id. The result panel starts
 * hidden, is shown on apply and is hidden again on clear. Analytics, clipboard and sharing all use
 * the context saved in onAttach, so those actions need the fragment attached.
 */
package app.hashtag;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.fancy.helpers.ShareUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.priverex.textstyle.fancyfonts.R;

public class TextDirectionFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    public TextInputEditText inputText;
    public MaterialCheckBox checkBox, spaceCheckBox;
    public MaterialRadioButton ltrRadio, rtlRadio, verticalUpRadio, verticalDownRadio;
    public TextView outputText;
    public Context context;
    public View hiddenFrame;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_text_direction, container, false);
        hiddenFrame = view.findViewById(R.id.frameLayout5);
        // Hidden until the first apply, so no empty result panel shows at start.
        hiddenFrame.setVisibility(View.GONE);
        inputText = view.findViewById(R.id.enteredText);
        TextInputLayout inputTextLayout = view.findViewById(R.id.textInputLayout);
        outputText = view.findViewById(R.id.textView4);
        checkBox = view.findViewById(R.id.checkbox);
        spaceCheckBox = view.findViewById(R.id.checkboxSpace);
        ltrRadio = view.findViewById(R.id.radioLTR);
        rtlRadio = view.findViewById(R.id.radioRTL);
        verticalUpRadio = view.findViewById(R.id.radioVerUp);
        verticalDownRadio = view.findViewById(R.id.radioVerDown);

        ltrRadio.setOnCheckedChangeListener(this);
        rtlRadio.setOnCheckedChangeListener(this);
        verticalUpRadio.setOnCheckedChangeListener(this);
        verticalDownRadio.setOnCheckedChangeListener(this);

        MaterialButton fontApply = view.findViewById(R.id.button2);
        MaterialButton clearText = view.findViewById(R.id.button);
        ImageButton copyText = view.findViewById(R.id.imageButton);
        ImageButton shareText = view.findViewById(R.id.imageButton2);

        fontApply.setOnClickListener(this);
        clearText.setOnClickListener(this);
        copyText.setOnClickListener(this);
        shareText.setOnClickListener(this);

        checkBox.setOnCheckedChangeListener(this);
        spaceCheckBox.setOnCheckedChangeListener(this);

        return view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only the checkBox case changes any state; the radio cases do nothing, and the chosen
        // direction is read later in onClick.
        switch (compoundButton.getId()) {
            case R.id.radioLTR:

                break;
            case R.id.radioRTL:

                break;
            case R.id.radioVerUp:

                break;
            case R.id.radioVerDown:

                break;
            case R.id.checkbox:
                // Checking checkBox clears spaceCheckBox, but checking spaceCheckBox does not
                // clear checkBox, because its case does nothing.
                if (checkBox.isChecked()) {
                    spaceCheckBox.setChecked(false);
                }
                break;
            case R.id.checkboxSpace:

                break;
        }
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.button2) {
            hiddenFrame.setVisibility(View.VISIBLE);
            String output = "";
            Bundle bundle = new Bundle();
            bundle.putString("bundle_name", "bundle");
            bundle.putString("bundle_action", "TextDirection");
            // Every apply logs the decorate_text_direction event with the two bundle values above,
            // before the text is transformed.
            FirebaseAnalytics.getInstance(context).logEvent("decorate_text_direction", bundle);

            // output stays empty when no radio is checked or the input is empty, because the loops
            // below assign it only inside their bodies.
            String text = inputText.getText().toString();
            if (rtlRadio.isChecked()) {
                // Right-to-left reverses the string, so "abc" becomes "cba"; StringBuilder.reverse
                // keeps surrogate pairs together.
                output = (new StringBuilder(text)).reverse().toString();
            } else if (ltrRadio.isChecked()) {
                output = text;
            } else if (verticalDownRadio.isChecked()) {
                StringBuilder newText = new StringBuilder();
                // Vertical down puts each char on its own line, so "abc" gives "a\nb\nc\n", ending
                // with a newline.
                for (int i = 0; i < text.length(); i++) {
                    newText.append(text.charAt(i)).append("\n");
                    output = newText.toString();
                }
            } else if (verticalUpRadio.isChecked()) {
                StringBuilder newText1 = new StringBuilder();
                // Vertical up reverses first and then splits, so "abc" gives "c\nb\na\n".
                String txt = (new StringBuilder(text)).reverse().toString();
                for (int i = 0; i < txt.length(); i++) {
                    newText1.append(txt.charAt(i)).append("\n");
                    output = newText1.toString();
                }
            }
            outputText.setText(output);

        } else if (view.getId() == R.id.button) {
            // Clearing empties both fields and hides the panel, which returns the screen to the
            // state set in onCreateView.
            outputText.setText("");
            inputText.setText("");
            hiddenFrame.setVisibility(View.GONE);
        } else if (view.getId() == R.id.imageButton) {
            // Copies whatever the output view currently shows, which may be empty before any
            // apply.
            String text = outputText.getText().toString();
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(
                    Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("text", text);
            clipboardManager.setPrimaryClip(clipData);
            // The snackbar is anchored to outputText so that it can find the enclosing view
            // hierarchy.
            Snackbar.make(outputText, "Text Copied!", Snackbar.LENGTH_SHORT).show();
        } else if (view.getId() == R.id.imageButton2) {
            String text = outputText.getText().toString();
            // Shares the current output text through ShareUtils, using the saved context.
            ShareUtils.shareText(context, text);
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
