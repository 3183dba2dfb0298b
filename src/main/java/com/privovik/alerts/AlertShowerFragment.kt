/*
 * Renders AlertShower's state as a list and turns user actions back into messages. render replaces
 * the list items from state, then dispatches OnAlertJustShown for each alert that has no animator
 * yet. A swipe dispatches HideAlert. Each item's progress bar follows its alert's animator through
 * an update listener. The item's icon and background come from the alert type.
 */
package com.privovik.alerts

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.alerts.data.Alert
import com.privovik.alerts.data.AlertType
import com.privovik.alerts.databinding.FragmentAlertShowerBinding
import com.privovik.alerts.databinding.ItemAlertNotificationBinding
import com.privovik.common.presentation.fragments.EffektFragment
import com.privovik.common.presentation.viewmodel.ViewModelFactory
import com.privovik.common.utils.viewBindingFragment
import com.privovik.resources.Color
import com.privovik.resources.Image
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import toothpick.config.Module

/**
 * Lays the alerts over the activity: the newest on top, each with its progress running down; a
 * swipe up takes one away at once.
 */
class AlertShowerFragment : EffektFragment<AlertShower.State, AlertShower.Msg, AlertShower.Deps>(R.layout.fragment_alert_shower) {

    val binding by viewBindingFragment(FragmentAlertShowerBinding::bind)

    /**
     * Created once on first read without locking (LazyThreadSafetyMode.NONE), so it is meant to be
     * read from the main thread; the factory receives this fragment's scope.
     */
    override val viewModel: AlertShowerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ViewModelFactory(scope, this))[AlertShowerViewModel::class.java]
    }

    /**
     * The module list starts empty, so AlertShowerModule for this fragment is the only module
     * added here.
     */
    override fun modules(): Array<Module> = emptyArray<Module>() + AlertShowerModule(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.alertList) {
            addDelegates(alertItemDelegate())
            itemAnimator = AlertItemAnimator { }
            // The touch callback may report a null alert; only a non-null one is turned into a
            // HideAlert message.
            ItemTouchHelper(AlertItemTouchCallback { alert ->
                alert?.let { dispatch(AlertShower.Msg.HideAlert(it)) }
            }).attachToRecyclerView(this)
        }
    }

    override fun render(state: AlertShower.State) {
        // The whole item list is replaced from state on each render.
        binding.alertList.setItems(state.alerts.map { it.toListItem() }, null)
        // An alert on screen for the first time gets its progress animator
        state.alerts.filter { it.animator == null }.forEach { dispatch(AlertShower.Msg.OnAlertJustShown(it)) }
    }

    /**
     * The item id is the alertUid as a string. Icon and background both switch on the alert type.
     * Text colour is the same theme attribute for every type, e.g. an Error alert gets
     * ic_alert_error on squireColorAlertError.
     */
    private fun Alert.toListItem() = AlertListItem(
        id = alertUid.toString(),
        alert = this,
        animator = animator,
        message = message,
        icon = Image.ResImage(
            when (type) {
                AlertType.Info -> R.drawable.ic_alert_info
                AlertType.Error -> R.drawable.ic_alert_error
                AlertType.Success -> R.drawable.ic_alert_success
            }
        ),
        contentColor = Color.ThemeColor(R.attr.squireColorOnAlert),
        backgroundColor = Color.ThemeColor(
            when (type) {
                AlertType.Info -> R.attr.squireColorAlertInfo
                AlertType.Error -> R.attr.squireColorAlertError
                AlertType.Success -> R.attr.squireColorAlertSuccess
            }
        ),
    )

    private fun alertItemDelegate() =
        adapterDelegateViewBinding<AlertListItem, Any, ItemAlertNotificationBinding>(
            { inflater, parent -> ItemAlertNotificationBinding.inflate(inflater, parent, false) }
        ) {
            // A single progress listener is made per view holder when the delegate creates it, and
            // it is reused on every bind of that holder.
            val progressListener = AlertProgressListener(this)
            bind {
                binding.message.text = item.message.render(context)
                binding.icon.setImageDrawable(item.icon.toDrawable(context))
                binding.root.setBackgroundColor(item.backgroundColor.toColorInt(context))
                binding.message.setTextColor(item.contentColor.toColorInt(context))
                // The progress bar runs from 0 to 720 on every item.
                binding.progress.max = 720
                // Removing before adding keeps this listener from being registered twice when the
                // holder is bound again to an alert with the same animator.
                item.animator?.removeUpdateListener(progressListener)
                item.animator?.addUpdateListener(progressListener)
            }
        }
}
