/*
 * Concrete debug panel creator that inherits BaseDebugPanelCreator and adds nothing.
 */
package com.privovik.debugpanel

class DebugPanelCreator : BaseDebugPanelCreator(){

}
