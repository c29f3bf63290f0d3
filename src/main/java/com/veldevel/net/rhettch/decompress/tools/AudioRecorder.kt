/*
 * Records from the microphone into a WAV file. startRecordAudio opens an AudioRecord and starts a
 * worker thread that reads 16-bit samples, passes each block to the volume calculation and appends
 * little-endian bytes after a 44-byte gap. When stopRecordAudio clears the volatile flag, the
 * thread leaves its loop and fills the gap with the header. initMP3Recorder must run first to size
 * the buffer.
 */
package com.veldevel.net.rhettch.decompress.tools

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.BaseRecorder
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import java.io.File
import java.io.RandomAccessFile

/**
 * 麦克风录音：16 位单声道 PCM 写成 app 目录下的 WAV 文件，边录边算音量
 */
class AudioRecorder : BaseRecorder() {
    private val sampleRate = 16000
    private var bufferSize = 0
    private var audioRecord: AudioRecord? = null
    private var recordThread: Thread? = null
    @Volatile
    private var recording = false
    private var audioFilePath = ""

    fun initMP3Recorder() {
        // At least 16000 / 5 * 2 = 6400 bytes, which is 200 ms of 16 kHz mono 16-bit audio; a
        // negative error result from getMinBufferSize also becomes 6400.
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
            .coerceAtLeast(sampleRate / 5 * 2)
    }

    fun startRecordAudio() {
        if (recording) return
        val dir = FileScanUtils.getAppDirectory().apply { mkdirs() }
        val file = File(dir, "${System.currentTimeMillis()}.wav")
        audioFilePath = file.absolutePath
        val record = AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, bufferSize)
        audioRecord = record
        record.startRecording()
        recording = true
        recordThread = Thread {
            RandomAccessFile(file, "rw").use { out ->
                out.setLength(0)
                // Reserves the header space, which writeWavHeader overwrites once the data size is
                // known.
                out.write(ByteArray(44))
                val buffer = ShortArray(bufferSize / 2)
                val bytes = ByteArray(buffer.size * 2)
                while (recording) {
                    val read = record.read(buffer, 0, buffer.size)
                    if (read <= 0) continue
                    calculateRealVolume(buffer, read)
                    for (i in 0 until read) {
                        // Low byte first, so the sample 0x1234 is written as 0x34 then 0x12.
                        bytes[i * 2] = buffer[i].toInt().toByte()
                        bytes[i * 2 + 1] = (buffer[i].toInt() shr 8).toByte()
                    }
                    out.write(bytes, 0, read * 2)
                }
                // The data size excludes the header; one second of audio adds 32000 bytes.
                writeWavHeader(out, (out.length() - 44).toInt())
            }
        }.apply { start() }
    }

    /**
     * Safe to call when idle; returns once the file is complete.
     */
    fun stopRecordAudio() {
        if (!recording) return
        recording = false
        // Waits for the loop to end and the header to be written, so the AudioRecord is stopped
        // only after its last read.
        recordThread?.join()
        recordThread = null
        audioRecord?.apply {
            stop()
            release()
        }
        audioRecord = null
        mVolume = 0
        mVolumeAmplitude = 0f
    }

    fun isRecording(): Boolean = recording

    fun getAudioFilePath(): String = audioFilePath

    override fun getVolumeAmplitude(): Float = mVolumeAmplitude

    override fun getRealVolume(): Int = mVolume

    private fun writeWavHeader(out: RandomAccessFile, dataSize: Int) {
        val byteRate = sampleRate * 2
        out.seek(0)
        out.writeBytes("RIFF")
        // RandomAccessFile writes big-endian, so each number is byte-reversed into WAV's
        // little-endian order; the RIFF size is the data plus the 36 header bytes after this
        // field.
        out.writeInt(Integer.reverseBytes(36 + dataSize))
        out.writeBytes("WAVEfmt ")
        out.writeInt(Integer.reverseBytes(16))
        out.writeShort(java.lang.Short.reverseBytes(1).toInt())
        out.writeShort(java.lang.Short.reverseBytes(1).toInt())
        out.writeInt(Integer.reverseBytes(sampleRate))
        out.writeInt(Integer.reverseBytes(byteRate))
        out.writeShort(java.lang.Short.reverseBytes(2).toInt())
        out.writeShort(java.lang.Short.reverseBytes(16).toInt())
        out.writeBytes("data")
        out.writeInt(Integer.reverseBytes(dataSize))
    }
}
