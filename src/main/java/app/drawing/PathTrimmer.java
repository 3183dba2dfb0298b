/*
 * Trims one path with each listed trim path in turn, from the last entry to the first, skipping
 * null and hidden entries. Percentages are divided by 100 and the offset in degrees by 360, so
 * start 25 and offset 180 become 0.25 and 0.5.
 */
package app.drawing;

import android.graphics.Path;

import androidx.compose.ui.platform.d1_2;

import java.util.ArrayList;

import util.MiscUtils;

public final class PathTrimmer {

    public final ArrayList<TrimPathContent> trimPaths = new ArrayList<>();

    public final void applyTrim(Path path) {
        ArrayList<TrimPathContent> list = this.trimPaths;
        int i = list.size();
        while (--i >= 0) {
            TrimPathContent trimPath = list.get(i);
            d1_2 utils = MiscUtils.localCache;
            if (trimPath != null && !trimPath.hidden) {
                MiscUtils.applyTrimPath(path, trimPath.start.getFloatValue() / 100.0f, trimPath.end.getFloatValue() / 100.0f, trimPath.offset.getFloatValue() / 360.0f);
            }
        }
    }

}
