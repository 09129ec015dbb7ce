package emo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import app.callbacks.HostCallbacks;
import app.fancy.helpers.ShareUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.priverex.textstyle.fancyfonts.R;

/**
 * The "Text Emo" page of the text tools pager: a grid of emoticons and a text field. A tapped
 * emoticon goes to the host's sendTextToFragment, which fills the field through onTextReceived;
 * copy and share buttons take the field's text.
 */
public final class ChildFragment extends Fragment implements View.OnClickListener {
    public TextInputEditText inputField;

    public ChildFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_emo, container, false);
        inputField = view.findViewById(R.id.enteredText);
        view.findViewById(R.id.imageButton).setOnClickListener(this);
        view.findViewById(R.id.imageButton2).setOnClickListener(this);
        GridView emoticons = view.findViewById(R.id.emoticons);
        emoticons.setAdapter(new ArrayAdapter<>(inflater.getContext(), R.layout.emoji_adapter_item, getResources().getStringArray(R.array.text_emoticons)));
        emoticons.setOnItemClickListener((parent, cell, position, id) -> ((HostCallbacks) requireActivity()).sendTextToFragment((String) parent.getItemAtPosition(position)));
        return view;
    }

    // Replaces the selection with the received text, or inserts it at the cursor
    public void onTextReceived(String text) {
        int start = Math.max(inputField.getSelectionStart(), 0);
        int end = Math.max(inputField.getSelectionEnd(), 0);
        inputField.getText().replace(Math.min(start, end), Math.max(start, end), text);
    }

    @Override
    public void onClick(View view) {
        String text = inputField.getText().toString();
        if (view.getId() == R.id.imageButton) {
            ShareUtils.copyToClipboard(requireContext(), inputField, text);
        } else {
            ShareUtils.shareText(requireContext(), text);
        }
    }
}
