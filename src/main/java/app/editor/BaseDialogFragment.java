package app.editor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import app.photoeditor.callbacks.BaseActivity;

import com.privotra.ads.listener.OnUserOperationCallBack;
import com.privotra.ads.loader.NativeLoader;

public class BaseDialogFragment extends i0.n_2 {
   /**
    * Set at construction, so clicks within 400 ms of creation are also treated as repeats. It is
    * updated on each accepted click.
    */
   public long createdAtMillis;
   public BaseActivity activity;

   public BaseDialogFragment() {
      this.createdAtMillis = System.currentTimeMillis();
   }

   @Override
   public final void C(Context context) {
      super.C(context);
      // Keeps the first attached activity. Later attaches do not replace it.
      if (this.activity == null) {
         this.activity = ((BaseActivity)context);
      }

   }

   @Override
   public void G() {
      // Removes the banner ads that subclasses add under this tag before the view is torn down.
      NativeLoader.INSTANCE.removeViewGroupByTag("BaseDialogFragment");
      if (this.h0 != null) {
         j0.c_2.b(new j0.e_2(0, this));
         j0.c_2.a(this);
         j0.a_2 detectRetainInstanceUsage = j0.a_2.DETECT_RETAIN_INSTANCE_USAGE;
         if ((Object) detectRetainInstanceUsage instanceof Void) {
            Void unused = (Void) (Object) detectRetainInstanceUsage;
         }

         if (this.D) {
            this.h0.setDismissMessage(null);
         }
      }

      super.G();
   }

   @Override
   public void L() {
      super.L();
      Dialog dialog = this.h0;
      if (dialog != null && dialog.getWindow() != null) {
         // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
         dialog.getWindow().setLayout(-1, -1);
         Window window = dialog.getWindow();
         Context context = this.R();
         int color = E.b_2.a(context, 2131099708);
         window.setBackgroundDrawable(new ColorDrawable(color));
      }

   }

   // Treats clicks within 400 ms of the previous one as repeated
   public boolean isDebounced() {
      boolean result;
      long current = System.currentTimeMillis();
      long createdatTime = this.createdAtMillis;
      if (current - createdatTime < (long)400) {
         result = true;
      } else {
         this.createdAtMillis = current;
         result = false;
      }

      return result;
   }

   public final void dismissDialog() {
      W(true, false);
   }

   public final void showDialog(i0.K_2 fragmentManager, String tag) {
      if (!fragmentManager.L() && !fragmentManager.G) {
         i0.a_2 transaction = new i0.a_2(fragmentManager);
         transaction.e(0, this, tag, 1);
         transaction.d(true);
      }

   }

   public final void showAdThenCallback(OnUserOperationCallBack callback) {
      // Without a live activity, the callback runs at once, so callers still receive onCloseAds on
      // that path.
      BaseActivity current = this.activity;
      if (current != null && !current.isDestroyed() && !this.activity.isFinishing()) {
         this.activity.showInterstitialIfAllowed(new UserOperationHandler(this, 2, callback), 90000);
      } else {
         callback.onCloseAds();
      }

   }
}
