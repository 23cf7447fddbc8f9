/*
 * Reacts to a view being attached to or detached from its window, on behalf of one of three kinds
 * of owner picked by the kind passed with the target. Kinds 0 and 1 do nothing on attach. On
 * detach, they take the owner's global layout listener off its tree observer and then unregister
 * this dispatcher. Any other kind treats the target as an ExplorationView and pairs a
 * touch-exploration listener built from its click action with the accessibility manager: added on
 * attach, removed on detach.
 */
package app.listeners;

import accessibility.TouchExplorationListener;
import app.splash.ClickAction;
import inputs.ExplorationView;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

public final class AttachStateDispatcher implements View.OnAttachStateChangeListener {
 /**
  * Selects the branch in both callbacks; the target is cast to the matching type, so a mismatched
  * target and kind throw ClassCastException on the first callback that reaches a cast.
  */
 public final int kind;
 public final Object target;

 public AttachStateDispatcher(Object target, int kind) {
  this.kind = kind;
  this.target = target;
 }

 @Override  // android.view.View$OnAttachStateChangeListener
 public final void onViewAttachedToWindow(View view) {
  int kind = this.kind;
  Object target = this.target;
  switch(kind) {
    case 0: {
      return;
    }
    case 1: {
      return;
    }
    default: {
      ExplorationView explorationView = (ExplorationView)target;
      ClickAction clickAction = explorationView.clickAction;
      if(clickAction != null) {
        AccessibilityManager accessibilityManager = explorationView.accessibilityManager;
        if(accessibilityManager != null) {
          // Registration happens only while the view is attached, and only when both the click
          // action and the accessibility manager exist; otherwise nothing happens.
          if(explorationView.isAttachedToWindow()) {
            TouchExplorationListener touchExplorationListener = new TouchExplorationListener(clickAction);
            accessibilityManager.addTouchExplorationStateChangeListener(touchExplorationListener);
          }
        }
      }
    }
  }
 }

 @Override  // android.view.View$OnAttachStateChangeListener
 public final void onViewDetachedFromWindow(View view) {
  int kind = this.kind;
  Object target = this.target;
  switch(kind) {
    case 0: {
      MultiPopup multiPopup = (MultiPopup)target;
      ViewTreeObserver treeObserver = multiPopup.treeObserver;
      if(treeObserver != null) {
        // A ViewTreeObserver that is no longer alive throws when used, so the stale one is swapped
        // for the detaching view's current observer before the listener is removed.
        if(!treeObserver.isAlive()) {
          multiPopup.treeObserver = view.getViewTreeObserver();
        }
        multiPopup.treeObserver.removeGlobalOnLayoutListener(multiPopup.globalLayoutListener);
      }
      // The dispatcher unregisters itself after cleanup, so a later detach of the same view does
      // not repeat it.
      view.removeOnAttachStateChangeListener(this);
      return;
    }
    case 1: {
      SinglePopup singlePopup = (SinglePopup)target;
      ViewTreeObserver treeObserver = singlePopup.treeObserver;
      if(treeObserver != null) {
        if(!treeObserver.isAlive()) {
          singlePopup.treeObserver = view.getViewTreeObserver();
        }
        singlePopup.treeObserver.removeGlobalOnLayoutListener(singlePopup.globalLayoutListener);
      }
      view.removeOnAttachStateChangeListener(this);
      return;
    }
    default: {
      ExplorationView explorationView = (ExplorationView)target;
      ClickAction clickAction = explorationView.clickAction;
      if(clickAction != null) {
        AccessibilityManager accessibilityManager = explorationView.accessibilityManager;
        if(accessibilityManager != null) {
          // A fresh listener built from the same click action is what gets passed for removal.
          TouchExplorationListener touchExplorationListener = new TouchExplorationListener(clickAction);
          accessibilityManager.removeTouchExplorationStateChangeListener(touchExplorationListener);
        }
      }
    }
  }
 }
}
