/*
 * Records mono 16-bit PCM from the microphone at 44.1 kHz on a background thread into a temporary
 * .pcm file. On stop it writes a 44-byte WAV header plus that data into the matching .wav file,
 * then deletes the .pcm. startRecording must come before stopRecording, and uploadWavFile sends
 * whatever sits at outputFilePath, so it belongs after stopRecording. The volatile isRecording
 * flag is the only signal between the caller's thread and the recording thread.
 */
package com.belralia.oms.ui.szx.helper;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.belralia.oms.brodercast.server.ToastManager;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.utils.FileUtils;
import com.smart.library.okhttp.OkHttpClientManager;
import com.squareup.okhttp.Request;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AudioRecorder {
    private static final String TAG = "AudioRecorder";

    // 音频参数配置
    private static final int SAMPLE_RATE = 44100; // 44.1KHz
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO; // 单声道
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT; // 16位PCM
    /**
     * Twice the device minimum, giving the reader slack; the read buffer uses the same size.
     */
    private static final int BUFFER_SIZE = 2*AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT);

    private AudioRecord audioRecord;
    private Thread recordingThread;
    /**
     * Volatile so the recording thread sees the stop written from stopRecording's thread.
     */
    private volatile boolean isRecording;
    private String outputFilePath;

    private CallBack callBack;

    public interface CallBack {
        public void onComplete();
        public void onSuccess(String result);
    }

    public AudioRecorder(CallBack callback) {
        this.callBack = callback;
    }

    /**
     * Each call builds a new timestamped path, and the PCM file takes the same name with .pcm in
     * place of .wav. Returns false when the AudioRecord is not initialized, and then no thread is
     * started.
     */
    public boolean startRecording() {
        // 生成输出文件路径
        outputFilePath = FileUtils.getFilePath()
                + "recording_" + System.currentTimeMillis() + ".wav";

        // 初始化AudioRecord
        audioRecord = new AudioRecord(
                MediaRecorder.AudioSource.MIC,
                SAMPLE_RATE,
                CHANNEL_CONFIG,
                AUDIO_FORMAT,
                BUFFER_SIZE
        );

        // 检查初始化状态
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            return false;
        }

        // 开始录音
        audioRecord.startRecording();
        isRecording = true;

        // 创建录音线程
        recordingThread = new Thread(this::writeAudioDataToFile, "AudioRecorder Thread");
        recordingThread.start();

        return true;
    }

    public void stopRecording() {
        // A second stop, or a stop without a successful start, does nothing.
        if (!isRecording) {
            return;
        }

        isRecording = false;

        // 等待录音线程结束
        if (recordingThread != null) {
            try {
                // Waiting here ensures the PCM file is fully written and closed before the
                // conversion reads it.
                recordingThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            recordingThread = null;
        }

        // 停止录音, once the recording thread has left its read loop and no longer reads audioRecord
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }

        // 转换PCM为WAV
        try {
            // If conversion throws an IOException, the delete is skipped and the .pcm file stays
            // on disk.
            convertPcmToWav(outputFilePath.replace(".wav", ".pcm"), outputFilePath);
            // 删除临时PCM文件
            new File(outputFilePath.replace(".wav", ".pcm")).delete();
        } catch (IOException e) {
        }
    }

    private void writeAudioDataToFile() {
        byte[] buffer = new byte[BUFFER_SIZE];
        String pcmPath = outputFilePath.replace(".wav", ".pcm");

        try (FileOutputStream fos = new FileOutputStream(pcmPath)) {
            while (isRecording) {
                // A non-positive count, whether an error code or nothing read, writes nothing, and
                // the loop rechecks the flag.
                int readSize = audioRecord.read(buffer, 0, BUFFER_SIZE);
                if (readSize > 0) {
                    fos.write(buffer, 0, readSize);
                }
            }
        } catch (IOException e) {
        }
    }

    private void convertPcmToWav(String pcmPath, String wavPath) throws IOException {
        File pcmFile = new File(pcmPath);
        File wavFile = new File(wavPath);

        // The header needs the PCM length up front, which is why recording first goes to a
        // separate PCM file.
        try (FileInputStream fis = new FileInputStream(pcmFile);
             FileOutputStream fos = new FileOutputStream(wavFile)) {

            // 写入WAV文件头
            writeWavHeader(fos, pcmFile.length(), SAMPLE_RATE, 1, 16);

            // 写入PCM数据
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = fis.read(buffer)) != -1) {
                fos.write(buffer, 0, bytesRead);
            }
        }
    }

    private void writeWavHeader(FileOutputStream fos, long dataLength, int sampleRate, int channels, int bitDepth) throws IOException {
        // For 44100 Hz, 1 channel and 16 bits: 44100 × 1 × 16 / 8 = 88200 bytes per second.
        long byteRate = (long)sampleRate * channels * bitDepth / 8;
        // The RIFF size excludes its own 8-byte id and size fields, so it is 44 - 8 = 36 bytes of
        // header plus the data. One second of audio (88200 bytes) gives 88236, in an 88244-byte
        // file.
        long totalDataLen = dataLength + 36;

        // RIFF标识
        fos.write(new byte[]{'R', 'I', 'F', 'F'});
        // RIFF块大小 (文件大小-8)
        fos.write(intToBytes((int)totalDataLen));
        // WAVE标识
        fos.write(new byte[]{'W', 'A', 'V', 'E'});
        // fmt子块标识
        fos.write(new byte[]{'f', 'm', 't', ' '});
        // fmt块大小 (16字节)
        fos.write(intToBytes(16));
        // 音频格式 (PCM=1)
        fos.write(shortToBytes((short)1));
        // 声道数
        fos.write(shortToBytes((short)channels));
        // 采样率
        fos.write(intToBytes(sampleRate));
        // 字节率
        fos.write(intToBytes((int)byteRate));
        // 块对齐
        fos.write(shortToBytes((short)(channels * bitDepth / 8)));
        // 位深度
        fos.write(shortToBytes((short)bitDepth));
        // data子块标识
        fos.write(new byte[]{'d', 'a', 't', 'a'});
        // data块大小
        fos.write(intToBytes((int)dataLength));
    }

    /**
     * WAV fields are little-endian, so 16 is written as bytes 10 00 00 00 in hex.
     */
    private byte[] intToBytes(int value) {
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array();
    }

    private byte[] shortToBytes(short value) {
        return ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(value).array();
    }

    public String getOutputFilePath() {
        return outputFilePath;
    }

    /**
     * Posts the WAV file under the name "file". onComplete runs on every outcome, before any
     * result handling. onSuccess gets the data only when the response code is "1"; otherwise the
     * server message is shown as a toast.
     */
    public void uploadWavFile() {
        try {
            File file = new File(outputFilePath);
            OkHttpClientManager.postAsyn("https://service.example/Ali/VedioToStr", new OkHttpClientManager.ResultCallback<ResponseVo<String>>() {
                @Override
                public void onError(Request request, Exception e) {
                    callBack.onComplete();
                }

                @Override
                public void onResponse(ResponseVo<String> response) {
                    callBack.onComplete();
                    if (response.getCode().equals("1")) {
                        callBack.onSuccess(response.getData());
                    } else {
                        ToastManager.show(response.getMsg());
                    }
                }
            }, file, "file");
        } catch (IOException e) {
            callBack.onComplete();
        }
    }
}
