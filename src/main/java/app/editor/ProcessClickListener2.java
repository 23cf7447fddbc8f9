package app.editor;

import android.view.View;

public final class ProcessClickListener2 implements View.OnClickListener {
    public final ImageAdjustDialog owner;

    public ProcessClickListener2(ImageAdjustDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view)  {
        ImageAdjustDialog owner = this.owner;
        // Taps inside the debounce window are ignored, so a double tap does not start two tasks.
        if (owner.isDebounced()) return;
        new LoadBitmapTask(owner, null).execute(null);
    }
}
