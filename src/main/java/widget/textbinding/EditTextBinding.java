/*
 * RxJava observable of an edit text's contents that emits the current text first and then each
 * change. Every subscription gets its own TextChangeListener, which acts as both watcher and
 * disposable.
 */
package widget.textbinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.jakewharton.rxbinding2.InitialValueObservable;
import io.reactivex.Observer;

public final class EditTextBinding extends InitialValueObservable {
    public final TextView textView;

    public EditTextBinding(AppCompatEditText appCompatEditText) {
        this.textView = appCompatEditText;
    }

    @Override // InitialValueObservable
    public final void subscribeListener(Observer observer) {
        TextChangeListener textChangeListener = new TextChangeListener(textView, observer);
        // The observer gets the disposable before the watcher is attached, so disposing removes
        // the listener it already holds.
        observer.onSubscribe(textChangeListener);
        textView.addTextChangedListener(textChangeListener);
    }

    @Override // InitialValueObservable
    public final CharSequence getInitialValue() {
        return this.textView.getText();
    }
}
