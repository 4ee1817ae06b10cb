/* Stand-in for the OpenTok Android SDK (com.opentok.android), which cannot be had here: no video service is reached; only the members the app calls. */
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A video session that reaches no service. connect(token) reports, on the main thread, onConnected and
 * then onStreamReceived with one stream (with video) of the other party; without a session id or a
 * token it reports onError instead. publish reports the publisher's onStreamCreated; disconnect reports
 * the publishers' onStreamDestroyed and onDisconnected. Events are posted in call order.
 */
public class Session {

    /** Told of the session's connection, of the other party's streams and of errors. */
    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError error);
    }

    public static class Builder {
        private final Context context;
        private final String apiKey;
        private final String sessionId;

        public Builder(Context context, String apiKey, String sessionId) {
            this.context = context;
            this.apiKey = apiKey;
            this.sessionId = sessionId;
        }

        public Session build() {
            return new Session(context, apiKey, sessionId);
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String sessionId;
    private final List<PublisherKit> publishers = new ArrayList<>();
    private final List<SubscriberKit> subscribers = new ArrayList<>();
    private SessionListener listener;
    private boolean connected;

    Session(Context context, String apiKey, String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionListener(SessionListener listener) {
        this.listener = listener;
    }

    public void connect(String token) {
        main.post(() -> {
            if (sessionId == null || sessionId.isEmpty() || token == null || token.isEmpty()) {
                if (listener != null) listener.onError(this, new OpentokError("Invalid session id or token"));
                return;
            }
            connected = true;
            if (listener != null) listener.onConnected(this);
            if (connected && listener != null) listener.onStreamReceived(this, new Stream(sessionId + "-remote", true));
        });
    }

    public void publish(PublisherKit publisher) {
        main.post(() -> {
            if (!connected) {
                if (publisher.getPublisherListener() != null)
                    publisher.getPublisherListener().onError(publisher, new OpentokError("Session is not connected"));
                return;
            }
            publisher.stream = new Stream(sessionId + "-local", publisher.getPublishVideo());
            publishers.add(publisher);
            if (publisher.getPublisherListener() != null)
                publisher.getPublisherListener().onStreamCreated(publisher, publisher.stream);
        });
    }

    public void subscribe(SubscriberKit subscriber) {
        subscribers.add(subscriber);
    }

    public void disconnect() {
        main.post(() -> {
            if (!connected) return;
            connected = false;
            for (PublisherKit publisher : publishers) {
                if (publisher.getPublisherListener() != null)
                    publisher.getPublisherListener().onStreamDestroyed(publisher, publisher.stream);
                publisher.stream = null;
            }
            publishers.clear();
            subscribers.clear();
            if (listener != null) listener.onDisconnected(this);
        });
    }
}
