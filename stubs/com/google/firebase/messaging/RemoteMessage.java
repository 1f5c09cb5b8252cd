package com.google.firebase.messaging;

/** Stand-in for firebase-messaging's RemoteMessage: a message with an optional notification title and body. */
public class RemoteMessage {
    private final Notification notification;

    /** Builds a message; notification may be null for a data-only message. */
    public RemoteMessage(Notification notification) {
        this.notification = notification;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
