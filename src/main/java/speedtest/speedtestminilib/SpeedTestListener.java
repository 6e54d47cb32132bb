/*
 * Callbacks that SocketSpeedTester calls on the thread running the transfer, after each chunk of
 * bytes moves.
 */
package speedtest.speedtestminilib;

/**
 * Progress of a SocketSpeedTester transfer: speeds in bits per second so far, progress in percent.
 */
public interface SpeedTestListener {

    void onDownloadSpeed(long bitsPerSecond);

    void onDownloadProgress(long percent);

    void onUploadSpeed(long bitsPerSecond);

    void onUploadProgress(long percent);
}
