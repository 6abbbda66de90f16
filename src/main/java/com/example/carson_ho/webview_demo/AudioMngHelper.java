/*
 * Converts between the music stream's own volume index and a 0-100 value: get100 clamps an index
 * into the stream's range and scales it down, and setVoice100 scales a 0-100 value back up and
 * sets it with the system volume UI shown.
 */
package com.example.carson_ho.webview_demo;

import android.content.Context;
import android.media.AudioManager;

// The music volume on a 0-100 scale; one step is one of the stream's own volume steps.
public class AudioMngHelper {
    private final AudioManager audioManager;

    public AudioMngHelper(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Clamps to 0..max before scaling, and integer division rounds down: with max 15, index 7
     * gives 700 / 15 = 46, and index 16 is clamped to 15, giving 100.
     */
    private int get100(int index) {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return Math.max(0, Math.min(index, max)) * 100 / max;
    }

    public int subVoice100() {
        return get100(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) - 1);
    }

    public int addVoice100() {
        return get100(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + 1);
    }

    public void setVoice100(int num100) {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Rounding up sends a value from get100 back to its own step: 46 * 15 / 100.0 = 6.9
        // becomes 7.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) Math.ceil(num100 * max / 100.0),
                AudioManager.FLAG_SHOW_UI);
    }
}
