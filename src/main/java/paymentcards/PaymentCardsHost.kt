package paymentcards

/**
 * A screen that shows the payment cards list for a purchase (the payment cards screen or the card
 * sheet of the review screen).
 */
interface PaymentCardsHost
