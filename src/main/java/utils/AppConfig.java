/*
 * An immutable chain of holders: AppConfig wraps Data, and Data wraps SpeedTestSharing, which
 * holds a content link and an image link. Each getter returns the value passed to its constructor,
 * null included, so a caller reading get_share_contentUrl must check each step.
 */
package utils;

/**
 * Remote app settings: the speed-test sharing links.
 */
public class AppConfig {

    private final Data data;

    public AppConfig(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private final SpeedTestSharing speedTestSharing;

        public Data(SpeedTestSharing speedTestSharing) {
            this.speedTestSharing = speedTestSharing;
        }

        public SpeedTestSharing getSpeedTestSharing() {
            return speedTestSharing;
        }
    }

    public static class SpeedTestSharing {

        private final String shareContentUrl;
        private final String shareImageUrl;

        /**
         * Both links are kept as the given strings, and nothing checks their form.
         */
        public SpeedTestSharing(String shareContentUrl, String shareImageUrl) {
            this.shareContentUrl = shareContentUrl;
            this.shareImageUrl = shareImageUrl;
        }

        public String get_share_contentUrl() {
            return shareContentUrl;
        }

        public String get_share_setImageUrl() {
            return shareImageUrl;
        }
    }
}
