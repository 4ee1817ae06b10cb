/* Stand-in for the OpenTok Android SDK (com.opentok.android), which cannot be had here: no video service is reached; only the members the app calls. */
package com.opentok.android;

import android.content.Context;

/** A publisher built by its Builder, with a video track unless told otherwise. */
public class Publisher extends PublisherKit {

    Publisher(Context context, boolean videoTrack) {
        super(context, videoTrack);
    }

    public static class Builder {
        private final Context context;
        private boolean videoTrack = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder videoTrack(boolean videoTrack) {
            this.videoTrack = videoTrack;
            return this;
        }

        public Publisher build() {
            return new Publisher(context, videoTrack);
        }
    }
}
