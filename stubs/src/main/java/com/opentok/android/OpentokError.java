/* Stand-in for the OpenTok Android SDK (com.opentok.android), which cannot be had here: no video service is reached; only the members the app calls. */
package com.opentok.android;

/** An error a session or a publisher reports. */
public class OpentokError {
    private final String message;

    OpentokError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
