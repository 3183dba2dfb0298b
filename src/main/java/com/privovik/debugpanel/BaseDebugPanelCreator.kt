/*
 * Open base class with no members, extended by DebugPanelCreator below.
 */
package com.privovik.debugpanel

open class BaseDebugPanelCreator
