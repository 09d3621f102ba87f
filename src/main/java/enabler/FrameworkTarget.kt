package enabler

/** A screen whose members the ITSO framework's injector fills. */
interface FrameworkTarget
