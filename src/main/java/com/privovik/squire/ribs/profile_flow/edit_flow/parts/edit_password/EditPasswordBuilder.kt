package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password

import com.badoo.ribs.core.Node
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.builder.Builder
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password.feature.EditPasswordFeature

internal class EditPasswordBuilder(
    private val dependency: EditPassword.Dependency
) : Builder<EditPassword>(object : EditPassword {}) {

  override fun build(dependencies: BuildParams
  ): Node {

    // A default Customisation is created on each build rather than taken from the dependency, so
    // the view factory is always the default one.
    val customisation = EditPassword.Customisation()

    // Each build creates its own feature, so separate nodes never share password state.
    val feature = EditPasswordFeature()

    val interactor = EditPasswordInteractor(
      buildParams = dependencies,
      input = dependency.input,
      output = dependency.output,
      feature = feature
    )

    return EditPasswordNode(
        buildParams = dependencies,
        viewFactory = customisation.viewFactory(null),
        interactor = interactor
    )

  }

}
