package app.analytics

/** Where the app's screens send what the customer does. */
interface Analytics2
