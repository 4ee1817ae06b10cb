/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package app.invision.radbotreceiver.api;

public interface SOService {

}
