/*
 * Bundles one deferred operation into a Runnable so it can be posted to a handler, executor or
 * view and carried out later. Each instance holds a target object, a payload object and an integer
 * kind that run() switches on to decide how to cast the two objects and which call to make.
 * Several branches run a supplied task inside try/finally so that a follow-up step (advancing a
 * queue, releasing a semaphore) still happens when the task throws. Kind 5, and any value above
 * 28, reaches the default branch, which lowers the thread priority before running the payload.
 */
package app.dialog;

import android.app.Application;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.strictmode.Violation;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.fullstory.instrumentation.InstrumentInjector;
import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.common.logging.FileLoggingTree;
import com.privovik.common.logging.WtfNotifyQaTree;
import com.privovik.common.presentation.navigation.SquireAppNavigator;
import com.privovik.common.utils.ExtensionsKt;
import com.privovik.debugpanel.MovableDebugPanelStartView;
import com.privovik.squire.android.main.DispatchingCallback;
import com.privovik.squire.android.main.MainActivity;
import com.privovik.squire.databinding.ComponentSmartReminderBinding;
import com.privovik.squire.databinding.RibCreateAccountSecondStepBinding;
import com.privovik.squire.databinding.RibLocationsBinding;
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.CreateAccountSecondStepViewImpl;
import com.privovik.squire.ribs.home_screen.main.appointments.reminder.SmartReminderView;
import com.privovik.squire.ribs.home_screen.main.locations.LocationsViewImpl;
import com.privovik.squire.ribs.home_screen.main.locations.adapter.LocationAdapterUiModel;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.privovik.squireui.inputs.LabeledInput;
import com.privovik.squireui.list.SquireRecyclerView;
import com.privovik.squireui.list.SquireRecyclerView$setItems$lambda_2$$inlined$doOnLayout$1;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.perf.config.DeviceCacheManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;
import java.util.concurrent.Semaphore;

import n4.n1_2;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run(); it is fixed at construction, so one instance always performs
     * the same operation.
     */
    public final int kind;
    /**
     * Receiver of the operation; its real type depends on kind, and a mismatched pairing fails
     * with a ClassCastException only when run() executes.
     */
    public final Object target;
    /**
     * Argument for the operation, cast per branch; in branches 0, 10 and 26 it is the task that is
     * run.
     */
    public final Object payload;

    /**
     * Parameter order is (target, kind, payload), unlike the field order, so callers must pass the
     * receiver first.
     */
    public DispatchRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixed to kind 10, which runs the runnable and then calls a() on the executor even if the
     * runnable throws.
     */
    public DispatchRunnable(Runnable runnable, n1_2 executor) {
        this.kind = 10;
        this.payload = runnable;
        this.target = executor;
    }

    @Override
    public final void run() {
        // Shared loop counter used only by branch 2 when clearing tags.
        int index = 0;
        switch (this.kind) {
            case 0:
                SerialExecutor serialExecutor = (SerialExecutor) this.target;
                Runnable runnable = (Runnable) this.payload;
                serialExecutor.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    // Runs in finally, so a throwing task still lets the serial executor move on
                    // to its next queued task instead of stalling with active left set.
                    serialExecutor.scheduleNext();
                }
            case 1:
                InputMethodManager inputMethodManager = (InputMethodManager) this.target;
                a2.r_2 inputOwner = (a2.r_2) this.payload;
                nr.c_2.w(inputMethodManager, "$imm");
                nr.c_2.w(inputOwner, "this$0");
                // Flags value 0 requests the soft keyboard with no extra show flags.
                inputMethodManager.showSoftInput(inputOwner.a, 0);
                return;
            case 2:
                s2.k0_2 tagHolder = (s2.k0_2) this.target;
                View[] views = (View[]) this.payload;
                // A tag key of -1 means that tag is not in use; otherwise every view gets the
                // current System.nanoTime() stored under key p.
                if (tagHolder.p != -1) {
                    for (View view : views) {
                        view.setTag(tagHolder.p, Long.valueOf(System.nanoTime()));
                    }
                }
                // Independently of the timestamp step, key q (when not -1) is cleared to null on
                // every view, so both steps can apply in one run.
                if (tagHolder.q != -1) {
                    int length = views.length;
                    while (index < length) {
                        views[index].setTag(tagHolder.q, null);
                        index++;
                    }
                    return;
                }
                return;
            case 3:
                ((a3.n_2)this.target).d((Typeface)this.payload);
                return;
            case 4:
                h3.n_2 splashProvider = (h3.n_2) this.target;
                DispatchingCallback dispatchingCallback = (DispatchingCallback) this.payload;
                nr.c_2.w(splashProvider, "$splashScreenViewProvider");
                nr.c_2.w(dispatchingCallback, "$finalListener");
                // The splash view is raised to the front before c() is called on the provider, and
                // only afterwards does the activity switch to the theme id carried in the
                // callback's tag.
                splashProvider.a.b().bringToFront();
                androidx.appcompat.app.a_2 activity = (MainActivity) dispatchingCallback.payload;
                dt.s_2[] properties = MainActivity.M;
                nr.c_2.w(activity, "this$0");
                splashProvider.a.c();
                activity.setTheme(dispatchingCallback.tag);
                return;
            case 6:
                String name = (String) this.target;
                Violation violation = (Violation) this.payload;
                a4.d_2 policy = a4.e_2.a;
                nr.c_2.w(violation, "$violation");
                // After logging, the violation is rethrown, so it propagates out of run() on
                // whatever thread executes this runnable.
                InstrumentInjector.log_e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + name, violation);
                throw violation;
            case 7:
                androidx.lifecycle.o_2 queue = (androidx.lifecycle.o_2) this.target;
                Runnable queuedRunnable = (Runnable) this.payload;
                nr.c_2.w(queue, "this$0");
                nr.c_2.w(queuedRunnable, "$runnable");
                // offer() returning false means the queue refused the runnable; this becomes an
                // IllegalStateException instead of silently dropping it, and a() is reached only
                // after a successful enqueue.
                if (!queue.d.offer(queuedRunnable)) {
                    throw new IllegalStateException("cannot enqueue any more runnables".toString());
                }
                queue.a();
                return;
            case 8:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.target;
                Context context = (Context) this.payload;
                profileInstallerInitializer.getClass();
                int sdkInt = Build.VERSION.SDK_INT;
                (sdkInt >= 28 ? l4.g_2.a(Looper.getMainLooper()) : new Handler(Looper.getMainLooper())).postDelayed(new l4.e_2(context, 0), new Random().nextInt(Math.max(1000, 1)) + 5000);
                return;
            case 9:
                n4.h0 tablesOwner = (n4.h0) this.target;
                String[] tables = (String[]) this.payload;
                int trackerConstant = n4.f0_2.b;
                nr.c_2.w(tablesOwner, "this$0");
                nr.c_2.w(tables, "$tables");
                n4.c0_2 tracker = tablesOwner.b;
                // The wrappers receive a copy rather than the caller's array.
                String[] tablesCopy = Arrays.copyOf(tables, tables.length);
                tracker.getClass();
                nr.c_2.w(tablesCopy, "tables");
                // The observer map is walked while holding its own monitor, so registrations
                // cannot change it mid-iteration; the loop returns when the iterator is exhausted.
                synchronized (tracker.k) {
                    Iterator iterator = tracker.k.iterator();
                    while (true) {
                        n.e_2 entries = (n.e_2) iterator;
                        if (!entries.hasNext()) {
                            return;
                        }
                        Map.Entry entry = (Map.Entry) entries.next();
                        nr.c_2.v(entry, "(observer, wrapper)");
                        n4.a0_2 observer = (n4.a0_2) entry.getKey();
                        n4.b0_2 wrapper = (n4.b0_2) entry.getValue();
                        observer.getClass();
                        // Observers of type n4.e0_2 are skipped; every other observer's wrapper
                        // gets b() with the copied table names.
                        if (!(observer instanceof n4.e0_2)) {
                            wrapper.b(tablesCopy);
                        }
                    }
                }
            case 10:
                Runnable command = (Runnable) this.payload;
                n1_2 commandExecutor = (n1_2) this.target;
                nr.c_2.w(command, "$command");
                nr.c_2.w(commandExecutor, "this$0");
                // a() on the executor sits in finally, so it is called whether the command
                // completes or throws.
                try {
                    command.run();
                    return;
                } finally {
                    commandExecutor.a();
                }
            case 11:
                bb.m_2 forwarder = (bb.m_2) this.target;
                Object element = this.payload;
                int queueConstant = bb.m_2.d;
                nr.c_2.w(forwarder, "this$0");
                nr.c_2.w(element, "$element");
                // Hands a single element to the forwarder's a; the next branch does the same with
                // a whole list through a different method.
                forwarder.a.b(element);
                return;
            case 12:
                bb.m_2 dataForwarder = (bb.m_2) this.target;
                List data = (List) this.payload;
                int dataQueueConstant = bb.m_2.d;
                nr.c_2.w(dataForwarder, "this$0");
                nr.c_2.w(data, "$data");
                dataForwarder.a.a(data);
                return;
            case 13:
                gc.c_2 eventBatcher = (gc.c_2) this.target;
                dc.h0 event = (dc.h0) this.payload;
                int eventConstant = gc.c_2.h;
                nr.c_2.w(eventBatcher, "this$0");
                nr.c_2.w(event, "$event");
                // The event is added under lock e so concurrent adds do not interleave; the
                // delayed post of f happens after the lock is released, and each call posts
                // another delayed run with delay g.
                synchronized (eventBatcher.e) {
                    eventBatcher.e.b(event, eventBatcher.a);
                }
                eventBatcher.b.postDelayed(eventBatcher.f, gc.c_2.g);
                return;
            case 14:
                // Delegates the string payload to a static helper on the logging tree.
                FileLoggingTree.s((FileLoggingTree) this.target, (String) this.payload);
                return;
            case 15:
                WtfNotifyQaTree wtfNotifyQaTree = (WtfNotifyQaTree) this.target;
                String message = (String) this.payload;
                nr.c_2.w(wtfNotifyQaTree, "this$0");
                String toastText = "Internal Error! " + message;
                Application application = wtfNotifyQaTree.b;
                // Two toasts are queued with the same text, the first with duration 0 (short) and
                // the second with duration 1 (long).
                Toast.makeText(application, toastText, 0).show();
                Toast.makeText(application, "Internal Error! " + message, 1).show();
                return;
            case 16:
                // Passes the payload array straight to the navigator's static helper.
                SquireAppNavigator.i((SquireAppNavigator) this.target, (ve.f_2[]) this.payload);
                return;
            case 17:
                MovableDebugPanelStartView movableDebugPanelStartView = (MovableDebugPanelStartView) this.target;
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.payload;
                int panelConstant = MovableDebugPanelStartView.D;
                nr.c_2.w(movableDebugPanelStartView, "this$0");
                nr.c_2.w(marginLayoutParams, "$params");
                ViewParent parent = movableDebugPanelStartView.getParent();
                View parentView = parent instanceof View ? (View) parent : null;
                if (parentView != null) {
                    int width = parentView.getWidth();
                    int panelSize = movableDebugPanelStartView.C;
                    // Places the panel at the right edge inside the margins. Example: parent width
                    // 1080, panel size C = 100, left and right margins 20 give x = (1080 - 100 -
                    // 20) * 1.0 - 20 = 940.
                    movableDebugPanelStartView.setX(((width - panelSize) - marginLayoutParams.leftMargin) * 1.0f - marginLayoutParams.rightMargin);
                    // Vertical position is 70% of the free height minus the bottom margin.
                    // Example: parent height 1920, size 100, top and bottom margins 20 give y =
                    // (1920 - 100 - 20) * 0.7 - 20 = 1240.
                    movableDebugPanelStartView.setY(((parentView.getHeight() - panelSize) - marginLayoutParams.topMargin) * 0.7f - marginLayoutParams.bottomMargin);
                    // Visibility 0 is View.VISIBLE; when the parent is not a View the panel is
                    // neither moved nor shown.
                    movableDebugPanelStartView.setVisibility(0);
                    return;
                }
                return;
            case 18:
                RibCreateAccountSecondStepBinding ribCreateAccountSecondStepBinding = (RibCreateAccountSecondStepBinding) this.target;
                CreateAccountSecondStepViewImpl createAccountSecondStepViewImpl = (CreateAccountSecondStepViewImpl) this.payload;
                nr.c_2.w(ribCreateAccountSecondStepBinding, "$this_apply");
                nr.c_2.w(createAccountSecondStepViewImpl, "this$0");
                LabeledInput labeledInput = ribCreateAccountSecondStepBinding.d;
                // Focus is requested on the edit text before it is handed to ExtensionsKt.k
                // together with the scroll view's context.
                labeledInput.getEditText().requestFocus();
                Context inputContext = createAccountSecondStepViewImpl.scrollView.getContext();
                nr.c_2.v(inputContext, "androidView.context");
                ExtensionsKt.k(inputContext, labeledInput.getEditText());
                return;
            case 19:
                SmartReminderView smartReminderView = (SmartReminderView) this.target;
                SmartReminderView.Step step = (SmartReminderView.Step) this.payload;
                int reminderConstant = SmartReminderView.F;
                nr.c_2.w(smartReminderView, "this$0");
                nr.c_2.w(step, "$nextStep");
                smartReminderView.animateStepIn(step);
                return;
            case 20:
                SmartReminderView smartReminderView2 = (SmartReminderView) this.target;
                ComponentSmartReminderBinding componentSmartReminderBinding = (ComponentSmartReminderBinding) this.payload;
                int reminderStateConstant = SmartReminderView.F;
                nr.c_2.w(smartReminderView2, "this$0");
                nr.c_2.w(componentSmartReminderBinding, "$this_apply");
                // The step animation restarts only from IDLE: the view is reset, marked ANIMATING
                // (so a repeated run does not restart it), given the lines animation and sent into
                // STEP_1.
                if (smartReminderView2.state == SmartReminderView.State.IDLE) {
                    smartReminderView2.resetToIdle();
                    smartReminderView2.state = SmartReminderView.State.ANIMATING;
                    smartReminderView2.binding.b.setAnimation(R.raw.smart_reminder_lines);
                    smartReminderView2.animateStepIn(SmartReminderView.Step.STEP_1);
                }
                View circularCountDownTimerView = componentSmartReminderBinding.d;
                nr.c_2.v(circularCountDownTimerView, "");
                // Regardless of state, the countdown view is hidden (4 is View.INVISIBLE) and its
                // alpha and translation restored, so it starts from a neutral pose when shown
                // again.
                circularCountDownTimerView.setVisibility(4);
                circularCountDownTimerView.setAlpha(1.0f);
                circularCountDownTimerView.setTranslationY(0.0f);
                return;
            case 21:
                LocationsViewImpl locationsViewImpl = (LocationsViewImpl) this.target;
                List oldAdapterList = (List) this.payload;
                nr.c_2.w(locationsViewImpl, "this$0");
                nr.c_2.w(oldAdapterList, "$oldAdapterList");
                RibLocationsBinding ribLocationsBinding = locationsViewImpl.binding;
                // A null binding means no bound layout, so nothing is compared or scrolled.
                if (ribLocationsBinding != null) {
                    Iterable currentItems = (Iterable) locationsViewImpl.adapter.B.f;
                    nr.c_2.v(currentItems, "adapter.currentList");
                    ArrayList currentShops = new ArrayList();
                    Iterator currentItemIterator = currentItems.iterator();
                    while (currentItemIterator.hasNext()) {
                        Object currentItem = currentItemIterator.next();
                        // Only shop entries count; other item types in either list are ignored, so
                        // changes to them alone never trigger g0(0).
                        if (currentItem instanceof LocationAdapterUiModel.ShopUiModel) {
                            currentShops.add(currentItem);
                        }
                    }
                    ArrayList currentIds = new ArrayList(ms.b0_2.n(currentShops, 10));
                    Iterator currentShopIterator = currentShops.iterator();
                    while (currentShopIterator.hasNext()) {
                        currentIds.add(((LocationAdapterUiModel.ShopUiModel) currentShopIterator.next()).shop.getId());
                    }
                    Iterable oldItems = (Iterable) oldAdapterList;
                    ArrayList oldShops = new ArrayList();
                    Iterator oldItemIterator = oldItems.iterator();
                    while (oldItemIterator.hasNext()) {
                        Object oldItem = oldItemIterator.next();
                        if (oldItem instanceof LocationAdapterUiModel.ShopUiModel) {
                            oldShops.add(oldItem);
                        }
                    }
                    ArrayList oldIds = new ArrayList(ms.b0_2.n(oldShops, 10));
                    Iterator oldShopIterator = oldShops.iterator();
                    while (oldShopIterator.hasNext()) {
                        oldIds.add(((LocationAdapterUiModel.ShopUiModel) oldShopIterator.next()).shop.getId());
                    }
                    // Compares the two ID lists in order. Example: old shops [A, B] and current
                    // [B, A] differ, so g0(0) is called on binding.e; identical ID sequences leave
                    // it alone even if other shop fields changed.
                    if (!nr.c_2.f(currentIds, oldIds)) {
                        ribLocationsBinding.e.g0(0);
                        return;
                    }
                    return;
                }
                return;
            case 22:
                ProcessingIndicator processingIndicator = (ProcessingIndicator) this.target;
                Drawable drawable = (Drawable) this.payload;
                nr.c_2.w(processingIndicator, "this$0");
                boolean indicatorShown = false;
                // getVisibility() == 0 means VISIBLE; a detached or hidden indicator never starts
                // its animation.
                if (processingIndicator.isAttachedToWindow() && processingIndicator.getVisibility() == 0) {
                    indicatorShown = true;
                }
                // Drawables that are not AnimatedVectorDrawable are left untouched.
                if (indicatorShown && (drawable instanceof AnimatedVectorDrawable)) {
                    ((AnimatedVectorDrawable) drawable).start();
                    return;
                }
                return;
            case 23:
                SquireRecyclerView squireRecyclerView = (SquireRecyclerView) this.target;
                ws.a_2 action = (ws.a_2) this.payload;
                int recyclerConstant = SquireRecyclerView.c1;
                nr.c_2.w(squireRecyclerView, "this$0");
                // When P is false nothing happens, including the action.
                if (squireRecyclerView.P) {
                    WeakHashMap weakHashMap = ViewCompat.a;
                    // If the view is already laid out with no pending layout request, n0 runs now;
                    // otherwise it is deferred to a layout-change listener.
                    if (l3.q0_2.c(squireRecyclerView) && !squireRecyclerView.isLayoutRequested()) {
                        SquireRecyclerView.n0(squireRecyclerView);
                    } else {
                        squireRecyclerView.addOnLayoutChangeListener(new SquireRecyclerView$setItems$lambda_2$$inlined$doOnLayout$1(squireRecyclerView));
                    }
                    // The action runs immediately in both cases, before any deferred n0 call, and
                    // a null action is skipped.
                    if (action != null) {
                        action.invoke();
                        return;
                    }
                    return;
                }
                return;
            case 24:
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.payload;
                int jobConstant = JobInfoSchedulerService.y;
                // Passing false tells the job scheduler the job finished and should not be
                // rescheduled.
                jobService.jobFinished(jobParameters, false);
                return;
            case 25:
                // Hands the context to the cache manager's static helper.
                DeviceCacheManager.a((DeviceCacheManager) this.target, (Context) this.payload);
                return;
            case 26:
                m5.j_2 callbackRunner = (m5.j_2) this.target;
                Runnable task = (Runnable) this.payload;
                callbackRunner.getClass();
                try {
                    task.run();
                    return;
                } finally {
                    // Released in finally so a waiter on the semaphore is freed even if the task
                    // throws; a null C skips the release.
                    Semaphore semaphore = (Semaphore) callbackRunner.C;
                    if (semaphore != null) {
                        semaphore.release();
                    }
                }
            case 27:
                ((m5.j_2) this.target).t((Throwable) this.payload);
                return;
            case 28:
                m5.j_2 messageRunner = (m5.j_2) this.target;
                String incomingMessage = (String) this.payload;
                messageRunner.getClass();
                try {
                    ((ik.d_2) messageRunner.A).b(incomingMessage);
                    return;
                } catch (Exception e) {
                    messageRunner.q(e);
                    return;
                }
            default:
                com.launchdarkly.sdk.android.g_2 priorityRunner = (com.launchdarkly.sdk.android.g_2) this.target;
                Runnable backgroundTask = (Runnable) this.payload;
                priorityRunner.getClass();
                try {
                    // Priority 10 is the Android background level; failure to set it is ignored
                    // and the task still runs.
                    android.os.Process.setThreadPriority(10);
                } catch (Throwable unused) {
                }
                backgroundTask.run();
                return;
        }
    }
}
