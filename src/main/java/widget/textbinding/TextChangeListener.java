package widget.textbinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/**
 * Listener that receives text change events of the given text view and passes the new text
 * to the observer while it is not disposed.
 */
public final class TextChangeListener extends MainThreadDisposable implements TextWatcher {
    public final TextView textView;

    public final Observer listener;

    public TextChangeListener(TextView textView, Observer listener) {
        this.textView = textView;
        this.listener = listener;
    }

    /**
     * Left empty; only onTextChanged forwards anything.
     */
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Only the changed text goes to the observer; the start, before and count positions are
        // dropped.
        if (!isDisposed()) {
            listener.onNext(charSequence);
        }
    }

    @Override // MainThreadDisposable
    public final void onDispose() {
        // Removing this watcher from the view stops further onTextChanged calls reaching this
        // object.
        textView.removeTextChangedListener(this);
    }
}
