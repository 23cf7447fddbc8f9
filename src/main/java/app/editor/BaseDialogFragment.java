/*
 * Base dialog fragment shared by the editor dialogs, which take the whole screen. It caches the
 * host BaseActivity on attach, shows dialogs through a transaction that is skipped once the
 * manager's state is saved or destroyed, and removes the tagged native banner when the view is
 * destroyed. It also offers a click debounce based on a timestamp and a helper that shows an
 * interstitial before running a callback.
 */
package app.editor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.photoeditor.callbacks.BaseActivity;

import com.privotra.ads.listener.OnUserOperationCallBack;
import com.privotra.ads.loader.NativeLoader;

public class BaseDialogFragment extends DialogFragment {
   /**
    * Starts at construction time, so calls in the first 400 ms after creation also count as
    * repeated.
    */
   public long createdAtMillis;
   public BaseActivity activity;

   public BaseDialogFragment() {
      this.createdAtMillis = System.currentTimeMillis();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      if (this.activity == null) {
         this.activity = ((BaseActivity)context);
      }

   }

   @Override
   public void onDestroyView() {
      // Every subclass that adds a banner uses this tag in onCreateView.
      NativeLoader.INSTANCE.removeViewGroupByTag("BaseDialogFragment");
      if (getDialog() != null) {
         // For a retained instance, the dialog's dismiss message is cleared before the view goes
         // away.
         if (getRetainInstance()) {
            getDialog().setDismissMessage(null);
         }
      }

      super.onDestroyView();
   }

   @Override
   public void onStart() {
      super.onStart();
      Dialog dialog = getDialog();
      if (dialog != null && dialog.getWindow() != null) {
         // Sets MATCH_PARENT (-1) in both directions so the dialog fills the screen.
         dialog.getWindow().setLayout(-1, -1);
         Window window = dialog.getWindow();
         Context context = requireContext();
         int color = ContextCompat.getColor(context, 2131099708);
         window.setBackgroundDrawable(new ColorDrawable(color));
      }

   }

   // Treats clicks within 400 ms of the previous one as repeated
   public boolean isDebounced() {
      boolean result;
      long current = System.currentTimeMillis();
      long createdatTime = this.createdAtMillis;
      // For example, created at t=0: a call at t=300 returns true and leaves the stamp at 0. A
      // call at t=500 returns false and moves the stamp to 500, so a call at t=800 returns true
      // again.
      if (current - createdatTime < (long)400) {
         result = true;
      } else {
         this.createdAtMillis = current;
         result = false;
      }

      return result;
   }

   public final void dismissDialog() {
      dismissAllowingStateLoss();
   }

   /**
    * Skips the transaction when state is saved or the manager is destroyed. Otherwise it commits
    * allowing state loss, so the show can be silently lost.
    */
   public final void showDialog(FragmentManager fragmentManager, String tag) {
      if (!fragmentManager.isStateSaved() && !fragmentManager.isDestroyed()) {
         FragmentTransaction transaction = fragmentManager.beginTransaction();
         transaction.add(this, tag);
         transaction.commitAllowingStateLoss();
      }

   }

   public final void showAdThenCallback(OnUserOperationCallBack callback) {
      BaseActivity current = this.activity;
      // Without a live, non-finishing activity, no ad is attempted and the callback's onCloseAds
      // runs at once, so the caller still continues.
      if (current != null && !current.isDestroyed() && !this.activity.isFinishing()) {
         this.activity.showInterstitialIfAllowed(new UserOperationHandler(this, 2, callback), 90000);
      } else {
         callback.onCloseAds();
      }

   }
}
