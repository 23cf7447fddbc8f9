/*
 * Receives a frame bitmap emission and, on the first one only, scales the CreativeFrameView
 * background to the target size, resizes the fragment's frame view to match and redraws. Either an
 * error or completion disposes the shared CompositeDisposable.
 */
package app.frame;

import app.core.SizeSeekListener;
import io.reactivex.disposables.CompositeDisposable;
import app.editor.FrameMagicFragment;
import io.reactivex.observers.DisposableObserver;

import com.privotra.photoeditor.remover.module.magic.CreativeFrameView;

public final class FrameBitmapObserver extends DisposableObserver {
  public final CompositeDisposable disposable;
  public final int height;
  public final int width;
  public final CreativeFrameView view;

  public FrameBitmapObserver(
      CreativeFrameView view, int width, int height, CompositeDisposable disposable) {
    this.view = view;
    this.height = height;
    this.width = width;
    this.disposable = disposable;
  }

  @Override
  public final void onNext(Object bitmap) {
    CreativeFrameView view = this.view;
    // isReady gates the work, so later emissions leave the already scaled background untouched.
    if (!view.isReady) {
      view.backgroundBitmap =
          CreativeFrameView.scaleBitmap(view.backgroundBitmap, height, width);
      // The listener is cast to a SizeSeekListener whose owner is a FrameMagicFragment; that
      // fragment's frame view gets a layout size of width by height.
      if (view.drawFrameListener != null) {
        ((FrameMagicFragment)
                ((SizeSeekListener) view.drawFrameListener).owner)
            .frameView
            .getLayoutParams()
            .width = width;
        ((FrameMagicFragment)
                ((SizeSeekListener) view.drawFrameListener).owner)
            .frameView
            .getLayoutParams()
            .height = height;
      }
      view.invalidate();
      view.isReady = true;
      view.isLoaded = true;
    }
  }

  @Override
  public final void onError(Throwable e) {
    e.printStackTrace();
    disposable.dispose();
  }

  @Override
  public final void onComplete() {
    disposable.dispose();
  }
}
