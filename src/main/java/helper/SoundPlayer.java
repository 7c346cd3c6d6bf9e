package helper;

import android.content.Context;
import android.media.MediaPlayer;

import data.GameData;

/**
 * Plays the background music and the short effects, only while the options have sound on. There
 * is one background player for the whole app, so every screen that starts the music shares it.
 */
public class SoundPlayer {
    private static MediaPlayer background;

    /**
     * Loops the sound until stopBackground. Does nothing while sound is off or the music already
     * plays. MediaPlayer.create gives null when the sound cannot be played.
     */
    public static void playBackground(Context context, int rawId, float volume) {
        if (!GameData.getInstance().getOptions().isSoundOn() || background != null) {
            return;
        }
        background = MediaPlayer.create(context.getApplicationContext(), rawId);
        if (background != null) {
            background.setLooping(true);
            background.setVolume(volume, volume);
            background.start();
        }
    }

    public static void stopBackground() {
        if (background != null) {
            background.stop();
            background.release();
            background = null;
        }
    }

    /**
     * Plays the sound once, while sound is on; the player is released when it ends.
     */
    public static void playEffect(Context context, int rawId, float volume) {
        if (!GameData.getInstance().getOptions().isSoundOn()) {
            return;
        }
        final MediaPlayer player = MediaPlayer.create(context.getApplicationContext(), rawId);
        if (player != null) {
            player.setVolume(volume, volume);
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }
}
