package app.mvi

/** Marks a class as the whole state a screen shows. */
interface ViewState
