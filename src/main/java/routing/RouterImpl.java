/*
 * Implements Router while adding no members or behaviour of its own.
 */
package routing;

public class RouterImpl implements Router {
}
