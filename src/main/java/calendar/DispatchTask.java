/*
 * Runs many small deferred jobs through one Runnable type: calendar flushes, clock syncing over
 * NTP, channel, subchannel and retry housekeeping for RPC calls, HTTP stream startup and teardown,
 * observer completion, and a task-runner loop. The int kind picks which method run() calls, and
 * each method casts payload to the type it expects, so a kind paired with the wrong payload fails
 * with ClassCastException. Instances carry no state beyond these two fields, so one can be handed
 * to any executor; runTasks resubmits its own instance when a task throws.
 */
package calendar;

import com.kizitonwose.calendarview.ui.CalendarLayoutManager;
import com.lyft.kronos.internal.ntp.NTPSyncException;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import activation.DeactivateTask;
import callback.CallbackTask;
import clock.Clock;
import clock.SyncListener;
import collections.Maps;
import completion.CompletionTask;
import deferred.DeferredAction;
import handles.ScheduledHandle;
import handles.TargetTask;
import app.holder.TaggedHolder;
import app.lazy.FlowBinding;
import logging.EventLogger;
import ntp.NtpResponse;
import ntp.NtpSyncService;
import ntp.ResponseCache;
import ntp.SyncState;
import observers.CompletingObserver;
import rpc.ResolverListener;
import rpc.RpcStatus;
import rpc.SyncContext;
import runtime.RuntimeSupport;
import scheduling.ScheduledTimer;
import streams.HttpTransport;
import streams.StreamPair;
import tasklog.TaskLog;
import tasks.ExecutorBackend;
import tasks.Task;
import tasks.TaskQueue;
import tasks.TaskRunner;
import tracing.TracingChannel;
import transport.Attempt;
import transport.CallState;
import transport.ClientTransport;
import transport.FinishTask;
import transport.IdleExitTask;
import transport.ManagedChannel;
import transport.PairTask;
import transport.RefreshTask;
import transport.ResolverRefreshTask;
import transport.RetriableCall;
import transport.RetryContext;
import transport.RetryTask;
import transport.StartTask;
import transport.Subchannel;
import transport.SubchannelHandle;
import transport.SubchannelShutdownTask;
import transport.SubchannelWrapper;

public final class DispatchTask
implements Runnable
{

    /**
     * Task object.
     */
    public final Object payload;

    /**
     * Which task to run.
     */
    public final int kind;

    /**
     * Convenience task constructor.
     */
    public DispatchTask(final Object task, final int kind)
    {
        this.kind = kind;
        this.payload = task;
    }

    @Override
    public final void run()
    {
        // Kinds 0 to 20 each map to one method; any other value, negatives included, falls through
        // to runTasks.
        switch (kind)
        {
            case 0:
                flushCalendar();
                break;
            case 1:
                flushLayoutManager();
                break;
            case 2:
                syncTime();
                break;
            case 3:
                deactivate();
                break;
            case 4:
                performDeferred();
                break;
            case 5:
                startCall();
                break;
            case 6:
                finishTarget();
                break;
            case 7:
                closeTransport();
                break;
            case 8:
                exitChannelIdle();
                break;
            case 9:
                refreshResolver();
                break;
            case 10:
                exitIdleTask();
                break;
            case 11:
                removeSubchannel();
                break;
            case 12:
                shutdownSubchannel();
                break;
            case 13:
                refreshListener();
                break;
            case 14:
                notifyReady();
                break;
            case 15:
                startHedging();
                break;
            case 16:
                retryAttempt();
                break;
            case 17:
                closeStreams();
                break;
            case 18:
                startTransport();
                break;
            case 19:
                complete();
                break;
            case 20:
                completeObserver();
                break;
            default:
                runTasks();
                break;
        }
    }

    public final void flushCalendar()
    {
        ( (CalendarUpdater) payload).flush();
    }

    public final void flushLayoutManager()
    {
        // For kind 1 the payload is a CallbackTask whose arg holds the layout manager; the object
        // returned by k1() is what gets flushed.
        final CalendarLayoutManager thisObject = (CalendarLayoutManager) ( (CallbackTask) payload ).arg;
        thisObject.k1().flush();
    }

    public final void syncTime()
    {
        // Hosts are tried in list order; a host is skipped when the state is already SYNCING, and
        // any failure moves on to the next host, so the method ends on the first accepted response
        // or after the last host.
        final NtpSyncService thisObject = (NtpSyncService) payload;

        //make sure the service is running before syncing
        thisObject.ensureRunning();

        //try the ntp hosts in order until one of them syncs
        for (String host : thisObject.hosts)
        {
            final AtomicLong lastSyncTime = thisObject.lastSyncTime;
            final AtomicReference state = thisObject.state;

            //attempt a sync only if no sync is already running
            if ((SyncState) state.getAndSet(SyncState.SYNCING) != SyncState.SYNCING)
            {
                final Clock kronosClock = thisObject.clock;
                final long sent = kronosClock.elapsedTimeMs();
                final SyncListener listener = thisObject.syncListener;

                try
                {
                    final NtpResponse response = thisObject.ntpClient.requestTime(host, thisObject.requestTimeoutMs);
                    // Example: deviceTimeMs 1000 and offsetMs -300 give serverTime 700; with 50 ms
                    // elapsed now and 40 at response, 10 + 700 = 710 is not negative, so the
                    // result passes.
                    final long serverTime = response.deviceTimeMs + response.offsetMs;

                    //validate NTP result before using it
                    if (response.clock.elapsedTimeMs() - response.responseElapsedMs + serverTime < 0L)
                    {
                        throw new NTPSyncException("Invalid time " + (response.clock.elapsedTimeMs() - response.responseElapsedMs + (response.deviceTimeMs + response.offsetMs)) + " received from " + host);
                    }

                    final long received = kronosClock.elapsedTimeMs();
                    // Example: sent at 100 and received at 1300 is 1200 ms, rejected when
                    // maxResponseTimeMs is 1000; that throw lands in the catch below like any
                    // other failure.
                    final long requestDuration = received - sent;
                    final long maxDuration = thisObject.maxResponseTimeMs;

                    //check request duration, reject response if above max allowed
                    if (requestDuration > maxDuration)
                    {
                        throw new NTPSyncException("Ignoring response from " + host + " because the network latency (" + requestDuration + " ms) is longer than the required value (" + maxDuration + " ms");
                    }

                    //sync clock
                    ((ResponseCache) thisObject.responseCache).update(response);

                    //sync was successful, stop trying other hosts
                    return;
                }
                catch (Throwable th)
                {
                    //report the failure
                    if (listener != null)
                    {
                        final String err = "Kronos onError @host:" + host;

                        // The failure is logged only when a sync listener is set, tagged with the
                        // host under kronos.sync.host; the listener itself is not called here.
                        final Map host1 = Maps
                                .mapOf(new FlowBinding("kronos.sync.host", host));
                        final EventLogger logger = TracingChannel.logger;
                        EventLogger.log(logger, 6, err, th, host1);
                    }
                }
                finally
                {
                    //reset sync state and update timestamp using kronos clock
                    state.set(SyncState.IDLE);
                    // This also runs after a success, because the return passes through finally,
                    // so lastSyncTime marks the end of every attempt and no attempt leaves the
                    // state as SYNCING.
                    lastSyncTime.set(kronosClock.elapsedTimeMs());
                }
            }
        }
    }

    public final void deactivate()
    {
        final DeactivateTask thisObject = ( (DeactivateTask) payload);
        thisObject.target.setActive(false);
    }

    public final void performDeferred()
    {
        ( (DeferredAction) payload).perform();
    }

    public final void startCall()
    {
        final StartTask thisObject = ( (StartTask) payload);
        thisObject.target.start();
    }

    public final void finishTarget()
    {
        final FinishTask thisObject = ( (FinishTask) payload);
        thisObject.target.finish();
    }

    public final void closeTransport()
    {
        final PairTask wrappedThis = ( (PairTask) payload);
        final Subchannel transport = (Subchannel) wrappedThis.owner;

        // Both fields are cleared before shutdown is called, so the subchannel stops referring to
        // the transport it is closing.
        final ClientTransport tmp = transport.activeTransport;
        transport.transportHolder = null;
        transport.activeTransport = null;
        tmp.shutdown(RpcStatus.UNAVAILABLE
                .withDescription("InternalSubchannel closed transport due to address change"));
    }

    public final void exitChannelIdle()
    {
        final TargetTask wrappedThis = (TargetTask) payload;
        final ManagedChannel transport = (ManagedChannel) wrappedThis.target;
        transport.exitIdle();
    }

    public final void refreshResolver()
    {
        final ManagedChannel channel = ((RefreshTask) payload).channel;
        // Must run inside the channel's sync context, which checkInContext checks.
        channel.syncContext.checkInContext();
        final SyncContext syncContext = channel.syncContext;
        syncContext.checkInContext();
        final ScheduledHandle pendingRefresh = channel.pendingRefresh;
        //cancel a scheduled refresh before refreshing now
        if (pendingRefresh != null)
        {
            pendingRefresh.cancel();
            channel.pendingRefresh = null;
            channel.refreshBackoff = null;
        }
        syncContext.checkInContext();
        // The resolver is refreshed only after it has started; before that only the cancellation
        // above takes effect.
        if (channel.resolverStarted)
        {
            channel.resolver.refresh();
        }
    }

    public final void exitIdleTask()
    {
        final IdleExitTask thisObject = (IdleExitTask) payload;
        thisObject.channel.exitIdle();
    }

    public final void removeSubchannel()
    {
        // The handle is removed from its channel's subchannel set; a null set means it was already
        // emptied and released, so nothing happens.
        final SubchannelHandle thisObject = (SubchannelHandle) payload;
        final Collection subchannels
                = thisObject.owner.channel.subchannels;
        if (subchannels != null)
        {
            subchannels.remove(thisObject);
            final Collection evictedSet = ((SubchannelHandle) payload).owner.channel.subchannels;
            // When the last handle leaves, the channel is reported as not in use and the set is
            // released as null.
            if (evictedSet.isEmpty())
            {
                final ManagedChannel managedChannel = ((SubchannelHandle) payload).owner.channel;
                managedChannel.inUseTracker.update(managedChannel.inUseKey, false);
                final ManagedChannel channel = ((SubchannelHandle) payload).owner.channel;
                channel.subchannels = null;
                // Only during a requested shutdown: the shutdown status is recorded once in the
                // holder under its source lock; if a status was already there, or the holder's
                // third collection still has entries, nothing more happens, otherwise the pending
                // transport is shut down outside the lock.
                if ((channel.shutdownRequested
                        .get()))
                {
                    final TaggedHolder nameResolver
                            = ((SubchannelHandle) payload).owner.channel.uncommittedCalls;
                    final RpcStatus status = ManagedChannel.SHUTDOWN_STATUS;
                    final Object lock;

                    lock = nameResolver.source;
                    synchronized (lock)
                    {
                        if (((RpcStatus) nameResolver.first) != null)
                        {
                            return;
                        }
                        nameResolver.first = status;
                        //not empty, return
                        if (!((Collection) nameResolver.third).isEmpty())
                        {
                            return;
                        }
                    }
                    //empty, execute status shutdown
                    ((ManagedChannel) nameResolver.second).pendingTransport.shutdown(status);
                }
            }
        }
    }

    public final void shutdownSubchannel()
    {
        // Shutdown is handed to the subchannel's own executor as a SubchannelShutdownTask with
        // code 0 instead of running on this thread.
        final Subchannel thisObject = ((SubchannelWrapper) payload).subchannel;
        final RpcStatus reason = ManagedChannel.SUBCHANNEL_SHUTDOWN_STATUS;

        thisObject.executor.execute(new SubchannelShutdownTask(
                thisObject, reason, 0));
    }

    public final void refreshListener()
    {
        final ResolverListener namerListener = ( (ResolverListener) ( (ResolverRefreshTask) payload).listener);
        namerListener.refresh();
    }

    public final void notifyReady()
    {
        final RetriableCall thisObject = (RetriableCall) payload;
        // Readiness is forwarded only while the call is open; once closed it is dropped.
        if (!thisObject.closed)
        {
            thisObject.listener.onReady();
        }
    }

    public final void startHedging()
    {
        final RetriableCall hedgingOperation = (RetriableCall) ( (PairTask) payload)
                .owner;
        // The attempt is created outside the lock, indexed by the current hedgingAttempts count,
        // and is later either added to the state and drained, or cancelled.
        final Attempt fakeFirstCall = hedgingOperation.createAttempt(hedgingOperation.state.hedgingAttempts, false);
        ScheduledTimer continuation = null;
        boolean cancelAttempt = true;
        synchronized (( (RetriableCall) ( (PairTask) payload)
                .owner).lock)
        {
            final ScheduledTimer doStartTimerContinuation = (ScheduledTimer) ( (PairTask) payload)
                    .target;
            // A cancelled timer means hedging stopped while this task waited, so cancelAttempt
            // stays true and the new attempt is discarded.
            if (!doStartTimerContinuation.cancelled)
            {
                final RetriableCall thisObject = (RetriableCall)
                        ( (PairTask) payload)
                                .owner;
                thisObject.state = thisObject.state.addAttempt(fakeFirstCall);
                // Another hedge is scheduled only while hasHedging allows it and either no
                // throttle is set or its token count is strictly above the threshold; tokens equal
                // to the threshold freeze hedging.
                if (thisObject.hasHedging(thisObject.state)
                        && (thisObject.throttle == null
                        || thisObject.throttle.tokenCount.get() > thisObject.throttle.threshold))
                {
                    //schedule the next hedging attempt
                    continuation = thisObject.hedgingTimer = new ScheduledTimer(thisObject.lock);
                }
                else
                {
                    //no further hedging, freeze the state
                    CallState state = thisObject.state;
                    if (!state.hedgingFrozen)
                    {
                        // CallState is replaced by a copy with the hedging-frozen flag set, not
                        // modified in place; an already frozen state is kept as is.
                        state = new CallState(state.buffer, state.drainedAttempts, state.activeAttempts,
                                state.winningAttempt, state.cancelled, state.passThrough, true, state.hedgingAttempts);
                    }
                    thisObject.state = state;
                    thisObject.hedgingTimer = null;
                }
                cancelAttempt = false;
            }
        }
        // Cancelling, scheduling and draining happen after the lock is released.
        if (cancelAttempt)
        {
            fakeFirstCall.stream.cancel(RpcStatus.CANCELLED
                    .withDescription("Unneeded hedging"));
        }
        else
        {
            if (continuation != null)
            {
                final RetriableCall thisObject = (RetriableCall) ( (PairTask) payload).owner;
                // The new timer's future comes from scheduling a PairTask with code 25, holding
                // the call and the timer, after hedgingPolicy.delayNanos.
                continuation.setFuture(thisObject.scheduler.schedule(
                        new PairTask(thisObject,
                                25,
                                continuation), thisObject.hedgingPolicy.delayNanos, TimeUnit.NANOSECONDS
                ));
            }
            ((RetriableCall) ( (PairTask) payload).owner).drain(fakeFirstCall);
        }
    }

    public final void retryAttempt()
    {
        final RetryTask continuationWrapper = (RetryTask) payload;
        final RetryContext retryContext = continuationWrapper.context;
        final RetriableCall retryLatch = (RetriableCall) retryContext.call;
        // Example: a failed attempt with index 2 is retried as a new attempt with index 3, which
        // is then drained into the call.
        final int nextSeqNo = ( (Attempt) retryContext.attempt).index + 1;
        final Attempt nextAttempt = retryLatch.createAttempt(nextSeqNo, false);
        ((RetriableCall) continuationWrapper.context.call).drain(nextAttempt);
    }

    public final void closeStreams()
    {
        // Each close has its own try, so a failing sink close still lets the socket close; both
        // errors go to the transport's onException.
        final StreamPair blobLookup = (StreamPair) payload;

        //close the sink
        try
        {
            if (blobLookup.sink != null)
            {
                blobLookup.sink.close();
            }
        }
        catch (IOException e)
        {
            ((HttpTransport) blobLookup.transport).onException(e);
        }

        //close the socket
        try
        {
            if (blobLookup.socket != null)
            {
                blobLookup.socket.close();
            }
        }
        catch (IOException e)
        {
            ((HttpTransport) blobLookup.transport).onException(e);
        }
    }

    public final void startTransport()
    {
        final HttpTransport thisObject = (HttpTransport) payload;
        // The reader task is submitted before the lock is taken; then, under the transport lock,
        // the stream limit is raised to Integer.MAX_VALUE and pending streams are started.
        thisObject.executor.execute(thisObject.readerTask);
        synchronized (( (HttpTransport) payload).lock)
        {
            ( (HttpTransport) payload).maxStreams = Integer.MAX_VALUE;
            ( (HttpTransport) payload).startPendingStreams();
        }
    }

    public final void complete()
    {
        ((CompletionTask) payload).complete();
    }

    public final void completeObserver()
    {
        final CompletingObserver thisObject = (CompletingObserver) payload;
        try
        {
            //invoke onComplete on the provided observer
            thisObject.downstream.onComplete();
        }
        finally
        {
            // The worker is disposed even when onComplete throws.
            thisObject.worker.dispose();
        }
    }

    public final void runTasks()
    {
        //run tasks until the runner has none left
        while (true)
        {
            // The runner's monitor is held only while the next task is picked, so tasks run
            // without holding it; a null task ends the loop.
            final TaskRunner runner = (TaskRunner) payload;
            final Task task;
            synchronized (runner)
            {
                task = runner.awaitTaskToRun();
            }
            if (task == null)
            {
                return;
            }
            final TaskQueue queue = task.queue;
            // The FINE check is made once per task and startNs stays -1 when logging is off, so
            // durations are computed only when they will be logged.
            final boolean loggable = TaskRunner.logger.isLoggable(Level.FINE);
            final long startNs;
            if (loggable)
            {
                startNs = System.nanoTime();
                TaskLog.log(task, queue, "starting");
            }
            else
            {
                startNs = -1L;
            }
            try
            {
                TaskRunner.runTask(runner, task);
            }
            catch (Throwable e)
            {
                try
                {
                    //schedule this runner again before rethrowing
                    final ExecutorBackend backend = (ExecutorBackend) runner.backend;
                    // This same DispatchTask is resubmitted to the backend executor before the
                    // error is rethrown, so queued tasks keep being run on another thread while
                    // this one unwinds.
                    backend.executor.execute(this);
                    throw e;
                }
                finally
                {
                    if (loggable)
                    {
                        // Logged from the finally, so the failure line is written after the
                        // resubmit and as the rethrow leaves.
                        TaskLog.log(task, queue, RuntimeSupport.prefixWith(TaskLog.formatDuration(System.nanoTime() - startNs), "failed a run in "));
                    }
                }
            }
            if (loggable)
            {
                // A successful run logs its duration and the loop asks the runner for the next
                // task.
                TaskLog.log(task, queue, RuntimeSupport.prefixWith(TaskLog.formatDuration(System.nanoTime() - startNs), "finished run in "));
            }
        }
    }
}
