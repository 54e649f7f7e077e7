/*
 * Renders Payments records as RecyclerView cards. Each bind loads the payment image from a fixed
 * server folder by the item's picFile and formats the amount and the check-in and check-out dates
 * through UtilsHelper. It also turns the string codes for payment type, channel and approval state
 * into fixed labels. Tapping a card passes its Payments item to the supplied listener.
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
import com.melvonix.helpers.CellClickListenerForPayments
import com.melvonix.helpers.UtilsHelper
import com.melvonix.models.Payments
import com.squareup.picasso.Picasso

// Declaring your RecyclerView adapter
class ListPaymentsAdapter(private val context: Context, private val items : List<Payments>, private val cellClickListener: CellClickListenerForPayments)
    : RecyclerView.Adapter<ListPaymentsAdapter.ViewHolder>() {

    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView){

        val imgView: ImageView = itemView.findViewById(R.id.imageView)

        val referenceNo: TextView = itemView.findViewById(R.id.txtReferenceNo)

        val amount: TextView = itemView.findViewById(R.id.txtAmount)

        val bookingDates: TextView = itemView.findViewById(R.id.txtDates)

        val paymentRefNo: TextView = itemView.findViewById(R.id.txtPaymentRefNo)

        val paymentType: TextView = itemView.findViewById(R.id.txtPaymentType)

        val paymentChannel: TextView = itemView.findViewById(R.id.txtPaymentChannel)

        val datePaid: TextView = itemView.findViewById(R.id.txtDatePaid)

        val bookingStatus: TextView = itemView.findViewById(R.id.txtStatus)

    }

    // Sets your cardview layout as viewholder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListPaymentsAdapter.ViewHolder {

        val inflatedView = LayoutInflater.from(parent.context)
            .inflate(R.layout.cardview_payments_list_item, parent, false)

        return ViewHolder(inflatedView)

    }
    override fun getItemCount(): Int {

        return items.size

    }

    // To bind values to your xml widgets
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = items[position]

        // Binds data to your xmls
        val imgFilename = "https://resort.example/usr/data/images/payments/" + item.picFile

        Picasso.with(context).load(imgFilename).into(holder.imgView)

        holder.referenceNo.text = item.bookingRefNo
        holder.amount.text = UtilsHelper.stringToStringPeso(item.amount)

        // Builds a two-line range: "From" with the check-in date, then "to" with the check-out
        // date on the next line, both converted from the MySQL date form by UtilsHelper.
        val dates = "From " + UtilsHelper.formatMySQLDateToSlashed(item.checkIN) + "\nto" + UtilsHelper.formatMySQLDateToSlashed(item.checkOUT)
        holder.bookingDates.text = dates

        holder.paymentRefNo.text = item.paymentRefNo

        // Type codes are compared as strings: "1" is Deposit, "2" is Full Payment and "3" is
        // Additional Payment; any other code leaves the view's text unchanged.
        if (item.paymentTypeID == "1"){

            holder.paymentType.text = "Deposit"

        }else if(item.paymentTypeID == "2"){

            holder.paymentType.text = "Full Payment"

        }else if(item.paymentTypeID == "3"){

            holder.paymentType.text = "Additional Payment"

        }

        // Channel code "1" or "2" selects one of two labels; any other code sets nothing.
        if (item.channelTypeID == "1"){

            holder.paymentChannel.text = "GCash"

        }else if(item.channelTypeID == "2"){

            holder.paymentChannel.text = "Online Bank Transfer"

        }

        holder.datePaid.text = item.datePaid

        // isApproved is a three-state string code, not a boolean: "0" is pending approval, "1"
        // approved and "2" disapproved.
        if (item.isApproved == "0"){

            holder.bookingStatus.text = "For Approval"

        }else if(item.isApproved == "1"){

            holder.bookingStatus.text = "Approved"

        }else if(item.isApproved == "2"){

            holder.bookingStatus.text = "Disapproved"

        }

        holder.itemView.setOnClickListener {

            cellClickListener.onCellClickListener(item)
        }

    }
}
