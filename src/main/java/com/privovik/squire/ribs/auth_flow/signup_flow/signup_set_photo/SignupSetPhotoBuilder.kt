/*
 * Assembles a SignupSetPhoto node from its dependency. Each build creates a feature, an interactor
 * that joins the feature to the dependency's input and output, and a router that takes the
 * transition handler. It then gives these parts and a view factory to SignupSetPhotoNode.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo

import com.badoo.ribs.core.modality.BuildParams as RibNode
import com.badoo.ribs.builder.Builder as SimpleBuilder
import com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo.feature.SignupSetPhotoFeature
import com.badoo.ribs.core.Node

class SignupSetPhotoBuilder(
  private val dependency: SignupSetPhoto.Dependency
) : SimpleBuilder<SignupSetPhoto>(object : SignupSetPhoto {}) {

    override fun build(buildParams: RibNode): Node {
        // A new default Customisation is made on every build, so callers cannot swap the view
        // factory or transition handler.
        val customisation = SignupSetPhoto.Customisation()
        val feature = SignupSetPhotoFeature(
        )

        val interactor = SignupSetPhotoInteractor(
          buildParams = buildParams,
          input = dependency.input(),
          output = dependency.output(),
            feature = feature
        )

        val router =
          SignupSetPhotoRouter(buildParams, customisation.transitionHandler)

        // viewFactory(null) passes the Nothing? argument the factory type requires, and null is
        // the only value of that type.
        return SignupSetPhotoNode(
            buildParams = buildParams,
            viewFactory = customisation.viewFactory(null),
            router = router,
            interactor = interactor
        )
    }
}
