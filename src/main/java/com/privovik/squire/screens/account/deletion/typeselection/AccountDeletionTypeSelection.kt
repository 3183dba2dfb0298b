/*
 * Declares the parts of an MVU screen for choosing how to remove an account: a parcelable State
 * holding an optional chosen type, messages, inputs from a parent and outputs back to it. Deps
 * bundles the parent's Inputs flow, a Router and a ParentListener, and the Effects read from it.
 * SubscribeToInputs turns each Input into a HandleInputs message, and NotifyParent passes an
 * Output to the listener. The parent drives the screen by emitting on Inputs, for example
 * ResetSelection, and hears back through ParentListener.onOutput with CloseScreen or the selected
 * type.
 */
package com.privovik.squire.screens.account.deletion.typeselection

import android.os.Parcel
import android.os.Parcelable
import com.privovik.mvu.v2.Effekt
import com.privovik.squire.screens.account.deletion.data.AccountDeletionType
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import com.github.terrakok.cicerone.Router

object AccountDeletionTypeSelection {

    class State(
        val typeSelected: AccountDeletionType?
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is State) return false
            if (typeSelected != other.typeSelected) return false
            return true
        }

        override fun hashCode(): Int {
            // On a null selection this calls Kotlin's nullable hashCode extension, which returns
            // 0, so an empty State still hashes without error.
            return typeSelected.hashCode()
        }

        override fun toString(): String {
            return "State(typeSelected=$typeSelected)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // An int flag comes first, 0 for no selection or 1 followed by the enum name, and
            // createFromParcel reads the same fields in the same order.
            if (typeSelected == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(typeSelected.name)
            }
        }

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                return State(
                    typeSelected = if (parcel.readInt() == 0) {
                        null
                    } else {
                        AccountDeletionType.valueOf(parcel.readString()!!)
                    }
                )
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * A MutableSharedFlow created with default arguments has no replay and no extra buffer.
     * Emitting with no subscriber drops the value, so inputs sent before SubscribeToInputs starts
     * collecting are not delivered.
     */
    class Inputs : MutableSharedFlow<Input> by MutableSharedFlow()

    class Deps @Inject constructor(
        val inputs: Inputs,
        router: Router,
        val parentListener: ParentListener,
    )

    interface ParentListener {
        fun onOutput(output: Output)
    }


    class Effects {
        /**
         * Builds the listener call with Effekt.idle and exposes that effect's block as its own.
         */
        data class NotifyParent(val output: Output) : Effekt<Deps, Msg> {
            val effect = Effekt
                .idle<Deps, Msg> {
                    it.parentListener.onOutput(output)
                }

            override val block
                get() = effect.block
        }

        object SubscribeToInputs : Effekt<Deps, Msg> {
            // Forwards every input from the parent as a HandleInputs message
            val effect = Effekt<Deps, Msg> {
                it.inputs.map { input -> Msg.HandleInputs(input) }
            }

            override val block
                get() = effect.block
        }
    }

    sealed class Input {
        object ResetSelection : Input()
    }

    sealed class Output {
        object CloseScreen : Output()
        data class OnAccountDeletionTypeSelected(val type: AccountDeletionType) : Output()
    }

    sealed class Msg {
        object OnBackClicked : Msg()
        data class HandleInputs(val input: Input) : Msg()
        object OnDisableTypeSelected : Msg()
        object OnDeleteTypeSelected : Msg()
        data class ConfirmTypeSelection(val typeSelected: AccountDeletionType) : Msg()
    }
}
