/*
 * Implements KeyDispatchComponent by handing each key event straight to the dialog callback's
 * superDispatchKeyEvent and returning its result.
 */
package app.dialog;

import android.view.KeyEvent;

import app.ui.animation.KeyDispatchComponent;

public final class KeyEventForwarder implements KeyDispatchComponent {
  public final DialogWindowCallback delegate;
  
  public KeyEventForwarder(DialogWindowCallback paramDialogWindowCallback) {
    this.delegate = paramDialogWindowCallback;
  }
  
  @Override
  public final boolean superDispatchKeyEvent(KeyEvent paramKeyEvent) {
    return this.delegate.superDispatchKeyEvent(paramKeyEvent);
  }
}
