/*
 * Picks behaviour by an integer kind set at construction. As a ValueMapper, apply casts its input
 * to j_2 and selectValue returns one of its LDValue fields by kind. compareVersions reads a count
 * and a total from a CounterSource and records in a new CounterState which side prevails, each
 * branch with its own read order, flags and tie rule. The static helpers, a bounded thread-pool
 * factory and a main-thread check, use no instance state.
 */
package app.prefs;

import android.content.Context;
import android.os.Looper;

import com.launchdarkly.sdk.LDValue;

import ik.ValueMapper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class VersionPolicy implements ValueMapper, com.launchdarkly.sdk.g_2 {
    /**
     * Set by the constructors and read by every switch below; values outside the handled cases
     * take each switch's default branch.
     */
    public int kind;

    public VersionPolicy(int i) {
        this.kind = i;
    }

    public static ExecutorService newBoundedExecutor(int i, ThreadFactory threadFactory) {
        // Core and maximum size are both i, and the unbounded queue means extra tasks wait instead
        // of being rejected, so the pool never grows past i threads.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(i, i, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Lets even core threads exit after 60 idle seconds, so an idle pool holds no threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // Wrapping hides the ThreadPoolExecutor setters, so callers cannot resize the pool.
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    public VersionPolicy(int i, int dummy) {
        this.kind = i;
    }

    public final LDValue selectValue(com.launchdarkly.sdk.j_2 source) {
        switch (kind) {
            case 22:
                return source.y;
            case 23:
                return source.z;
            case 24:
                return source.A;
            case 25:
                return source.B;
            case 26:
                return source.C;
            case 27:
                return source.D;
            case 28:
                return source.E;
            default:
                // Every kind other than 22 to 28, including the compareVersions kinds 0 to 5 and
                // 14, reads field G.
                return source.G;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Every branch passes obj, cast to j_2, to selectValue, which does the kind-based choice;
        // input of any other type throws ClassCastException.
        switch (kind) {
            case 22:
                return selectValue((com.launchdarkly.sdk.j_2) obj);
            case 23:
                return selectValue((com.launchdarkly.sdk.j_2) obj);
            case 24:
                return selectValue((com.launchdarkly.sdk.j_2) obj);
            case 25:
                return selectValue((com.launchdarkly.sdk.j_2) obj);
            case 26:
                return selectValue((com.launchdarkly.sdk.j_2) obj);
            case 27:
                return selectValue((com.launchdarkly.sdk.j_2) obj);
            case 28:
                return selectValue((com.launchdarkly.sdk.j_2) obj);
            default:
                return selectValue((com.launchdarkly.sdk.j_2) obj);
        }
    }

    // Reads both counts as the policy kind asks and sets errors to -1, 0 or 1 to tell which side was picked.
    public final CounterState compareVersions(Context context, String str, CounterSource counterSource) {
        int compared = 0;
        switch (kind) {
            case 0:
                {
                    CounterState state = new CounterState();
                    // The count is read first with flag true; if nonzero it wins and the total is
                    // never read, so hits keeps whatever CounterState starts with.
                    if ((state.misses = counterSource.readCount(context, str, true)) != 0) {
                        state.errors = 1;
                    } else if ((state.hits = counterSource.readTotal(context, str)) != 0) {
                        state.errors = -1;
                    }
                    return state;
                }
            case 1:
                {
                    CounterState state = new CounterState();
                    // Same as kind 0 with the order reversed: a nonzero total wins before the
                    // count is read.
                    if ((state.hits = counterSource.readTotal(context, str)) != 0) {
                        state.errors = -1;
                    } else if ((state.misses = counterSource.readCount(context, str, true)) != 0) {
                        state.errors = 1;
                    }
                    return state;
                }
            case 2:
                {
                    CounterState state = new CounterState();
                    // Only the count is read, with flag false, and the total is ignored; count 0
                    // gives 0, anything else 1.
                    if ((state.misses = counterSource.readCount(context, str, false)) == 0) {
                        state.errors = 0;
                    } else {
                        state.errors = 1;
                    }
                    return state;
                }
            case 3:
                {
                    CounterState state = new CounterState();
                    // Both values are always read, total first and count with flag true.
                    state.hits = counterSource.readTotal(context, str);
                    int readCount = counterSource.readCount(context, str, true);
                    state.misses = readCount;
                    int total = state.hits;
                    if (total == 0) {
                        if (readCount == 0) {
                            state.errors = 0;
                            return state;
                        }
                    } else {
                        compared = total;
                    }
                    // When the total is 0, compared stays 0, so a positive count gives 1;
                    // otherwise the larger side wins and a tie goes to the total, e.g. total 3,
                    // count 3 gives -1 and total 2, count 5 gives 1.
                    if (compared >= readCount) {
                        state.errors = -1;
                    } else {
                        state.errors = 1;
                    }
                    return state;
                }
            case 4:
                {
                    CounterState state = new CounterState();
                    int readCount;
                    // The flag for the count depends on the total: false when the total is
                    // nonzero, true when it is 0; the comparison then follows kind 3.
                    if ((state.hits = counterSource.readTotal(context, str)) != 0) {
                        readCount = counterSource.readCount(context, str, false);
                        state.misses = readCount;
                    } else {
                        readCount = counterSource.readCount(context, str, true);
                        state.misses = readCount;
                    }
                    int total = state.hits;
                    if (total == 0) {
                        if (readCount == 0) {
                            state.errors = 0;
                            return state;
                        }
                    } else {
                        compared = total;
                    }
                    if (compared >= readCount) {
                        state.errors = -1;
                    } else {
                        state.errors = 1;
                    }
                    return state;
                }
            case 5:
                {
                    CounterState state = new CounterState();
                    state.hits = counterSource.readTotal(context, str);
                    int readCount = counterSource.readCount(context, str, true);
                    state.misses = readCount;
                    int total = state.hits;
                    if (total == 0) {
                        if (readCount == 0) {
                            state.errors = 0;
                            return state;
                        }
                    } else {
                        compared = total;
                    }
                    // Same as kind 3 except that a tie goes to the count, e.g. total 3, count 3
                    // gives 1 and total 4, count 2 gives -1.
                    if (readCount >= compared) {
                        state.errors = 1;
                    } else {
                        state.errors = -1;
                    }
                    return state;
                }
            default:
                {
                    CounterState state = new CounterState();
                    int readCount;
                    // Reads as kind 4 does and compares as kind 5 does, so ties go to the count.
                    if ((state.hits = counterSource.readTotal(context, str)) != 0) {
                        readCount = counterSource.readCount(context, str, false);
                        state.misses = readCount;
                    } else {
                        readCount = counterSource.readCount(context, str, true);
                        state.misses = readCount;
                    }
                    int total = state.hits;
                    if (total == 0) {
                        if (readCount == 0) {
                            state.errors = 0;
                            return state;
                        }
                    } else {
                        compared = total;
                    }
                    if (readCount >= compared) {
                        state.errors = 1;
                    } else {
                        state.errors = -1;
                    }
                    return state;
                }
        }
    }

    public VersionPolicy(Object obj) {
        // The argument is ignored and kind ends as 14, which sends compareVersions and selectValue
        // to their default branches.
        this(14);
        this.kind = 14;
    }

    public static final boolean isMainThread() {
        // myLooper returns null on a thread without a Looper, so this is false there as well as on
        // any other non-main thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
