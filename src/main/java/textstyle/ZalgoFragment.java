/*
 * Adds random stacks of combining marks above, through and below each typed character and shows
 * the result live. onCreateView finds the views, seeds the input, and wires the checkboxes, radios
 * and buttons. onActivityCreated attaches a ZalgoWatcher and renders once; after that, each edit
 * or check change calls updateText. The radios set how many marks a character gets, and the
 * checkboxes set which of the three mark groups are added. The buttons clear, copy or share the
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
import app.zalgo.ZalgoTables;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.priverex.textstyle.fancyfonts.R;

public class ZalgoFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public static final int defaultMode = 0;
    public Context context;
    public View contentFrame;
    public TextInputEditText inputText;
    public TextView outputText;
    /**
     * Choose how many marks each character gets.
     */
    public MaterialRadioButton radioNormal, radioMini, radioMax;
    /**
     * Choose which mark groups are appended; each group is switched on or off on its own.
     */
    public MaterialCheckBox checkUp, checkMid, checkDown;

    public ZalgoFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        inputText.addTextChangedListener(new ZalgoWatcher(this));
        updateText();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_text_zalgo, container, false);
        contentFrame = v.findViewById(R.id.frameLayout5);
        inputText = v.findViewById(R.id.enteredText);
        // Set before onActivityCreated attaches the watcher, so no update fires here. That method
        // calls updateText to render this initial text.
        inputText.setText("Zalgo Text");
        TextInputLayout inputLayout = v.findViewById(R.id.textInputLayout);
        outputText = v.findViewById(R.id.textView4);
        outputText.setGravity(6);
        radioNormal = v.findViewById(R.id.radioNormal);
        radioMini = v.findViewById(R.id.radioMini);
        radioMax = v.findViewById(R.id.radioMax);
        checkUp = v.findViewById(R.id.cbZalgoUp);
        checkMid = v.findViewById(R.id.cbZalgoMid);
        checkDown = v.findViewById(R.id.cbZalgoDown);

        checkUp.setOnCheckedChangeListener(this);
        checkMid.setOnCheckedChangeListener(this);
        checkDown.setOnCheckedChangeListener(this);
        radioNormal.setOnCheckedChangeListener(this);
        radioMini.setOnCheckedChangeListener(this);
        radioMax.setOnCheckedChangeListener(this);

        MaterialButton btnGenerate = v.findViewById(R.id.button2);
        // Hidden, because the output already follows each edit and check change.
        btnGenerate.setVisibility(View.GONE);
        MaterialButton btnClearText = v.findViewById(R.id.button);
        ImageButton btnCopy = v.findViewById(R.id.imageButton);
        ImageButton btnShare = v.findViewById(R.id.imageButton2);

        btnGenerate.setOnClickListener(this);
        btnClearText.setOnClickListener(this);
        btnCopy.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        return v;
    }



    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button2) {
            updateText();
        } else if (view.getId() == R.id.button) {
            outputText.setText("");
            // Clearing the input fires the watcher, and updateText then writes an empty string.
            inputText.setText("");

        } else if (view.getId() == R.id.imageButton) {
            String zalgo = outputText.getText().toString();
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the displayed, marked-up text, not the input.
            ClipData clip = ClipData.newPlainText("text", zalgo);
            clipboard.setPrimaryClip(clip);

            Snackbar.make(outputText, "Text Copied!", Snackbar.LENGTH_SHORT).show();
        } else if (view.getId() == R.id.imageButton2) {
            ShareUtils.shareText(context,outputText.getText().toString());
        }

    }

    /**
     * Rebuilds the whole output from the input on every call, so the marks are drawn fresh each
     * time. Repeat calls on the same text give different results.
     */
    public void updateText() {

        boolean up;
        boolean mid;
        boolean down;

        int upCount;
        int midCount;
        int downCount;

        String finalText = "";

        String input = inputText.getText().toString();

        // If neither mini nor normal is checked, the code takes the heaviest branch, so that
        // amount applies when no radio is checked.
        boolean mini = radioMini.isChecked();
        boolean normal = radioNormal.isChecked();
        up = checkUp.isChecked();
        down = checkDown.isChecked();
        mid = checkMid.isChecked();

        for (int i = 0; i < input.length(); i++) {
            // For a surrogate pair only the high half is tested against the tables, because the
            // low half is consumed below.
            char curChar = input.charAt(i);
            // Characters that already are combining marks get no further marks
            boolean isMark = false;

            char[] upArr;
            int markCount = (upArr = ZalgoTables.upMarks).length;

            for (int k = 0; k < markCount; ++k) {
                char zalgoChar = upArr[k];
                if (curChar == zalgoChar) {
                    isMark = true;
                    break;
                }
            }
            char[] downArr;
            markCount = (downArr = ZalgoTables.downMarks).length;

            for (int k = 0; k < markCount; ++k) {
                char zalgoChar = downArr[k];
                if (curChar == zalgoChar) {
                    isMark = true;
                    break;
                }
            }
            char[] midArr;
            markCount = (midArr = ZalgoTables.midMarks).length;

            for (int k = 0; k < markCount; ++k) {
                char zalgoChar = midArr[k];
                if (curChar == zalgoChar) {
                    isMark = true;
                    break;
                }
            }
            // A char found in any of the three tables is dropped, not copied. Feeding Zalgo output
            // back in therefore strips the old marks before new ones are added.
            if (!isMark) {
                finalText = finalText + input.charAt(i);
                // A surrogate pair is copied whole, so the marks follow the full character.
                if (Character.isHighSurrogate(curChar) && i + 1 < input.length()) finalText = finalText + input.charAt(++i);
                // Counts come from ZalgoTables.randomInt with integer division. In normal mode a
                // draw of 7 for up gives 7 / 2 + 1 = 4 marks, and in the max branch a draw of 30
                // gives 30 / 4 + 3 = 10.
                if (mini) {
                    upCount = ZalgoTables.randomInt(8);
                    midCount = ZalgoTables.randomInt(2);
                    downCount = ZalgoTables.randomInt(8);
                } else if (normal) {
                    upCount = ZalgoTables.randomInt(16) / 2 + 1;
                    midCount = ZalgoTables.randomInt(6) / 2;
                    downCount = ZalgoTables.randomInt(16) / 2 + 1;
                } else {
                    upCount = ZalgoTables.randomInt(64) / 4 + 3;
                    midCount = ZalgoTables.randomInt(16) / 4 + 1;
                    downCount = ZalgoTables.randomInt(64) / 4 + 3;
                }

                // Marks follow the base char in the order up, mid, down. An unchecked group adds
                // none, though its count is still drawn.
                int j;
                if (up) {
                    for (j = 0; j < upCount; ++j) {
                        finalText = finalText + ZalgoTables.randomChar(ZalgoTables.upMarks);
                    }
                }

                if (mid) {
                    for (j = 0; j < midCount; ++j) {
                        finalText = finalText + ZalgoTables.randomChar(ZalgoTables.midMarks);
                    }
                }

                if (down) {
                    for (j = 0; j < downCount; ++j) {
                        finalText = finalText + ZalgoTables.randomChar(ZalgoTables.downMarks);
                    }
                }
            }
        }

        outputText.setText(finalText);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any radio or checkbox change re-renders and draws new random marks.
        updateText();
    }
}
