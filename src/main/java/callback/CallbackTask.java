/*
 * Holds one of several deferred callbacks in a single Runnable. Each constructor fills a type tag,
 * a handler, an int code and an argument, and run switches on the tag, casts handler and arg to
 * the types that branch expects and makes the call. If the tag and the stored objects disagree,
 * the ClassCastException comes at run time, not at construction. The fields are final and set
 * once, so the same object can be posted again unchanged, which type 6 relies on when it re-posts
 * itself.
 */
package callback;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.os.ResultReceiver;
import android.view.View;

import androidx.activity.g_2;
import androidx.emoji2.text.m_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.n0_2;
import androidx.recyclerview.widget.n2_2;
import androidx.recyclerview.widget.q1_2;
import androidx.recyclerview.widget.t0_2;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.kizitonwose.calendarview.ui.CalendarLayoutManager;

import g3.i_2;

import calendar.k_2;

import i5.h_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CallbackTask implements Runnable {

    /**
     * Selects the branch in run; 10, and any value without a case, goes to the default calendar
     * branch.
     */
    public int type;

    /**
     * Generic form ordered handler, code, argument, tag; the generic constructor further down
     * takes the argument before the code.
     */
    public CallbackTask(Object handler, int resCode, Object request, int type) {
        this.type = type;
        this.handler = handler;
        this.resultCode = resCode;
        this.arg = request;
    }

    /**
     * Delegates to the list constructor with a null Throwable, so the result has type 5 and its
     * own copy of the list.
     */
    public CallbackTask(int resCode, ArrayList<m_2> request) {
       this(request, resCode, null);
       
    }


    /**
     * Builds a type-5 runnable; the list is copied, so later changes to the caller's list do not
     * reach run, and the Throwable is kept in handler.
     */
    public CallbackTask(List<m_2> initCallbacks, int code,
                         Throwable exception) {
          this.type = 5;
        // A null list fails here with a named message instead of inside the ArrayList constructor.
        if (initCallbacks== null) {
            throw new NullPointerException("initCallbacks cannot be null");
        }
        ArrayList callbacksCopy = new ArrayList(initCallbacks);
        this.arg = callbacksCopy;
        this.resultCode = code;
        this.handler = exception;
    }

    public CallbackTask(m_2 task, int code) {
        // requireCallback is called inside the argument to this() because Java allows no statement
        // before a delegating constructor call.
        this(Arrays.asList(requireCallback(task)), code, null);
    
    }

    private static m_2 requireCallback(m_2 task) {
        if (task == null) {
            throw new NullPointerException("initCallback cannot be null");
        }
        return task;
    }

 
    public CallbackTask(Object handler, Object request, int code, int type) {
         this.type = type;
         this.handler = handler;
         this.arg = request;
         this.resultCode=code;
}

    
    /**
     * Type 10 has no case of its own and so runs the default branch, with arg as the layout
     * manager, resultCode as the position and handler as the day.
     */
    public CallbackTask(CalendarLayoutManager layoutManager, int i, fk.a_2 calendarDay) {
        
        this.type=10;
        this.arg= layoutManager;
        this.resultCode =i;
        this.handler= calendarDay;
       
    }

    /**
     * Type 7 stores the caller in arg and the Intent in handler, the reverse of what the parameter
     * order suggests; run reads them the same way.
     */
    public CallbackTask(Object caller, Intent data, int requestCode) {
     this.type=7;
     this.arg = caller;
     this.handler = data;
     this.resultCode = requestCode;
    } 


    public  final Object handler;
    public final int resultCode;
    
   
    public  final Object arg;

    @Override
    public final void run() {
        // The default label sits before case 5, but type 5 still matches case 5 directly because
        // label order does not affect matching.
        switch (this.type) {
            case 6 :
                final t0_2 owner = (t0_2) this.handler;
                RecyclerView recyclerView = owner.r;
                // If the RecyclerView is null or detached, the branch ends without re-posting, so
                // the work is dropped.
                if ((recyclerView != null) && recyclerView.isAttachedToWindow()) {
                    final n0_2 entry = (n0_2) this.arg;
                    if (!entry.I) {
                        final n2_2 holder = entry.C;
                        final int i = this.resultCode;
                        final int position = holder.c();
                        // A holder whose c() returns -1 is skipped; any other value lets the
                        // branch go on.
                        if (position != -1) {
                            final q1_2 itemAnimator = owner.r.getItemAnimator();
                            // While the animator's l() is true, the same object is posted back to
                            // the RecyclerView and checked again later.
                            if ((itemAnimator != null) && itemAnimator.l()) {
                                owner.r.post(this);
                            } else {
                                // Retry later while another entry is still unfinished
                                boolean pending = false;
                                final ArrayList arrayList = owner.p;
                                // One entry in owner.p with J false is enough to defer the call.
                                for (int j = 0, n = arrayList.size(); j < n; ++j) {
                                    final n0_2 other = (n0_2) arrayList.get(j);
                                    if (!other.J) {
                                        pending = true;
                                        break;
                                    }
                                }
                                if (pending) {
                                    owner.r.post(this);
                                } else {
                                    // Reached only when the animator is absent or l() is false and
                                    // every entry in owner.p has J set.
                                    owner.m.l(holder, i);
                                }
                            }
                        }
                    }
                }
                return;
            case 9 :
                final BottomSheetBehavior behavior = (BottomSheetBehavior) this
                        .handler;
                final View view = (View) this.arg;
                behavior.I(view, this.resultCode, false);
                return;

            case 1 :
                final g_2 registry = (g_2) this.handler;
                final Object result = ((e.a_2) this.arg).a;
                final int requestCode = this.resultCode;
                // The request code maps to a string key; an unknown code drops the result.
                final String s = (String) registry.b.get(requestCode);
                if (s != null) {
                    final androidx.activity.result.e_2 callbackEntry = (androidx.activity.result.e_2) registry.f.get(s);
                    if (callbackEntry != null) {
                        final androidx.activity.result.a_2 callback = callbackEntry.a;
                        if (callback != null) {
                            // remove both tests and clears the key, so a second delivery for the
                            // same key finds it gone and does nothing.
                            if (registry.e.remove(s)) {
                                callback.a(result);
                            }
                            return;
                        }
                    }
                    // With no entry or no callback, the result is kept in g under the key after
                    // the key is removed from h.
                    registry.h.remove(s);
                    registry.g.put(s, result);
                }
                return;
            case 0 :
                ((ResultReceiver) this.handler).a(this.resultCode,
                        (Bundle) this.arg);
                return;
            case 2 :
                ((g_2) this.handler).a(this.resultCode, 0,
                        new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                                .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                                        (IntentSender.SendIntentException) this.arg));
                return;
            case 3 :
                final Activity activity = (Activity) this.handler;
                // The activity must also be an x2.c_2, or this cast fails before any permission is
                // checked.
                final x2.c_2 provider = (x2.c_2) activity;
                final PackageManager packageManager = activity
                        .getPackageManager();
                final String packageName = activity.getPackageName();
                final int permissionRequestCode = this.resultCode;
                final String[] permissions = (String[]) this.arg;
                int count = permissions.length;
                final int[] grantResults = new int[count];
                // Each entry is the current state from checkPermission; for two permissions where
                // only the first is held, the array is {PERMISSION_GRANTED, PERMISSION_DENIED},
                // that is {0, -1}.
                for (int index = 0; index < count; index++) {
                    grantResults[index] = packageManager.checkPermission(permissions[index],
                            packageName);
                }
                provider.onRequestPermissionsResult(permissionRequestCode, permissions, grantResults);
                return;
            case 4 :
                ((i_2) this.arg).a(this.resultCode);
                return;
            case 7 :

                final h_2 target = (h_2) this.arg;

                target.a(this.resultCode, (Intent) this.handler);

                return;

            case 8 :

                ((SystemForegroundService) this.handler).C.notify(
                        this.resultCode,
                        (Notification) this.arg);

                return;

            default :

                // Goes on only when manager.E.F(resultCode) returns a k_2; null or any other
                // holder ends the branch without scrolling.
                final CalendarLayoutManager manager = (CalendarLayoutManager) this
                        .arg;

                n2_2 viewHolder = manager.E.F(this.resultCode);

                if (!(viewHolder instanceof k_2)) {
                    viewHolder = null;
                }

                final k_2 calendarHolder = (k_2) viewHolder;

                if (calendarHolder != null) {

                    final fk.a_2 day = (fk.a_2) this.handler;

                    final android.view.View itemView = calendarHolder.a;

                    nr.c_2.v(itemView,
                            "viewHolder.itemView");

                    // d1 gets the same position and the negated j1 result for this day and item
                    // view.
                    manager.d1(this.resultCode,
                            -CalendarLayoutManager.j1(
                                    manager, day, itemView));

                    // The follow-up gk.b_2 wraps this runnable and is posted to manager.E.
                    final gk.b_2 scrollTask = new gk.b_2(this, 1);

                    manager.E.post(scrollTask);
                }

                return;

            case 5 :
                final List list = (List) this.arg;
                final int size = list.size();
                // Code 1 calls b on every callback; any other code, such as 0 or 2, calls a on
                // every callback, and an empty list calls nothing.
                if (this.resultCode != 1) {
                    for (int i5 = 0; i5 < size; i5++) {
                        ((m_2) list.get(i5)).a();
                    }
                    return;
                }
                for (int i6 = 0; i6 < size; i6++) {
                    ((m_2) list.get(i6)).b();
                }
        }
        
    }

}
