package anywheresoftware.b4a;


public interface B4AClass {
    public static abstract class ImplB4AClass implements B4AClass {
        public BA ba;
        public BA getActivityBA() { return null; }
        public boolean IsInitialized() { return false; }
    }
}
