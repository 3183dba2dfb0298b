/*
 * A general-purpose holder whose meaning depends on kind. Three untyped slots, primary, secondary
 * and tertiary, hold whatever the chosen constructor put in them. Each interface method reads the
 * slots by casting them to the types its role needs, so calling a method meant for another role
 * throws ClassCastException. The roles include last-known location lookup, image type detection
 * and bitmap decoding from a stream (kind 6) or a file descriptor (kind 7), reflective allocation
 * without running a constructor (kind 12), builders for address-resolution objects, a pool with a
 * factory fallback, size resolution from a SizedView, scroll indicators and animator cancellation.
 */
package app.dialog;

import android.animation.Animator;
import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.w1_2;

import asm.ByteVector;
import asm.SymbolTable;

import bytepool.ByteArrayPool;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.fullstory.instrumentation.InstrumentInjector;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.stripe.android.financialconnections.features.manualentrysuccess.ManualEntrySuccessState;

import common.Flows;

import config.ConfigProvider;

import factorypool.Factory;
import factorypool.Poolable;
import factorypool.Resetter;

import flow.Action;
import flow.Step;
import flow.Trigger;

import imageheader.HeaderParser;

import imagetype.ImageTypes;

import inputcontent.ContentInfo;

import layout.SizeSpec;
import layout.SizedView;

import manualentry.EntryModel;

import objectpool.Pool;

import rpc.Attributes;
import rpc.ConfigOrError;
import rpc.Metadata;
import rpc.ResolutionResult;
import rpc.ResolvedAddresses;
import rpc.Status;
import rpc.SubchannelArgs;

import scroll.ScrollCallback;

import session.SessionStore;

import signal.CancelListener;

import stream.RecyclableBufferedStream;

import util.defaults.Preconditions;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ObjectWrapper
  implements CancelListener, ContentInfo, ScrollCallback, Pool, SizeSpec, ObjectConstructor, Step {
  public static ObjectWrapper instance;
  
  /**
   * Selects the role. Constructors set it, but the field is public and can change later, which
   * changes how getImageType and decodeBitmap read the slots.
   */
  public int kind;
  
  public Object primary;
  
  public Object secondary;
  
  public Object tertiary;
  
  public ObjectWrapper() {
    this(11, 0);
  }
  
  /**
   * Kind 22 sets only the empty attributes. Kind 23 also starts with an empty address list. Any
   * other kind gets the empty attributes plus an Object[0][2] array, an empty table with two
   * columns per row, which buildSubchannelArgs later reads from tertiary.
   */
  public ObjectWrapper(int paramInt) {
    this.kind = paramInt;
    Attributes attributes = Attributes.EMPTY;
    int i = this.kind;
    if (i != 22) {
      if (i != 23) {
        this.secondary = attributes;
        this.tertiary = (Object[][])Array.newInstance(Object.class, 0, 2);
        return;
      } 
      this.primary = Collections.emptyList();
      this.secondary = attributes;
      return;
    } 
    this.secondary = attributes;
  }
  
  public ObjectWrapper(int paramInt1, int paramInt2) {
    this.kind = paramInt1;
  }
  
  /**
   * The location role: primary is the context, secondary is the LocationManager read by
   * getLastKnownLocation, and tertiary starts as a new TwilightState.
   */
  public ObjectWrapper(Context paramContext, LocationManager paramLocationManager) {
    this.kind = 1;
    this.tertiary = new TwilightState();
    this.primary = paramContext;
    this.secondary = paramLocationManager;
  }
  
  /**
   * The argument is ignored; only kind 18 is recorded.
   */
  public ObjectWrapper(Object paramObject) {
    this(18, 0);
  }
  
  public ObjectWrapper(Object paramObject, int paramInt) {
    this.kind = paramInt;
    this.primary = paramObject;
  }
  
  /**
   * The slot order here is tertiary, primary, secondary, unlike the five-argument constructor
   * below, which fills primary, secondary, tertiary and ignores its second int.
   */
  public ObjectWrapper(Object paramObject1, Object paramObject2, Object paramObject3, int paramInt) {
    this.kind = paramInt;
    this.tertiary = paramObject1;
    this.primary = paramObject2;
    this.secondary = paramObject3;
  }
  
  /**
   * The reflective allocator for construct(): secondary holds the class to create. Each attempt
   * that throws falls through to the next, and the first that succeeds is stored in primary.
   */
  public ObjectWrapper(com.google.gson.internal.f_2 paramConstructors, Class paramClass) {
    this.kind = 12;
    this.tertiary = paramConstructors;
    this.secondary = paramClass;
    // Tries successively less direct ways of allocating an instance without calling a constructor.
    try {
      Class<?> clazz = Class.forName("sun.misc.Unsafe");
      Field field = clazz.getDeclaredField("theUnsafe");
      field.setAccessible(true);
      Object unsafe = field.get(null);
      Method method = clazz.getMethod("allocateInstance", new Class[] { Class.class });
      this.primary = new com.google.gson.internal.r_2(method, unsafe);
      return;
    } catch (Exception exception) {
      try {
        Method method = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", new Class[] { Class.class });
        method.setAccessible(true);
        // The constructor id of Object.class is looked up once and kept in s_2 along with the
        // newInstance method.
        int i = ((Integer)method.invoke(null, new Object[] { Object.class })).intValue();
        method = ObjectStreamClass.class.getDeclaredMethod("newInstance", new Class[] { Class.class, int.class });
        method.setAccessible(true);
        this.primary = new com.google.gson.internal.s_2(i, method);
        return;
      } catch (Exception exception1) {
        try {
          Method method = ObjectInputStream.class.getDeclaredMethod("newInstance", new Class[] { Class.class, Class.class });
          method.setAccessible(true);
          this.primary = new com.google.gson.internal.t_2(method);
          return;
        } catch (Exception exception2) {
          // This is reached only after all three reflective lookups have thrown.
          this.primary = new com.google.gson.internal.u_2();
          return;
        } 
      } 
    } 
  }
  
  public ObjectWrapper(Object paramObject1, Object paramObject2, Object paramObject3, int paramInt1, int paramInt2) {
    this.kind = paramInt1;
    this.primary = paramObject1;
    this.secondary = paramObject2;
    this.tertiary = paramObject3;
  }
  
  public ObjectWrapper(ArrayList paramArrayList, HashMap paramHashMap) {
    this.kind = 5;
    // Keeps a subList view of the list without its first and last elements. For example, [a, b, c,
    // d] becomes [b, c]. The view is backed by the caller's list, which needs at least two
    // elements, or subList throws.
    this.primary = paramArrayList.subList(1, paramArrayList.size() - 1);
    this.secondary = null;
    this.tertiary = paramHashMap;
  }
  
  /**
   * The stream role (kind 6): primary wraps the stream in an InputStreamRewinder that uses the
   * byte pool, secondary is the pool and tertiary is the header-parser list.
   */
  public ObjectWrapper(ByteArrayPool paramByteArrayPool, InputStream paramInputStream, List paramList) {
    this.kind = 6;
    Flows.requireNonNull(paramByteArrayPool);
    this.secondary = paramByteArrayPool;
    Flows.requireNonNull(paramList);
    this.tertiary = paramList;
    this.primary = new InputStreamRewinder(paramInputStream, paramByteArrayPool);
  }
  
  /**
   * The file-descriptor role (kind 7) uses a different slot order from kind 6: primary is the
   * pool, secondary the parser list and tertiary the rewinder.
   */
  public ObjectWrapper(ParcelFileDescriptor paramParcelFileDescriptor, List paramList, ByteArrayPool paramByteArrayPool) {
    this.kind = 7;
    Flows.requireNonNull(paramByteArrayPool);
    this.primary = paramByteArrayPool;
    Flows.requireNonNull(paramList);
    this.secondary = paramList;
    this.tertiary = new ParcelFileDescriptorRewinder(paramParcelFileDescriptor);
  }
  
  public ObjectWrapper(SessionStore paramSessionStore) {
    this(paramSessionStore, 19);
  }
  
  public ObjectWrapper(ConfigProvider paramConfigProvider) {
    this(paramConfigProvider, 17);
  }
  
  public ObjectWrapper(Trigger paramTrigger) {
    this(paramTrigger, 16);
  }
  
  public ObjectWrapper(Action paramAction) {
    this(paramAction, 15);
  }
  
  /**
   * The tertiary slot points back to this object.
   */
  public ObjectWrapper(EntryModel paramEntryModel, ManualEntrySuccessState paramManualEntrySuccessState) {
    this.kind = 14;
    this.tertiary = this;
    this.secondary = paramEntryModel;
    this.primary = paramManualEntrySuccessState;
  }
  
  public ObjectWrapper(EntryModel paramEntryModel, ManualEntrySuccessState paramManualEntrySuccessState, int paramInt) {
    this(paramEntryModel, paramManualEntrySuccessState);
  }
  
  public ObjectWrapper(Status paramStatus, Object paramObject, Metadata paramMetadata) {
    this.kind = 20;
    // A null status is rejected. The value in secondary and the metadata in tertiary may be
    // anything.
    Preconditions.checkNotNull(paramStatus, "status");
    this.primary = paramStatus;
    this.secondary = paramObject;
    this.tertiary = paramMetadata;
  }
  
  public ObjectWrapper(Status paramStatus, Object paramObject, Metadata paramMetadata, int paramInt) {
    this(paramStatus, paramObject, paramMetadata);
  }
  
  /**
   * Adds each attribute name to the constant pool and returns the bytes those attributes will
   * need. The result must match what writeAttributes writes in the same order. Each attribute
   * costs a 2-byte name index plus a 4-byte length, so 6 bytes, and Signature adds a 2-byte index,
   * so 8. Flag 0x1000 (synthetic) becomes an attribute only for class-file major versions below
   * 49. For example, a synthetic, deprecated member with a signature at version 48 needs 6 + 8 + 6
   * = 20 bytes.
   */
  public static int computeAttributesSize(SymbolTable paramSymbolTable, int paramInt1, int paramInt2) {
    int i = 0;
    if ((paramInt1 & 0x1000) != 0 && paramSymbolTable.majorVersion < 49) {
      paramSymbolTable.addConstantUtf8("Synthetic");
      i = 6;
    } 
    int j = i;
    if (paramInt2 != 0) {
      paramSymbolTable.addConstantUtf8("Signature");
      j = i + 8;
    } 
    i = j;
    if ((0x20000 & paramInt1) != 0) {
      paramSymbolTable.addConstantUtf8("Deprecated");
      i = j + 6;
    } 
    return i;
  }
  
  /**
   * Returns null when the provider is disabled or when the lookup throws. A thrown exception is
   * logged and not rethrown.
   */
  public final Location getLastKnownLocation(String paramString) {
    try {
      if (((LocationManager)this.secondary).isProviderEnabled(paramString))
        return ((LocationManager)this.secondary).getLastKnownLocation(paramString); 
    } catch (Exception exception) {
      InstrumentInjector.log_d("TwilightManager", "Failed to get last known location", exception);
    } 
    return null;
  }
  
  /**
   * Writes the same attributes in the same order as computeAttributesSize counts them. Synthetic
   * and Deprecated have a body length of 0, and Signature has a length of 2 followed by its
   * constant-pool index.
   */
  public static void writeAttributes(SymbolTable paramSymbolTable, int paramInt1, int paramInt2, ByteVector paramByteVector) {
    if ((paramInt1 & 0x1000) != 0 && paramSymbolTable.majorVersion < 49) {
      paramByteVector.putShort(paramSymbolTable.addConstantUtf8("Synthetic"));
      paramByteVector.putInt(0);
    } 
    if (paramInt2 != 0) {
      paramByteVector.putShort(paramSymbolTable.addConstantUtf8("Signature"));
      paramByteVector.putInt(2);
      paramByteVector.putShort(paramInt2);
    } 
    if ((0x20000 & paramInt1) != 0) {
      paramByteVector.putShort(paramSymbolTable.addConstantUtf8("Deprecated"));
      paramByteVector.putInt(0);
    } 
  }
  
  @Override
  public final ClipDescription getDescription() {
    return (ClipDescription)this.secondary;
  }
  
  /**
   * Reads the SizedView in tertiary. A height of -1 (MATCH_PARENT) defers to the SizeSpec in
   * primary, and 0 or -2 (WRAP_CONTENT) defers to the one in secondary. Any other value is used as
   * is; for example, 120 returns 120.
   */
  @Override
  public final int getHeight() {
    if (((SizedView)this.tertiary).height == -1)
      return ((SizeSpec)this.primary).getHeight(); 
    if (((SizedView)this.tertiary).height == 0 || ((SizedView)this.tertiary).height == -2)
      return ((SizeSpec)this.secondary).getHeight(); 
    return ((SizedView)this.tertiary).height;
  }
  
  @Override
  public final Object getPayload() {
    return null;
  }
  
  @Override
  public final Uri getPrimaryUri() {
    return (Uri)this.primary;
  }
  
  @Override
  public final Uri getSecondaryUri() {
    return (Uri)this.tertiary;
  }
  
  @Override
  public final int getSize() {
    return ((SizedView)this.tertiary).size;
  }
  
  @Override
  public final int getTimeout() {
    return ((SizedView)this.tertiary).timeout;
  }
  
  /**
   * Uses the same rule as getHeight, applied to the SizedView's width.
   */
  @Override
  public final int getWidth() {
    if (((SizedView)this.tertiary).width == -1)
      return ((SizeSpec)this.primary).getWidth(); 
    if (((SizedView)this.tertiary).width == 0 || ((SizedView)this.tertiary).width == -2)
      return ((SizeSpec)this.secondary).getWidth(); 
    return ((SizedView)this.tertiary).width;
  }
  
  /**
   * Marks a Poolable as released before handing it back to the pool in tertiary. When field y of
   * the resetter in secondary is 24, the object is returned unchanged. Otherwise it must be a List
   * and is cleared first, so the next acquire gets an empty list.
   */
  @Override
  public final boolean accept(Object paramObject) {
    if (paramObject instanceof Poolable)
      ((Poolable)paramObject).getVerifier().isReleased = true; 
    switch (((com.google.protobuf.m_2)(Resetter)this.secondary).y) {
      default:
        ((List)paramObject).clear();
        return ((Pool)this.tertiary).accept(paramObject);
      case 24:
        break;
    } 
    return ((Pool)this.tertiary).accept(paramObject);
  }
  
  /**
   * Reuses a pooled object when there is one and only calls the factory in primary when the pool
   * returns null. Log level 2 is Log.VERBOSE. The object is marked not released, whether it was
   * reused or newly made.
   */
  @Override
  public final Object acquire() {
    Object object = ((Pool)this.tertiary).acquire();
    Object object1 = object;
    if (object == null) {
      object1 = ((Factory)this.primary).create();
      if (Log.isLoggable("FactoryPools", 2)) {
        StringBuilder stringBuilder = new StringBuilder("Created new ");
        stringBuilder.append(object1.getClass());
        InstrumentInjector.log_v("FactoryPools", stringBuilder.toString());
      } 
    } 
    if (object1 instanceof Poolable)
      ((Poolable)object1).getVerifier().isReleased = false; 
    return object1;
  }
  
  /**
   * Kind 6 resets the buffered stream to its start so that earlier reads do not shift the header.
   * Any other kind tries each parser in list order on a fresh buffered stream over the file
   * descriptor and returns the first result that is not UNKNOWN. An empty parser list gives
   * UNKNOWN.
   */
  public final ImageHeaderParser$ImageType getImageType() throws IOException {
    switch (this.kind) {
      case 6:
        {
          RecyclableBufferedStream bufferedStream = ((InputStreamRewinder)this.primary).bufferedStream;
          bufferedStream.reset();
          return ImageTypes.getType((ByteArrayPool)this.secondary, bufferedStream, (List)this.tertiary);
        }
      default:
        {
          List parsers = (List)this.secondary;
          ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder)this.tertiary;
          ByteArrayPool pool = (ByteArrayPool)this.primary;
          int size = parsers.size();
          for (int i = 0; i < size; i++) {
            HeaderParser parser = (HeaderParser)parsers.get(i);
            RecyclableBufferedStream stream = null;
            ImageHeaderParser$ImageType imageType;
            try {
              stream = new RecyclableBufferedStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), pool);
              imageType = parser.getType(stream);
            } catch (Throwable throwable) {
              if (stream != null) {
                try {
                  stream.close();
                } catch (IOException iOException) {}
              }
              // The descriptor is rewound even when a parser throws, so the next read starts at
              // offset 0. Errors from closing the stream are swallowed, so the original exception
              // is the one rethrown.
              rewinder.rewindAndGet();
              throw throwable;
            }
            try {
              stream.close();
            } catch (IOException iOException) {}
            // Rewinding after each parser lets the next parser, or a later decodeBitmap, read from
            // offset 0.
            rewinder.rewindAndGet();
            if (imageType != ImageHeaderParser$ImageType.UNKNOWN)
              return imageType; 
          } 
          return ImageHeaderParser$ImageType.UNKNOWN;
        }
    } 
  }
  
  public final Bitmap decodeBitmap(BitmapFactory.Options paramOptions) {
    switch (this.kind) {
      default:
        // Any kind other than 6 rewinds the file descriptor before decoding, so earlier header
        // reads do not cut off the start of the image.
        return BitmapFactory.decodeFileDescriptor(((ParcelFileDescriptorRewinder)this.tertiary).rewindAndGet().getFileDescriptor(), null, paramOptions);
      case 6:
        break;
    } 
    RecyclableBufferedStream bufferedStream = ((InputStreamRewinder)this.primary).bufferedStream;
    bufferedStream.reset();
    return BitmapFactory.decodeStream(bufferedStream, null, paramOptions);
  }
  
  /**
   * Expects the slots set by the int constructor, with tertiary holding the Object[][] table.
   */
  public final SubchannelArgs buildSubchannelArgs() {
    return new SubchannelArgs((List)this.primary, (Attributes)this.secondary, (Object[][])this.tertiary);
  }
  
  public final ResolvedAddresses buildResolvedAddresses() {
    return new ResolvedAddresses((List)this.primary, (Attributes)this.secondary, this.tertiary);
  }
  
  public final ResolutionResult buildResolutionResult() {
    return new ResolutionResult((List)this.primary, (Attributes)this.secondary, (ConfigOrError)this.tertiary);
  }
  
  @Override
  public final ViewGroup.LayoutParams createLayoutParams() {
    SizedView sizedView = (SizedView)this.tertiary;
    // A width or height of 0 becomes -2, which is WRAP_CONTENT. Every other value, including -1
    // for MATCH_PARENT, passes through unchanged.
    return new ViewGroup.LayoutParams((sizedView.width == 0) ? -2 : sizedView.width, (sizedView.height != 0) ? sizedView.height : -2);
  }
  
  @Override
  public final Object construct() {
    try {
      // Any failure from the allocator is rethrown as a RuntimeException whose message names the
      // class.
      return ((UnsafeAllocator)this.primary).newInstance((Class)this.secondary);
    } catch (Exception exception) {
      StringBuilder stringBuilder = new StringBuilder("Unable to create instance of ");
      stringBuilder.append(this.secondary);
      stringBuilder.append(". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.");
      throw new RuntimeException(stringBuilder.toString(), exception);
    } 
  }
  
  /**
   * Ending the animator moves it to its final state instead of leaving it partway. The message is
   * logged only when FragmentManager logging is enabled at level 2, which is verbose.
   */
  @Override
  public final void onCancel() {
    ((Animator)this.primary).end();
    if (FragmentManager.isLoggingEnabled(2)) {
      StringBuilder stringBuilder = new StringBuilder("Animator from operation ");
      stringBuilder.append((w1_2)this.secondary);
      stringBuilder.append(" has been canceled.");
      InstrumentInjector.log_v("FragmentManager", stringBuilder.toString());
    } 
  }
  
  @Override
  public final void reset() {}
  
  public final void setAddresses(List paramList) {
    // An empty list is rejected. The list is copied and made unmodifiable, so later changes to the
    // caller's list do not show here.
    Preconditions.checkArgument(!paramList.isEmpty(), "addrs is empty");
    this.primary = Collections.unmodifiableList(new ArrayList<>(paramList));
  }
  
  @Override
  public final void updateScrollIndicators(NestedScrollView paramNestedScrollView) {
    // Primary and secondary are the top and bottom indicator views. Either can be null, in which
    // case it is skipped.
    AlertController.updateScrollIndicators(paramNestedScrollView, (View)this.primary, (View)this.secondary);
  }
}
