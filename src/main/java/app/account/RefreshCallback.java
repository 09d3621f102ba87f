/*
 * Declares one no-argument, no-result action; AccountRepositoryFactory receives a set of these.
 */
package app.account;

public interface RefreshCallback {
    void execute();
}
