package tracking

/**
 * Part of the service list's tracking set-up provided by SelvoDorModule; the screen reports no
 * events through it yet.
 */
interface SelectServiceAnalytics
