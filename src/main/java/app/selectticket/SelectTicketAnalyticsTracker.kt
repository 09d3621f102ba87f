package app.selectticket

/**
 * The fare choice screen's tracking, handed to it by FragmentDependencies; the screen reports no
 * events through it yet.
 */
interface SelectTicketAnalyticsTracker
