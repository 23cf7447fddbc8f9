/*
 * Callback interface for ConfirmDialog, whose confirm click calls onConfirm.
 */
package app.picker.dialog;

public interface DialogCallback {
    void bindDialog(ConfirmDialog dialog);

    void onConfirm();
}
