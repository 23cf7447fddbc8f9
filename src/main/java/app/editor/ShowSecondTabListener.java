/*
 * Shows the pattern list in a BackgroundEditorFragment and hides the sticker, texture and color
 * lists, marking the color button as the selected tab.
 */
package app.editor;

import android.view.View;
import com.privotra.photoeditor.remover.R;

public final class ShowSecondTabListener implements View.OnClickListener {
    public final BackgroundEditorFragment owner;

    public ShowSecondTabListener(BackgroundEditorFragment editor_fragment) {
        owner = editor_fragment;
    }

    @Override
    public void onClick(View v) {
        owner.stickerList.setVisibility(View.GONE);
        owner.patternList.setVisibility(View.VISIBLE);
        owner.textureList.setVisibility(View.GONE);
        owner.colorList.setVisibility(View.GONE);
        // Selection is shown by background only: colorButton gets the round background, the other
        // three the transparent oval, and all four stay white. The pairing here is patternList
        // with colorButton, and the four tab listeners must stay consistent.
        owner.blurButton.setBackgroundResource(R.drawable.remover_bg_oval_transparent_bg);
        owner.blurButton.setColorFilter(androidx.core.content.ContextCompat.getColor(owner.activity, R.color.white));
        owner.colorButton.setBackgroundResource(R.drawable.round_edittext_custom);
        owner.colorButton.setColorFilter(androidx.core.content.ContextCompat.getColor(owner.activity, R.color.white));
        owner.textureButton.setBackgroundResource(R.drawable.remover_bg_oval_transparent_bg);
        owner.textureButton.setColorFilter(androidx.core.content.ContextCompat.getColor(owner.activity, R.color.white));
        owner.patternButton.setBackgroundResource(R.drawable.remover_bg_oval_transparent_bg);
        owner.patternButton.setColorFilter(androidx.core.content.ContextCompat.getColor(owner.activity, R.color.white));
    }
}
