// Stand-in for the NetEase IM SDK's recorder. The microphone is a device: it writes a real audio file (16 kHz mono 16-bit WAV
// of a quiet tone) as long as the recording lasts on the app's clock, and calls back in order on the
// main thread: ready, start, then success, cancel, or reached-max-time followed by success.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AudioRecorder {
    private static final int RATE = 16000;
    private final Context context;
    private final RecordType type;
    private final int maxSeconds;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private File file;
    private long started;
    private boolean recording;
    private final Runnable maxReached = new Runnable() {
        @Override
        public void run() {
            if (recording) {
                callback.onRecordReachedMaxTime(maxSeconds);
                finish(false);
            }
        }
    };

    public AudioRecorder(Context context, RecordType type, int maxSeconds, IAudioRecordCallback callback) {
        this.context = context;
        this.type = type;
        this.maxSeconds = maxSeconds;
        this.callback = callback;
    }

    public void startRecord() {
        if (recording) {
            return;
        }
        callback.onRecordReady();
        file = new File(context.getCacheDir(), "record_" + System.currentTimeMillis() + type.getFileSuffix());
        started = SystemClock.uptimeMillis();
        recording = true;
        callback.onRecordStart(file, type);
        handler.postDelayed(maxReached, maxSeconds * 1000L);
    }

    public void completeRecord(boolean cancel) {
        if (recording) {
            finish(cancel);
        }
    }

    private void finish(boolean cancel) {
        recording = false;
        handler.removeCallbacks(maxReached);
        long length = Math.min(SystemClock.uptimeMillis() - started, maxSeconds * 1000L);
        if (cancel) {
            callback.onRecordCancel();
            return;
        }
        try {
            write(file, length);
            callback.onRecordSuccess(file, length, type);
        } catch (IOException e) {
            callback.onRecordFail();
        }
    }

    /** A WAV file of length ms: a 440 Hz tone at a low level. */
    static void write(File file, long lengthMs) throws IOException {
        int samples = (int) (RATE * lengthMs / 1000);
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        wav.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2)
                .putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            wav.putShort((short) (800 * Math.sin(2 * Math.PI * 440 * i / RATE)));
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
    }
}
