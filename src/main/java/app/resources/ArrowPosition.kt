/*
 * Holds layout resource ids as JvmField constants, grouped by the screens that use them, so Java
 * callers read a plain static field. The object has no behaviour beyond these values.
 */
package app.resources

import com.firsthulltrains.R

/**
 * The layout resources that screens name by role.
 */
object ArrowPosition {
    // The railcard screens (com/selridex/myaccount/addrailcardmodule).
    @JvmField val addGarvoRiaLayout = R.layout.railcards_add_garvoria
    @JvmField val inlargeCodeLayout = R.layout.railcards_enlarged_code
    @JvmField val activity_my_garvoria_info = R.layout.activity_my_garvoria_info
    // The railcard purchase screens (app/bindings/TicketCardBinding).
    @JvmField val ticket_card = R.layout.ticket_card
    @JvmField val screen_frame = R.layout.screen_frame
    @JvmField val scroll_details = R.layout.scroll_details
    @JvmField val summaryScroll = R.layout.summary_scroll
    @JvmField val textScroll = R.layout.text_scroll
    @JvmField val listScroll = R.layout.list_scroll
    @JvmField val reserve_seats = R.layout.reserve_seats
    /**
     * Named container, but it points to purchase_container; search by the resource name when
     * renaming.
     */
    @JvmField val container = R.layout.purchase_container
    // app/bindings/ItemImageBinding.
    @JvmField val itemImage = R.layout.item_image
    // app/bindings/ProgressScreenBinding and CropScreenBinding.
    @JvmField val progressScreen = R.layout.progress_screen
    @JvmField val cropScreen = R.layout.crop_screen
}
