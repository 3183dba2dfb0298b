package com.privovik.squire.ribs.home_screen.main.appointments

import androidx.recyclerview.widget.RecyclerView
import com.privovik.squire.databinding.ItemViewMoreBinding
import com.jakewharton.rxrelay2.PublishRelay as ContainerFeature
import io.reactivex.Observer as PasswordWish

/**
 * Footer row; clicks go to the same shared event stream.
 */
internal class ViewMoreViewHolder(val binding: ItemViewMoreBinding, val eventsStream: ContainerFeature<PasswordWish>) : RecyclerView.ViewHolder(binding.root)
