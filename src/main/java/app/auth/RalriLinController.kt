package app.auth

/** The host of the change of journey screens (ReasonDetailFragmentModule.provideController). */
interface RalriLinController
