/*
 * Sets up file logging on a background thread and sends log calls to that same thread. The
 * constructor picks a logs directory, then queues configure on a single-thread executor. configure
 * builds a size-triggered rolling HTML file appender and attaches it to the root logger. j submits
 * each entry to the same executor. Because that executor runs tasks one at a time in submission
 * order, tasks from j run only after configure has finished. fileAppender stays null until then.
 */
package com.privovik.common.logging;

import android.content.Context;
import android.os.Environment;

import c6.d_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;

import l4.AddAnimationRunnable;

import o7.e_2;
import o7.h_2;

import oy.c_2;

import qy.j_2;
import qy.k_2;

import u7.l_2;
import u7.s_2;

import yy.b_2;

import z6.a_2;

@SuppressWarnings("NullableProblems")
public class FileLoggingTree extends b_2 {
	/**
	 * Named after this class and assigned once, at the end of the static block.
	 */
	public static final oy.b_2 LOGGER;

	public o7.b_2 fileAppender = null;
	public final ExecutorService executor;

	static {
		String name = FileLoggingTree.class.getName();
		// When c_2.d is set, the code below walks the class context to find the class two frames
		// above k_2 and warns if that class cannot be assigned from this one.
		oy.b_2 namedLogger = c_2.b().b(name);
		// Report a logger whose name does not match the calling class
		if (c_2.d) {
			j_2 securityManager = k_2.a;
			Class callerClass = null;
			if (securityManager == null) {
				// k_2.b records that creation was already attempted, so a failed attempt is not
				// retried and the check is skipped.
				if (k_2.b) {
					securityManager = null;
				} else {
					securityManager = null;
					try {
						securityManager = new j_2();
					} catch (SecurityException ignored) {
					}
					// Cached in k_2.a even when null, so later checks reuse the result.
					k_2.a = securityManager;
					k_2.b = true;
				}
			}
			if (securityManager != null) {
				Class[] classContext = securityManager.getClassContext();
				String utilName = k_2.class.getName();
				int index;
				// The empty loop body stops at the first frame whose class name equals k_2's name,
				// or at the end of the array.
				for (index = 0; index < classContext.length && !utilName.equals(classContext[index].getName()); index++) {
				}
				int callerIndex;
				// The caller is two frames past that match: with the k_2 frame at index 1, the
				// caller is index 3, and if either index falls outside the array this throws.
				if (index >= classContext.length || (callerIndex = index + 2) >= classContext.length) {
					throw new IllegalStateException("Failed to find org.slf4j.helpers.Util or its caller in the stack; this should not happen");
				}
				callerClass = classContext[callerIndex];
			}
			// Only a warning is emitted; LOGGER is assigned either way.
			if (callerClass != null && !callerClass.isAssignableFrom(FileLoggingTree.class)) {
				k_2.K(String.format("Detected logger name mismatch. Given name: \"%s\"; computed name: \"%s\".",
						namedLogger.getName(), callerClass.getName()));
				k_2.K("See http://www.slf4j.org/codes.html#loggerNameMismatch for an explanation");
			}
		}
		LOGGER = namedLogger;
	}

	public FileLoggingTree(Context context) {
		// Created first because the configure task is submitted to it at the end of this
		// constructor.
		this.executor = Executors.newSingleThreadExecutor();

		// Logs go to the external cache dir when it is available, otherwise to the internal cache dir
		String logsPath;
		// Both conditions must hold: storage reports mounted and an external cache dir exists. An
		// unmounted card, for example, yields the internal cacheDir plus /logs.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && context.getExternalCacheDir() != null) {
			logsPath = context.getExternalCacheDir().getAbsolutePath() + "/logs";
		} else {
			logsPath = context.getCacheDir().getAbsolutePath() + "/logs";
		}

		// The constructor returns before any appender exists; log calls made in the meantime wait
		// behind this task in the same queue.
		executor.execute(() -> configure(this, logsPath));
	}

	public static void configure(FileLoggingTree instance, String logsPath) {
		d_2 loggerContext = (d_2) c_2.b();
		loggerContext.o();

		// LOGS FILE
		o7.b_2 fileAppender = new o7.b_2();
		fileAppender.j(loggerContext);
		fileAppender.L = true; // Allow the logs file to be appended

		// Set the path and file name of the current logs file.
		String filePath = logsPath + "/squire-logs-latest.html";
		// P and Q are assigned only later in this method, which is why the path is set first.
		if (filePath != null && (fileAppender.P != null || fileAppender.Q != null)) {
			fileAppender.g("File property must be set before any triggeringPolicy or rollingPolicy properties");
			fileAppender.g("For more information, please visit http://logback.qos.ch/codes.html#rfa_file_after");
		}
		// filePath comes from string concatenation and is never null, so the trimming branch
		// always runs.
		if (filePath == null) {
			fileAppender.M = filePath;
		} else {
			fileAppender.M = filePath.trim();
		}

		// ROLLING LOGS FILE POLICY
		e_2 trigger = new e_2();
		trigger.j(loggerContext);
		// Maximum size of a single logs file
		Matcher matcher = l_2.b.matcher("5MB");
		if (!matcher.matches()) {
			throw new IllegalArgumentException("String value [5MB] is not in the expected format.");
		}
		String amount = matcher.group(1);
		String unit = matcher.group(2);
		long amountValue = Long.valueOf(amount);
		long multiplier;
		// Units compare case-insensitively; an empty unit means plain bytes, and any unit other
		// than kb, mb or gb throws.
		if (unit.equalsIgnoreCase("")) {
			multiplier = 1L;
		} else if (unit.equalsIgnoreCase("kb")) {
			multiplier = 1024L;
		} else if (unit.equalsIgnoreCase("mb")) {
			multiplier = 1048576L;
		} else {
			if (!unit.equalsIgnoreCase("gb")) {
				throw new IllegalStateException("Unexpected ".concat(unit));
			}
			multiplier = 1073741824L;
		}
		trigger.L = new l_2(amountValue * multiplier);

		h_2 rollingFileAppender = new h_2();
		rollingFileAppender.j(loggerContext);
		// Each rolled file name carries a yyyy-MM-dd date and an index %i.
		rollingFileAppender.D = logsPath + "/squire-logs.%d{yyyy-MM-dd}.%i.html";
		rollingFileAppender.L = 5; // 5 days
		rollingFileAppender.O = trigger;

		// Set before start(); the reverse link from fileAppender is made further down through P
		// and Q.
		rollingFileAppender.E = fileAppender;

		rollingFileAppender.start();

		// LAYOUT FORMAT

		// Styles of the HTML logs page
		a_2 cssBuilder = new a_2() {
			@Override
			public final void a(StringBuilder builder) {
				// These styles shade even and odd rows differently and show warn, error and fatal
				// levels in bold red.
				builder.append("<style type=\"text/css\">\ntable { margin-left: 2em; margin-right: 2em; border-left: 2px solid #AAA; }\nTR.even { background: #FFFFFF; }\nTR.odd { background: #EAEAEA; }\nTR.warn TD.Level, TR.error TD.Level, TR.fatal TD.Level {font-weight: bold; color: #FF4040 }\nTD { padding-right: 1ex; padding-left: 1ex; border-right: 2px solid #AAA; max-width: 1200px; word-wrap: break-word; }\nTD.Time, TD.Date { text-align: right; font-family: courier, monospace; font-size: smaller; word-wrap: normal; }\nTD.Thread { text-align: left; }\nTD.Level { text-align: right; }\nTD.Logger { text-align: left; }\nTR.header { background: #596ED5; color: #FFF; font-weight: bold; font-size: larger; }\nTD.Exception { background: #A2AEE8; font-family: courier, monospace;}\n</style>");
			}
		};

		f6.c_2 htmlLayout = new f6.c_2();
		htmlLayout.z = loggerContext;
		htmlLayout.F = cssBuilder;
		// Three converters: time of day to milliseconds, level, and message; no thread or logger
		// is written.
		htmlLayout.C = "%d{HH:mm:ss.SSS}%level%msg";
		htmlLayout.start();

		v6.b_2 layoutWrapper = new v6.b_2();
		layoutWrapper.j(loggerContext);
		layoutWrapper.C = htmlLayout;
		layoutWrapper.B = true;

		// One object fills both P and Q.
		fileAppender.Q = rollingFileAppender;
		fileAppender.P = rollingFileAppender;
		fileAppender.H = layoutWrapper; // The specified format is used to display each logs line into the logs file.

		// Started last, once its path, policies and layout are all in place.
		fileAppender.start();

		// Attach the file appender to the root logger
		c6.c_2 rootLogger = (c6.c_2) c_2.b().b("ROOT");
		// Sets the root logger's level to c6.b_2.M, then adds fileAppender to it.
		rootLogger.k(c6.b_2.M);
		rootLogger.f(fileAppender);

		// Set only after start and attachment, so a non-null value refers to a started appender.
		instance.fileAppender = fileAppender;

		t6.c_2 statusManager = loggerContext.A;
		if (statusManager == null) {
			// A missing status manager produces a printed warning rather than a failure.
			s_2.a.println("WARN: Context named \"" + loggerContext.z + "\" has no status manager");
		} else {
			s_2.b(statusManager);
		}
	}

	@Override
	public final void j(int priority, String tag, String message, Throwable exception) {
		// Returns at once; the runnable runs later on the executor, after configure and any
		// earlier entries.
		executor.execute(new AddAnimationRunnable(tag, message, priority, 2));
	}

}
