/*
 * Shows the texture list in a BackgroundEditorFragment and hides the sticker, pattern and color
 * lists, marking the texture button as the selected tab.
 */
package app.editor;

import android.view.View;
import com.privotra.photoeditor.remover.R;

public final class ShowThirdTabListener implements View.OnClickListener {
    public final BackgroundEditorFragment owner;

    public ShowThirdTabListener(BackgroundEditorFragment editor_fragment) {
        owner = editor_fragment;
    }

    @Override
    public void onClick(View v) {
        owner.textureList.setVisibility(View.VISIBLE);
        owner.stickerList.setVisibility(View.GONE);
        owner.patternList.setVisibility(View.GONE);
        owner.colorList.setVisibility(View.GONE);
        // Selection is shown by background only: textureButton gets the round background, the
        // other three the transparent oval, and all four stay white. Each tab listener pairs one
        // list with one button, here textureList with textureButton.
        owner.blurButton.setBackgroundResource(R.drawable.remover_bg_oval_transparent_bg);
        owner.blurButton.setColorFilter(androidx.core.content.ContextCompat.getColor(owner.activity, R.color.white));
        owner.colorButton.setBackgroundResource(R.drawable.remover_bg_oval_transparent_bg);
        owner.colorButton.setColorFilter(androidx.core.content.ContextCompat.getColor(owner.activity, R.color.white));
        owner.textureButton.setBackgroundResource(R.drawable.round_edittext_custom);
        owner.textureButton.setColorFilter(androidx.core.content.ContextCompat.getColor(owner.activity, R.color.white));
        owner.patternButton.setBackgroundResource(R.drawable.remover_bg_oval_transparent_bg);
        owner.patternButton.setColorFilter(androidx.core.content.ContextCompat.getColor(owner.activity, R.color.white));
    }
}
