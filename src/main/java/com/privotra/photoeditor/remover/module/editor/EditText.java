/*
 * Closes the text editor when the back key is released while the soft keyboard is showing. It
 * hides the keyboard, reports the text as cleared through the fragment's callback, and dismisses
 * the owning fragment's dialog.
 */
package com.privotra.photoeditor.remover.module.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import app.editor.TextEditorFragment;
import app.editor.TextFragmentCallback;

public class EditText extends AppCompatEditText {
    /**
     * Must be set through setTextFragment before the back key is released, because onKeyPreIme
     * reads its callback directly.
     */
    public TextEditorFragment textFragment;
   
    public EditText(Context context, AttributeSet attrs){
        super(context, attrs);
    } 

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release half of the back press is acted on, so the key-down event passes
        // through untouched.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindowToken(), 0);
            TextFragmentCallback callback = textFragment.callback;
            if (callback != null) {
                callback.onTextCleared();
            }
            textFragment.dismissDialog();
        }
        // Returning false lets the key event continue to normal dispatch after the dialog is
        // dismissed.
        return false;
    }

    public void setTextFragment(TextEditorFragment textEditorDialogFragment) {
        this.textFragment = textEditorDialogFragment;
    }
}
