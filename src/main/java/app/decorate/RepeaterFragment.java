/*
 * Repeats an entered text a chosen number of times and shows the result, with options to clear it,
 * copy it to the clipboard or share it. onAttach keeps the context that the analytics, clipboard
 * and share calls use later. onCreateView binds the views and registers this fragment as the
 * listener for four buttons and two checkboxes, and onClick tells them apart by view id. The
 * options frame stays hidden until Generate is pressed and is hidden again by Clear.
 */
package app.decorate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.fancy.helpers.ShareUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.priverex.textstyle.fancyfonts.R;

public class RepeaterFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{
    // Copies stop once the output reaches this many characters, so a huge count can't exhaust memory.
    public static final int MAX_OUTPUT_LENGTH = 100000;

    /**
     * Bound in onCreateView, so these are null until the view has been created.
     */
    public  TextInputEditText inputText,repeatCountInput;
    public  TextInputLayout  inputLayout;
    public  TextView outputText;
    public  MaterialCheckBox newlineCheckBox,spaceCheckBox;

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        // Stored for the analytics, clipboard and share calls in onClick; it stays null until the
        // fragment is attached.
        this.context=context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate (R.layout.fragment_repeater, container, false);
        optionsFrame= rootView.findViewById(R.id.frameLayout5);
        // Starts hidden; Generate shows it and Clear hides it again.
        optionsFrame.setVisibility(View.GONE);

        inputText =  rootView.findViewById(R.id.enteredText);
        inputLayout = rootView.findViewById(R.id.textInputLayout);
        repeatCountInput =rootView.findViewById(R.id.repeatCount);

        outputText= rootView.findViewById(R.id.textView4);
        newlineCheckBox=rootView.findViewById(R.id.checkbox);
        spaceCheckBox=rootView.findViewById(R.id.checkboxSpace);

       MaterialButton generateButton=rootView.findViewById(R.id.button2);
        MaterialButton clearButton=rootView.findViewById(R.id.button);
        ImageButton copyButton=rootView.findViewById(R.id.imageButton);
        ImageButton shareButton=rootView.findViewById(R.id.imageButton2);

        generateButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        newlineCheckBox.setOnCheckedChangeListener(this);
        spaceCheckBox.setOnCheckedChangeListener(this);
        return rootView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // a newline separator turns the space separator off
        if (buttonView.getId()==R.id.checkbox)
        {
            // Only the newline box is handled here: checking it clears the space box. Checking the
            // space box later does not clear newline, so both separators can end up on. The
            // setChecked(false) call re-enters this method with the space box id and does nothing.
            final boolean checked=newlineCheckBox.isChecked();
            if (checked)
            {
                spaceCheckBox.setChecked(false);
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId()== R.id.button2)
        {
            // Shown before validation, so the frame becomes visible even when the text is
            // rejected.
            optionsFrame.setVisibility(View.VISIBLE);

            String text = inputText.getText().toString();
            if (TextUtils.isEmpty(text))
            {
                // Empty input only changes the hint; the output from an earlier run stays on
                // screen.
                inputLayout.setHint("Text not valid!");
            }
            else
            {
                //BUNDLE
                final Bundle bundle = new Bundle();
                bundle.putString("bundle_name", "bundle");
                bundle.putString("bundle_action", "Repeater");
                // An event with the same fixed bundle is logged on each valid Generate, before the
                // count is parsed.
                FirebaseAnalytics.getInstance(context).logEvent("decorate_repeater", bundle);

                int count;
                try
                {
                    count = Integer.parseInt(repeatCountInput.getText().toString());
                }
                catch (NumberFormatException e)
                {
                    // Empty or non-numeric counts become 0, and a negative count also fails the
                    // loop test, so both give empty output.
                    count = 0;
                }
                StringBuilder sb = new StringBuilder();
                // The cap is checked before each copy, so output can pass it by up to one copy
                // plus separators. For example, a 60,000-character text with count 5 stops after
                // two copies at 120,000 characters.
                for (int i = 0; i < count && sb.length() < MAX_OUTPUT_LENGTH; ++i)
                {
                    sb.append(text);
                    // Separators follow every copy, including the last. For example, "ab" with
                    // count 2 and only newline checked gives "ab\nab\n".
                    if (newlineCheckBox.isChecked())
                    {
                        sb.append("\n");
                    }
                    if (spaceCheckBox.isChecked())
                    {
                        sb.append(" ");
                    }

                }
                outputText.setText(sb.toString());
            }

        }
        else if (v.getId()==R.id.button)
        {
            // Clear resets the text and output but leaves the repeat count and both checkboxes as
            // they were.
            outputText.setText("");
            inputText.setText("");
            optionsFrame.setVisibility(View.GONE);
        }
        else if (v.getId()==R.id.imageButton)
        {
            String text=outputText.getText().toString();
            // Copies whatever the output shows, including an empty string, and always reports
            // success.
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            final ClipData clip = ClipData.newPlainText("text", text);
            clipboard.setPrimaryClip(clip);
            Snackbar.make(outputText, "Text Copied!", Snackbar.LENGTH_SHORT).show();
        }
        else if (v.getId()==R.id.imageButton2)
        {
            String text=outputText.getText().toString();
            ShareUtils.shareText(context, text);
        }
    }
    public Context context;
    public View optionsFrame;
}
