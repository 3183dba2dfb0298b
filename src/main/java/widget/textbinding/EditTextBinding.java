package widget.textbinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import jr.s_2;

public final class EditTextBinding extends zj.b_2 {
    public final TextView textView;

    public EditTextBinding(AppCompatEditText appCompatEditText) {
        this.textView = appCompatEditText;
    }

    @Override // zj.b_2
    public final void H(s_2 observer) {
        // The observer gets the listener before the watcher is attached to the view.
        TextChangeListener textChangeListener = new TextChangeListener(textView, observer);
        observer.b(textChangeListener);
        // Each call adds another watcher, so every observer has its own listener on the same view.
        textView.addTextChangedListener(textChangeListener);
    }

    @Override // zj.b_2
    public final CharSequence G() {
        // Reads the view's text at call time, without waiting for an edit.
        return this.textView.getText();
    }
}
