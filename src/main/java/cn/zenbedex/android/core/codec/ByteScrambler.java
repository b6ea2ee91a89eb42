package cn.zenbedex.android.core.codec;

public class ByteScrambler {

    /** Scrambles the bytes in place: each is XORed with a key that moves with its position. */
    public static void scramble(byte[] data) {
        for (int i = 0; i < data.length; i++) {
            // The key for position i is (byte)(0x5a + 7*i): 0x5a, then 0x61, then 0x68. Running
            // this twice restores the input.
            data[i] ^= (byte) (0x5a + i * 7);
        }
    }
}
