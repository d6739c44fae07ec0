package devices;

import android.app.SystemServiceRegistry;

import java.lang.reflect.Field;

/**
 * Makes a device stand-in the answer of Context.getSystemService(name) in every context of the
 * process. It registers the object in the framework's own service registry (SystemServiceRegistry,
 * which Robolectric runs unchanged), so no Robolectric class is needed; the registry only accepts
 * registrations while its "initializing" flag is set, so the flag is set around the call.
 */
final class SystemServices {
    private SystemServices() { }

    @SuppressWarnings("unchecked")
    static synchronized <T> void register(String name, final T service) {
        try {
            Field initializing = SystemServiceRegistry.class.getDeclaredField("sInitializing");
            initializing.setAccessible(true);
            initializing.setBoolean(null, true);
            try {
                SystemServiceRegistry.registerStaticService(name, (Class<T>) service.getClass(),
                        () -> service);
            } finally {
                initializing.setBoolean(null, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot register system service " + name, e);
        }
    }
}
