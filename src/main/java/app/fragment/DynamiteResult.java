package app.fragment;

import android.os.IInterface;

/**
 * Helper interface to remotely access the service
 **/
public interface DynamiteResult extends IInterface {
}
