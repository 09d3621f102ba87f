package di

/**
 * Marks an object that lives as long as the screen scope that holds it (a screen's presenter),
 * not as long as the app.
 */
interface ScopeHolder
