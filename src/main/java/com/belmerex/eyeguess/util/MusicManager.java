package com.belmerex.eyeguess.util;

import android.content.Context;
import android.media.MediaPlayer;

import com.belmerex.eyeguess.R;

/**
 * The one background track, looping. Where the track can't be played, create returns null and the
 * game goes on without music.
 */
public class MusicManager {
    private static MediaPlayer player;

    public static void start(Context context, int music) {
        if (player == null) {
            player = MediaPlayer.create(context.getApplicationContext(), R.raw.background_music);
            if (player == null) {
                return;
            }
            player.setLooping(true);
        }
        if (!player.isPlaying()) {
            player.start();
        }
    }

    public static void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public static void release() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
