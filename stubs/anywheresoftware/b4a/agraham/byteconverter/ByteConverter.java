package anywheresoftware.b4a.agraham.byteconverter;


public class ByteConverter {
    public ByteConverter() { }
    public byte[] HexToBytes(String a0) { return null; }
}
