/*
 * Shows each ListMedia as an image tile in a RecyclerView and passes taps on a tile to the given
 * listener. onCreateViewHolder inflates the media card layout, and ViewHolder looks up its
 * ImageView once per holder. onBindViewHolder then picks an image loader from the file name's
 * ending and sets the click handler.
 */
package com.melvonix.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.melvonix.R
import com.melvonix.helpers.CellClickListenerForMedia
import com.melvonix.models.ListMedia
import com.bumptech.glide.Glide
import com.squareup.picasso.Picasso

class ListBasicMediaAdapter(private val context: Context,
                            private val items: List<ListMedia>,
                            private val cellClickListener: CellClickListenerForMedia) : RecyclerView.Adapter<ListBasicMediaAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgView: ImageView = itemView.findViewById(R.id.imageView)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflate the custom layout
        val inflatedView = LayoutInflater.from(parent.context)
            .inflate(R.layout.cardview_media_item, parent, false)

        // Return a new holder instance
        return ViewHolder(inflatedView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Get the data model based on position
        val currentItem: ListMedia = items[position]

        // This takes the last four characters, upper-cased, so "clip.mp4" and "CLIP.Mp4" both give
        // ".MP4". A name shorter than four characters comes back whole.
        var fileExtension =  currentItem.fName.takeLast(4).uppercase();

        // Only names ending in ".MP4" load through Glide; every other name, including
        // five-character endings such as ".JPEG", loads through Picasso.
        if (fileExtension == ".MP4" ) {
            Glide.with(context)
                .load(currentItem.fName)
                .into(holder.imgView)
        } else {
            Picasso.with(context)
                .load(currentItem.fName)
                .into(holder.imgView)
        }


        //use the provided listener
        holder.itemView.setOnClickListener { // pass the data object when clicked
            // The lambda captures the item bound in this call, and rebinding a recycled holder
            // replaces the handler.
            cellClickListener.onCellClickListener(currentItem)
        }

    }
}
