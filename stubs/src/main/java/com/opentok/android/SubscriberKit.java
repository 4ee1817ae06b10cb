/* Stand-in for the OpenTok Android SDK (com.opentok.android), which cannot be had here: no video service is reached; only the members the app calls. */
package com.opentok.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** Another party's stream as received; its view is a plain dark view. */
public class SubscriberKit {
    private final Stream stream;
    private final View view;

    SubscriberKit(Context context, Stream stream) {
        this.stream = stream;
        view = new View(context);
        view.setBackgroundColor(Color.BLACK);
    }

    public Stream getStream() {
        return stream;
    }

    public View getView() {
        return view;
    }
}
