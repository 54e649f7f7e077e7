/*
 * Shows each Rooms item as a card in a RecyclerView, mixing the item's own fields with the shared
 * search state in globalSEARCH. onCreateViewHolder inflates the card and ViewHolder looks up its
 * views once. onBindViewHolder then fills them with the photo through Picasso, text labels, an
 * availability line, the searched dates and two icons, and adds a tap handler that passes the item
 * to CellClickListenerForRooms. globalSEARCH is read at bind time, so a change to it shows only on
 * rows bound afterwards.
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
import com.melvonix.globalSEARCH
import com.melvonix.helpers.CellClickListenerForRooms
import com.melvonix.helpers.UtilsHelper
import com.melvonix.models.Rooms
import com.squareup.picasso.Picasso

class ListRoomsAdapter(private val context: Context,
                       private val items: List<Rooms>,
                       private val cellClickListener: CellClickListenerForRooms
                       ) : RecyclerView.Adapter<ListRoomsAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgView: ImageView = itemView.findViewById(R.id.imageView)
        val roomName: TextView = itemView.findViewById(R.id.txtRoomName)
        val roomRate: TextView = itemView.findViewById(R.id.txtRoomRate)
        val area: TextView = itemView.findViewById(R.id.txtArea)
        val capacity: TextView = itemView.findViewById(R.id.txtCapacity)
        val lblBedType: TextView = itemView.findViewById(R.id.lblBedType)
        val bedType: TextView = itemView.findViewById(R.id.txtBedType)
        val amenities: TextView = itemView.findViewById(R.id.txtAmenities)
        val availability: TextView = itemView.findViewById(R.id.txtAvailability)
        val availDates: TextView = itemView.findViewById(R.id.txtAvailDates)
        val iconMatched: ImageView = itemView.findViewById(R.id.iconMatched)
        val iconSuggested: ImageView = itemView.findViewById(R.id.iconSuggested)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflate the custom layout
        val inflatedView = LayoutInflater.from(parent.context)
            .inflate(R.layout.cardview_rooms_list_item, parent, false)
        // Return a new holder instance
        return ViewHolder(inflatedView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Get the data model based on position
        val item: Rooms = items[position]

        // The photo is fetched and set asynchronously. Its path is the room's ID followed by its
        // mainPhoto file name.
        Picasso.with(context)
            .load("https://resort-booking.example/usr/data/images/rooms/"+item.roomID+"/"+item.mainPhoto)
            .into(holder.imgView);
        holder.roomName.text = item.roomName
        holder.roomRate.text = "\u20b1 "+item.roomRate
        holder.area.text = item.area+" sq.ft"
        holder.capacity.text = "Max Persons "+item.maxPaxAdult
        // Tents and open cottages are accommodations, every other room type has beds
        if (item.roomName != "Tent" && item.roomName != "Open Cottage") {
            // The check is an exact, case-sensitive match on roomName, so any other spelling of
            // these names gets the Bed label.
            holder.lblBedType.text = "Bed:"
        } else {
            holder.lblBedType.text = "Accomodation:"
        }
        holder.bedType.text = item.bedDetails
        holder.amenities.text = item.roomAmenities

        // available is compared as text. With available "3", ADULT 2 and CHILD 1, the line reads
        // Last 3 left for 3 pax. Only the exact "0" shows FULLY BOOKED.
        if (item.available == "0") {
            holder.availability.text = "FULLY BOOKED"
        } else {
            holder.availability.text = "Last ${item.available} left for ${globalSEARCH.ADULT + globalSEARCH.CHILD} pax"
        }
        // Every row shows the same range, taken from the search and not from the room. The dates
        // are parsed as MM/dd/yyyy and shown with the month abbreviated.
        holder.availDates.text = UtilsHelper.formatDate(globalSEARCH.CHECK_IN, "MM/dd/yyyy", "MMM/dd/yyyy") +
                " - " + UtilsHelper.formatDate(globalSEARCH.CHECK_OUT, "MM/dd/yyyy", "MMM/dd/yyyy")
        // GONE frees the icon's space, unlike INVISIBLE. matched must be exactly "1" for the icon
        // to show.
        holder.iconMatched.visibility = if (item.matched == "1") View.VISIBLE else View.GONE
        holder.iconSuggested.visibility = if (item.suggestedRooms != "0") View.VISIBLE else View.GONE

        holder.itemView.setOnClickListener { // pass the data object when clicked
            cellClickListener.onCellClickListener(item)
        }
    }
}
