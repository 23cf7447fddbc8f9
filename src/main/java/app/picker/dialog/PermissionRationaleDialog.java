/*
 * Builds a media-permission rationale dialog over a PickerPhotoActivity that back and outside
 * touches cannot close, with three text buttons wired to DialogButtonListener indexes 0, 1 and 2.
 * The state object is kept so those listeners can reach the activity through its target. Two of
 * the buttons get their labels by formatting one shared string into two templates.
 */
package app.picker.dialog;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.core.HardnessSeekListener;
import app.media.MediaType;

import com.privotra.photoeditor.remover.screen.PickerPhotoActivity;

public final class PermissionRationaleDialog extends Dialog {
    public final Activity activity;
    public final HardnessSeekListener state;
    public final MediaType type;

    public PermissionRationaleDialog(PickerPhotoActivity activity, HardnessSeekListener state, MediaType type) {
        super(activity);
        this.activity = activity;
        this.state = state;
        // A null type falls back to MediaType.IMAGE, so this field is never null.
        this.type = type == null ? MediaType.IMAGE : type;
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558488);
        Window window = getWindow();
        if (window != null) {
            // -1 by -2 means full width (MATCH_PARENT) and a height that wraps the content
            // (WRAP_CONTENT).
            window.setLayout(-1, -2);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Because neither back nor an outside touch closes it, one of the three buttons must be
        // pressed to dismiss the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        View viewFindViewById = findViewById(2131363057);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        TextView textView = (TextView) viewFindViewById;
        View viewFindViewById2 = findViewById(2131363068);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        TextView textView2 = (TextView) viewFindViewById2;
        View viewFindViewById3 = findViewById(2131363063);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        TextView textView3 = (TextView) viewFindViewById3;
        textView.setOnClickListener(new DialogButtonListener(this, 0));
        textView2.setOnClickListener(new DialogButtonListener(this, 1));
        textView3.setOnClickListener(new DialogButtonListener(this, 2));
        // Both arrays hold the same single string, fetched once and passed as the only format
        // argument to the two templates below.
        Object[] objArr = new Object[1];
        Object[] objArr2 = new Object[1];
        Context context = this.activity;
        String string = context.getResources().getString(2131951970);
        objArr2[0] = string;
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        objArr[0] = string;
        textView2.setText(context.getResources().getString(2131951974, objArr2));
        textView3.setText(context.getResources().getString(2131951969, objArr));
    }
}
