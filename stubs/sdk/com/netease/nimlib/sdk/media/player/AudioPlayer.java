// Stand-in for the NetEase IM SDK's player. The speaker is a device: it times the file (a WAV's length from its header,
// otherwise 16 kB a second; a url is fetched first) and reports on the main thread: prepared, then
// the position every 100 ms of the app's clock, then completion; stop() interrupts.
package com.netease.nimlib.sdk.media.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;

public class AudioPlayer {
    private final Context context;
    private final String path;
    private final OnPlayListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long duration;
    private long startedAt;
    private long offset;
    private boolean playing;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            long position = position();
            if (position >= duration) {
                playing = false;
                listener.onCompletion();
            } else {
                listener.onPlaying(position);
                handler.postDelayed(this, 100);
            }
        }
    };

    public AudioPlayer(Context context, String path, OnPlayListener listener) {
        this.context = context;
        this.path = path;
        this.listener = listener;
    }

    /**
     * The stream type is ignored in this stub, whereas the SDK's player plays through the given
     * audio stream.
     */
    public void start(int audioStreamType) {
        if (path == null) {
            listener.onError("no audio file");
            return;
        }
        if (path.startsWith("http")) {
            new Thread() {
                @Override
                public void run() {
                    final File file = new File(context.getCacheDir(), "play_" + Math.abs(path.hashCode()) + ".wav");
                    try (InputStream in = new URL(path).openStream(); FileOutputStream out = new FileOutputStream(file)) {
                        in.transferTo(out);
                    } catch (IOException e) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(String.valueOf(e));
                            }
                        });
                        return;
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            play(file);
                        }
                    });
                }
            }.start();
        } else {
            play(new File(path));
        }
    }

    private void play(File file) {
        if (!file.exists()) {
            listener.onError("no audio file");
            return;
        }
        duration = length(file);
        offset = 0;
        startedAt = SystemClock.uptimeMillis();
        playing = true;
        listener.onPrepared();
        handler.postDelayed(tick, 100);
    }

    private long position() {
        return offset + SystemClock.uptimeMillis() - startedAt;
    }

    /**
     * This only moves the clock that position() reads, since this stub plays no sound, whereas the
     * SDK's player seeks within the audio itself.
     */
    public void seekTo(int ms) {
        offset = ms;
        startedAt = SystemClock.uptimeMillis();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stop() {
        if (playing) {
            playing = false;
            handler.removeCallbacks(tick);
            listener.onInterrupt();
        }
    }

    static long length(File file) {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            byte[] head = new byte[44];
            if (raf.read(head) == 44 && new String(head, 0, 4).equals("RIFF")) {
                int byteRate = (head[28] & 0xff) | (head[29] & 0xff) << 8 | (head[30] & 0xff) << 16 | (head[31] & 0xff) << 24;
                return (file.length() - 44) * 1000 / Math.max(1, byteRate);
            }
        } catch (IOException ignored) {
            // timed by its size below
        }
        return file.length() * 1000 / 16000;
    }
}
