/*
 * Paths stroked together, with the trim path that limits them, or null for no trimming.
 */
package app.drawing;

import java.util.ArrayList;

public final class PathGroup {
    public final TrimPathContent trimPath;
    public final ArrayList<PathContent> items = new ArrayList<>();

    public PathGroup(TrimPathContent trimPath) {
        super();
        this.trimPath = trimPath;
    }
}
