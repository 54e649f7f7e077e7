/*
 * ListRoomsAdapter calls it with the Rooms item of a tapped card.
 */
package com.melvonix.helpers

import com.melvonix.models.Rooms

interface CellClickListenerForRooms {
    fun onCellClickListener(data: Rooms)
}
