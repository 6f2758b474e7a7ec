package com.fenredor.junmeigongyuan.view.wechat;

/**
 * A recorded voice message: its length in seconds and its file.
 */
public class Recorder {

    private float time;
    private String filePath;

    public Recorder(float time, String filePath) {
        this.time = time;
        this.filePath = filePath;
    }

    public float getTime() {
        return time;
    }

    /** the length in whole seconds, as the voice bar shows it */
    public int getTimeForInteger() {
        return Math.round(time);
    }

    public String getFilePath() {
        return filePath;
    }
}
