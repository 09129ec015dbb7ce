package selection;

import com.jaredrummler.materialspinner.MaterialSpinner;

import app.decorate.NicknameFragment;

/**
 * The left spinner of the nickname maker: the picked left decoration becomes the prefix.
 */
public final class StyleSpinnerListener implements MaterialSpinner.OnItemSelectedListener<String> {
    public final NicknameFragment fragment;

    public StyleSpinnerListener(NicknameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
        fragment.prefix = item;
        fragment.updatePreview();
    }
}
