// Stand-in for the VPN SDK's NotificationConfig: title and channel of the connection notification.
package com.anchorfree.sdk;

public final class NotificationConfig {

    private final String title;
    private final String channelId;

    private NotificationConfig(Builder builder) {
        this.title = builder.title;
        this.channelId = builder.channelId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getTitle() {
        return title;
    }

    public String getChannelId() {
        return channelId;
    }

    public static final class Builder {
        private String title;
        private String channelId;

        private Builder() {
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig(this);
        }
    }
}
