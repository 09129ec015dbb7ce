/*
 * Fragment that builds a decorated nickname preview: a prefix, the typed text (or a sample string
 * when empty) and a suffix. Two spinners list the left and right decorations of every TextStyler
 * template, and each change to the input rebuilds the preview. The copy and share buttons send the
 * preview text out and log an analytics event. The host context must implement FontPickerListener,
 * and onCreateView must run before updatePreview or the click handlers, since they use the views
 * it looks up.
 */
package app.decorate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.priverex.textstyle.fancyfonts.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;

import app.fancy.helpers.ShareUtils;
import app.textstyle.StyleTemplate;
import app.textstyle.TextStyler;

import pickers.SuffixSpinnerListener;
import app.picker.FontPickerListener;
import selection.StyleSpinnerListener;

public class NicknameFragment extends Fragment implements View.OnClickListener {
  /**
   * Default for the "type" argument; assigned 0 in the static block at the end of the class.
   */
  public static final int TYPE_DEFAULT;
  public Context context;
  public FontPickerListener listener;
  public MaterialSpinner styleSpinner;
  public EditText inputEditText;
  public MaterialSpinner fontSpinner;
  public TextView previewText;
  /**
   * prefix and suffix are public, so other code holding the fragment can change them;
   * updatePreview wraps the text with their current values.
   */
  public String suffix;
  public String prefix;

  public NicknameFragment() {
    this.prefix = "\u2605\u5f61 ";
    this.suffix = " \u5f61\u2605";
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Kept for the clipboard, share and analytics calls in onClick.
    this.context = context;
    // The host context must implement FontPickerListener. Any other host fails here
    // with a RuntimeException that names it.
    if (!(context instanceof FontPickerListener)) {
      throw new RuntimeException(
          context.toString() + " must implement OnListFragmentInteractionListener");
    }
    listener = (FontPickerListener) context;
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // getArguments() is null when no arguments were set, so the fragment must be created with an
    // arguments Bundle or this line throws.
    getArguments().getInt("type", TYPE_DEFAULT);
  }

  @Override
  @SuppressLint("ClickableViewAccessibility")
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_nickname, container, false);
    styleSpinner = (MaterialSpinner) view.findViewById(R.id.spinner1);
    fontSpinner = (MaterialSpinner) view.findViewById(R.id.spinner2);
    previewText = (TextView) view.findViewById(R.id.textView3);
    ImageButton copyButton = ((ImageButton) view.findViewById(R.id.imageButton));
    ImageButton shareButton = ((ImageButton) view.findViewById(R.id.imageButton2));
    copyButton.setOnClickListener(this);
    shareButton.setOnClickListener(this);

    ArrayList<StyleTemplate> styles = TextStyler.styles;
    // Both lists are filled in one pass over the same templates, so index i in each spinner
    // belongs to template i; three templates give three items per spinner.
    ArrayList lefts = new ArrayList();
    ArrayList rights = new ArrayList();
    Iterator it = ((ArrayList<StyleTemplate>) styles).iterator();
    while (it.hasNext()) {
      StyleTemplate styleTemplate = (StyleTemplate) it.next();
      lefts.add(styleTemplate.leftDecor);
      rights.add(styleTemplate.rightDecor);
    }
    styleSpinner.setItems(lefts);
    fontSpinner.setItems(rights);

    inputEditText = ((EditText) view.findViewById(R.id.textToConvert));
    ((ImageView) view.findViewById(R.id.editClear))
        .setOnClickListener(new ClearTextListener(this));
    previewText.setText(
        MessageFormat.format("{0}{1}{2}", prefix, "Bond 007", suffix));
    // Each edit rebuilds the whole preview; only onTextChanged does any work.
    inputEditText.addTextChangedListener(new TextWatcher() {
      @Override // android.text.TextWatcher
      public final void beforeTextChanged(
          CharSequence charSequence, int start, int before, int count) {}

      @Override // android.text.TextWatcher
      public final void afterTextChanged(Editable editable) {}

      @Override // android.text.TextWatcher
      public final void onTextChanged(
          CharSequence charSequence, int start, int before, int count) {
        int typeDefault = NicknameFragment.TYPE_DEFAULT;
        NicknameFragment.this.updatePreview();
      }
    });
    // Both spinner listeners get the fragment itself, so they can reach its fields and methods.
    styleSpinner.setOnItemSelectedListener(new StyleSpinnerListener(this));
    fontSpinner.setOnItemSelectedListener(new SuffixSpinnerListener(this));
    // Runs after inputEditText, previewText and the watchers are set, because updatePreview reads
    // both views.
    updatePreview();
    styleSpinner.setArrowColor(requireContext().getColor(R.color.colorAccent));
    fontSpinner.setArrowColor(requireContext().getColor(R.color.colorAccent));
    return view;
  }

  @Override
  public final void onClick(View view) {
    // Only the two buttons above are registered, so the analytics branch below records Copy for
    // the first button and Share for any other view.
    if (view.getId() == R.id.imageButton) {
      ShareUtils.copyToClipboard(context, previewText, this.previewText.getText().toString());
    } else if (view.getId() == R.id.imageButton2) {
      ShareUtils.shareText(context, this.previewText.getText().toString());
    }

    Bundle params = new Bundle();
    params.putString("bundle_name", "bundle");
    if (view.getId() == R.id.imageButton) {
      params.putString("bundle_action", "Copy");

    } else {
      params.putString("bundle_action", "Share");
    }
    FirebaseAnalytics.getInstance(context).logEvent("decorate_nickname", params);
  }

  /**
   * A null or empty input falls back to the sample_text_fancy string. For example, typing "Max"
   * shows prefix, then "Max", then suffix; clearing the field shows prefix, sample text, suffix.
   */
  public final void updatePreview() {
    String str = !(inputEditText.getText() != null)
            || TextUtils.isEmpty(inputEditText.getText().toString())
        ? getString(R.string.sample_text_fancy)
        : this.inputEditText.getText().toString();
    this.previewText.setText(
        MessageFormat.format("{0}{1}{2}", prefix, str, suffix));
  }

  @Override
  public final void onDetach() {
    super.onDetach();
  }

  static {
    TYPE_DEFAULT = 0;
  }
}
