/*
 * An abstract base that uses its two slots for one of three roles, chosen by the constructor: a
 * channel with call options, a context with a data class for createFetcher, or a DialogHost whose
 * context registers a broadcast receiver. Subclasses supply the intent filter, a priority and
 * onReceive. Each method casts the slots to its own role's types, so calling it on a binding built
 * for another role throws ClassCastException.
 */
package app.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;

import java.io.File;

import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;

import mediastore.MediaStoreLoader;

import rpc.CallOptions;
import rpc.Channel;

import util.defaults.Preconditions;

public abstract class ReceiverBinding
  implements LoaderFactory {
  /**
   * For the DialogHost role this starts null, is created by register and is cleared by unregister.
   */
  public Object receiver;
  public final Object target;
  
  public ReceiverBinding(Channel paramChannel, CallOptions paramCallOptions) {
    Preconditions.checkNotNull(paramChannel, "channel");
    receiver = paramChannel;
    target = paramCallOptions;
  }
  
  public ReceiverBinding(Context paramContext, Class paramClass) {
    receiver = paramContext;
    target = paramClass;
  }
  
  public ReceiverBinding(DialogHost paramDialogHost) {
    target = paramDialogHost;
  }
  
  public abstract IntentFilter createIntentFilter();
  
  @Override
  public final Loader createFetcher(LoaderRegistry paramLoaderRegistry) {
    Class dataClass = (Class)target;
    // Needs the context and data-class constructor. The MediaStoreLoader is built from a File
    // loader and a Uri loader, both for the same data class.
    return new MediaStoreLoader((Context)receiver, paramLoaderRegistry.build(File.class, dataClass), paramLoaderRegistry.build(Uri.class, dataClass), dataClass);
  }
  
  public abstract int getPriority();
  
  public abstract void onReceive();
  
  /**
   * Unregisters first, so calling this twice never leaves two registrations. Because unregister
   * clears receiver, a new ReceiverBroadcast is made on each call. If the filter is null or has no
   * actions, nothing is registered and receiver stays null.
   */
  public final void register() {
    unregister();
    IntentFilter intentFilter = createIntentFilter();
    if ((intentFilter != null) && (intentFilter.countActions() != 0)) {
      if ((BroadcastReceiver)receiver == null)
        receiver = new ReceiverBroadcast(this, 0); 
      ((DialogHost)target).context.registerReceiver((BroadcastReceiver)receiver, intentFilter);
    } 
  }
  
  /**
   * Clears receiver even when it was never registered, so a later register starts fresh.
   */
  public final void unregister() {
    BroadcastReceiver broadcastReceiver = (BroadcastReceiver)receiver;
    if (broadcastReceiver != null) {
      try {
        ((DialogHost)target).context.unregisterReceiver(broadcastReceiver);
      } catch (IllegalArgumentException ignored) {
        // The receiver was not registered.
      }
      receiver = null;
    }
  }
}
