package callback;

import android.os.Bundle;
import android.support.v4.os.ResultReceiver;

/**
 * Ties the stub to one ResultReceiver, which onTransact reads on every result.
 */
public final class ResultReceiverHolder extends ResultReceiverStub {
    public final ResultReceiver receiver;
        public ResultReceiverHolder(ResultReceiver receiver) {
            this.receiver = receiver;
        } 

    // A result sent through this binder from the same process goes straight to the receiver.
    @Override
    public final void send(int resultCode, Bundle resultData) {
        receiver.send(resultCode, resultData);
    }
}
