/*
 * Maps each profile-screen routing configuration to an action that builds and attaches the
 * matching child, so the Ribs Router can attach the right child when a configuration is pushed.
 * Routing starts at Content.Default, which attaches nothing, and the permanent list is empty.
 * Every configuration is a Parcelable singleton object, so the back stack can be saved and
 * restored by identity. The phone, email and password editors share one builder type but come from
 * three separate injected instances, each built with default Params.
 */
package com.privovik.squire.ribs.profile_flow.profile

import android.os.Parcelable
import com.badoo.ribs.core.modality.BuildParams as RibNode
import com.privovik.squire.ribs.profile_flow.choose_picture.ChoosePictureBuilder
import com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container.EditProfileContainerBuilder
import com.privovik.squire.ribs.profile_flow.edit_notifications.EditNotificationsBuilder
import com.privovik.squire.ribs.utility.permissions_request.PermissionType
import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequestBuilder
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.routing.action.RoutingAction as ChildRouting
import com.badoo.ribs.routing.action.NoopRoutingAction as EmptyNode
import com.badoo.ribs.routing.action.AttachRibRoutingAction as FunctionNode
import com.badoo.ribs.routing.router.Router
import com.badoo.ribs.routing.transition.TransitionHandler

/**
 * Passing emptyList() matches Permanent, which has no subclasses, so no child stays attached
 * across every configuration.
 */
class ProfileRouter(
  buildParams: RibNode,
  val choosePictureBuilder: ChoosePictureBuilder,
  val permissionsRequestBuilder: PermissionsRequestBuilder,
  val editPhoneBuilder: EditProfileContainerBuilder,
  val editEmailBuilder: EditProfileContainerBuilder,
  val editNotificationsBuilder: EditNotificationsBuilder,
  val editPasswordBuilder: EditProfileContainerBuilder,
  transitionHandler: TransitionHandler? = null
) : Router<ProfileRouter.Configuration>(
  buildParams, ProfileRouter.Configuration.Content.Default, emptyList(),
  transitionHandler
) {

  /**
   * Children are grouped into Content and Overlay subtypes; resolveConfiguration handles both
   * groups the same way, building one child per configuration.
   */
  sealed class Configuration : Parcelable {

    sealed class Permanent : Configuration()

    sealed class Content : Configuration() {
      @Parcelize
      object Default : Content()

      @Parcelize
      object Permissions : Content()

      @Parcelize
      object EditPhone : Content()

      @Parcelize
      object EditEmail : Content()

      @Parcelize
      object EditNotifications : Content()
    }

    sealed class Overlay : Configuration() {
      @Parcelize
      object ChoosePhoto : Overlay()

      @Parcelize
      object EditPassword : Overlay()
    }
  }

  /**
   * The when has no else branch and relies on the sealed hierarchy, so adding a new configuration
   * object fails to compile until it gets a branch here.
   */
  override fun resolveConfiguration(configuration: Configuration): ChildRouting {
    return when (configuration) {
      is Configuration.Content.Default -> EmptyNode()
      is Configuration.Overlay.ChoosePhoto -> FunctionNode { buildParams ->
        choosePictureBuilder.build(buildParams)
      }
      is Configuration.Content.Permissions -> FunctionNode { buildParams ->
        permissionsRequestBuilder.build(buildParams, PermissionsRequestBuilder.Params(PermissionType.STORAGE))
      }
      is Configuration.Content.EditPhone -> FunctionNode { buildParams ->
        editPhoneBuilder.build(buildParams, EditProfileContainerBuilder.Params())
      }
      is Configuration.Content.EditEmail -> FunctionNode { buildParams ->
        editEmailBuilder.build(buildParams, EditProfileContainerBuilder.Params())
      }
      is Configuration.Content.EditNotifications -> FunctionNode { buildParams ->
        editNotificationsBuilder.build(buildParams)
      }
      is Configuration.Overlay.EditPassword -> FunctionNode { buildParams ->
        editPasswordBuilder.build(buildParams, EditProfileContainerBuilder.Params())
      }
    }
  }
}
