/*
 * Part of the stand-in for hood's page entries (not served): padding shared by the rows.
 */
package at.favre.lib.hood.page.entries;

import android.view.View;

final class Rows {

    private Rows() {
    }

    static void pad(View view) {
        int px = (int) (8 * view.getResources().getDisplayMetrics().density);
        view.setPadding(2 * px, px, 2 * px, px);
    }
}
