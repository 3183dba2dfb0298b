/*
 * Stand-in for FullStory's draw-instrumentation marker (com.fullstory.instrumentation.FSDispatchDraw, not
 * served): views that route their drawing through InstrumentInjector carry it.
 */
package com.fullstory.instrumentation;

public interface FSDispatchDraw {
}
