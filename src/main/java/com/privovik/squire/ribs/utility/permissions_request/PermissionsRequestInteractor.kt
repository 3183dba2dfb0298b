package com.privovik.squire.ribs.utility.permissions_request

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop
import com.badoo.ribs.android.activitystarter.ActivityStarter
import com.badoo.ribs.android.permissionrequester.PermissionRequester
import com.badoo.ribs.clienthelper.interactor.Interactor
import com.badoo.ribs.core.Rib
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.utils.ModalView
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

/**
 * Shows why the app needs [permissionType], asks for it (request code 1 of this RIB) and, once it
 * was asked before and Android no longer shows its dialog, sends the user to the app's settings.
 * The merged [PermissionsRequestConsumer] does the work: index 0 inputs, 1 view events, 2 results.
 */
class PermissionsRequestInteractor(
    buildParams: BuildParams,
    permissionChecker: Consumer<in PermissionsRequest.Output>,
    private val navigator: ObservableSource<PermissionsRequest.Input>,
    listener: ActivityStarter,
    requester: PermissionRequester,
    @JvmField val preferences: SharedPreferences,
) : Interactor<PermissionsRequestView>(buildParams, null) {

    @JvmField
    val output: Consumer<in PermissionsRequest.Output> = permissionChecker

    @JvmField
    val activityStarter: ActivityStarter = listener

    @JvmField
    val permissionRequester: PermissionRequester = requester

    @JvmField
    val permissionType: PermissionType = (buildParams.payload as PermissionsRequestBuilder.Params).permissionType

    /** This RIB's identity: its uuid names the owner of the request codes. */
    @JvmField
    val request: Rib.Identifier = buildParams.identifier

    /** The shown view, while there is one. */
    @JvmField
    var modalView: PermissionsRequestView? = null

    private var view: PermissionsRequestView? = null

    private var granted = false

    override fun onAttach(nodeLifecycle: Lifecycle) {
        nodeLifecycle.createDestroy {
            bind(navigator to PermissionsRequestConsumer(this@PermissionsRequestInteractor, 0))
            bind(Pair(permissionRequester.events(request.uuid.toString()), PermissionsRequestConsumer(this@PermissionsRequestInteractor, 2)))
        }
    }

    override fun onViewCreated(viewLifecycle: Lifecycle, view: PermissionsRequestView) {
        this.view = view
        modalView = view
        viewLifecycle.startStop {
            bind(view to PermissionsRequestConsumer(this@PermissionsRequestInteractor, 1))
        }
        // Back from the settings (or the dialog): granted by now ends the request, else the view
        // shows whether the user must go to the settings.
        viewLifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                if (permissionRequester.checkPermissions(this@PermissionsRequestInteractor, arrayOf(permissionType.permission)).granted) {
                    onPermissionGranted()
                } else {
                    render()
                }
            }
        })
        render()
    }

    override fun onViewDestroyed() {
        view = null
        modalView = null
    }

    /** Tells the parent once, whether the answer or the return from the settings saw it first. */
    fun onPermissionGranted() {
        if (granted) return
        granted = true
        output.accept(PermissionsRequest.Output.PermissionGranted)
    }

    /** Denied: asked before (the flag the consumer writes) and Android won't ask again. */
    private fun render() {
        val asked = preferences.getBoolean(permissionType.permission, false)
        val denied = asked &&
            !ActivityCompat.shouldShowRequestPermissionRationale(permissionRequester.activity, permissionType.permission)
        view?.accept(requests.getValue(permissionType).copy(permissionDenied = denied))
    }

    companion object {
        /** What each permission's screen shows. */
        @JvmField
        val requests: HashMap<PermissionType, PermissionsRequestView.ViewModel> = hashMapOf(
            PermissionType.LOCATION to PermissionsRequestView.ViewModel(
                title = R.string.title_location,
                description = R.string.reasoning_locations,
                permissionRequest = R.string.denied_locations,
                icon = R.drawable.ic_location_big,
                permissionDenied = false,
            ),
            PermissionType.STORAGE to PermissionsRequestView.ViewModel(
                title = R.string.title_storage,
                description = R.string.reasoning_storage,
                permissionRequest = R.string.denied_storage,
                icon = R.drawable.ic_storage_big,
                permissionDenied = false,
            ),
        )

        /** The app's page in the system settings, where a denied permission can be granted. */
        @JvmField
        val openPermissionSettings: (Context) -> Intent = { context ->
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        }
    }
}
