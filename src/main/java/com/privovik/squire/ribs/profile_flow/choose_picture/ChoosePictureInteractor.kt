package com.privovik.squire.ribs.profile_flow.choose_picture

import a9.e_2
import androidx.lifecycle.m0_2
import rib.build.d_2
import com.privovik.squire.ribs.profile_flow.choose_picture.feature.ChoosePictureFeature
import com.privovik.squire.ribs.profile_flow.choose_picture.mapper.InputToWish
import com.privovik.squire.ribs.profile_flow.choose_picture.mapper.NewsToOutput
import com.privovik.squire.ribs.profile_flow.choose_picture.mapper.StateToViewModel
import dt.X0
import dt.b0
import e0.E0
import jr.r_2

class ChoosePictureInteractor(
    buildParams: d_2,
    @JvmField val input: r_2,
    @JvmField val output: qr.e_2,
    @JvmField val feature: ChoosePictureFeature,
) : e_2<ChoosePictureView>(
    buildParams,
    feature
) {

    override fun c(lifecycleOwner: m0_2, view: ChoosePictureView) {
        // View bindings are set up inside the view lifecycle so they are torn down when the view
        // goes away.
        lifecycleOwner.X0 {
            b((feature to view).E0(StateToViewModel))
            a(view to feature)
        }
    }

    override fun b(lifecycleOwner: m0_2) {
        // Feature news and input bindings follow the node lifecycle, so output keeps flowing
        // without a view attached.
        lifecycleOwner.b0 {
            b((feature.A to output).E0(NewsToOutput))
            b((input to feature).E0(InputToWish))
        }
    }

}
