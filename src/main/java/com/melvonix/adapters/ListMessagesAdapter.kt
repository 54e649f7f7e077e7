/*
 * Shows ListMessages rows in a RecyclerView. Each card gets the sender's picture from a server
 * address built from the sender ID, the sender name, a message preview cut to 60 characters, and
 * the sent date exactly as stored. Tapping a card hands its item to the supplied click listener.
 */
package com.melvonix.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.R
import com.melvonix.helpers.CellClickListenerForMessages
import com.melvonix.models.ListMessages
import com.squareup.picasso.Picasso

// Declaring your RecyclerView adapter
class ListMessagesAdapter(private val context: Context, private val items : List<ListMessages>, private val cellClickListener: CellClickListenerForMessages)
    : RecyclerView.Adapter<ListMessagesAdapter.ViewHolder>() {

    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView){

        val imgView: ImageView = itemView.findViewById(R.id.imageView)

        val sender: TextView = itemView.findViewById(R.id.txtSender)

        val message: TextView = itemView.findViewById(R.id.txtMessage)
        val dateSent: TextView = itemView.findViewById(R.id.txtDateSent)
    }

    // Sets your cardview layout as viewholder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListMessagesAdapter.ViewHolder {

        val inflatedView = LayoutInflater.from(parent.context)
            .inflate(R.layout.cardview_messages_item, parent, false)

        return ViewHolder(inflatedView)

    }
    override fun getItemCount(): Int {

        return items.size

    }

    // To bind values to your xml widgets
    override fun onBindViewHolder(holder: ListMessagesAdapter.ViewHolder, position: Int) {

        val item = items[position]

        // The picture address is the fixed users image folder plus the sender ID and ".jpg", so
        // sender 42 loads 42.jpg from that folder.
        val imgFilename =  "https://resort.example/usr/data/images/users/" + item.senderID + ".jpg"

        Picasso.with(context).load(imgFilename).into(holder.imgView)

        // Binds data to your xmls
        holder.sender.text = item.senderName

        // check first the text length
        if (item.message.length > 60 ) {

            // A 75-character message shows its first 60 characters plus "...", 63 characters in
            // all; a message of exactly 60 characters is shown unchanged.
            holder.message.text = item.message.substring(0, 60) + "..."
        }else{

            holder.message.text = item.message

        }

        holder.dateSent.text = item.dateSent

        // The listener is reassigned on each bind so that it captures the item of the row now
        // shown.
        holder.itemView.setOnClickListener {

            cellClickListener.onCellClickListener(item)
        }

    }
}
