/*
 * Hosts a RIBs node tree in a fragment: it builds the tree in onViewCreated, forwards lifecycle
 * callbacks to it, and destroys it with the view. A static rootNode records the newest tree across
 * all instances, so building a new view first tears down whatever tree is still recorded there.
 * The request code registry must be set before the lazy activity starter or permission requester
 * is first read. Activity and permission results are masked with the registry's mask, wrapped in
 * library result types and delivered to those helpers. Back presses go to the node, and the
 * activity finishes when the node does not consume them.
 */
package com.privovik.squire.screens.ribs

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.badoo.ribs.android.dialog.DismissableDialog
import java.util.WeakHashMap
import com.privovik.common.logging.Logger
import com.badoo.ribs.android.requestcode.RequestCodeRegistry
import com.badoo.ribs.android.activitystarter.ActivityResult
import com.badoo.ribs.android.permissionrequester.EmptyPermissionsResult
import com.badoo.ribs.android.permissionrequester.PermissionRequester
import com.badoo.ribs.android.permissionrequester.PermissionsResult
import com.badoo.ribs.core.Node as RibNode

abstract class RibsHolderFragment : Fragment() {

    var ribNode: RibNode? = null

    abstract val ribContainer: ViewGroup

    lateinit var requestCodeRegistry: RequestCodeRegistry

    private val dialogs = WeakHashMap<Any, DismissableDialog>()

    abstract fun createRib(): RibNode

    val activityStarterLazy = lazy {
        ActivityStarterImpl(
            this,
            requestCodeRegistry
        )
    }

    val permissionRequesterLazy = lazy {
        PermissionRequester(requireActivity() as AppCompatActivity, requestCodeRegistry)
    }

    /**
     * Registered with viewLifecycleOwner in onViewCreated, so it only acts while a view exists; a
     * missing node or a false handleBackPress finishes the whole activity.
     */
    private val ribsBackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val node = ribNode
            if (node == null || node.handleBackPress().not()) {
                requireActivity().finish()
            }
        }
    }

    private val workflowFactory: (Intent) -> Any? = { null }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Creating the starter reads the lateinit requestCodeRegistry, so this path requires
        // onViewCreated to have run first.
        val activityStarter = activityStarterLazy.value
        activityStarter.deliver(
            requestCode,
            deserialize(activityStarter.requestCodeRegistry, requestCode, resultCode, data)
        )
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        dialogs.values.forEach { it.dismiss() }
        val ribNode = ribNode

        if (ribNode != null) {
            ribNode.detachView()
            ribNode.destroy()
        }

        // If another instance has already replaced rootNode, the static is left pointing at that
        // newer tree. A null ribNode together with a null rootNode also takes the first branch.
        if (ribNode == rootNode) {
            Logger.info("rootNode has been destroyed and was the only root node.")
            rootNode = null
        } else {
            Logger.warn("rootNode has been destroyed but a new root node was already created.")
        }

        this.ribNode = null
    }

    final override fun onLowMemory() {
        super.onLowMemory()
    }

    final override fun onPause() {
        super.onPause()
        ribNode?.onPause()
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val permissionRequester = permissionRequesterLazy.value
        val registry = permissionRequester.requestCodeRegistry
        // With no grant results, an EmptyPermissionsResult is delivered, carrying only the masked
        // request code.
        if (grantResults.isEmpty()) {
            permissionRequester.deliver(
                requestCode,
                EmptyPermissionsResult(registry.requestCodeMask and requestCode)
            )
        } else {
            // partition visits permissions in order, so the counter pairs permission i with
            // grantResults[i]; for example [A, B] with [GRANTED, DENIED] gives granted [A] and
            // denied [B].
            var index = 0
            val (granted, denied) = permissions.partition {
                grantResults[index++] == PackageManager.PERMISSION_GRANTED
            }
            permissionRequester.deliver(
                requestCode,
                PermissionsResult(registry.requestCodeMask and requestCode, granted, denied)
            )
        }
    }

    final override fun onResume() {
        super.onResume()
        ribNode?.onResume()
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        ribNode?.onSaveInstanceState(outState)
        // The codes are saved only once the registry exists, copied into a HashMap so they can be
        // put as a Serializable; onViewCreated passes the saved bundle to a new registry.
        if (::requestCodeRegistry.isInitialized) {
            outState.putSerializable("requestCodeRegistry",
                    HashMap(requestCodeRegistry.requestCodes))
        }
    }

    final override fun onStart() {
        super.onStart()
        ribNode?.onStart()
    }

    final override fun onStop() {
        super.onStop()
        ribNode?.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, ribsBackCallback)
        super.onViewCreated(view, savedInstanceState)

        // An instance keeps its registry when its view is recreated; only an instance without one
        // builds it from the saved bundle.
        if (!::requestCodeRegistry.isInitialized) {
            requestCodeRegistry = RequestCodeRegistry(savedInstanceState)
        }
        // Any tree still recorded in the static root, even one from another instance, is detached
        // and destroyed before the new one is built.
        rootNode?.detachView()
        rootNode?.destroy()

        // prepare runs before attach to ribContainer, and the node is then stored both on this
        // instance and as the static root.
        createRib().also {
            it.prepare()
            it.attach(ribContainer)
            ribNode = it
        }.also {
            rootNode = it
        }
    }

    private fun deserialize(
            registry: RequestCodeRegistry,
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ): ActivityResult {
        return ActivityResult(
                // Keeps only the bits of the request code covered by the registry's mask.
                requestCode and registry.requestCodeMask,
                resultCode,
                data
        )
    }

    companion object {

        private var rootNode: RibNode? = null
    }
}
