/*
 * Stand-in for Urban Airship's AirshipConfigOptions and its Builder (com.urbanairship; no registry
 * serves it): the builder calls this app makes. build() picks the production or development app key
 * by inProduction; the push manager keeps its channel per app key. Secrets, the FCM sender id and
 * the notification look are taken and dropped: no push server or notification is made here.
 */
package com.urbanairship;

public class AirshipConfigOptions {

    /** The app key in use, production or development. */
    final String appKey;

    private AirshipConfigOptions(String appKey) {
        this.appKey = appKey;
    }

    public static final class Builder {
        private String productionAppKey;
        private String developmentAppKey;
        private boolean inProduction;

        public Builder setProductionAppKey(String key) {
            productionAppKey = key;
            return this;
        }

        public Builder setProductionAppSecret(String secret) {
            return this;
        }

        public Builder setDevelopmentAppKey(String key) {
            developmentAppKey = key;
            return this;
        }

        public Builder setDevelopmentAppSecret(String secret) {
            return this;
        }

        public Builder setInProduction(boolean inProduction) {
            this.inProduction = inProduction;
            return this;
        }

        public Builder setFcmSenderId(String senderId) {
            return this;
        }

        public Builder setNotificationIcon(int icon) {
            return this;
        }

        public Builder setNotificationAccentColor(int color) {
            return this;
        }

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions(inProduction ? productionAppKey : developmentAppKey);
        }
    }
}
