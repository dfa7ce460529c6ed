/*
 * Binds a list of ICity items to inflated city rows. Each row tap is forwarded by position to the
 * base adapter's click handling, and every view holder receives the context and post_tour flag.
 */
package com.pridador.bbt.changecity

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.pridador.bbt.R
import com.pridador.bbt.common.base.BaseAdapter
import com.pridador.bbt.model.db.ICity

class ChangeCityAdapter(private val context: Context, private val post_tour: Boolean): BaseAdapter<ICity, ChangeCityViewHolder>() {
    override fun onBindViewHolder(holder: ChangeCityViewHolder, position: Int) {
        val city = data[position]

        holder.cityContainer.setOnClickListener {
            // The holder's position is read at tap time, so the index stays current after items
            // shift.
            onItemClicked(holder.adapterPosition)
        }
        holder.populate(city)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChangeCityViewHolder {
        // Passing false for attachToRoot leaves attaching the row to RecyclerView.
        return LayoutInflater.from(parent.context).inflate( R.layout.city_view_item, parent, false).run {
            ChangeCityViewHolder(this, context, post_tour)
        }}
}
