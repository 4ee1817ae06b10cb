/* Stand-in for the OpenTok Android SDK (com.opentok.android), which cannot be had here: no video service is reached; only the members the app calls. */
package com.opentok.android;

/** A party's media in a session. */
public class Stream {
    private final String streamId;
    private final boolean hasVideo;

    Stream(String streamId, boolean hasVideo) {
        this.streamId = streamId;
        this.hasVideo = hasVideo;
    }

    public String getStreamId() {
        return streamId;
    }

    public boolean hasVideo() {
        return hasVideo;
    }
}
