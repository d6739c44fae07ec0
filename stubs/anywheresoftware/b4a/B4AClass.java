package anywheresoftware.b4a;

/**
 * Stand-in for the B4A runtime's class base: a B4A class instance holds its own BA (made in its
 * initialize) whose subs are the instance's `_sub` methods.
 */
public interface B4AClass {
    public static abstract class ImplB4AClass implements B4AClass {
        public BA ba;

        /** The BA of the activity currently shown by the module that made this instance, else the instance's own BA. */
        public BA getActivityBA() {
            BA activityBA = ba.sharedProcessBA == null || ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
            return activityBA != null ? activityBA : ba;
        }

        public boolean IsInitialized() {
            return ba != null;
        }
    }
}
