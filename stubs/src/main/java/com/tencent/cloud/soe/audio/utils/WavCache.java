/* Stand-in for the Tencent Cloud SOE oral-evaluation Android SDK (not served here): only the members this app calls. */
package com.tencent.cloud.soe.audio.utils;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Saves recorded PCM (16 kHz mono 16-bit) to a file and turns that file into a WAV beside it. */
public class WavCache {
    private static final int SAMPLE_RATE = 16000;

    public static DataOutputStream creatPmcFileByPath(String dir, String fileName) {
        try {
            File folder = new File(dir);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            return new DataOutputStream(new BufferedOutputStream(new FileOutputStream(new File(folder, fileName))));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Writes the samples little-endian, as PCM files hold them. */
    public static void savePcmData(DataOutputStream out, short[] data, int length) {
        if (out == null || data == null) {
            return;
        }
        try {
            for (int i = 0; i < Math.min(length, data.length); i++) {
                out.writeShort(Short.reverseBytes(data[i]));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void closeDataOutputStream(DataOutputStream out) {
        if (out == null) {
            return;
        }
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Writes dir/name.wav (a 44-byte header, then the PCM) from dir/name.pcm. */
    public static boolean makePCMFileToWAVFile(String dir, String pcmFileName) {
        File pcm = new File(dir, pcmFileName);
        if (!pcm.exists()) {
            return false;
        }
        String base = pcmFileName.endsWith(".pcm") ? pcmFileName.substring(0, pcmFileName.length() - 4) : pcmFileName;
        File wav = new File(dir, base + ".wav");
        try (InputStream in = new FileInputStream(pcm); OutputStream out = new BufferedOutputStream(new FileOutputStream(wav))) {
            writeHeader(out, pcm.length());
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void writeHeader(OutputStream out, long dataLength) throws IOException {
        out.write("RIFF".getBytes());
        writeInt(out, (int) (dataLength + 36));
        out.write("WAVEfmt ".getBytes());
        writeInt(out, 16);
        writeShort(out, 1);
        writeShort(out, 1);
        writeInt(out, SAMPLE_RATE);
        writeInt(out, SAMPLE_RATE * 2);
        writeShort(out, 2);
        writeShort(out, 16);
        out.write("data".getBytes());
        writeInt(out, (int) dataLength);
    }

    private static void writeInt(OutputStream out, int value) throws IOException {
        writeShort(out, value & 0xffff);
        writeShort(out, (value >> 16) & 0xffff);
    }

    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }
}
