/*
 * On click, passes ArtDialogFragment's static source bitmap to RemoverActivity through its static
 * field and turns off its cached-result flag. It then starts RemoverActivity for a result with
 * request code 1024 and an openFrom extra.
 */
package app.editor;

import android.content.Intent;
import android.view.View;

import com.privotra.photoeditor.remover.screen.RemoverActivity;

public final class OpenRemoverClickListener implements View.OnClickListener {
    public final ArtDialogFragment owner;

    public OpenRemoverClickListener(ArtDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view)  {
        RemoverActivity.sourceBitmap = ArtDialogFragment.sourceBitmap;
        RemoverActivity.useCachedResult = false;
        ArtDialogFragment owner = this.owner;

        Intent intent = new Intent(owner.activity, RemoverActivity.class);
        intent.putExtra("openFrom", "openFromArt");
        owner.startActivityForResult(intent, 1024);
    }
}
