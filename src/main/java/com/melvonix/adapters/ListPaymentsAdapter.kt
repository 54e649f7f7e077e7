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

        val imgView  = itemView.findViewById(R.id.imageView) as ImageView

        val referenceNo  = itemView.findViewById(R.id.txtReferenceNo) as TextView

        val amount  = itemView.findViewById(R.id.txtAmount) as TextView

        val bookingDates  = itemView.findViewById(R.id.txtDates) as TextView

        val paymentRefNo  = itemView.findViewById(R.id.txtPaymentRefNo) as TextView

        val paymentType  = itemView.findViewById(R.id.txtPaymentType) as TextView

        val paymentChannel  = itemView.findViewById(R.id.txtPaymentChannel) as TextView

        val datePaid  = itemView.findViewById(R.id.txtDatePaid) as TextView

        val bookingStatus  = itemView.findViewById(R.id.txtStatus) as TextView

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

        val listSummary = items[position]

        // Binds data to your xmls
        val imgFilename = "https://resort.example/usr/data/images/payments/" + listSummary.picFile

        Picasso.with(context).load(imgFilename).into(holder.imgView)

        holder.referenceNo.text = listSummary.bookingRefNo
        // The amount string is formatted by UtilsHelper.stringToStringPeso rather than shown raw.
        holder.amount.text = UtilsHelper.stringToStringPeso(listSummary.amount)

        // Both dates go through formatMySQLDateToSlashed; the result reads as two lines, "From
        // <in>" then "to<out>".
        val dates = "From " + UtilsHelper.formatMySQLDateToSlashed(listSummary.checkIN) + "\nto" + UtilsHelper.formatMySQLDateToSlashed(listSummary.checkOUT)
        holder.bookingDates.text = dates

        holder.paymentRefNo.text = listSummary.paymentRefNo

        // Codes other than "1", "2" or "3" leave the text unset, so a recycled holder keeps the
        // previous row's payment type.
        if (listSummary.paymentTypeID == "1"){

            holder.paymentType.text = "Deposit"

        }else if(listSummary.paymentTypeID == "2"){

            holder.paymentType.text = "Full Payment"

        }else if(listSummary.paymentTypeID == "3"){

            holder.paymentType.text = "Additional Payment"

        }

        // Only channel codes "1" and "2" are mapped; any other value keeps the recycled view's old
        // text.
        if (listSummary.channelTypeID == "1"){

            holder.paymentChannel.text = "GCash"

        }else if(listSummary.channelTypeID == "2"){

            holder.paymentChannel.text = "Online Bank Transfer"

        }

        holder.datePaid.text = listSummary.datePaid

        // Approval state comes as a string code: "0" pending, "1" approved, "2" disapproved; other
        // values leave the old text.
        if (listSummary.isApproved == "0"){

            holder.bookingStatus.text = "For Approval"

        }else if(listSummary.isApproved == "1"){

            holder.bookingStatus.text = "Approved"

        }else if(listSummary.isApproved == "2"){

            holder.bookingStatus.text = "Disapproved"

        }

        holder.itemView.setOnClickListener {

            cellClickListener.onCellClickListener(listSummary)
        }

    }
}
