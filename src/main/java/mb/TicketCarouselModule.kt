package mb

import com.selridex.feature.ticketdetails.ticketcarousel.mvp.TicketCarouselActivity

/** The ticket carousel's module: the screen its presenter drives. */
class TicketCarouselModule(val activity: TicketCarouselActivity)

/** Injects the ticket carousel (AppComponent.appInstance). */
interface TicketCarouselComponent {
    fun inject(activity: TicketCarouselActivity)
}
