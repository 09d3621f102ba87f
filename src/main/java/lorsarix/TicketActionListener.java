/*
 * One no-argument onComplete callback, the same shape as CompletionListener but a separate type.
 */
package lorsarix;

public interface TicketActionListener {


    void onComplete();

}
