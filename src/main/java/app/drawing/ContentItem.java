/*
 * Named content that sets itself up from two content lists given by the caller.
 */
package app.drawing;

import java.util.List;

public interface ContentItem {
    String getName();

    void updateContents(List list1, List list2);
}
