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
        val contactView = LayoutInflater.from(parent.context)
            .inflate(R.layout.cardview_rooms_list_item, parent, false)
        // Return a new holder instance
        return ViewHolder(contactView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Get the data model based on position
        val listSummary: Rooms = items[position]

        Picasso.with(context)
            .load("https://resort-booking.example/usr/data/images/rooms/"+listSummary.roomID+"/"+listSummary.mainPhoto)
            .into(holder.imgView);
        holder.roomName.text = listSummary.roomName
        holder.roomRate.text = "\u20b1 "+listSummary.roomRate
        holder.area.text = listSummary.area+" sq.ft"
        holder.capacity.text = "Max Persons "+listSummary.maxPaxAdult
        // Tents and open cottages are accommodations, every other room type has beds
        if (listSummary.roomName != "Tent" && listSummary.roomName != "Open Cottage") {
            holder.lblBedType.text = "Bed:"
        } else {
            holder.lblBedType.text = "Accomodation:"
        }
        holder.bedType.text = listSummary.bedDetails
        holder.amenities.text = listSummary.roomAmenities

        if (listSummary.available == "0") {
            holder.availability.text = "FULLY BOOKED"
        } else {
            holder.availability.text = "Last ${listSummary.available} left for ${globalSEARCH.ADULT + globalSEARCH.CHILD} pax"
        }
        holder.availDates.text = UtilsHelper.formatDate(globalSEARCH.CHECK_IN, "MM/dd/yyyy", "MMM/dd/yyyy") +
                " - " + UtilsHelper.formatDate(globalSEARCH.CHECK_OUT, "MM/dd/yyyy", "MMM/dd/yyyy")
        holder.iconMatched.visibility = if (listSummary.matched == "1") View.VISIBLE else View.GONE
        holder.iconSuggested.visibility = if (listSummary.suggestedRooms != "0") View.VISIBLE else View.GONE

        holder.itemView.setOnClickListener { // pass the data object when clicked
            cellClickListener.onCellClickListener(listSummary)
        }
    }
}
