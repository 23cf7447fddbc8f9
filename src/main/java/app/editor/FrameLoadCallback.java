package app.editor;

import app.ui.AlertHelper;

public final class FrameLoadCallback implements K1.e_2 {
    public final FrameDialogFragment owner;

    public FrameLoadCallback(FrameDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object model, Object data, L1.f_2 request, v1.a_2 target, boolean firstResource) {
    }

    @Override
    public final void b() {
        owner.setLoadingState(false);
        owner.itemAdapter.selectPosition(owner.itemAdapter.previous);
        AlertHelper.show(owner.activity, 2131951783, owner.activity);
    }
}
