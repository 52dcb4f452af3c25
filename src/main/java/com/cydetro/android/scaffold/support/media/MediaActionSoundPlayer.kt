/*
 * Plays the system shutter and focus-complete sounds, loading both once on the first play so later
 * plays need no load.
 */
package com.cydetro.android.scaffold.support.media

import android.media.MediaActionSound

/**
 * The system camera sounds.
 */
object MediaActionSoundPlayer {

    private val sound: MediaActionSound by lazy {
        MediaActionSound().apply {
            load(MediaActionSound.SHUTTER_CLICK)
            load(MediaActionSound.FOCUS_COMPLETE)
        }
    }

    fun playShutterClick() = sound.play(MediaActionSound.SHUTTER_CLICK)

    fun playFocusComplete() = sound.play(MediaActionSound.FOCUS_COMPLETE)
}
