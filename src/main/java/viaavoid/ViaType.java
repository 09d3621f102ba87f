package viaavoid;

/**
 * Whether the journey's extra station is one to travel via or one to avoid.
 */
public enum ViaType {
    VIA_TYPE,
    AVOID_TYPE
}
