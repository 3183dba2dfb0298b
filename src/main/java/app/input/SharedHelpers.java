/*
 * Gathers unrelated helpers into one final class whose instances carry no fields, so the many
 * public static instances differ from each other only by identity and share the same interface
 * methods. Static methods map a bank name to an icon through case-insensitive patterns, create or
 * restore a view model from a saved-state registry, combine a brush with an alpha, and look up
 * built-in classes by qualified name. Instance methods implement interface callbacks: parsing a
 * color from a reader, a composable that animates a text field's label and placeholder from its
 * input state, fetching the last known location over a binder, and guessing text direction.
 * Several callbacks take a level and a message but ignore their input. No method keeps state
 * between calls, so they can be called in any order.
 */
package app.input;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.k2_2;
import androidx.lifecycle.m2_2;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.measurement.h8_2;
import com.google.android.gms.internal.measurement.j8_2;
import com.google.android.gms.location.LastLocationRequest;

import app.ui.glue.b2_2;
import app.ui.glue.f6_2;
import app.ui.glue.g6_2;
import app.ui.glue.h6_2;
import app.ui.glue.i6_2;
import app.ui.glue.j6_2;
import app.ui.glue.k6_2;
import app.ui.glue.r6_2;
import app.ui.glue.s6_2;

import j8.e1_2;
import j8.f1_2;
import j8.j1_2;
import j8.m1_2;
import j8.q1_2;
import j8.z0_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import m1.r1_2;

import ms.w0_2;

import ng.e2_2;
import ng.g2_2;

import nt.g1_2;

import sg.Task;

import app.dispatch.c2_2;
import app.dispatch.u1_2;

import z0.d1_2;
import z0.k1_2;

public final class SharedHelpers implements f8.i0_2, sg.c_2, RemoteCall, g9.b_2, gm.t_2, i3.j_2, ps.g_2, jk.a_2, r1_2, lv.b_2, e2_2, g1_2, n1.i_2 {
    /**
     * Each key below is a separate SharedHelpers instance with no state of its own, so two keys
     * can only be told apart by reference and never compare equal.
     */
    public static final SharedHelpers LabelProgressKey = new SharedHelpers();
    public static final SharedHelpers PlaceholderOpacityKey = new SharedHelpers();
    public static final SharedHelpers LabelTextStyleKey = new SharedHelpers();
    public static final SharedHelpers LabelContentColorKey = new SharedHelpers();
    public static final SharedHelpers ContainerKey = new SharedHelpers();
    public static final SharedHelpers ProgressKey = new SharedHelpers();
    public static final SharedHelpers OpacityKey = new SharedHelpers();
    public static final SharedHelpers ColorKey = new SharedHelpers();
    /**
     * TextFieldDecoration compares this by identity with the value read back from the composer's
     * group. A match means no converter has been stored yet, so one must be built.
     */
    public static final j0.i_2 EmptySentinel = new j0.i_2(0);
    public static final SharedHelpers HeightKey = new SharedHelpers();
    public static final SharedHelpers WidthKey = new SharedHelpers();
    public static final SharedHelpers PaddingKey = new SharedHelpers();
    public static final SharedHelpers OffsetKey = new SharedHelpers();
    public static final SharedHelpers SizeKey = new SharedHelpers();
    public static final SharedHelpers BorderKey = new SharedHelpers();
    public static final SharedHelpers ShapeKey = new SharedHelpers();
    public static final SharedHelpers TintKey = new SharedHelpers();
    public static final SharedHelpers IconKey = new SharedHelpers();
    public static final SharedHelpers TextKey = new SharedHelpers();
    public static final ot.g_2 defaultHandler = new ot.g_2();
    public static final SharedHelpers LocationKey = new SharedHelpers();
    public static final SharedHelpers ActionKey = new SharedHelpers();

    public SharedHelpers(int[] iArr, ValueAnimator valueAnimator) {
    }

    public SharedHelpers() {
    }

    /**
     * Returns what the composer's l() gives for g0.h0.a. The composer must be a j0.a0_2 or the
     * cast throws ClassCastException, and the result is cast to g0.g0_2 without a check.
     */
    public static g0.g0_2 readNavigationState(j0.j_2 composer) {
        u.f_2 runtimeState = j0.b0_2.a;
        return (g0.g0_2) ((j0.a0_2) composer).l(g0.h0.a);
    }

    /**
     * Does the same lookup for s6_2.a and casts the result to r6_2.
     */
    public static r6_2 readStyleState(j0.j_2 composer) {
        u.f_2 runtimeState = j0.b0_2.a;
        return (r6_2) ((j0.a0_2) composer).l(s6_2.a);
    }

    /**
     * Returns the drawable for the first kept pattern that matches the bank name. A null name
     * returns the generic bank icon at once. A name such as "Acme Credit" that fits none of the
     * patterns also falls through to that default.
     */
    public static int getBankIconRes(String bankName) {
        int defaultIcon = com.privovik.SquireGreatestBrothersBarbershop.R.drawable.stripe_ic_bank;
        if (bankName == null) {
            return defaultIcon;
        }
        // Each key pairs a pattern string with case-insensitive matching. Its '|' alternatives and
        // optional parts such as "\\s?" let one entry cover several spellings. The whole table is
        // rebuilt on every call.
        Map bankIcons = w0_2.f(new ls.l_2[]{new ls.l_2(new ov.m_2("Bank of America", ov.n_2.IGNORE_CASE), Integer.valueOf(com.privovik.SquireGreatestBrothersBarbershop.R.drawable.stripe_ic_bank_boa)), new ls.l_2(new ov.m_2("Capital One", ov.n_2.IGNORE_CASE), Integer.valueOf(com.privovik.SquireGreatestBrothersBarbershop.R.drawable.stripe_ic_bank_capitalone)), new ls.l_2(new ov.m_2("Citibank", ov.n_2.IGNORE_CASE), Integer.valueOf(com.privovik.SquireGreatestBrothersBarbershop.R.drawable.stripe_ic_bank_citi)), new ls.l_2(new ov.m_2("BBVA|COMPASS", ov.n_2.IGNORE_CASE), Integer.valueOf(com.privovik.SquireGreatestBrothersBarbershop.R.drawable.stripe_ic_bank_compass)), new ls.l_2(new ov.m_2("MORGAN CHASE|JP MORGAN|Chase", ov.n_2.IGNORE_CASE), Integer.valueOf(com.privovik.SquireGreatestBrothersBarbershop.R.drawable.stripe_ic_bank_morganchase)), new ls.l_2(new ov.m_2("NAVY FEDERAL CREDIT UNION", ov.n_2.IGNORE_CASE), Integer.valueOf(com.privovik.SquireGreatestBrothersBarbershop.R.drawable.stripe_ic_bank_nfcu)), new ls.l_2(new ov.m_2("PNC\\s?BANK|PNC Bank", ov.n_2.IGNORE_CASE), Integer.valueOf(com.privovik.SquireGreatestBrothersBarbershop.R.drawable.stripe_ic_bank_pnc)), new ls.l_2(new ov.m_2("SUNTRUST|SunTrust Bank", ov.n_2.IGNORE_CASE), Integer.valueOf(com.privovik.SquireGreatestBrothersBarbershop.R.drawable.stripe_ic_bank_suntrust)), new ls.l_2(new ov.m_2("Silicon Valley Bank", ov.n_2.IGNORE_CASE), Integer.valueOf(com.privovik.SquireGreatestBrothersBarbershop.R.drawable.stripe_ic_bank_svb)), new ls.l_2(new ov.m_2("Stripe|TestInstitution", ov.n_2.IGNORE_CASE), Integer.valueOf(com.privovik.SquireGreatestBrothersBarbershop.R.drawable.stripe_ic_bank_stripe)), new ls.l_2(new ov.m_2("TD Bank", ov.n_2.IGNORE_CASE), Integer.valueOf(com.privovik.SquireGreatestBrothersBarbershop.R.drawable.stripe_ic_bank_td)), new ls.l_2(new ov.m_2("USAA FEDERAL SAVINGS BANK|USAA Bank", ov.n_2.IGNORE_CASE), Integer.valueOf(com.privovik.SquireGreatestBrothersBarbershop.R.drawable.stripe_ic_bank_usaa)), new ls.l_2(new ov.m_2("U\\.?S\\. BANK|US Bank", ov.n_2.IGNORE_CASE), Integer.valueOf(com.privovik.SquireGreatestBrothersBarbershop.R.drawable.stripe_ic_bank_usbank)), new ls.l_2(new ov.m_2("Wells Fargo", ov.n_2.IGNORE_CASE), Integer.valueOf(com.privovik.SquireGreatestBrothersBarbershop.R.drawable.stripe_ic_bank_wellsfargo))});
        // Keep every pattern that matches somewhere in the name, in declaration order
        LinkedHashMap matches = new LinkedHashMap();
        // An entry is kept when the sequence built from ov.m_2.b has a first element. Every
        // pattern is tested, even after an earlier one has already matched.
        for (Map.Entry entry : (Set<Map.Entry>) bankIcons.entrySet()) {
            if (new nv.l_2(ov.m_2.b((ov.m_2) entry.getKey(), bankName)).hasNext()) {
                matches.put(entry.getKey(), entry.getValue());
            }
        }
        // Returns the icon of the earliest kept entry, skipping any entry whose value is null.
        Iterator it = matches.entrySet().iterator();
        while (it.hasNext()) {
            Integer icon = (Integer) ((Map.Entry) it.next()).getValue();
            if (icon != null) {
                return icon.intValue();
            }
        }
        return defaultIcon;
    }

    /**
     * Looks up the value stored under the "CONFIGURATION_WATCH_LIST" name through e(). The context
     * must be a t6.f_2 and the stored value an e7.b_2, or a ClassCastException follows.
     */
    public static e7.b_2 getConfigurationWatchList(t6.e_2 context) {
        return (e7.b_2) ((t6.f_2) context).e("CONFIGURATION_WATCH_LIST");
    }

    /**
     * Turns the qualified name into a class id with mt.f_2.f, then resolves classId.b() through
     * builtIns.j. A name with no class id gives null instead of throwing. Calling getClass() on
     * sharedHelpers makes a null first argument fail with NullPointerException before anything
     * else runs.
     */
    public static nt.g_2 findBuiltInClass(SharedHelpers sharedHelpers, lu.d_2 fqName, kt.l_2 builtIns) {
        sharedHelpers.getClass();
        nr.c_2.w(builtIns, "builtIns");
        String str = mt.f_2.a;
        lu.c_2 classId = mt.f_2.f(fqName);
        return classId != null ? builtIns.j(classId.b()) : null;
    }

    /**
     * Looks up the class's qualified name in the mt.f_2.k table and resolves the mapped name
     * through what tu.d_2.e returns for the class. A class missing from the table throws
     * IllegalArgumentException rather than returning null.
     */
    public static nt.g_2 mapReadOnlyClass(nt.g_2 readOnlyClass) {
        lu.f_2 classFqName = pu.g_2.g(readOnlyClass);
        String str = mt.f_2.a;
        lu.d_2 mutableFqName = (lu.d_2) mt.f_2.k.get(classFqName);
        if (mutableFqName == null) {
            throw new IllegalArgumentException("Given class " + readOnlyClass + " is not a read-only collection");
        }
        return tu.d_2.e(readOnlyClass).j(mutableFqName);
    }

    /**
     * A null brush gives c0_2.b. A solid k1_2 brush folds alpha into its color, a d1_2 brush keeps
     * alpha separately inside a c_2, and any other brush type throws NoWhenBranchMatchedException.
     */
    public static e0_2 applyAlpha(float alpha, z0.q_2 brush) {
        e0_2 unspecified = c0_2.b;
        if (brush != null) {
            if (brush instanceof k1_2) {
                k1_2 solidBrush = (k1_2) brush;
                long color = solidBrush.b;
                // Only an alpha below 1 changes the color; NaN, or 1 and above, keeps it as is.
                // Otherwise the value z0.y_2.d reads from the color is multiplied by alpha and
                // written back with z0.y_2.b. For example, a value of 0.8 with alpha 0.5 becomes
                // 0.4.
                if (!Float.isNaN(alpha) && !(alpha >= 1.0f)) {
                    color = z0.y_2.b(color, z0.y_2.d(color) * alpha);
                }
                z0.y_2.b.getClass();
                // A color equal to z0.y_2.j gives c0_2.b instead of being wrapped in a d_2.
                if (color != z0.y_2.j) {
                    return new d_2(color, null);
                }
                return unspecified;
            } else if (brush instanceof d1_2) {
                return new c_2((d1_2) brush, alpha);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        return unspecified;
    }

    /**
     * Requires the registry from viewModelContext.e() to have its d flag set, otherwise it throws
     * IllegalStateException. If the registry holds a bundle under key, the context is rebuilt from
     * that bundle first. The holder is then obtained from a k2_2 over viewModelContext.d() under
     * key, and its d field is returned.
     */
    public static z0_2 createViewModel(Class viewModelClass, Class stateClass, q1_2 viewModelContext, String key) {
        q1_2 restoredViewModelContext;
        j1_2 stateFactory = new j1_2();
        q1_2 resolvedContext = viewModelContext;
        nr.c_2.w(resolvedContext, "viewModelContext");
        q4.f_2 registry = resolvedContext.e();
        if (registry.d) {
            m1_2 restored = null;
            // A bundle must contain three things: the saved instance state, the view model class
            // and the state class. Each missing one throws its own IllegalArgumentException.
            Bundle restoredState = registry.a(key);
            if (restoredState != null) {
                Object savedArgs = restoredState.get("mvrx:saved_args");
                Bundle savedInstanceState = restoredState.getBundle("mvrx:saved_instance_state");
                Serializable serializable = restoredState.getSerializable("mvrx:saved_viewmodel_class");
                Class savedStateClass = null;
                // A stored value that isn't a Class counts as missing, so it fails the view model
                // class check below instead of a cast.
                if (!(serializable instanceof Class)) {
                    serializable = null;
                }
                Class savedViewModelClass = (Class) serializable;
                Serializable serializable2 = restoredState.getSerializable("mvrx:saved_state_class");
                if (serializable2 instanceof Class) {
                    savedStateClass = (Class) serializable2;
                }
                if (savedInstanceState == null) {
                    throw new IllegalArgumentException("State was not saved prior to restoring!".toString());
                } else if (savedViewModelClass == null) {
                    throw new IllegalArgumentException("ViewModel class was not properly saved prior to restoring!".toString());
                } else if (savedStateClass != null) {
                    // The restored context is a copy of the same kind as the current one, with the
                    // saved arguments in place of the current ones. Only the j8.a_2 and j8.r_2
                    // kinds are handled; any other kind throws NoWhenBranchMatchedException.
                    if (resolvedContext instanceof j8.a_2) {
                        j8.a_2 activityContext = (j8.a_2) resolvedContext;
                        ComponentActivity componentActivity = activityContext.a;
                        nr.c_2.w(componentActivity, "activity");
                        m2_2 owner = activityContext.c;
                        nr.c_2.w(owner, "owner");
                        q4.f_2 savedStateRegistry = activityContext.d;
                        nr.c_2.w(savedStateRegistry, "savedStateRegistry");
                        restoredViewModelContext = new j8.a_2(componentActivity, savedArgs, owner, savedStateRegistry);
                    } else if (resolvedContext instanceof j8.r_2) {
                        j8.r_2 fragmentContext = (j8.r_2) resolvedContext;
                        ComponentActivity componentActivity2 = fragmentContext.a;
                        nr.c_2.w(componentActivity2, "activity");
                        Fragment fragment = fragmentContext.c;
                        nr.c_2.w(fragment, "fragment");
                        m2_2 owner2 = fragmentContext.d;
                        nr.c_2.w(owner2, "owner");
                        q4.f_2 savedStateRegistry2 = fragmentContext.e;
                        nr.c_2.w(savedStateRegistry2, "savedStateRegistry");
                        restoredViewModelContext = new j8.r_2(componentActivity2, savedArgs, fragment, owner2, savedStateRegistry2);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    // The saved instance state is wrapped in an s1.q_2 and handed to m1_2 together
                    // with the saved classes, not the classes passed in.
                    restored = new m1_2(restoredViewModelContext, savedViewModelClass, savedStateClass, new s1.q_2(savedInstanceState, 6));
                } else {
                    throw new IllegalArgumentException("State class was not properly saved prior to restoring!".toString());
                }
            }
            // Falls back to the caller's context when nothing was restored or the restored record
            // carries no context.
            if (restored == null || (resolvedContext = restored.a) == null) {
                resolvedContext = viewModelContext;
            }
            // Restoration has to come before this call, because the j8.v_2 factory receives both
            // the chosen context and the restored record.
            f1_2 holder = (f1_2) new k2_2(viewModelContext.d(), new j8.v_2(viewModelClass, stateClass, resolvedContext, key, restored, false, stateFactory)).b(f1_2.class, key);
            try {
                // Registers an e1_2 under key that carries the holder, the context, the restored
                // record and both classes. An IllegalArgumentException from registering is
                // ignored, so the holder is still returned.
                viewModelContext.e().c(key, new e1_2(holder, resolvedContext, restored, viewModelClass, stateClass));
            } catch (IllegalArgumentException unused) {
            }
            return holder.d;
        }
        throw new IllegalStateException("You can only access a view model after super.onCreate of your activity/fragment has been called.".toString());
    }

    /**
     * Reads three or four numbers from the reader and packs them into an ARGB color int. When q()
     * returns 1, the numbers are bracketed by a() before and c() after. A fourth number is read
     * only when q() then returns 7; otherwise alpha defaults to 1.0.
     */
    @Override
    public final Object j(g8.d_2 reader, float scale) throws g8.b_2 {
        boolean isArray = reader.q() == 1;
        if (isArray) {
            reader.a();
        }
        double red = reader.i();
        double green = reader.i();
        double blue = reader.i();
        double alpha = reader.q() == 7 ? reader.i() : 1.0d;
        if (isArray) {
            reader.c();
        }
        // Components given in the 0..1 range are scaled up to 0..255
        if (red <= 1.0d && green <= 1.0d && blue <= 1.0d) {
            red *= 255.0d;
            green *= 255.0d;
            blue *= 255.0d;
            // Alpha is scaled only inside this branch and only if it is also at most 1. When any
            // color part is above 1, all four values are used as given.
            if (alpha <= 1.0d) {
                alpha *= 255.0d;
            }
        }
        // The int casts truncate the values. For 1, 0.5, 0 with no alpha the parts become 255,
        // 127.5, 0 and 255, giving argb(255, 255, 127, 0).
        return Integer.valueOf(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
    }

    /**
     * Copies fields of source and of its details b into a new g9.c_2, passing items in unchanged.
     */
    @Override
    public final g9.a_2 k(e9.a_2 source, ArrayList items) {
        e9.b_2 details = source.b;
        return new g9.c_2(details.a, source.d, source.a(), details.c, items, source.e, details.d);
    }

    /**
     * Animates four values from one transition over inputState and passes their current values to
     * content: label progress, label text color, label content color and placeholder opacity.
     * Callers pass per-argument bits in changed. Where an argument's slot is clear, the composer
     * is asked about that argument, and the answer sets the higher bit for true and the lower bit
     * for false.
     */
    public final void TextFieldDecoration(b2_2 inputState, long primaryColor, long secondaryColor, ws.o_2 contentColor, boolean showLabel, ws.r_2 content, j0.j_2 composer, int changed) {
        nr.c_2.w(inputState, "inputState");
        nr.c_2.w(contentColor, "contentColor");
        nr.c_2.w(content, "content");
        j0.a0_2 restartGroup = (j0.a0_2) composer;
        restartGroup.c0(1988729962);
        // Bit flags recording which arguments changed since the last composition
        int dirty = changed;
        // The slots are three bits wide and move left by three per argument: 14 for inputState,
        // 112 primaryColor, 896 secondaryColor, 7168 contentColor, 57344 showLabel and 458752
        // content.
        if ((changed & 14) == 0) {
            dirty |= restartGroup.f(inputState) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            dirty |= restartGroup.e(primaryColor) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= restartGroup.e(secondaryColor) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= restartGroup.h(contentColor) ? 2048 : 1024;
        }
        if ((57344 & changed) == 0) {
            dirty |= restartGroup.g(showLabel) ? 16384 : 8192;
        }
        if ((458752 & changed) == 0) {
            dirty |= restartGroup.h(content) ? 131072 : 65536;
        }
        // When the dirty bits under the 374491 mask equal 74898 and restartGroup.A() returns true,
        // U() is called and the body is skipped. Every other case recomputes all four animations.
        if ((374491 & dirty) == 74898 && restartGroup.A()) {
            restartGroup.U();
        } else {
            u.f_2 runtimeState = j0.b0_2.a;
            // Every animated value below comes from this one transition. Its b() state is read as
            // the start and its d() state as the target.
            u1_2 transition = kotlinx.coroutines.h0.Z0(inputState, "TextFieldInputState", restartGroup, (dirty & 14) | 48, 0);
            h6_2 labelProgressSpec = h6_2.y;
            restartGroup.b0(-1338768149);
            c2_2 floatConverter = t.e2_2.a;
            restartGroup.b0(-142660079);
            b2_2 initialProgressState = (b2_2) transition.b();
            restartGroup.b0(-1158004136);
            // Label progress maps state ordinals 0 and 2 to 1 and ordinal 1 to 0. Any other
            // ordinal throws NoWhenBranchMatchedException, and the target below uses the same
            // mapping.
            int ordinal = initialProgressState.ordinal();
            float initialProgress = 1.0f;
            if (ordinal != 0) {
                if (ordinal == 1) {
                    initialProgress = 0.0f;
                } else if (ordinal == 2) {
                    initialProgress = 1.0f;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
            restartGroup.t(false);
            b2_2 targetProgressState = (b2_2) transition.d();
            restartGroup.b0(-1158004136);
            float targetProgress = 1.0f;
            int ordinal2 = targetProgressState.ordinal();
            if (ordinal2 != 0) {
                if (ordinal2 == 1) {
                    targetProgress = 0.0f;
                } else if (ordinal2 == 2) {
                    targetProgress = 1.0f;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
            restartGroup.t(false);
            // Moving from ordinal 0 to ordinal 1, for example, animates progress from 1 down to 0
            // using the spec from h6_2.y.
            t.q1_2 labelProgress = kotlinx.coroutines.h0.b0(transition, Float.valueOf(initialProgress), Float.valueOf(targetProgress), (t.c0_2) labelProgressSpec.r(transition.c(), restartGroup, 0), floatConverter, "LabelProgress", restartGroup);
            restartGroup.t(false);
            restartGroup.t(false);
            j6_2 placeholderSpec = j6_2.y;
            restartGroup.b0(-1338768149);
            restartGroup.b0(-142660079);
            b2_2 initialOpacityState = (b2_2) transition.b();
            restartGroup.b0(-1376159017);
            // Start opacity is 1 for ordinal 0 and 0 for ordinal 2. For ordinal 1 it depends on
            // showLabel: 0 when the label is shown, 1 otherwise.
            int ordinal3 = initialOpacityState.ordinal();
            float initialOpacity = 1.0f;
            if (ordinal3 != 0) {
                if (ordinal3 != 1) {
                    if (ordinal3 == 2) {
                        initialOpacity = 0.0f;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else if (showLabel) {
                    initialOpacity = 0.0f;
                }
            }
            restartGroup.t(false);
            b2_2 targetOpacityState = (b2_2) transition.d();
            restartGroup.b0(-1376159017);
            // The target follows the same rules: 1 for ordinal 0 and 0 for ordinal 2. For ordinal
            // 1 it is 1 only when showLabel is false.
            int ordinal4 = targetOpacityState.ordinal();
            float targetOpacity = 0.0f;
            if (ordinal4 != 0) {
                if (ordinal4 != 1) {
                    if (ordinal4 != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                } else if (!showLabel) {
                    targetOpacity = 1.0f;
                }
            } else {
                targetOpacity = 1.0f;
            }
            restartGroup.t(false);
            t.q1_2 placeholderOpacity = kotlinx.coroutines.h0.b0(transition, Float.valueOf(initialOpacity), Float.valueOf(targetOpacity), (t.c0_2) placeholderSpec.r(transition.c(), restartGroup, 0), floatConverter, "PlaceholderOpacity", restartGroup);
            restartGroup.t(false);
            restartGroup.t(false);
            i6_2 labelColorSpec = i6_2.y;
            restartGroup.b0(-1939694975);
            b2_2 converterState = (b2_2) transition.d();
            restartGroup.b0(-1490209928);
            // A state whose ordinal maps to 1 in the k6_2 switch table takes primaryColor; every
            // other state takes secondaryColor. The same lookup is repeated for the start and
            // target states below.
            int[] stateMap = k6_2.$SwitchMap$g0$b2_2;
            long converterColor = stateMap[converterState.ordinal()] == 1 ? primaryColor : secondaryColor;
            restartGroup.t(false);
            // The converter depends on the target color's color space, so it is cached in the
            // group. It is rebuilt only when f() reports a changed space or the slot still holds
            // EmptySentinel.
            a1.g_2 labelColorSpace = z0.y_2.f(converterColor);
            restartGroup.b0(1157296644);
            boolean labelSpaceChanged = restartGroup.f(labelColorSpace);
            Object labelConverter = restartGroup.D();
            j0.i_2 empty = EmptySentinel;
            if (labelSpaceChanged || labelConverter == empty) {
                z0.x_2 colorCompanion = z0.y_2.b;
                androidx.activity.w_2 converterFactory = s.d0_2.a;
                nr.c_2.w(colorCompanion, "<this>");
                labelConverter = (t.b2_2) s.d0_2.a.invoke(labelColorSpace);
                restartGroup.n0(labelConverter);
            }
            restartGroup.t(false);
            restartGroup.b0(-142660079);
            b2_2 initialColorState = (b2_2) transition.b();
            restartGroup.b0(-1490209928);
            long initialColor = stateMap[initialColorState.ordinal()] == 1 ? primaryColor : secondaryColor;
            restartGroup.t(false);
            z0.y_2 initialLabelColor = new z0.y_2(initialColor);
            b2_2 targetColorState = (b2_2) transition.d();
            restartGroup.b0(-1490209928);
            long targetColor = stateMap[targetColorState.ordinal()] == 1 ? primaryColor : secondaryColor;
            restartGroup.t(false);
            t.q1_2 labelTextStyleColor = kotlinx.coroutines.h0.b0(transition, initialLabelColor, new z0.y_2(targetColor), (t.c0_2) labelColorSpec.r(transition.c(), restartGroup, 0), (t.b2_2) labelConverter, "LabelTextStyleColor", restartGroup);
            restartGroup.t(false);
            restartGroup.t(false);
            g6_2 contentColorSpec = g6_2.y;
            // contentFlags keeps contentColor's slot from dirty and adds 384. The shifts below
            // derive from it the flags passed to contentColor.r and to the spec's r().
            int contentFlags = (dirty & 7168) | 384;
            restartGroup.b0(-1939694975);
            // The content color's converter is cached the same way as the label's. It is keyed by
            // the color space of the color that contentColor gives for the target state.
            a1.g_2 contentColorSpace = z0.y_2.f(((z0.y_2) contentColor.r(transition.d(), restartGroup, (contentFlags >> 6) & 112)).a);
            restartGroup.b0(1157296644);
            boolean contentSpaceChanged = restartGroup.f(contentColorSpace);
            Object contentConverter = restartGroup.D();
            if (contentSpaceChanged || contentConverter == empty) {
                z0.x_2 colorCompanion = z0.y_2.b;
                androidx.activity.w_2 converterFactory = s.d0_2.a;
                nr.c_2.w(colorCompanion, "<this>");
                contentConverter = (t.b2_2) s.d0_2.a.invoke(contentColorSpace);
                restartGroup.n0(contentConverter);
            }
            restartGroup.t(false);
            int shiftedFlags = contentFlags << 3;
            int transitionFlags = (contentFlags & 14) | 64 | (shiftedFlags & 896) | (shiftedFlags & 7168) | (shiftedFlags & 57344);
            restartGroup.b0(-142660079);
            Object initialContentState = transition.b();
            int colorFlags = (transitionFlags >> 9) & 112;
            // contentColor is called once for the start state and once for the target state to get
            // the two end points.
            t.q1_2 labelContentColor = kotlinx.coroutines.h0.b0(transition, contentColor.r(initialContentState, restartGroup, colorFlags), contentColor.r(transition.d(), restartGroup, colorFlags), (t.c0_2) contentColorSpec.r(transition.c(), restartGroup, (transitionFlags >> 3) & 112), (t.b2_2) contentConverter, "LabelContentColor", restartGroup);
            restartGroup.t(false);
            restartGroup.t(false);
            float progress = ((Number) labelProgress.getValue()).floatValue();
            z0.y_2 labelColor = new z0.y_2(((z0.y_2) labelTextStyleColor.getValue()).a);
            long labelContentColorValue = ((z0.y_2) labelContentColor.getValue()).a;
            float opacity = ((Number) placeholderOpacity.getValue()).floatValue();
            // Passes progress, label text color, label content color and opacity in that order.
            // The shift moves content's own changed slot from 458752 down to 57344.
            content.T(Float.valueOf(progress), labelColor, new z0.y_2(labelContentColorValue), Float.valueOf(opacity), restartGroup, (dirty >> 3) & 57344);
        }
        // If v() returns a scope, its d field gets an f6_2 holding this object and every argument.
        // That f6_2 receives the original changed value, not dirty.
        j0.b2_2 scope = restartGroup.v();
        if (scope != null) {
            scope.d = new f6_2(this, inputState, primaryColor, secondaryColor, contentColor, showLabel, content, changed);
        }
    }

    /**
     * Calls clear on the given slotIds, so nothing passed in survives the call.
     */
    @Override
    public final void a(m1.q1_2 slotIds) {
        nr.c_2.w(slotIds, "slotIds");
        slotIds.clear();
    }

    /**
     * Fetches the last known location for the task source in one of two ways, chosen by
     * client.c(kg.g_2.a). When that returns true, a LastLocationRequest built from a fresh kg.b_2
     * and an fg.k_2 wrapping the task source are written into a parcel and sent with code 82.
     * Otherwise the parcel from d0() is sent with code 7, and the Location read from the reply
     * goes straight to the task source's b().
     */
    @Override
    public final void accept(Object obj, Object obj2) throws DeadObjectException {
        fg.r_2 client = (fg.r_2) obj;
        sg.i_2 taskSource = (sg.i_2) obj2;
        kg.b_2 requestBuilder = new kg.b_2();
        LastLocationRequest request = new LastLocationRequest(requestBuilder.a, requestBuilder.b, requestBuilder.c, requestBuilder.d, requestBuilder.e);
        client.getContext();
        if (client.c(kg.g_2.a)) {
            fg.d0_2 service = (fg.d0_2) client.getService();
            fg.k_2 callback = new fg.k_2(taskSource);
            bg.a_2 proxy = (fg.c0_2) service;
            Parcel parcel = proxy.d0();
            fg.h_2.c(parcel, request);
            parcel.writeStrongBinder(callback);
            proxy.f0(82, parcel);
        } else {
            bg.a_2 proxy = (fg.c0_2) (fg.d0_2) client.getService();
            Parcel parcel = proxy.e0(7, proxy.d0());
            Location location = (Location) fg.h_2.a(parcel, Location.CREATOR);
            // Recycling returns the parcel to the platform pool, so it must not be read
            // afterwards. The Location has already been read out by this point.
            parcel.recycle();
            taskSource.b(location);
        }
    }

    /**
     * Returns the Iterable from node.a().k(); node must be an nt.d_2 or the cast throws.
     */
    @Override
    public final Iterable d(Object node) {
        return (Iterable) ((nt.d_2) node).a().k();
    }

    // Returns 0 for right-to-left, 1 for left-to-right and 2 while still unknown
    @Override
    public final int e(CharSequence text, int count) {
        int end = count + 0;
        int state = 2;
        // Scans from index 0 up to count and stops at the first character that settles the state.
        // count must not exceed the text's length, or charAt throws IndexOutOfBoundsException.
        for (int index = 0; index < end && state == 2; index++) {
            // Directionality 0 (left-to-right) and 14 or 15 (left-to-right embedding or override)
            // give 1. Directionality 1 or 2 (right-to-left, including Arabic) and 16 or 17
            // (right-to-left embedding or override) give 0. Anything else leaves 2, so for "12ab"
            // the digits keep the state at 2 until 'a' sets it to 1.
            byte directionality = Character.getDirectionality(text.charAt(index));
            i3.l_2 heuristic = i3.m_2.a;
            if (directionality != 0) {
                if (directionality == 1 || directionality == 2) {
                    state = 0;
                    continue;
                } else if (!(directionality == 14 || directionality == 15)) {
                    if (directionality == 16 || directionality == 17) {
                        state = 0;
                    } else {
                        state = 2;
                    }
                    continue;
                }
            }
            state = 1;
        }
        return state;
    }

    /**
     * Answers false for every level.
     */
    @Override
    public final boolean f(jk.c_2 level) {
        return false;
    }

    /**
     * Does nothing with its arguments, like b, c and l below.
     */
    @Override
    public final void g(jk.c_2 level, String message, Object arg) {
    }

    /**
     * Reports false for every pair, even when the same object is passed twice.
     */
    @Override
    public final boolean h(Object first, Object second) {
        return false;
    }

    /**
     * Returns whatever local.a.invoke() produces, computing it again on each call.
     */
    @Override
    public final Object i(n1.j_2 local) {
        nr.c_2.w(local, "<this>");
        return local.a.invoke();
    }

    @Override
    public final void b(jk.c_2 level, Object arg) {
    }

    @Override
    public final void c(jk.c_2 level, String message, Object... args) {
    }

    @Override
    public final void l(jk.c_2 level, String message, Object arg, Object arg2) {
    }

    /**
     * Ignores the task and always returns null.
     */
    @Override
    public final Object then(Task task) {
        Api api = fg.f_2.a;
        return null;
    }

    /**
     * Reads j8_2.v.b() as a Long and returns it boxed again; a null value throws
     * NullPointerException at the unboxing.
     */
    @Override
    public final Object zza() {
        List list = g2_2.a;
        ((j8_2) h8_2.z.zza()).getClass();
        return Long.valueOf(((Long) j8_2.v.b()).longValue());
    }

    /**
     * A null context prints a message naming e7.b_2 to standard output and returns. Otherwise the
     * payload goes to the listener in the context's A field, and is dropped when that field is
     * null. The context must be a t6.f_2 for the cast.
     */
    public static void forwardToListener(t6.e_2 context, s7.f_2 payload) {
        if (context == null) {
            System.out.println("Null context in ".concat(e7.b_2.class.getName()));
            return;
        }
        t6.c_2 listener = ((t6.f_2) context).A;
        if (listener != null) {
            listener.a(payload);
        }
    }
}
