/*
 * Turns typed text into a case-styled copy that the output view shows live. The styles are upper,
 * lower, alternating, random or capitalized words, picked by five radio buttons. onCreateView
 * finds the views and wires the radio and button listeners. onActivityCreated then attaches a
 * MockCapsWatcher, so each edit calls updateText, and renders once. updateText reads the input and
 * the checked radio and writes only the output view, while the buttons clear, copy or share that
 * output.
 */
package textstyle;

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

import androidx.fragment.app.Fragment;

import app.fancy.helpers.ShareUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.priverex.textstyle.fancyfonts.R;

import java.util.Locale;
import java.util.Random;

public class MockCapsFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public static final int defaultMode = 0;
    /**
     * Set in onAttach and used for the clipboard service and for sharing.
     */
    public Context context;
    public View contentFrame;
    public TextInputEditText inputText;
    public TextView outputText;
    public MaterialRadioButton radioUpper, radioLower, radioAlternating, radioRandom, radioCapitalize;

    public MockCapsFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The watcher is added here, after onCreateView has found inputText; each later edit calls
        // updateText.
        inputText.addTextChangedListener(new MockCapsWatcher(this));
        // Renders the current input once, since no edit has fired the watcher yet.
        updateText();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_text_mock_caps, container, false);
        contentFrame = view.findViewById(R.id.frameLayout5);
        inputText = view.findViewById(R.id.enteredText);
        TextInputLayout inputLayout = view.findViewById(R.id.textInputLayout);
        outputText = view.findViewById(R.id.textView4);
        radioUpper = view.findViewById(R.id.radioUp);
        radioLower = view.findViewById(R.id.radioLow);
        radioAlternating = view.findViewById(R.id.radioMock1);
        radioRandom = view.findViewById(R.id.radioMock2);
        radioCapitalize = view.findViewById(R.id.radioCap);

        radioUpper.setOnCheckedChangeListener(this);
        radioLower.setOnCheckedChangeListener(this);
        radioAlternating.setOnCheckedChangeListener(this);
        radioRandom.setOnCheckedChangeListener(this);
        radioCapitalize.setOnCheckedChangeListener(this);

        MaterialButton btnGenerate = view.findViewById(R.id.button2);
        // Hidden, because the output already follows each edit and radio change; its click handler
        // would still call updateText.
        btnGenerate.setVisibility(View.GONE);

        MaterialButton btnClearText = view.findViewById(R.id.button);
        ImageButton btnCopy = view.findViewById(R.id.imageButton);
        ImageButton btnShare = view.findViewById(R.id.imageButton2);

        btnGenerate.setOnClickListener(this);
        btnClearText.setOnClickListener(this);
        btnCopy.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button2) {
            updateText();
        } else if (view.getId() == R.id.button) {
            // Clearing the input also fires the watcher, and for empty input updateText writes an
            // empty string in every mode.
            outputText.setText("");
            inputText.setText("");

        } else if (view.getId() == R.id.imageButton) {
            String mock = outputText.getText().toString();
            // Copies the displayed result, not the input, as plain text under the label "text".
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", mock);
            clipboard.setPrimaryClip(clip);
            Snackbar.make(outputText, "Text Copied!", Snackbar.LENGTH_SHORT).show();
        } else if (view.getId() == R.id.imageButton2) {
            ShareUtils.shareText(context,outputText.getText().toString());
        }
    }

    /**
     * Uses the first checked radio in the order upper, lower, alternating, random, capitalize.
     * With none checked, the output is left as it was. Upper and lower keep the input's
     * whitespace, while the other three trim it first.
     */
    public void updateText() {
        String input = inputText.getText().toString();
        if (radioUpper.isChecked()) {
            outputText.setText(input.toUpperCase(Locale.getDefault()));
        } else if (radioLower.isChecked()) {
            outputText.setText(input.toLowerCase(Locale.getDefault()));
        } else if (radioAlternating.isChecked()) {
            String mockCaps1 = input.trim();
            char[] displayArr = mockCaps1.toCharArray();
            // Parity counts every char of the trimmed text, spaces included, so "hello world"
            // becomes "HeLlO WoRlD".
            for (int i = 0; i < mockCaps1.length(); i++) {
                if (i % 2 == 0) {
                    displayArr[i] = Character.toUpperCase(mockCaps1.charAt(i));
                } else {
                    displayArr[i] = Character.toLowerCase(mockCaps1.charAt(i));
                }
            }
            outputText.setText(String.valueOf(displayArr));

        } else if (radioRandom.isChecked()) {
            String mockCaps2 = input.trim();
            Random random = new Random();
            char[] displayArr = mockCaps2.toCharArray();
            for (int i = 0; i < mockCaps2.length(); i++) {
                // The divisor is 1, 2 or 3, drawn anew for each index, and a 1 forces uppercase.
                // Index 0 is always uppercase, since 0 modulo any divisor is 0. The same input
                // gives different output on each call.
                if (i % (random.nextInt(3) + 1) == 0) {
                    displayArr[i] = Character.toUpperCase(mockCaps2.charAt(i));
                } else {
                    displayArr[i] = Character.toLowerCase(mockCaps2.charAt(i));
                }
            }
            outputText.setText(String.valueOf(displayArr));
        } else if (radioCapitalize.isChecked()) {
            String mockCaps3 = input.trim();
            // Splitting on single spaces gives empty pieces for runs of spaces. Each piece still
            // gets a trailing space, so "a  b" becomes "A  B" and the spacing is kept.
            String[] split = mockCaps3.split(" ");
            StringBuilder sb = new StringBuilder();
            for (String s : split) {
                // Longer words get an upper first letter and a lower rest, so "hELLO" becomes
                // "Hello"; one-letter and empty pieces are just uppercased.
                if (s.length() > 1) {
                    sb.append(s.substring(0, 1)
                            .toUpperCase(Locale.getDefault()));
                    sb.append(s.substring(1)
                            .toLowerCase(Locale.getDefault()));
                } else {
                    sb.append(s.toUpperCase(Locale.getDefault()));
                }
                sb.append(" ");
            }
            // The trim drops the space appended after the last word.
            outputText.setText(sb.toString()
                    .trim());
        }
    }




    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A check turning on or off re-renders with whichever mode is now checked.
        updateText();
    }
}
