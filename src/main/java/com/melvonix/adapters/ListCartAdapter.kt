/*
 * Shows BookingDetails rows for a cart or booking summary. Each row gets a room photo fetched from
 * a server path, the rate and total with a peso sign, nights and capacity. Rooms marked
 * unavailable get a light red background and a notice. intentSource set to "BOOKING" hides the
 * remove button. The remove button and the card each report the bound item to their own listener.
 */
package com.melvonix.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.melvonix.R
import com.melvonix.helpers.ButtonClickListenerForBookingDetails
import com.melvonix.helpers.CellClickListenerForBookingDetails
import com.melvonix.models.BookingDetails
import com.squareup.picasso.Picasso

class ListCartAdapter(private val context: Context,
                    private val items: List<BookingDetails>,
                    private val cellClickListener: CellClickListenerForBookingDetails,
                      private val buttonClickListenerForBookingDetails: ButtonClickListenerForBookingDetails,
                      private val intentSource: String,
                    ) : RecyclerView.Adapter<ListCartAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgView: ImageView = itemView.findViewById(R.id.imageView)
        val roomName: TextView = itemView.findViewById(R.id.txtRoomName)
        val roomRate: TextView = itemView.findViewById(R.id.txtRoomRate)
        val total: TextView = itemView.findViewById(R.id.txtTotal)
        val nights: TextView = itemView.findViewById(R.id.txtNights)
        val roomCapacity: TextView = itemView.findViewById(R.id.txtCapacity)
        val btnRemove: Button = itemView.findViewById(R.id.btnRemove)
        val isAvailable : TextView = itemView.findViewById(R.id.txtAvailable)
        val layoutMain: LinearLayout = itemView.findViewById(R.id.layoutMainCell)
    }
    

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflate the custom layout
        val inflatedView = LayoutInflater.from(parent.context)
            .inflate(R.layout.cardview_cart_list_item, parent, false)
        // Return a new holder instance
        return ViewHolder(inflatedView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Get the data model based on position
        val item: BookingDetails = items[position]

        // The photo path is the rooms folder, then roomID, then mainPhoto, each joined with "/".
        Picasso.with(context)
            .load("https://resort-booking.example/usr/data/images/rooms/"+item.roomID+"/"+item.mainPhoto)
            .into(holder.imgView);
        holder.roomName.setText(item.roomName)
        holder.roomRate.setText("\u20b1 "+item.roomRate)
        holder.roomCapacity.setText("Max Persons "+item.capacity)
        holder.total.text = "\u20b1 ${item.total}"
        // A nights value of 3 shows as "3 Night(s)".
        holder.nights.text = "${item.nights} Night(s)"

        //if this list is from booking summary, hide the delete button
        if (intentSource == "BOOKING") {
            // intentSource is fixed for the adapter, so every row in a "BOOKING" list hides the
            // button. Other sources leave it as the layout inflated it.
            holder.btnRemove.visibility = View.GONE
        }
        //use the provided listener
        holder.btnRemove.setOnClickListener { // pass the data object when clicked
            buttonClickListenerForBookingDetails.onButtonClickListener(item)
        }

        // An isAvailable of "0" paints the row light red and shows the notice; any other number
        // gives white with the notice hidden. A non-numeric value makes parseInt throw. Both
        // branches reset colour and visibility, so recycled rows don't keep the previous item's
        // state.
        if (Integer.parseInt(item.isAvailable) == 0) {
            holder.layoutMain.setBackgroundColor(ContextCompat.getColor(context,R.color.light_red))
            holder.isAvailable.visibility = View.VISIBLE
        } else {
            holder.layoutMain.setBackgroundColor(ContextCompat.getColor(context,R.color.white))
            holder.isAvailable.visibility = View.GONE
        }

        // Tapping the card reports the item to cellClickListener, separate from the remove
        // button's listener.
        holder.itemView.setOnClickListener { // pass the data object when clicked
            cellClickListener.onCellClickListener(item)
        }

    }




}
