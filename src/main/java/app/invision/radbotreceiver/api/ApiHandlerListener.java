/*
 * Callback for asynchronous API calls; callers here treat a null error as success.
 */
package app.invision.radbotreceiver.api;

public interface ApiHandlerListener<T> {
    void onApiResponse(T object, Error error);
}
