/*
 * Binds a list of ListMedia items into RecyclerView cards and picks an image loader per item by
 * its file name: Glide for names ending in .mp4, with the imgIcon overlay shown, and Picasso for
 * all others, with the overlay hidden. Each card passes taps on the whole card and on its delete
 * image to the two listeners given to the constructor, handing back the bound item.
 */
package com.melvonix.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.R
import com.melvonix.helpers.ButtonClickListenerForMedia
import com.melvonix.helpers.CellClickListenerForMedia
import com.melvonix.models.ListMedia
import com.bumptech.glide.Glide
import com.squareup.picasso.Picasso

class ListMediaAdapter(private val context: Context, private val items : List<ListMedia>,
                       private val cellClickListener: CellClickListenerForMedia,
                       private val buttonClickListener: ButtonClickListenerForMedia)
    : RecyclerView.Adapter<ListMediaAdapter.ViewHolder>() {

    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView){

        val imgView: ImageView = itemView.findViewById(R.id.imageView)

        val imgIcon: ImageView = itemView.findViewById(R.id.imgIcon)

        val imgDelete: ImageView = itemView.findViewById(R.id.imgDelete)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflatedView = LayoutInflater.from(parent.context)
            .inflate(R.layout.cardview_report_media_item, parent, false)

        return ViewHolder(inflatedView)

    }

    override fun getItemCount(): Int {

        return items.size

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = items[position]

        // Upper-casing the last four characters makes the check ignore case, so "clip.mp4" and
        // "CLIP.Mp4" both give ".MP4"; a name shorter than four characters comes back whole and
        // never matches.
        val fileExtension = item.fName.takeLast(4).uppercase()

        if (fileExtension == ".MP4"){

            Glide.with(context).load(item.fName).into(holder.imgView)

            holder.imgIcon.visibility = View.VISIBLE

        }else{

            Picasso.with(context).load(item.fName).into(holder.imgView)
            holder.imgIcon.visibility = View.GONE

        }

        // Both listeners are set again on every bind, replacing the old ones, so a recycled holder
        // reports the item now at its position.
        holder.itemView.setOnClickListener {

            cellClickListener.onCellClickListener(item)

        }

        holder.imgDelete.setOnClickListener {

            buttonClickListener.onButtonClickListener(item)

        }

    }
}
