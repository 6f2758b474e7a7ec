/*
 * Keeps one shared MediaPlayer: each playSound releases the previous player first, so a new
 * message stops the current one, and prepare blocks the caller's thread until the file is ready.
 */
package com.fenredor.junmeigongyuan.view.wechat;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one voice message at a time.
 */
public class MediaManager {

    private static MediaPlayer player;

    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        release();
        player = new MediaPlayer();
        player.setOnCompletionListener(onCompletionListener);
        try {
            player.setDataSource(filePath);
            player.prepare();
            player.start();
        } catch (IOException e) {
            // A bad path frees the player at once, and the completion listener is not called.
            release();
        }
    }

    public static void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
