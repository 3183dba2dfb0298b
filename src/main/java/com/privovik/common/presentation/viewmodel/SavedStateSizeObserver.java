/*
 * Observes a state value and, only when the view model's savedStateHandlerKey is present in the
 * handle, measures how many bytes the value occupies when written to a Parcel. Values larger
 * than 50000 bytes are reported through the logger with the key, and then the key is removed from the
 * handle.
 */
package com.privovik.common.presentation.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;

import timber.log.Timber;

public final class SavedStateSizeObserver implements Observer {
    public final EffektViewModel viewModel;
    public final SavedStateHandle savedStateHandle;

    public SavedStateSizeObserver(SavedStateHandle savedStateHandle, EffektViewModel effektViewModel) {
        this.savedStateHandle = savedStateHandle;
        this.viewModel = effektViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SavedStateHandle savedStateHandle = this.savedStateHandle;
        EffektViewModel viewModel = this.viewModel;
        String str = viewModel.savedStateHandlerKey;
        if (savedStateHandle.contains(str)) {
            // The observed value must be Parcelable, or this cast throws before any measuring.
            Parcelable parcelable = (Parcelable) obj;
            // Measure the parcelled size of the state.
            Parcel obtain = Parcel.obtain();
            int i = 0;
            // The finally block recycles the parcel even when writing throws; the exception then
            // propagates and no size check happens.
            try {
                obtain.writeParcelable(parcelable, 0);
                i = obtain.dataSize();
            } finally {
                obtain.recycle();
            }
            // Report and drop a state that is too large to be saved.
            if (i > 50000) {
                Timber.tag(str);
                Timber.e(new StateTooLargeException(str, i));
                savedStateHandle.remove(str);
            }
        }
    }
}
