/*
 * Shows the sticker list in a BackgroundEditorFragment and hides the pattern, texture and color
 * lists, marking the blur button as the selected tab.
 */
package app.editor;

import android.view.View;
import com.privotra.photoeditor.remover.R;

public final class ShowFirstTabListener implements View.OnClickListener {
    public final BackgroundEditorFragment owner;

    public ShowFirstTabListener(BackgroundEditorFragment editor_fragment) {
        owner = editor_fragment;
    }

    @Override
    public void onClick(View v) {
        owner.stickerList.setVisibility(View.VISIBLE);
        owner.patternList.setVisibility(View.GONE);
        owner.textureList.setVisibility(View.GONE);
        owner.colorList.setVisibility(View.GONE);
        // Selection is shown by background only: the chosen button gets the round background, the
        // other three the transparent oval, and all four are tinted white. Each tab listener pairs
        // one list with one button, here stickerList with blurButton.
        owner.blurButton.setBackgroundResource(R.drawable.round_edittext_custom);
        owner.blurButton.setColorFilter(androidx.core.content.ContextCompat.getColor(owner.activity, R.color.white));
        owner.colorButton.setBackgroundResource(R.drawable.remover_bg_oval_transparent_bg);
        owner.colorButton.setColorFilter(androidx.core.content.ContextCompat.getColor(owner.activity, R.color.white));
        owner.textureButton.setBackgroundResource(R.drawable.remover_bg_oval_transparent_bg);
        owner.textureButton.setColorFilter(androidx.core.content.ContextCompat.getColor(owner.activity, R.color.white));
        owner.patternButton.setBackgroundResource(R.drawable.remover_bg_oval_transparent_bg);
        owner.patternButton.setColorFilter(androidx.core.content.ContextCompat.getColor(owner.activity, R.color.white));
    }
}
