package anywheresoftware.b4a.objects.collections;


public class JSONParser {
    public JSONParser() { }
    public void Initialize(String a0) {}
    public Map NextObject() { return null; }
    public static class JSONGenerator {
        public JSONGenerator() { }
        public void Initialize(Map a0) {}
        public String ToString() { return ""; }
    }
}
