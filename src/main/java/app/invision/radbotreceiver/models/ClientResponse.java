package app.invision.radbotreceiver.models;

/**
 * Reply of selecting a client. No caller reads its body, so it has no fields.
 */
public class ClientResponse {
}
