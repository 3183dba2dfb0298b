/*
 * Builds the permission-request node: it wires the parent's dependency into an interactor, adds a
 * router, and hands both with a view factory to PermissionsRequestNode. Params carries the
 * requested PermissionType in parcelable form.
 */
package com.privovik.squire.ribs.utility.permissions_request

import com.badoo.ribs.core.Node
import android.os.Parcel
import android.os.Parcelable
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.builder.Builder

class PermissionsRequestBuilder(
    private val dependency: PermissionsRequest.Dependency,
) : Builder<PermissionsRequest>(object : PermissionsRequest {}) {

    data class Params(
        val permissionType: PermissionType,
    ) : Parcelable {

        /**
         * Reads back the enum name written by writeToParcel; a missing string throws at !! and an
         * unknown name throws in valueOf.
         */
        constructor(parcel: Parcel) : this(
            PermissionType.valueOf(parcel.readString()!!),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(permissionType.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives Params the static CREATOR field Android looks up to
         * unparcel it.
         */
        companion object CREATOR : Parcelable.Creator<Params> {
            override fun createFromParcel(parcel: Parcel): Params {
                return Params(parcel)
            }

            override fun newArray(size: Int): Array<Params?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun build(buildParams: BuildParams): Node {
        // A fresh default Customisation is used on every build, so the view comes from
        // PermissionsRequestViewImpl.Factory and no transition handler is set.
        val customisation = PermissionsRequest.Customisation()

        val interactor = PermissionsRequestInteractor(
            buildParams = buildParams,
            permissionChecker = dependency.permissionChecker,
            navigator = dependency.navigator,
            listener = dependency.activityStarter,
            requester = dependency.permissionRequester,
            preferences = dependency.preferences,
        );
        val router = PermissionsRequestRouter(
            buildParams = buildParams,
            transitionHandler = customisation.transitionHandler,
        )

        return PermissionsRequestNode(
            buildParams = buildParams,
            viewFactory = customisation.viewFactory.invoke(null),
            router = router,
            interactor = interactor,
        )
    }
}
