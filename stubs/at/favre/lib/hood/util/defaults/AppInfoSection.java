/*
 * Stand-in for hood's app-info section (at.favre.lib.hood.util.defaults, not served): key/value rows about the
 * installed app (version, signing certificates, install data, permissions), read from the package manager.
 */
package at.favre.lib.hood.util.defaults;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.text.DateFormat;
import java.util.Date;

import at.favre.lib.hood.interfaces.Section;
import at.favre.lib.hood.page.entries.KeyValueEntry;

public class AppInfoSection {
    private final AppInfoType[] types;

    public AppInfoSection(AppInfoType... types) {
        this.types = types;
    }

    /** The rows of the chosen kinds, under an "App Info" header when withHeader is set. */
    public Section create(Context context, boolean withHeader) {
        Section section = new Section(withHeader ? "App Info" : null);
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES | PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            section.add(new KeyValueEntry("package", context.getPackageName() + " (not found)"));
            return section;
        }
        DateFormat dates = DateFormat.getDateTimeInstance();
        for (AppInfoType type : types) {
            switch (type) {
                case APK_VERSION_INFO:
                    section.add(new KeyValueEntry("version-name", String.valueOf(info.versionName)));
                    section.add(new KeyValueEntry("version-code", String.valueOf(info.versionCode)));
                    section.add(new KeyValueEntry("package", info.packageName));
                    break;
                case SIGNATURE:
                    if (info.signatures != null) {
                        for (int i = 0; i < info.signatures.length; i++) {
                            section.add(new KeyValueEntry("signature-" + i, sha256(info.signatures[i])));
                        }
                    }
                    break;
                case APK_INSTALL_INFO:
                    section.add(new KeyValueEntry("installed", dates.format(new Date(info.firstInstallTime))));
                    section.add(new KeyValueEntry("updated", dates.format(new Date(info.lastUpdateTime))));
                    section.add(new KeyValueEntry("installer",
                            String.valueOf(context.getPackageManager().getInstallerPackageName(info.packageName))));
                    if (info.applicationInfo != null) {
                        section.add(new KeyValueEntry("target-sdk", String.valueOf(info.applicationInfo.targetSdkVersion)));
                    }
                    break;
                case PERMISSIONS:
                    if (info.requestedPermissions != null) {
                        for (String permission : info.requestedPermissions) {
                            boolean granted = context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                            section.add(new KeyValueEntry(permission, granted ? "granted" : "denied"));
                        }
                    }
                    break;
            }
        }
        return section;
    }

    private static String sha256(Signature signature) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "unavailable";
        }
    }
}
