/*
 * Immutable holder of one speed-test run, with the date, the time and the download, upload and
 * ping readings kept as the strings it was built with. ResultStore.addResult writes each getter's
 * value to the column of the same name.
 */
package speedtest.internet;

/**
 * One finished speed test: when it ran and its formatted readings.
 */
public class TestResult {

    private final String date;
    private final String time;
    private final String download;
    private final String upload;
    private final String ping;

    public TestResult(String date, String time, String download, String upload, String ping) {
        this.date = date;
        this.time = time;
        this.download = download;
        this.upload = upload;
        this.ping = ping;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getDownload() {
        return download;
    }

    public String getUpload() {
        return upload;
    }

    public String getPing() {
        return ping;
    }
}
