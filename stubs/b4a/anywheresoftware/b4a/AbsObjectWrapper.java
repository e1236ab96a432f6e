// Stand-in for the B4A runtime class AbsObjectWrapper: a wrapper that holds one Android/Java object.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
    private Object object;

    @SuppressWarnings("unchecked")
    public T getObject() {
        return (T) object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    /** Puts obj into wrapper and returns the wrapper. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object ConvertToWrapper(Object wrapper, Object obj) {
        ((AbsObjectWrapper) wrapper).setObject(obj);
        return wrapper;
    }

    @Override
    public String toString() {
        return object == null ? "(" + getClass().getSimpleName() + ") Not initialized" : String.valueOf(object);
    }
}
