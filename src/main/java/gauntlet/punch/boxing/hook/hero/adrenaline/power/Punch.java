/*
 * Pairs a drawable resource with a raw sound resource; the sound goes into the caller's SoundPool
 * lazily, on the first playSound call, and the sample id kept from then on lets later calls play
 * it without loading again.
 */
package gauntlet.punch.boxing.hook.hero.adrenaline.power;

import android.content.Context;
import android.media.SoundPool;

/**
 * A punch's picture and its sound.
 */
public class Punch {

    private final int kickImage;
    private final int sound;
    /**
     * Stays 0 until the first load, and playSound treats 0 as not yet loaded.
     */
    private int soundId;

    public Punch(int kickImage, int sound, Context context) {
        this.kickImage = kickImage;
        this.sound = sound;
    }

    public int getKickImage() {
        return kickImage;
    }

    /**
     * Loads the sound into the pool the first time and plays it once loaded; after that plays the
     * loaded sample.
     */
    public void playSound(Context context, SoundPool soundPool) {
        if (soundId != 0) {
            // Full volume on both channels, priority 1, no loop, normal rate.
            soundPool.play(soundId, 1, 1, 1, 0, 1);
            return;
        }
        // The listener is set before load so the completion cannot be missed; it replaces any
        // listener already on this pool, and status 0 means the load succeeded.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                if (status == 0) {
                    pool.play(sampleId, 1, 1, 1, 0, 1);
                }
            }
        });
        soundId = soundPool.load(context, sound, 1);
    }
}
