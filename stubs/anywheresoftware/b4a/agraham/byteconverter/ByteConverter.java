package anywheresoftware.b4a.agraham.byteconverter;

/** Stand-in for agraham's ByteConverter library: hex text to bytes. */
public class ByteConverter {
    public ByteConverter() { }

    /** "0AFF" gives {0x0A, (byte) 0xFF}; the text needs an even number of hex digits. */
    public byte[] HexToBytes(String hex) {
        if (hex.length() % 2 != 0) {
            throw new NumberFormatException("Odd number of hex digits: " + hex);
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new NumberFormatException("Not a hex byte: " + hex.substring(2 * i, 2 * i + 2));
            }
            bytes[i] = (byte) (high << 4 | low);
        }
        return bytes;
    }
}
