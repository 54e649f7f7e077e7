/*
 * ListReviewsAdapter calls it with the Reviews item of a tapped card.
 */
package com.melvonix.helpers

import com.melvonix.models.Reviews

interface CellClickListenerForReviews {
    fun onCellClickListener(data: Reviews)
}
