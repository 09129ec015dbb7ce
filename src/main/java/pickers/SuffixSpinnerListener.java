package pickers;

import com.jaredrummler.materialspinner.MaterialSpinner;

import app.decorate.NicknameFragment;

/**
 * The right spinner of the nickname maker: the picked right decoration becomes the suffix.
 */
public final class SuffixSpinnerListener implements MaterialSpinner.OnItemSelectedListener<String> {
    public final NicknameFragment fragment;

    public SuffixSpinnerListener(NicknameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
        fragment.suffix = item;
        fragment.updatePreview();
    }
}
