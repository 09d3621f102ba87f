package output

/** The output that BusActivityInjector hands its target. */
interface Output
