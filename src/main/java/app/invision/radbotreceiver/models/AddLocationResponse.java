package app.invision.radbotreceiver.models;

/**
 * Reply to adding or renaming a location. No caller reads its body, so it has no fields.
 */
public class AddLocationResponse {
}
