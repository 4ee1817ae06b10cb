package app.invision.radbotreceiver.models;

/**
 * Reply to adding a Wally schedule. No caller reads its body, so it has no fields.
 */
public class AddWallyScheduleResponse {
}
