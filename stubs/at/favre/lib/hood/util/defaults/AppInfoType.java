/*
 * Stand-in for hood's app-info kinds (at.favre.lib.hood.util.defaults, not served): which facts about the
 * installed app an AppInfoSection lists.
 */
package at.favre.lib.hood.util.defaults;

public enum AppInfoType {
    APK_VERSION_INFO,
    SIGNATURE,
    APK_INSTALL_INFO,
    PERMISSIONS
}
