/*
 * One no-argument callback; implementers get no result or error through it.
 */
package completion;

public interface CompletionListener {

    void onComplete();

}
