package callback;

import android.support.v4.os.ResultReceiver;

/**
 * Ties the stub to one ResultReceiver, which onTransact reads on every result.
 */
public final class ResultReceiverHolder extends ResultReceiverStub {
    public final ResultReceiver receiver;
        public ResultReceiverHolder(ResultReceiver receiver) {
            this.receiver = receiver;
        } 
}
