/*
 * One class carries many unrelated roles, chosen by kind, each reading the four untyped slots in
 * its own way. The roles include a keyset builder that groups primitives by output prefix, a
 * hash-chain key generator, an emoji code-point index, an event-handler relay onto an executor,
 * factories for form view models, address repositories and request options, and small holders for
 * bundle colors, socket data and a resolved load-balancing policy. Each method casts slots for its
 * own role, so calling it on an instance built for another kind throws ClassCastException. Some
 * roles need an order of calls: setSeeds before computeChain or generatePublicKey, and
 * addPrimitive only while third still holds the prefix map.
 */
package app.holder;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.emoji2.text.g0_2;
import androidx.emoji2.text.j0_2;
import androidx.emoji2.text.r_2;
import androidx.lifecycle.u1_2;

import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.shaded.protobuf.m_2;
import com.stripe.android.core.networking.ApiRequest$Options;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherContractV2$Args;
import com.stripe.android.link.analytics.LinkAnalyticsHelper;
import com.stripe.android.paymentsheet.forms.FormViewModel;
import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments;
import com.stripe.android.uicore.address.AddressRepository;

import cp.p_2;

import dt.f0_2;

import g.o0_2;

import gp.u_2;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;

import javax.inject.Provider;
import javax.lang.model.element.Modifier;

import ni.d0_2;
import ni.e0_2;
import ni.i0_2;
import ni.y_2;

import so.b0_2;

import app.compose.e2_2;

import ui.n_2;

import wn.o_2;

import wq.c1_2;
import wq.m1_2;
import wq.n0_2;

import xq.b3_2;
import xq.j3_2;
import xq.t_2;

import xx.k_2;
import xx.l_2;

import yi.e1_2;
import yi.q1_2;
import yi.w0_2;
import yi.y0_2;

/**
 * Each constructor fixes kind and fills the slots; the instance methods read them back with casts
 * that assume that kind's layout.
 */
public final class TaggedHolder implements ik.d_2, b0_2 {

    // Selects which of the merged roles this instance plays; the four slots below are interpreted accordingly.
    public int kind;
    /**
     * Slot meaning depends on kind. In the hash-chain role (kind 28), source is the parameters,
     * third the hash object, and first and second the secret and public seeds. In the relay role,
     * source is the executor, third the delegate, first the logger and second the optional
     * semaphore.
     */
    public Object first;
    public Object second;
    public Object source;
    public Object third;

    /**
     * Kind 7: two empty concurrent maps, a classpath resource path for phone-number metadata in
     * source, and the shared ij.c_2.a value in third.
     */
    public TaggedHolder() {
        kind = 7;
        xf.g_2 seedGenerator = ij.c_2.a;
        this.first = new ConcurrentHashMap<>();
        this.second = new ConcurrentHashMap<>();
        this.source = "/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto";
        this.third = seedGenerator;
    }

    /**
     * Lazily created process-wide instance; it stays null until getInstance first runs.
     */
    public static TaggedHolder sInstance;

    /**
     * Synchronized, so racing first calls build only one instance; later calls return it and
     * ignore their arguments.
     */
    public static synchronized TaggedHolder getInstance(Context context, r5.a_2 executor) {
        {
            if (sInstance == null) {
                sInstance = new TaggedHolder(context, executor);
            }
            return sInstance;
        }
    }

    public final void addPrimitive(Object primitive, e1_2 key, boolean isPrimary) throws GeneralSecurityException {
        // Under the shown code, a null third means the builder is finished, so no more primitives
        // are accepted.
        if ((ConcurrentMap) this.third == null) {
            throw new IllegalStateException("addPrimitive cannot be called after build");
        }
        // Disabled or destroyed keys are rejected before any map change, so a failed call leaves
        // the map untouched.
        if (key.A() != y0_2.ENABLED) {
            throw new GeneralSecurityException("only ENABLED key is allowed");
        }
        Map primitives = (ConcurrentMap) this.third;
        Integer keyId = key.y();
        q1_2 outputPrefixType = key.z();
        q1_2 rawType = q1_2.RAW;
        // RAW keys get no id requirement; every other prefix type uses the key id, which the
        // checks below then enforce.
        Integer idRequirement = outputPrefixType == rawType ? null : keyId;
        ui.j_2 registry = ui.j_2.b;
        String typeUrl = key.x().y();
        m_2 value = key.x().z();
        w0_2 materialType = key.x().x();
        q1_2 serializedPrefixType = key.z();
        if (serializedPrefixType == rawType) {
            if (idRequirement != null) {
                throw new GeneralSecurityException("Keys with output prefix type raw should not have an id requirement.");
            }
        } else if (idRequirement == null) {
            throw new GeneralSecurityException("Keys with output prefix type different from raw should have an id requirement.");
        }
        n_2 serialization = new n_2(typeUrl, value, materialType, serializedPrefixType, idRequirement);
        i0_2 access = i0_2.a;
        ni.c_2 parsedKey;
        try {
            // The registry parses the serialization into a key object; if it throws
            // GeneralSecurityException, the legacy wrapper below is used instead, and a failure
            // there becomes an unchecked TinkBugException.
            parsedKey = registry.a(serialization);
        } catch (GeneralSecurityException e) {
            // Fall back to a legacy key when no parser is registered for the serialization.
            try {
                parsedKey = new ui.g_2(serialization, access);
            } catch (GeneralSecurityException e1) {
                throw new TinkBugException("Creating a LegacyProtoKey failed", e1);
            }
        }
        // Output prefix: a marker byte followed by the big-endian key id, or empty for raw keys.
        int ordinal = key.z().ordinal();
        byte[] prefix;
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal == 3) {
                    prefix = com.bumptech.glide.f_2.c;
                } else {
                    if (ordinal != 4) {
                        throw new GeneralSecurityException("unknown output prefix type");
                    }
                    prefix = ByteBuffer.allocate(5).put((byte) 0).putInt(key.y()).array();
                }
            } else {
                prefix = ByteBuffer.allocate(5).put((byte) 0).putInt(key.y()).array();
            }
        } else {
            prefix = ByteBuffer.allocate(5).put((byte) 1).putInt(key.y()).array();
        }
        y0_2 status = key.A();
        q1_2 entryPrefixType = key.z();
        int entryKeyId = key.y();
        d0_2 entry = new d0_2(primitive, prefix, status, entryPrefixType, entryKeyId, parsedKey);
        ArrayList list = new ArrayList<>();
        list.add(entry);
        byte[] entryPrefix = entry.a();
        e0_2 prefixKey = new e0_2(entryPrefix);
        // put replaces the stored list with a new single-entry list. If a list was already there,
        // a merged copy (old entries first, then the new one) is stored, so keys that share a
        // prefix stay in insertion order. Stored lists are unmodifiable, so each addition builds a
        // new list.
        List existing = (List) primitives.put(prefixKey, Collections.unmodifiableList(list));
        if (existing != null) {
            ArrayList merged = new ArrayList<>();
            merged.addAll(existing);
            merged.add(entry);
            primitives.put(prefixKey, Collections.unmodifiableList(merged));
        }
        // At most one primary is allowed. A second primary throws only after its entry is already
        // in the map.
        if (isPrimary) {
            if ((d0_2) this.first != null) {
                throw new IllegalStateException("you cannot set two primary primitives");
            }
            this.first = entry;
        }
    }

    /**
     * Kind 28: both seed buffers are zero-filled arrays of params.a bytes until setSeeds replaces
     * them, and third is built from params.a and params.d.
     */
    public TaggedHolder(xx.n_2 params) {
        kind = 28;
        if (params == null) {
            throw new NullPointerException("params == null");
        }
        this.source = params;
        this.third = new k2.f_2(params.a, params.d);
        this.first = new byte[params.a];
        this.second = new byte[params.a];
    }

    public TaggedHolder(so.f_2 component) {
        this(component, 13);
    }

    public TaggedHolder(so.l_2 component) {
        this(component, 14);
    }

    public TaggedHolder(ql.d_2 spec, String name) {
        this(spec, name, 0);
    }

    /**
     * Kind 9: second collects modifiers through addModifiers, source keeps the spec and third
     * keeps the name.
     */
    public TaggedHolder(ql.d_2 spec, String name, int unused) {
        kind = 9;
        this.first = new ArrayList();
        this.second = new ArrayList();
        this.source = spec;
        this.third = name;
    }

    /**
     * Builds a wn.b_2 from four fields of the component in source, stores it in first, and stores
     * the vq.c_2.b wrapper of it in second, which createLinkAnalyticsHelper later reads as a
     * Provider. Kind 15 reads an ap.b_2, kind 18 a cp.n_2, and every other kind, in practice 21, a
     * p_2.
     */
    public final void initProviders() {
                wn.b_2 paymentOptionsCallbackFactory;
        switch (this.kind) {
            case 15:
                ap.b_2 appComponent = (ap.b_2) this.source;
                wn.b_2 mutable = new wn.b_2(appComponent.k, appComponent.o, appComponent.j, appComponent.i);

                this.first = mutable;
                this.second = vq.c_2.b(mutable);
                break;
            case 18:
                cp.n_2 formComponent = (cp.n_2) this.source;
                paymentOptionsCallbackFactory = new wn.b_2(formComponent.i, formComponent.m, formComponent.d, formComponent.h);

                this.first = paymentOptionsCallbackFactory;
                this.second = vq.c_2.b(paymentOptionsCallbackFactory);
                break;

            default:
                p_2 paymentComponent = (p_2) this.source;
                paymentOptionsCallbackFactory = new wn.b_2(paymentComponent.g, paymentComponent.l, paymentComponent.f, paymentComponent.e);

                this.first = paymentOptionsCallbackFactory;
                this.second = vq.c_2.b(paymentOptionsCallbackFactory);
                break;

        }
    }



    /**
     * Copies three fields of the given address into a new builder, leaves the rest at builder
     * defaults, and applies third's a to the key and the serialized result.
     */
    public final byte[] applyPrf(byte[] key, l_2 address) {
        k_2 builder = (k_2) ((k_2) new k_2().d(address.a)).e(address.b);
        builder.e = address.e;
        l_2 prfAddress = new l_2(builder);
        return ((k2.f_2) this.third).a(key, prfAddress.b());
    }


    /**
     * Recursive: the value for steps is built from the value for steps - 1, so the depth equals
     * steps and is bounded by params.b - 1. For steps = 2 the base case returns startHash, then
     * two rounds follow, with g set to 0 and then 1.
     */
    public final byte[] computeChain(byte[] startHash, int steps, l_2 address) {
        if (startHash.length != ((xx.n_2) this.source).a) {
            throw new IllegalArgumentException(android.support.v4.media.h_2.n("startHash needs to be ", ((xx.n_2) this.source).a, "bytes"));
        }
        address.b();
        if (steps + 0 > ((xx.n_2) this.source).b - 1) {
            throw new IllegalArgumentException("max chain length must not be greater than w");
        } else if (steps == 0) {
            return startHash;
        } else {
            // Recursion gets the caller's address before it is reassigned below, so each level
            // builds from the same base address.
            byte[] previous = computeChain(startHash, steps - 1, address);
            k_2 keyBuilder = (k_2) ((k_2) new k_2().d(address.a)).e(address.b);
            keyBuilder.e = address.e;
            keyBuilder.f = address.f;
            keyBuilder.g = (steps + 0) - 1;
            // The key address uses c(0) and the mask address c(1); both are applied with the
            // public seed in second.
            k_2 keyAddressBuilder = (k_2) keyBuilder.c(0);
            address = new l_2(keyAddressBuilder);
            byte[] key = ((k2.f_2) this.third).a((byte[]) this.second, address.b());
            k_2 maskBuilder = (k_2) ((k_2) new k_2().d(address.a)).e(address.b);
            maskBuilder.e = address.e;
            maskBuilder.f = address.f;
            maskBuilder.g = address.g;
            k_2 maskAddressBuilder = (k_2) maskBuilder.c(1);
            byte[] mask = ((k2.f_2) this.third).a((byte[]) this.second, new l_2(maskAddressBuilder).b());
            int digestSize = ((xx.n_2) this.source).a;
            byte[] masked = new byte[digestSize];
            // XOR of the previous chain value with the mask, one byte per position over params.a
            // bytes.
            for (int index = 0; index < digestSize; index++) {
                masked[index] = (byte) (previous[index] ^ mask[index]);
            }
            k2.f_2 hashFunctions = (k2.f_2) this.third;
            // Key and masked input must both match the hash object's z length, or the call throws
            // before hashing.
            if (key.length != hashFunctions.z) {
                throw new IllegalArgumentException("wrong key length");
            } else if (masked.length != hashFunctions.z) {
                throw new IllegalArgumentException("wrong in length");
            }

            return hashFunctions.d(0, key, masked);
        }
    }

    /**
     * Builds params.c chains. Each chain takes a secret derived from the secret seed in first and
     * its index, then runs params.b - 1 chain steps from it. Seeds must already be set, or the
     * all-zero initial buffers are used.
     */
    public final y_2 generatePublicKey(l_2 address) {
        byte[][] chains = new byte[((xx.n_2) this.source).c][];
        for (int index = 0; index < ((xx.n_2) this.source).c; index++) {
            k_2 builder = (k_2) ((k_2) new k_2().d(address.a)).e(address.b);
            builder.e = address.e;
            builder.f = index;
            builder.g = address.g;
            k_2 chainBuilder = (k_2) builder.c(address.d);
            // address is replaced on each pass, so later chains start from the fields the previous
            // pass carried forward, with f set to the current index.
            address = new l_2(chainBuilder);
            if (index < 0 || index >= ((xx.n_2) this.source).c) {
                throw new IllegalArgumentException("index out of bounds");
            }

            byte[] secret = ((k2.f_2) this.third).a((byte[]) this.first, xx.d0_2.i(32, index));

            xx.n_2 params = (xx.n_2) this.source;
            chains[index] = computeChain(secret, params.b - 1, address);
        }

        return new y_2((xx.n_2) this.source, chains);
    }

    /**
     * Both seeds must be exactly params.a bytes long. They are stored by reference, so later
     * changes to the caller's arrays affect chain results.
     */
    public final void setSeeds(byte[] secretKeySeed, byte[] publicSeed) {

        if (secretKeySeed.length != ((xx.n_2) this.source).a) {
            throw new IllegalArgumentException("size of secretKeySeed needs to be equal to size of digest");
        } else if (publicSeed.length != ((xx.n_2) this.source).a) {
            throw new IllegalArgumentException("size of publicSeed needs to be equal to size of digest");
        } else {

            this.first = secretKeySeed;

            this.second = publicSeed;
        }
    }



    /**
     * Delegates to the four-argument constructor with kind 16.
     */
    public TaggedHolder(cp.h_2 component, Application application, wo.e0_2 config) {
        this(component, application, config, 16);
    }

    /**
     * Each non-null slot must be an Integer color. source maps to the toolbar extra, third to the
     * secondary toolbar, first to the navigation bar and second to its divider. Null slots are
     * left out of the bundle.
     */
    public final Bundle toCustomTabsBundle() {
        Bundle bundle = new Bundle();
        Object obj = this.source;
        if (obj != null) {
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", ((Integer) obj).intValue());
        }
        Object obj2 = this.third;
        if (obj2 != null) {
            bundle.putInt("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", ((Integer) obj2).intValue());
        }
        Object obj3 = this.first;
        if (obj3 != null) {
            bundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", ((Integer) obj3).intValue());
        }
        Object obj4 = this.second;
        if (obj4 != null) {
            bundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_DIVIDER_COLOR", ((Integer) obj4).intValue());
        }
        return bundle;
    }


    /**
     * Expects source to be a SocketAddress, third an InetSocketAddress, and first and second
     * strings, which may be null.
     */
    public final n0_2 createSocketInfo() {
        SocketAddress peerSocketAddress = (SocketAddress) this.source;
        InetSocketAddress localSocketAddress = (InetSocketAddress) this.third;
        return new n0_2(
                peerSocketAddress,
                localSocketAddress,
                (String) this.first,
                (String) this.second);
    }


    /**
     * Kind 0: the four helpers share the application context rather than the caller's context,
     * plus the same executor.
     */
    public TaggedHolder(final Context context, final r5.a_2 executor) {
        kind = 0;
        final Context applicationContext = context.getApplicationContext();

        this.source = new a_2(applicationContext, executor);

        this.third = new b_2(applicationContext, executor);

        this.first = new f_2(applicationContext, executor);

        this.second = new g_2(applicationContext, executor);

    }




    /**
     * variant is ignored; the result is the same as the single-argument class constructor.
     */
    public TaggedHolder(Class primitiveClass, int variant) {

        this(primitiveClass);
    }

    /**
     * Kind 6: third is an empty concurrent map, source the given class and second the shared
     * wi.b_2.b value.
     */
    public TaggedHolder(Class next) {
        kind = 6;
        this.third = new ConcurrentHashMap();
        this.source = next;
        this.second = wi.b_2.b;
    }

    /**
     * Kind 3: third holds two chars per metadata entry, and first is the root of the lookup tree,
     * created with 1024.
     */
    public TaggedHolder(Typeface typeface, w3.b_2 metadataList) {
        kind = 3;
        this.second = typeface;
        this.source = metadataList;
        this.first = new g0_2(1024);
        this.third = new char[((w3.b_2) this.source).c() * 2];
        int count = ((w3.b_2) this.source).c();
        // Index every emoji's code point into the lookup tree.
        for (int index = 0; index < count; index++) {
            j0_2 emoji = new j0_2(this, index);
            // Writes the entry's code point at offset index * 2, so entry i fills chars 2i and 2i
            // + 1 when the code point needs a surrogate pair.
            Character.toChars(emoji.c(), (char[]) this.third, index * 2);
            // Entries whose reported length is zero or negative fail here before insertion.
            f0_2.S(emoji.b() > 0, "invalid metadata codepoint length");
            ((g0_2) this.first).a(emoji, 0, emoji.b() - 1);
        }
    }

    /**
     * Kind 25: the named policy is looked up in the selection's registry. A missing provider
     * throws IllegalStateException; otherwise third is the provider's result for the helper.
     */
    public TaggedHolder(t_2 selection, b3_2 helper) {
        kind = 25;
        this.second = selection;
        this.source = helper;
        m1_2 registry = selection.a;
        String policyName = selection.b;
        c1_2 provider = registry.a(policyName);
        this.first = provider;
        if (provider != null) {
            this.third = provider.a(helper);
            return;
        }
        throw new IllegalStateException(e2_2.i("Could not find policy '", policyName, "'. Make sure its implementation is either registered to LoadBalancerRegistry or included in META-INF/services/io.grpc.LoadBalancerProvider from your jar files."));
    }

    /**
     * Variant 5 gets only an empty list in third and an empty string in second. Any other variant
     * gets two r.b_2 instances, a SparseArray and an r.d_2.
     */
    public TaggedHolder(int variant) {
        kind = variant;
        if (variant != 5) {
            this.source = new r.b_2();
            this.third = new SparseArray();
            this.first = new r.d_2();
            this.second = new r.b_2();
            return;
        }

        this.third = new ArrayList();

        this.second = "";

    }

    /**
     * Sets only kind, so all four slots stay null.
     */
    public TaggedHolder(int variant, int unused) {
        kind = variant;
    }

    public TaggedHolder(Object obj) {
        this();
    }

    /**
     * Single-value roles keep their value in source.
     */
    public TaggedHolder(Object value, int variant) {
        kind = variant;
        this.source = value;
    }

    /**
     * Slot order: first is the dependency, source the Parcelable and third the extra.
     * createFormViewModel relies on this order, reading source as FormArguments and third as the
     * flow.
     */
    public TaggedHolder(Object dependency, Parcelable arguments, Object extra, int variant) {
        kind = variant;
        this.first = dependency;
        this.source = arguments;
        this.third = extra;
        this.second = this;
    }

    /**
     * Relay role: second starts null, so runOnEventThread skips the semaphore unless second is set
     * later.
     */
    public TaggedHolder(Object executor, ik.d_2 handler, jk.d_2 logger, int variant) {
        kind = variant;
        this.source = executor;
        this.third = handler;
        this.first = logger;
        this.second = null;
    }

    /**
     * Unlike the Parcelable overload, the third argument goes to source and the second to third.
     */
    public TaggedHolder(Object dependency, Object state, Object input, int variant) {
        kind = variant;
        this.first = dependency;
        this.source = input;
        this.third = state;
        this.second = this;
    }

    public TaggedHolder(com.google.android.material.datepicker.d_2 dependencies, u1_2 savedState, u_2 args) {

        this(dependencies, savedState, args, 22);
    }

    public TaggedHolder(so.g_2 component, u1_2 savedState, com.stripe.android.paymentsheet.paymentdatacollection.polling.y_2 args) {
        this(component, savedState, args, 23);
    }

    public TaggedHolder(tn.a_2 module, GooglePayPaymentMethodLauncherContractV2$Args args, u1_2 savedState) {
        this(module, args, savedState, 10);
    }

    public TaggedHolder(tn.b_2 module, GooglePayPaymentMethodLauncherContractV2$Args args, u1_2 savedState) {
        this(module, args, savedState, 11);
    }

    /**
     * Kind 12; the component argument is not stored.
     */
    public TaggedHolder(go.y_2 component) {
        this(12, 0);
    }



    /**
     * Kind 2: stores the service, annotation source, component name and context in separate slots.
     */
    public TaggedHolder(p.d_2 service, a.h_2 annotationSource, ComponentName componentName, Context context) {
        this.kind = 2;
        this.second = service;
        this.source = annotationSource;
        this.third = componentName;
        this.first = context;
    }


    /**
     * When a semaphore is present, a permit is taken before submitting. If execute throws, the
     * permit is given back and the exception rethrown, so a rejected submission does not hold a
     * permit.
     */
    public final void runOnEventThread(Runnable runnable) {
        Semaphore semaphore = (Semaphore) this.second;
        if (semaphore != null) {

            try {
                semaphore.acquire();
            } catch (InterruptedException e) {
                // An interrupt while waiting is reported as a rejected submission, and nothing is
                // submitted.
                throw new RejectedExecutionException("Thread interrupted while waiting for event thread semaphore", e);
            }
        }

        try {
            ((Executor) this.source).execute(new o0_2(this, 26, runnable));
        } catch (Exception e2) {

            Semaphore semaphore2 = (Semaphore) this.second;
            if (semaphore2 != null) {
                semaphore2.release();
            }
            throw e2;
        }
    }

    @Override
    public final void d() {
        // Each callback below only wraps its arguments and goes through runOnEventThread, so the
        // delegate is never called on the caller's thread from here.
        runOnEventThread(new ik.a_2(this, 0));
    }

    @Override
    public final void e(String str, ik.k_2 event) {
        runOnEventThread(new r_2(this, str, event, 10));
    }

    @Override
    public final void a(Throwable th) {
        runOnEventThread(new o0_2(this, 27, th));
    }

    @Override
    public final void b(String str) {
        runOnEventThread(new o0_2(this, 28, str));
    }

    @Override
    public final void c() {
        runOnEventThread(new ik.a_2(this, 1));
    }



    /**
     * Logs the message and stack trace with the logger in first, then passes the exception to the
     * delegate's error callback.
     */
    public final void reportException(Exception exc) {

        ((jk.d_2) this.first).e("Caught unexpected error from EventHandler: " + exc.toString());
        ((jk.d_2) this.first).b(new ik.j_2(exc, 0), "Stack trace: {}");
        dispatchError(exc);
    }

    /**
     * An exception thrown by the delegate's error callback is logged and swallowed, so error
     * reporting never throws to its caller.
     */
    public final void dispatchError(Throwable th) {
        try {

            ((ik.d_2) this.third).a(th);
        } catch (Throwable th2) {

            ((jk.d_2) this.first).e("Caught unexpected error from EventHandler.onError(): " + th2.toString());
            ((jk.d_2) this.first).b(new ik.j_2(th, 0), "Stack trace: {}");
        }
    }




    /**
     * Kind 18: third points back at this, and initProviders runs at once, so first and second are
     * set before the constructor returns.
     */
    public TaggedHolder(cp.n_2 component) {
        kind = 18;
        third = this;
        this.source = component;
        initProviders();
    }

    /**
     * variant is ignored; kind is always 18.
     */
    public TaggedHolder(cp.n_2 component, int variant) {
        this(component);
    }

    /**
     * Kind 19 stores only the component, in source.
     */
    public TaggedHolder(cp.n_2 component, Object unused) {
        this((Object) component, 19);
    }

    public TaggedHolder(cp.n_2 component, FormArguments arguments, kotlinx.coroutines.flow.i_2 flow) {
        this(component, arguments, flow, 17);
    }

    /**
     * Kind 15: same setup as kind 18, but with an ap.b_2 component.
     */
    public TaggedHolder(ap.b_2 component) {
        kind = 15;
        third = this;
        this.source = component;
        initProviders();
    }

    /**
     * variant is ignored; kind is always 15.
     */
    public TaggedHolder(ap.b_2 component, int variant) {
        this(component);
    }

    /**
     * Kind 21: handled by the default branch of initProviders.
     */
    public TaggedHolder(p_2 component) {
        kind = 21;
        third = this;
        this.source = component;
        initProviders();
    }

    /**
     * variant is ignored; kind is always 21.
     */
    public TaggedHolder(p_2 component, int variant) {
        this(component);
    }

    public TaggedHolder(p_2 component, FormArguments arguments, kotlinx.coroutines.flow.i_2 flow) {
        this(component, arguments, flow, 20);
    }

    /**
     * Kind 17 reads a cp.n_2 component from first; every other kind assumes a p_2. Each call gets
     * the repository from the component's provider and builds a new AddressRepository.
     */
    public final FormViewModel createFormViewModel() {
        int variant = this.kind;
        if (variant != 17) {
            p_2 component = (p_2) this.first;
            FormArguments formArguments = (FormArguments) this.source;
            hq.l_2 repository = (hq.l_2) component.u.get();
            AddressRepository addressRepository = createAddressRepository();
            Object obj = this.third;
            FormViewModel formViewModel = new FormViewModel(component.a, formArguments, repository, addressRepository, (kotlinx.coroutines.flow.i_2) obj);
            return formViewModel;
        }
        cp.n_2 formComponent = (cp.n_2) this.first;
        FormArguments arguments = (FormArguments) this.source;
        hq.l_2 formRepository = (hq.l_2) formComponent.r.get();
        AddressRepository formAddressRepository = createAddressRepository();
        Object obj2 = this.third;
        FormViewModel formViewModel2 = new FormViewModel(formComponent.a, arguments, formRepository, formAddressRepository, (kotlinx.coroutines.flow.i_2) obj2);

        return formViewModel2;
    }

    /**
     * Kind 17 uses a cp.n_2 and kind 20 a p_2. Any other kind, such as 22, expects the date-picker
     * dependency object in first and takes resources from its application.
     */
    public final AddressRepository createAddressRepository() {
        int variant = this.kind;
        if (variant == 17) {
            Resources resources = ((Resources) ((cp.n_2) this.first).q.get());
            ps.h_2 workContext = (ps.h_2) ((cp.n_2) this.first).d.get();

            return new AddressRepository(resources, workContext);
        } else if (variant != 20) {
            com.google.android.material.datepicker.d_2 dependencies = (com.google.android.material.datepicker.d_2) this.first;
            hp.b_2 module = (hp.b_2) dependencies.b;
            Application application = (Application) dependencies.a;
            nr.c_2.w(application, "application");
            Resources resources2 = application.getResources();
            nr.c_2.v(resources2, "appContext.resources");
            ps.h_2 workContext2 = (ps.h_2) ((Provider) ((com.google.android.material.datepicker.d_2) this.first).h).get();

            return new AddressRepository(resources2, workContext2);
        } else {
            Resources resources3 = ((Resources) ((p_2) this.first).t.get());
            ps.h_2 workContext3 = (ps.h_2) ((p_2) this.first).f.get();

            return new AddressRepository(resources3, workContext3);
        }
    }

    /**
     * All three branches do the same thing and read the provider that initProviders stored in
     * second.
     */
    public final LinkAnalyticsHelper createLinkAnalyticsHelper() {
        switch (this.kind) {
            case 15:
                return new LinkAnalyticsHelper((o_2) ((Provider) this.second).get());
            case 18:
                return new LinkAnalyticsHelper((o_2) ((Provider) this.second).get());
            default:
                return new LinkAnalyticsHelper((o_2) ((Provider) this.second).get());
        }
    }

    /**
     * Kind 10 reads a tn.a_2 module and every other kind a tn.b_2. Both pass fields a and b
     * unchanged.
     */
    public final ApiRequest$Options createApiRequestOptions() {
        int variant = this.kind;
        if (variant != 10) {
            tn.b_2 moduleV2 = (tn.b_2) this.first;
            return new ApiRequest$Options(moduleV2.a, moduleV2.b);
        }
        tn.a_2 module = (tn.a_2) this.first;
        return new ApiRequest$Options(module.a, module.b);
    }



    /**
     * Appends to the list that the kind 9 constructor placed in second; other kinds either throw
     * or fail on the cast.
     */
    public final void addModifiers(Modifier... modifierArr) {
        Collections.addAll((List) this.second, modifierArr);
    }

    /**
     * Kind 24; the owner is not stored.
     */
    public TaggedHolder(i_2 owner) {
        kind = 24;
    }

    /**
     * Kind 26, built through the kind-only constructor; the owner is not stored.
     */
    public TaggedHolder(h_2 owner) {
        this(26, 0);
    }

    /**
     * Kind 27: keeps the scheduler, a fresh plain object in source and an empty HashSet in third.
     */
    public TaggedHolder(j3_2 scheduler) {
        kind = 27;
        this.second = scheduler;
        this.source = new Object();
        this.third = new HashSet();
    }

    /**
     * variant is ignored; kind is always 27.
     */
    public TaggedHolder(j3_2 scheduler, int variant) {
        this(scheduler);
    }

}
