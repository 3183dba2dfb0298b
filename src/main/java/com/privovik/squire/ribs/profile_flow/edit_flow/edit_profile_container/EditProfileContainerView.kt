package com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container

import com.privovik.resources.Text
import com.privovik.squireui.utils.ModalView
import jr.r_2
import qr.e_2

interface EditProfileContainerView : n9.a_2,
    ModalView,
    r_2,
    e_2
{
    sealed class Event

    interface Factory : n9.b_2

    // Both step visibilities and the active step are separate flags, so both steps may show at
    // once.
    data class ViewModel(
        val firstStepVisible : Boolean,
        val secondStepVisible : Boolean,
        val firstStepActive : Boolean,
        val actionText: Text,
        val saveButtonEnabled: Boolean
    )
}
