/*
 * Lists claim actions: create a claim, view claims in two variants, or hide the action.
 */
package claims.model;

public enum ClaimAction {
    CREATE_CLAIM,
    VIEW_CLAIMS,
    VIEW_CLAIMS_ADR,
    HIDDEN
}
