package app.invision.radbotreceiver.models;

/**
 * Reply of the call reject, busy and disconnect requests. Only the status is read, never the body.
 */
public class CallResponse {
}
