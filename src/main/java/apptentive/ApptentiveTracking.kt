package apptentive

/**
 * The service list's hook for in-app feedback prompts, provided by SelvoDorModule; the screen
 * triggers no prompts through it yet.
 */
interface ApptentiveTracking
