/*
 * Click handler that puts the crop dialog's crop view into mode 1 through setMode, on every click.
 */
package app.editor;

import android.view.View;

public final class FragmentModeClickListener implements View.OnClickListener {

    public final CropDialogFragment fragment;

    public FragmentModeClickListener(CropDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.cropView.setMode(1);
    }
}
