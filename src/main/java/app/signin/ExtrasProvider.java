/*
 * Supplies a result code together with a Bundle of extras.
 */
package app.signin;

import android.os.Bundle;

public interface ExtrasProvider {
    Bundle getExtras();

    int getResultCode();
}
