/*
 * Shows a bottom sheet that walks the user through the permissions passed in `askedPermissions`,
 * one at a time. The argument is bound into the injection module so the view model can read it.
 * `onStart` sends `OnStart`. `render` shows the first permission straight away, and for each later
 * one it hides the sheet, parks the state in `postponedState` and lets the appearance callback
 * swap the content and show the sheet again. The action button and the `PermissionsResultContract`
 * launcher send the request and its result as messages, and dismissing the sheet sends `OnFinish`.
 */
package com.privovik.features.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import com.privovik.common.lifecycleVar
import com.privovik.common.presentation.fragments.bottom_sheet.BottomSheetDialogFragment
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.HiddenBottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.WrapContentHeightBottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.logic.SquireBottomSheetBehavior
import com.privovik.common.presentation.fragments.bottom_sheet.logic.addAppearanceCallback
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.common.presentation.viewmodel.ViewModelFactory
import com.privovik.common.utils.FragmentArgumentDelegate
import com.privovik.features.permissions.Permissions.Deps
import com.privovik.features.permissions.Permissions.Msg
import com.privovik.features.permissions.Permissions.State
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission as PermissionsResultContract
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

abstract class PermissionsFragment(@LayoutRes layoutRes: Int) :
    BottomSheetDialogFragment<State, Msg, Deps>(layoutRes = layoutRes) {

    /**
     * Created lazily without synchronization through `ViewModelProvider`, so the same
     * `PermissionsViewModel` is returned again after a configuration change.
     */
    override val viewModel: EffektViewModel<State, Msg, Deps>
            by lazy(LazyThreadSafetyMode.NONE) {
                ViewModelProvider(this, ViewModelFactory(scope, this)).get(PermissionsViewModel::class.java)
            }

    private val _backButtonCallback: () -> Unit = { dismiss() }

    override fun provideBackButtonCallback(): () -> Unit
        = _backButtonCallback

    /**
     * The permission now on screen; `render` compares it with the incoming state to choose between
     * first display, swapping to another permission, or dismissing.
     */
    protected var currentPermission: Permission? = null
    protected var permissionsLauncher: ActivityResultLauncher<String>? = null

    protected abstract fun showPermission(permission: Permission, state: PermissionState)

    /**
     * Kept in the fragment arguments, so it must be assigned before `modules()` is called to build the
     * injection scope.
     */
    var askedPermissions: Set<Permission> by FragmentArgumentDelegate()

    override fun modules(): Array<Module>
        = emptyArray<Module>() + module {
            bind<Set<Permission>>().toInstance(askedPermissions)
        }

    override fun onStart() {
        super.onStart()
        dispatch(Msg.OnStart)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onDismissListener = { dispatch(Msg.OnFinish) }
        // Registered in `onViewCreated` and cleared in `onDestroyView`, so the launcher only
        // exists while a view does; the boolean result becomes a `PermissionResult` message.
        permissionsLauncher = registerForActivityResult(PermissionsResultContract()) { granted ->
            dispatch(Msg.PermissionResult(granted))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The enter transition is held back until `render` has filled in the first permission and
        // calls `startPostponedEnterTransition`.
        postponeEnterTransition()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        permissionsLauncher = null
        currentPermission = null
    }

    override fun initBehavior(behavior: SquireBottomSheetBehavior<*>, container: ViewGroup) {
        super.initBehavior(behavior, container)
        behavior.addAppearanceCallback(appearanceChangedListener = { appearance, isTransitional ->
            val state = postponedState
            // Only a finished hide counts, not one still animating. With no parked state the hide
            // was a plain close, so the fragment dismisses; otherwise it shows the parked
            // permission and brings the sheet back up.
            if (appearance is HiddenBottomSheetAppearance && isTransitional.not()) {
                if (state == null) {
                    dismiss()
                } else {
                    // Relies on `render` having parked a state whose current permission is
                    // non-null and present in `permissionsToRequest`; otherwise the `!!` throws.
                    postponedState = null
                    val permission = state.currentPermission!!
                    val permissionState = state.permissionsToRequest[permission]!!
                    showPermission(permission, permissionState)
                    behavior.showAppearance(WrapContentHeightBottomSheetAppearance())
                }
            }
        })
    }

    /**
     * Example: previous null, new CAMERA shows CAMERA directly; previous CAMERA, new MIC hides the
     * sheet first; an empty map with CAMERA still current dismisses; the same permission twice
     * does nothing.
     */
    override fun render(state: State) {
        val prevPermission = currentPermission
        val newPermission = state.currentPermission
        if (prevPermission == null && newPermission != null) {
            currentPermission = newPermission
            val permissionState = state.permissionsToRequest[newPermission]!!
            showPermission(newPermission, permissionState)
            startPostponedEnterTransition()
        } else if (prevPermission != newPermission && newPermission != null) {
            currentPermission = newPermission
            // The new permission is shown once the sheet has been hidden
            postponedState = state
            bottomSheetBehavior!!.showAppearance(HiddenBottomSheetAppearance)
        } else if (state.permissionsToRequest.isEmpty() && currentPermission != null) {
            dismiss()
            currentPermission = null
        }
    }

    fun onActionButtonClick() {
        // A lambda is passed instead of the launcher, so the effect reads the field when it runs
        // rather than at click time.
        dispatch(Msg.OnActionClicked({ this.permissionsLauncher }))
    }

    /**
     * Written by `render` before hiding the sheet and read by the appearance callback once the
     * hide finishes.
     */
    private var postponedState: State? by lifecycleVar()
}
