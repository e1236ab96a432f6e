// Stand-in for the B4A runtime interface B4AClass: base of every class module.
package anywheresoftware.b4a;

public interface B4AClass {
    /** Superclass of the generated class modules; they set and read the inherited field ba. */
    public static class ImplB4AClass implements B4AClass {
        public BA ba;

        /** The BA of the activity the instance lives in (its own BA when no activity is known). */
        public BA getActivityBA() {
            if (ba == null)
                return null;
            BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
            return a != null ? a : ba;
        }
    }
}
