/*
 * Plays short sounds by integer key through one lazily built SoundPool. register maps a key to a
 * raw resource. play loads the sample on first use and queues the start until the load listener
 * reports success. stop and unload drop queued starts, streams and samples. Every public method
 * and the load listener lock the same object, so the maps are only read or changed under that one
 * lock.
 */
package com.cydetro.android.scaffold.support.media

import android.media.AudioAttributes
import android.media.SoundPool
import com.cydetro.android.scaffold.app.Scaffold

/**
 * One app-wide SoundPool. Sounds are registered under a key with a raw resource and loaded on
 * first play; a key without a resource plays nothing.
 */
object GlobalSoundPool {

    private val resources = HashMap<Int, Int>()
    private val soundIds = HashMap<Int, Int>()
    private val streamIds = HashMap<Int, Int>()
    /**
     * Holds, per key, the start waiting for its sample. A later play before the load ends replaces
     * it, so play(1, 0.5f, 0) then play(1, 1f, -1) starts only the looping one.
     */
    private val pending = HashMap<Int, () -> Unit>()

    private val pool: SoundPool by lazy {
        SoundPool.Builder()
            .setMaxStreams(4)
            .setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
            )
            .build().apply {
                setOnLoadCompleteListener { _, sampleId, status ->
                    synchronized(GlobalSoundPool) {
                        // Finds the key by sample id. A sample unloaded in the meantime has no
                        // entry and is ignored.
                        val key = soundIds.entries.firstOrNull { it.value == sampleId }?.key ?: return@setOnLoadCompleteListener
                        val action = pending.remove(key)
                        // Status 0 means success; on failure the queued start is dropped without
                        // running.
                        if (status == 0) action?.invoke()
                    }
                }
            }
    }

    @Synchronized
    fun register(key: Int, rawResId: Int) {
        resources[key] = rawResId
    }

    /** Plays the sound of [key] at [volume] (0..1), [loop] -1 repeating until stopped. */
    @Synchronized
    fun play(key: Int, volume: Float, loop: Int) {
        val res = resources[key] ?: return
        val start = { streamIds[key] = pool.play(soundIds[key]!!, volume, volume, 1, loop, 1f) }
        if (soundIds.containsKey(key) && !pending.containsKey(key)) {
            start()
        } else {
            pending[key] = start
            // The load starts once per key. The id is stored under the lock, so the listener
            // cannot look it up before it is there.
            if (!soundIds.containsKey(key)) soundIds[key] = pool.load(Scaffold.context, res, 1)
        }
    }

    @Synchronized
    fun stop(key: Int) {
        pending.remove(key)
        streamIds.remove(key)?.let { pool.stop(it) }
    }

    @Synchronized
    fun unload(key: Int) {
        stop(key)
        soundIds.remove(key)?.let { pool.unload(it) }
    }
}
