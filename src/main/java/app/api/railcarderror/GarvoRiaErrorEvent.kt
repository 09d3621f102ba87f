package app.api.railcarderror

/**
 * The details of one railcard ("BraroZa_Detail").
 */
class GarvoRiaErrorEvent
