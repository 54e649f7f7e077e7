/*
 * Shows each Reviews item as a card in a RecyclerView. onCreateViewHolder inflates the card and
 * ViewHolder looks up its views, then onBindViewHolder copies the item's fields into them, sets
 * the star row and passes a tap on the card, with that item, to the CellClickListenerForReviews.
 * The list is read as given and getItemCount is its size, so changing it without notifying the
 * adapter breaks the rows shown.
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
import com.melvonix.helpers.CellClickListenerForReviews
import com.melvonix.models.Reviews

class ListReviewsAdapter(private val context: Context,
                         private val items: List<Reviews>,
                         private val cellClickListener: CellClickListenerForReviews
                         ) : RecyclerView.Adapter<ListReviewsAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val refNo: TextView = itemView.findViewById(R.id.txtReferenceNo)
        val dates: TextView = itemView.findViewById(R.id.txtDates)
        val stay: TextView = itemView.findViewById(R.id.txtStay)
        val netAmount: TextView = itemView.findViewById(R.id.txtNetAmount)
        val adult: TextView = itemView.findViewById(R.id.txtAdult)
        val child: TextView = itemView.findViewById(R.id.txtChild)
        val review: TextView = itemView.findViewById(R.id.txtReview)
        /**
         * The order of these ids sets which star fills first: index 0 is star1.
         */
        val stars: List<ImageView> = listOf(R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5)
            .map { itemView.findViewById<ImageView>(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflate the custom layout
        val inflatedView = LayoutInflater.from(parent.context)
            .inflate(R.layout.cardview_reviews_list_item, parent, false)
        // Return a new holder instance
        return ViewHolder(inflatedView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A holder may be recycled from another row, so every field and every star's visibility is set
     * on each bind. With a rating of 3, stars 0 to 2 are VISIBLE and 3 and 4 INVISIBLE, which
     * keeps their space so the row keeps its width.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Get the data model based on position
        val item: Reviews = items[position]
        holder.refNo.text = item.referenceNo
        holder.dates.text = item.bookingDates
        holder.stay.text = item.nights
        holder.netAmount.text = item.amount
        holder.adult.text = item.adult
        holder.child.text = item.child
        holder.review.text = item.feedback

        // one star shown for each star given
        holder.stars.forEachIndexed { i, star ->
            star.visibility = if (i < item.stars.toInt()) View.VISIBLE else View.INVISIBLE
        }

        // Each bind replaces the earlier listener, so a recycled card reports the item it shows
        // now.
        holder.itemView.setOnClickListener { // pass the data object when clicked
            cellClickListener.onCellClickListener(item)
        }
    }
}
