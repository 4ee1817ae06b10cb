/* Stand-in for the OpenTok Android SDK (com.opentok.android), which cannot be had here: no video service is reached; only the members the app calls. */
package com.opentok.android;

import android.content.Context;

/** A subscriber to a stream, built by its Builder. */
public class Subscriber extends SubscriberKit {

    Subscriber(Context context, Stream stream) {
        super(context, stream);
    }

    public static class Builder {
        private final Context context;
        private final Stream stream;

        public Builder(Context context, Stream stream) {
            this.context = context;
            this.stream = stream;
        }

        public Subscriber build() {
            return new Subscriber(context, stream);
        }
    }
}
