/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package app.invision.radbotreceiver.api;

public class CallHandler {
}
