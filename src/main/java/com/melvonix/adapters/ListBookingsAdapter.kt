/*
 * Lists Bookings as cards in a RecyclerView. It copies amount, status, reference number, dates and
 * guest counts into text views. A review link shows only on rows that meet the checkout, review
 * and status checks. Taps on the card and on the review link go to two separate listeners.
 * ViewHolder finds each view once, and onBindViewHolder refills them every time a holder is
 * reused.
 */
package com.melvonix.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melvonix.R
import com.melvonix.helpers.CellClickListenerForBookings
import com.melvonix.helpers.TextClickListenerForBookings
import com.melvonix.models.Bookings

import java.time.LocalDate
import java.time.format.DateTimeFormatter

class ListBookingsAdapter(private val context: Context,
                         private val items: List<Bookings>,
                         private val cellClickListener: CellClickListenerForBookings,
                            private val textClickListener: TextClickListenerForBookings
                         ) : RecyclerView.Adapter<ListBookingsAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val netAmount: TextView = itemView.findViewById(R.id.txtNetAmount)
        val status: TextView = itemView.findViewById(R.id.txtStatus)
        val refNo: TextView = itemView.findViewById(R.id.txtReferenceNo)
        val checkIN: TextView = itemView.findViewById(R.id.txtCheckIN)
        val checkOUT: TextView = itemView.findViewById(R.id.txtCheckOUT)
        val adult: TextView = itemView.findViewById(R.id.txtAdult)
        val child: TextView = itemView.findViewById(R.id.txtChild)
        val review: TextView = itemView.findViewById(R.id.txtReview)
    }
    

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflate the custom layout
        var inflatedView = LayoutInflater.from(parent.context)
            .inflate(R.layout.cardview_bookings_list_item, parent, false)
        // Return a new holder instance
        return ViewHolder(inflatedView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Get the data model based on position
        val item: Bookings = items[position]
        holder.netAmount.setText(item.netAmount)
        holder.refNo.setText(item.referenceNo)
        holder.status.setText(item.bookingStatus)
        holder.checkIN.setText(item.checkIN)
        holder.checkOUT.setText(item.checkOUT)
        holder.adult.setText(item.adult)
        holder.child.setText(item.child)


        //determine if review menu will be displayed depending on the checkout date

        var dateCheckOUT = LocalDate.parse(item.checkOUT, DateTimeFormatter.ofPattern("MMM/dd/yyyy"))
        var dateNow = LocalDate.now()

        // The link shows only when today is on or after the checkout day, isReviewed parses to 0,
        // and bookingStatusID parses to 3. Epoch days compare whole dates, so checkout day itself
        // counts. checkOUT must match "MMM/dd/yyyy" or LocalDate.parse throws, and a non-numeric
        // isReviewed or status ID makes parseInt throw.
        if ((dateNow.toEpochDay() >= dateCheckOUT.toEpochDay()) && (Integer.parseInt(item.isReviewed) == 0) && (Integer.parseInt(item.bookingStatusID) == 3)) {
            holder.review.visibility =  View.VISIBLE
        } else {
            // Both branches set visibility because holders are recycled; without this, a reused
            // row would keep the previous booking's link.
            holder.review.visibility =  View.GONE
        }

        //use the provided listener
        holder.review.setOnClickListener { // pass the data object when clicked
            // Only the review text goes to textClickListener; taps elsewhere on the card reach
            // cellClickListener below.
            textClickListener.onTextViewClickListener(item)
        }

        holder.itemView.setOnClickListener { // pass the data object when clicked
            cellClickListener.onCellClickListener(item)
        }

    }




}
